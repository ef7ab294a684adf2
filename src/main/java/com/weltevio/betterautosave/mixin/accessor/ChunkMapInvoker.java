/*
 * Lets mod code reach ChunkMap's chunk-saving logic through a Mixin-generated invoker.
 */
package com.weltevio.betterautosave.mixin.accessor;

import net.minecraft.server.level.ChunkMap;
import net.minecraft.world.level.chunk.ChunkAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Mixin applies this interface to ChunkMap, so callers cast a ChunkMap to ChunkMapInvoker before
 * calling the invoker.
 */
@Mixin(ChunkMap.class)
public interface ChunkMapInvoker {
    // Exposes ChunkMap's non-public save(ChunkAccess) method.
    @Invoker("save")
    boolean betterautosave$save(ChunkAccess chunk);
}
