/*
 * Splits loading one column into two steps: fetch its stored NBT as a future, then populate the
 * column from that NBT in a separate call.
 */
package com.weltevio.betterautosave.core.load;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ChunkPos;

public interface SectionStorageLoadAccess {

    CompletableFuture<Optional<CompoundTag>> betterautosave$readColumnNbtFuture(ChunkPos pos);

    void betterautosave$populateColumnOnMain(ChunkPos pos, Optional<CompoundTag> nbt);
}
