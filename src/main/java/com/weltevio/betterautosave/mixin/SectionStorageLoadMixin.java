/*
 * Implements the two-step column load on SectionStorage by calling its own tryRead, get and
 * readColumn through invokers. The read step hands back tryRead's future unchanged. The populate
 * step checks one section key for the column and decodes the NBT only when that key is absent.
 */
package com.weltevio.betterautosave.mixin;

import com.mojang.serialization.DynamicOps;
import com.weltevio.betterautosave.core.load.SectionStorageLoadAccess;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.storage.SectionStorage;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(SectionStorage.class)
public abstract class SectionStorageLoadMixin implements SectionStorageLoadAccess {

    /**
     * Height accessor whose value, with the column's x and z, builds the section key checked
     * before populating.
     */
    @Shadow @Final protected LevelHeightAccessor f_156618_;

    /**
     * Registry access that the populate step wraps into NBT ops.
     */
    @Shadow @Final private RegistryAccess f_223507_;

    /**
     * Mixin generates these bodies to call SectionStorage's own methods of the named names.
     */
    @Invoker("get")
    protected abstract Optional<?> betterautosave$invokeGet(long coord);

    @Invoker("tryRead")
    protected abstract CompletableFuture<Optional<CompoundTag>> betterautosave$invokeTryRead(ChunkPos pos);

    @Invoker("readColumn")
    protected abstract <T> void betterautosave$invokeReadColumn(ChunkPos pos,
                                                                DynamicOps<T> ops,
                                                                T nbt);

    @Override
    public CompletableFuture<Optional<CompoundTag>> betterautosave$readColumnNbtFuture(ChunkPos pos) {
        return this.betterautosave$invokeTryRead(pos);
    }

    @Override
    public void betterautosave$populateColumnOnMain(ChunkPos pos, Optional<CompoundTag> nbt) {
        // The whole column is judged by this single section key.
        long firstKey = SectionPos.m_123209_(pos.f_45578_, this.f_156618_.m_151560_(), pos.f_45579_);
        // Only a null result counts as absent; an empty Optional is non-null, so it also returns
        // early.
        if (this.betterautosave$invokeGet(firstKey) != null) {
            // Column is already populated
            return;
        }

        // RegistryOps lets codecs resolve registry references while reading NBT.
        RegistryOps<Tag> ops = RegistryOps.m_255058_(NbtOps.f_128958_, this.f_223507_);
        // An empty Optional becomes a null tag for readColumn.
        this.betterautosave$invokeReadColumn(pos, ops, nbt.orElse(null));
    }
}
