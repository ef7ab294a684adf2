// Stand-in for Minecraft's ChunkMap: saved is the last chunk saved.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkAccess;

public class ChunkMap {
    public ChunkAccess saved;

    private boolean save(ChunkAccess chunk) {
        // Only records the chunk; Minecraft's writes it out.
        this.saved = chunk;
        return true;
    }
}
