package com.garmin.android.lib.graphics;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.garmin.android.lib.base.system.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@Keep
public class ImageUtils {

    public static final String TAG = "ImageUtils";

    /**
     * Write out a Bitmap to an image file.
     *
     * @param bitmap to write out to file
     * @param filename filename to write out to
     * @param format CompressFormat name
     * @return true if the file was successfully written out, false otherwise
     */
    public static boolean writeBitmap(Bitmap bitmap, String filename, Bitmap.CompressFormat format) {
        /*
         * First, create the directory (if necessary)
         */
        File imageFile = new File(filename);
        File parentDir = imageFile.getParentFile();
        if (!parentDir.isDirectory()) {
            parentDir.mkdirs();
        }

        /*
         * Write out to temp file to avoid clobbering any existing file
         */
        File tempFile = new File(imageFile.getAbsolutePath() + ".tmp");
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(tempFile);
            // Quality 100 gives maximum quality for JPEG. PNG is lossless and ignores this value.
            success = bitmap.compress(format, 100, os);
            if (success) {
                tempFile.renameTo(imageFile);
            } else {
                // A failed compress leaves no partial temp file behind.
                tempFile.delete();
            }
        } catch (FileNotFoundException e) {
            AppLogger.error(TAG, "Failed to open " + filename + " for writing");
        } finally {
            // Flush and close are attempted separately, so the stream is still closed when flush
            // fails.
            if (os != null) {
                try {
                    os.flush();
                } catch (IOException e) {
                    AppLogger.error(TAG, "Failed to close image writing stream");
                }
                try {
                    os.close();
                } catch (IOException e) {
                    AppLogger.error(TAG, "Failed to close image writing stream: " + e);
                }
            }
        }

        // This is true only when compression reported success. It is false on open failure.
        return success;
    }

    /**
     * Write out a Bitmap as a JPEG image to file.
     *
     * @param bitmap to write out to file
     * @param filename filename to write out to
     * @return true if the file was successfully written out, false otherwise
     */
    public static boolean writeBitmapJpeg(Bitmap bitmap, String filename) {
        return writeBitmap(bitmap, filename, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Write out a Bitmap as a PNG image to file.
     *
     * @param bitmap to write out to file
     * @param filename filename to write out to
     * @return true if the file was successfully written out, false otherwise
     */
    public static boolean writeBitmapPng(Bitmap bitmap, String filename) {
        return writeBitmap(bitmap, filename, Bitmap.CompressFormat.PNG);
    }
}
