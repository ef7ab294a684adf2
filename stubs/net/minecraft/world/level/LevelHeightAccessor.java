// Stand-in for Minecraft's LevelHeightAccessor: m_151560_ is its lowest section.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_151560_();
}
