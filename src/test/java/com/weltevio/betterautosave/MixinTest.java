/*
 * Runs the load and save mixins against stub Minecraft classes joined by MixinLoader, checking
 * column reads, one-time population of sections and the forwarded ChunkMap save.
 */
package com.weltevio.betterautosave;

import static org.junit.Assert.*;

import com.weltevio.betterautosave.core.load.SectionStorageLoadAccess;
import com.weltevio.betterautosave.mixin.SectionStorageLoadMixin;
import com.weltevio.betterautosave.mixin.accessor.ChunkMapInvoker;

import java.util.Optional;

import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.storage.SectionStorage;

import org.junit.Test;

public class MixinTest {
    /**
     * Lowest section is -4, so populating a column fills sections -4 to -1; registries are left
     * null.
     */
    private final SectionStorage storage = new SectionStorage(() -> -4, null);
    private final SectionStorageLoadAccess access = MixinLoader.mix(SectionStorageLoadMixin.class, this.storage);

    /**
     * Declared only because the field initializer that calls mix can throw.
     */
    public MixinTest() throws Exception {
    }

    @Test
    public void readColumnNbtFutureYieldsStoredNbtOrEmpty() throws Exception {
        CompoundTag column = new CompoundTag();
        // Stored under section 0 of column x 1, z -2, the key tryRead looks up for that ChunkPos.
        this.storage.columns.put(SectionPos.m_123209_(1, 0, -2), column);
        assertSame(column, this.access.betterautosave$readColumnNbtFuture(new ChunkPos(1, -2)).get().get());
        // Swapped coordinates give another key, so x and z must not be mixed up.
        assertTrue(this.access.betterautosave$readColumnNbtFuture(new ChunkPos(-2, 1)).get().isEmpty());
    }

    @Test
    public void populateColumnOnMainLoadsEachColumnOnce() throws Exception {
        CompoundTag column = new CompoundTag(), section = new CompoundTag();
        column.put("-4", section);
        this.access.betterautosave$populateColumnOnMain(new ChunkPos(1, -2), Optional.of(column));
        // A second population of the same column must not overwrite the sections from the first.
        this.access.betterautosave$populateColumnOnMain(new ChunkPos(1, -2), Optional.empty());
        assertSame(section, this.storage.get(SectionPos.m_123209_(1, -4, -2)).get());

        this.access.betterautosave$populateColumnOnMain(new ChunkPos(-2, 1), Optional.empty());
        // Passes only if an empty column still records empty Optionals; a section never recorded
        // gives null, and isEmpty would throw.
        assertTrue(this.storage.get(SectionPos.m_123209_(-2, -3, 1)).isEmpty());
    }

    @Test
    public void saveReachesChunkMapSave() throws Exception {
        ChunkMap map = new ChunkMap();
        ChunkAccess chunk = new ChunkAccess();
        // The invoker reaches the private save, which here records the chunk and returns true.
        assertTrue(MixinLoader.mix(ChunkMapInvoker.class, map).betterautosave$save(chunk));
        assertSame(chunk, map.saved);
    }
}
