/*
 * Outcome of a media export: success, general failure, or too little free space.
 */
package media.saver;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveResult {
    SUCCESS,
    FAILED,
    INSUFFICIENT_STORAGE_SPACE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
