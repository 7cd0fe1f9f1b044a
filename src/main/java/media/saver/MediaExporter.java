/*
 * Copies local media files to shared storage and reports the outcome as a Pair of SaveResult and
 * output locations. Before Android 10 (API 29), files go into a Garmin folder under external
 * storage with non-colliding names after a free-space check, and are then scanned by the media
 * scanner; on success the second element lists destination paths. From API 29, each file is
 * inserted into the matching MediaStore collection as pending, streamed in and then published, and
 * the second element lists content URI strings. Failures give a null second element.
 */
package media.saver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.FileUtils;
import com.garmin.android.lib.base.system.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class MediaExporter {
    public static final Companion companion = new Companion(null);
    private static final String TAG = MediaExporter.class.getName();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final boolean isPreScopedStorage() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * The collection is chosen by MIME prefix, case-sensitively; a type such as text/plain gets
     * null, which makes saveMediaFile fail.
     */
    private final Uri resolveMediaUri(String mimeType) {
        if (StringsKt.startsWith(mimeType, "video", false)) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        if (StringsKt.startsWith(mimeType, "image", false)) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        if (StringsKt.startsWith(mimeType, "audio", false)) {
            return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        return null;
    }

    /**
     * saveMediaFile passes only file URIs, so here the type usually comes from the lowercased
     * extension rather than from the resolver.
     */
    private final String getMimeType(Uri fileUri) {
        if (Intrinsics.areEqual("content", fileUri.getScheme())) {
            ContentResolver contentResolver = ApplicationContext.getContext().getApplicationContext().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            return contentResolver.getType(fileUri);
        }
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        Intrinsics.checkNotNull(fileExtension);
        String lowerCaseExtension = fileExtension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCaseExtension, "toLowerCase(...)");
        return mimeTypeMap.getMimeTypeFromExtension(lowerCaseExtension);
    }

    // Inserts a counter before the file name until no file with that path exists or is taken
    private final String uniqueFileName(String dest, String fileName, List taken) {
        int c = 0;
        String candidate = dest + fileName;
        // The counter goes in front of the name: with dest /Garmin/ and photo.jpg the candidates
        // are /Garmin/photo.jpg, then /Garmin/1photo.jpg, /Garmin/2photo.jpg and so on; taken
        // holds paths already planned in the same batch.
        while (FileUtils.fileExists(new File(candidate)) || taken.contains(candidate)) {
            c++;
            candidate = dest + c + fileName;
        }
        return candidate;
    }

    private final String[] copyAndScan(List filePairs) {
        // Each pair is copied on its own; a failed copy is logged and skipped, and only successful
        // destinations are collected.
        List paths = new ArrayList();
        Iterator it = filePairs.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair)it.next();
            try {
                FileUtils.copyFile((File)pair.first, (File)pair.second);
                paths.add(((File) pair.second).toString());
            } catch (IOException ex) {
                AppLogger.errorWithThrowable(TAG, "Failed to copy File while saving: " + ex, ex);
            }
        }

        // The scan runs asynchronously, so the copied paths are returned without waiting for its
        // callback; an empty array means nothing was copied.
        if (paths.isEmpty() == false) {
            final String[] aPathList = (String[]) paths.toArray(new String[0]);
            MediaScannerConnection.scanFile(
                    ApplicationContext.getContext().getApplicationContext(),
                    aPathList,
                    null,
                    (path, uri) -> logScanResult(path, uri));
            return aPathList;
        }
        return new String[0];
    }

    /**
     * Logs the content URI the scanner assigned to a scanned path.
     */
    private static final void logScanResult(String path, Uri uri) {
        Log.d("", "Ext storage scanned found URI:" + uri);
    }

    /**
     * Returns SUCCESS with the new content URI string, or FAILED with null when the file is
     * missing, has no known MIME type, is not video, image or audio, or cannot be inserted, opened
     * or written.
     */
    private final Pair saveMediaFile(String localUri) {
        File localFile = new File(localUri);
        if (localFile.exists() == false) {
            return new Pair(SaveResult.FAILED, null);
        }

        Uri fileUri = Uri.fromFile(localFile);
        String filename = localFile.getName();
        Intrinsics.checkNotNull(fileUri);
        String mimeType = getMimeType(fileUri);
        if (mimeType == null || mimeType.length() == 0) {
            return new Pair(SaveResult.FAILED, null);
        }

        Uri externalFileUri;
        Uri externalContentUri = resolveMediaUri(mimeType);
        if (externalContentUri != null) {
            ContentValues fileValues = new ContentValues();
            fileValues.put("title", filename);
            fileValues.put("_display_name", filename);
            // date_added is in seconds, so milliseconds are divided by 1000; for example 12,345 ms
            // becomes 12.
            fileValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
            fileValues.put("mime_type", mimeType);
            // The row is inserted as pending so it stays hidden from other apps until the copy
            // finishes and the flag is cleared below.
            fileValues.put("is_pending", true);

            ContentResolver resolver = ApplicationContext.getContext().getApplicationContext().getContentResolver();
            externalFileUri = resolver.insert(externalContentUri, fileValues);

            if (externalFileUri != null) {
                try {
                    OutputStream theOutput = resolver.openOutputStream(externalFileUri);
                    if (theOutput != null) {
                        Pair result;
                        // Only a complete copy clears is_pending; the row is updated with the same
                        // values plus the cleared flag.
                        if (copyStream(localFile, theOutput) != false) {
                            fileValues.put("is_pending", false);
                            resolver.update(externalFileUri, fileValues, null, null);
                            String theOutputUri = externalFileUri.toString();
                            Intrinsics.checkNotNullExpressionValue(theOutputUri, "toString(...)");
                            result = new Pair(SaveResult.SUCCESS, theOutputUri);
                        } else {
                            result = new Pair(SaveResult.FAILED, null);
                        }
                        return result;
                    }
                    return new Pair(SaveResult.FAILED, null);
                } catch (Exception theException) {
                    AppLogger.error(TAG, "Failed to open theOutputStream at: " + externalFileUri + ", with exception " + theException);
                    return new Pair(SaveResult.FAILED, null);
                }
            }
            AppLogger.warn(TAG, "Could not find theExternalFileUri");
            return new Pair(SaveResult.FAILED, null);
        }
        AppLogger.warn(TAG, "Could not find theExternalContentUri");
        return new Pair(SaveResult.FAILED, null);
    }

    private final Pair saveToGarminFolder(String[] aFilePathList) {
        String garminPath = Environment.getExternalStorageDirectory().toString() + "/Garmin/";
        if (FileUtils.directoryExists(garminPath) == false) {
            FileUtils.createDirectory(garminPath);
        }
        List copyPairs = new ArrayList();
        List plannedPaths = new ArrayList();
        // The sizes of all sources are summed before any copy, so a batch that does not fit copies
        // nothing.
        int totalStorageNeeded = 0;

        for (String path : aFilePathList) {
            File localFile = new File(path);
            totalStorageNeeded += (int)localFile.length();
            String filename = localFile.getName();
            Intrinsics.checkNotNullExpressionValue(filename, "getName(...)");
            // Names are picked before copying, so destinations already chosen in this call are
            // skipped as well.
            path = uniqueFileName(garminPath, filename, plannedPaths);
            plannedPaths.add(path);

            File destFile = new File(path);
            copyPairs.add(new Pair(localFile, destFile));
        }

        Pair result;
        // Free space is checked once for the whole batch; too little returns
        // INSUFFICIENT_STORAGE_SPACE with nothing copied.
        if (FileUtils.getAvailableStorageSpaceAtPath(garminPath) < totalStorageNeeded) {
            result = new Pair(SaveResult.INSUFFICIENT_STORAGE_SPACE, null);
        } else {
            String[] scanResults = copyAndScan(copyPairs);
            // FAILED is returned only when no copy succeeded; if any did, the result is SUCCESS.
            if (scanResults.length == 0) {
                result = new Pair(SaveResult.FAILED, null);
            } else {
                // The output list holds every planned destination in input order, taken from
                // copyPairs.
                List localOutputPath = new ArrayList();
                Iterator it = copyPairs.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair)it.next();
                    final File theOutputFile = (File)pair.second;
                    localOutputPath.add(theOutputFile.getAbsolutePath());
                }
                result = new Pair(SaveResult.SUCCESS, localOutputPath);
            }
        }

        return result;
    }

    /**
     * Saves files in order and stops at the first failure, returning its status with null; files
     * saved before it stay in the media store. An empty input gives SUCCESS with an empty list.
     */
    private final Pair saveAllMediaFiles(String[] aFilePathList) {
        List localOutputPath = new ArrayList();
        for (String path : aFilePathList) {
            Pair saveResult = saveMediaFile(path);
            SaveResult saveStatus = (SaveResult) saveResult.first;
            String savePath = (String) saveResult.second;
            if (saveStatus == SaveResult.SUCCESS) {
                if (savePath != null) {
                    localOutputPath.add(savePath);
                } else {
                    AppLogger.warn(TAG, "file saved success but no path");
                    return new Pair(SaveResult.FAILED, null);
                }
            } else {
                AppLogger.warn(TAG, "file saved fail");
                return new Pair(saveStatus, null);
            }
        }

        return new Pair(SaveResult.SUCCESS, localOutputPath);
    }

    /**
     * Copies in 1024-byte chunks and returns true at end of file; the outer finally closes the
     * output stream on every path, so callers must not reuse it.
     */
    private final boolean copyStream(File aLocalFile, OutputStream aOutputStream) {
        try {
            try {
                InputStream theInputStream = new FileInputStream(aLocalFile);
                try {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int length = theInputStream.read(buffer);
                        // read returns -1 at end of stream, which ends the loop as a success.
                        if (length > 0) {
                            aOutputStream.write(buffer, 0, length);
                        } else {
                            return true;
                        }
                    }
                } finally {
                    try {
                        theInputStream.close();
                    } catch (Exception theException) {
                        AppLogger.errorWithThrowable(TAG, "Failed to close input stream: " + theException, theException);
                    }
                }
            } catch (Exception theException) {
                // Failures opening, reading or writing all land here and give false; the inner
                // finally has already closed the input.
                AppLogger.errorWithThrowable(TAG, "Failed to open input stream: " + theException, theException);
                return false;
            }
        } finally {
            try {
                aOutputStream.close();
            } catch (Exception theException) {
                AppLogger.errorWithThrowable(TAG, "Failed to close output stream: " + theException, theException);
            }
        }
    }

    /**
     * Chooses the path by API level; on success the second element is a List of paths or of URI
     * strings, otherwise null.
     */
    public final Pair exportFiles(String[] aFilePathList) {
        Intrinsics.checkNotNullParameter(aFilePathList, "aFilePathList");
        return usesLegacyStorage() ? saveToGarminFolder(aFilePathList) : saveAllMediaFiles(aFilePathList);
    }

    public final boolean usesLegacyStorage() {
        return isPreScopedStorage();
    }
}
