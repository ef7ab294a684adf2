/*
 * Pairs a restore outcome with its chunk position and a throwable cause.
 */
package com.weltevio.betterautosave.api;

import net.minecraft.world.level.ChunkPos;

public record ChunkRestoreResult(
        ChunkRestoreOutcome outcome,
        ChunkPos pos,
        Throwable cause
) {
}
