/*
 * Takes files that other apps share through send, send-multiple or view intents and copies each
 * one into the received-files folder, under a name from the content provider or the URI path.
 * handleSharingIntent gets the URIs from sharedUris, names each target with fileName and streams
 * the bytes across. It sets filesReceived after any complete copy. onResume reads and clears that
 * flag and then asks the service to process the files. The flag is the only state the two calls
 * share, so the service learns of new files only at the next resume after an intent.
 */
package app.filesharing;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.database.Cursor;

import com.garmin.android.apps.app.filesharing.GpxFileSharingServiceNativeIntf;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.FileSystem;
import com.garmin.android.lib.base.system.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes the GPX files that another app shares with this one (a send, or a view of a file or
 * content URI), copies them into the received-files folder and, when the main screen resumes,
 * has the file sharing service process them.
 */
public final class FileSharingHandler {
    private static final String TAG = FileSharingHandler.class.getSimpleName();

    private final GpxFileSharingServiceNativeIntf fileSharingService;
    /**
     * True from a complete copy until the next onResume, so several intents before one resume lead
     * to a single processReceivedFiles call.
     */
    private boolean filesReceived = false;

    public FileSharingHandler(GpxFileSharingServiceNativeIntf fileSharingService) {
        this.fileSharingService = fileSharingService;
    }

    /** The folder that shared GPX files are copied into. */
    public static File getReceivedFilesFolder() {
        // Only builds the path; handleSharingIntent creates the folder itself.
        return new File(FileSystem.getAppCachePath() + "/Gpx/Received/");
    }

    /**
     * @return true when the intent shared files with the app (it then needs no other handling)
     */
    public boolean handleSharingIntent(Intent intent) {
        List<Uri> uris = sharedUris(intent);
        // An intent that shares no URI, such as a view of a web link or some other action, returns
        // false so the caller handles it another way.
        if (uris.isEmpty()) {
            return false;
        }
        File folder = getReceivedFilesFolder();
        // The result is not checked: if the folder cannot be made, each FileOutputStream below
        // throws, and that file is logged and skipped.
        folder.mkdirs();
        ContentResolver resolver = ApplicationContext.getContext().getContentResolver();
        for (Uri uri : uris) {
            // fileName keeps only the last path part, so the target always sits directly in the
            // folder; two shared files with the same name leave one file holding the later copy.
            File target = new File(folder, fileName(resolver, uri));
            // try-with-resources closes both streams on every path out of the block, including the
            // continue.
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
                if (in == null) {
                    continue;
                }
                byte[] buffer = new byte[8192];
                int n;
                // read blocks until it has bytes or returns -1 at the end of the stream, so the
                // loop copies the whole source in 8 KB chunks.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // Set only after the whole stream was written, so a copy that fails partway does
                // not by itself trigger processing.
                filesReceived = true;
            } catch (IOException | SecurityException e) {
                AppLogger.error(TAG, "Could not copy shared file " + uri + ": " + e);
            }
        }
        // True once any URI was found, even when every copy failed.
        return true;
    }

    /**
     * Hands the files received since the last resume to the file sharing service.
     */
    public void onResume() {
        // The flag is cleared before the service call, so each batch is handed over once, even
        // when several resumes follow.
        if (filesReceived) {
            filesReceived = false;
            fileSharingService.processReceivedFiles();
        }
    }

    /**
     * Collects the URIs an intent shares: the single EXTRA_STREAM of a send, every Uri in the
     * EXTRA_STREAM list of a send-multiple, or the data of a view with a content or file scheme.
     * Extras that are not Uri values are skipped, and any other action gives an empty list.
     */
    private static List<Uri> sharedUris(Intent intent) {
        List<Uri> uris = new ArrayList<>();
        String action = intent.getAction();
        if (Intent.ACTION_SEND.equals(action)) {
            Parcelable stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (stream instanceof Uri) {
                uris.add((Uri) stream);
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ArrayList<Parcelable> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (streams != null) {
                for (Parcelable stream : streams) {
                    if (stream instanceof Uri) {
                        uris.add((Uri) stream);
                    }
                }
            }
        } else if (Intent.ACTION_VIEW.equals(action) && intent.getData() != null) {
            // Only files: a view of a web link is a deep link, which the main screen handles.
            String scheme = intent.getData().getScheme();
            if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
                uris.add(intent.getData());
            }
        }
        return uris;
    }

    private static String fileName(ContentResolver resolver, Uri uri) {
        String name = null;
        // Only content URIs have a provider to ask; file URIs go straight to the last path
        // segment.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // The projection asks for DISPLAY_NAME alone, so it is column 0 of the first row.
            try (Cursor cursor = resolver.query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                AppLogger.error(TAG, "No name for shared file " + uri + ": " + e);
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // Only the last part of the name: a shared name never leaves the folder.
        name = name == null ? "" : new File(name).getName();
        // For example, a display name of "../x.gpx" becomes "x.gpx", and a URI with neither a
        // display name nor a path segment gets "received.gpx".
        return name.isEmpty() ? "received.gpx" : name;
    }
}
