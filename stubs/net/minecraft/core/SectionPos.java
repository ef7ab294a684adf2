// Stand-in for Minecraft's SectionPos.
package net.minecraft.core;

public class SectionPos {
    public static long m_123209_(int x, int y, int z) {
        return (long) x << 42 | (z & 0x3FFFFFL) << 20 | y & 0xFFFFFL;
    }
}
