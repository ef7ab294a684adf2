/*
 * Bundles a loaded chunk, runnables deferred for later, and a column NBT tag that is optional and
 * may itself be null.
 */
package com.weltevio.betterautosave.core.load;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.chunk.ChunkAccess;

public record LoadResult(
        ChunkAccess chunk,

        List<Runnable> deferred,

        @Nullable Optional<CompoundTag> poiColumnNbt
) {
}
