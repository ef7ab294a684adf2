// Stand-in for Minecraft's SectionStorage: columns holds column NBT in place of region files.
package net.minecraft.world.level.chunk.storage;

import com.mojang.serialization.DynamicOps;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;

public class SectionStorage {
    protected final LevelHeightAccessor f_156618_;
    private final RegistryAccess f_223507_;
    // By the SectionPos key of section 0; its NBT names sections by index.
    public final Map<Long, CompoundTag> columns = new HashMap<>();
    private final Map<Long, Optional<Tag>> sections = new HashMap<>();

    public SectionStorage(LevelHeightAccessor level, RegistryAccess registries) {
        this.f_156618_ = level;
        this.f_223507_ = registries;
    }

    public Optional<Tag> get(long sectionKey) {
        return this.sections.get(sectionKey);
    }

    private CompletableFuture<Optional<CompoundTag>> tryRead(ChunkPos pos) {
        return CompletableFuture.supplyAsync(() ->
                Optional.ofNullable(this.columns.get(SectionPos.m_123209_(pos.f_45578_, 0, pos.f_45579_))));
    }

    private <T> void readColumn(ChunkPos pos, DynamicOps<T> ops, T nbt) {
        int min = this.f_156618_.m_151560_();
        // Covers only four sections from the lowest, where Minecraft's covers the level's full
        // height.
        for (int y = min; y < min + 4; y++) {
            // Takes the tag as is and ignores ops, without the Sections entry or codec decoding
            // that Minecraft applies.
            Tag section = nbt == null ? null : ((CompoundTag) nbt).get("" + y);
            this.sections.put(SectionPos.m_123209_(pos.f_45578_, y, pos.f_45579_), Optional.ofNullable(section));
        }
    }
}
