/*
 * Possible results of a chunk restore: success, three rejection reasons, or a parse or install
 * failure.
 */
package com.weltevio.betterautosave.api;

public enum ChunkRestoreOutcome {
    OK,
    REJECT_DISABLED,
    REJECT_DEGRADED,
    REJECT_NOT_LOADED,

    PARSE_FAILED,

    INSTALL_FAILED
}
