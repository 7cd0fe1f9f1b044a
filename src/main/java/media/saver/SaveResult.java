package media.saver;

import R9.EnumEntries;
import R9.EnumEntriesKt;

/**
 * Outcome of an export; INSUFFICIENT_STORAGE_SPACE is only produced on the legacy path.
 */
public enum SaveResult {
    SUCCESS,
    FAILED,
    INSUFFICIENT_STORAGE_SPACE;

    private static final EnumEntries entries = EnumEntriesKt.a(values());
}
