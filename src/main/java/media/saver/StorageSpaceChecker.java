package media.saver;

import android.os.Environment;

import com.garmin.android.lib.base.FileUtils;

/**
 * Tells whether the shared storage that media is saved to has room for another clip.
 */
public final class StorageSpaceChecker {
    /** Room kept for one saved clip: 100 MB. */
    public static final long MIN_FREE_BYTES = 100L * 1024 * 1024;

    public boolean hasStorageSpace() {
        String path = Environment.getExternalStorageDirectory().getPath();
        return FileUtils.getAvailableStorageSpaceAtPath(path) >= MIN_FREE_BYTES;
    }
}
