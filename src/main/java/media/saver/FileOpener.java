/*
 * Opens a saved media file for the user through a chooser. Before Android 10 (API 29) the string
 * is treated as a file path and handed to FileShareScanner, which scans it into the media store
 * and opens the resulting URI. From API 29 on, it is parsed as a URI, its MIME type is found from
 * the content resolver or the file extension, and an ACTION_VIEW chooser starts directly. A null
 * file string does nothing, and failures are logged or swallowed rather than thrown.
 */
package media.saver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;

import java.io.File;
import java.util.Locale;

public final class FileOpener {
    public static final Companion companion = new Companion(null);
    private static final String TAG = FileOpener.class.getName();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final boolean isLegacyStorage() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    private final String getMimeType(Uri aUri) {
        // Content URIs ask the resolver for their type, which can be null; the intent is then sent
        // with no type.
        if (Intrinsics.areEqual("content", aUri.getScheme())) {
            ContentResolver contentResolver = ApplicationContext.getContext().getApplicationContext().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            return contentResolver.getType(aUri);
        }

        // Not a content URI: derive the type from the file extension
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(aUri.toString());

        MimeTypeMap webkitMimeTypeMap = MimeTypeMap.getSingleton();
        // A null extension makes checkNotNull throw NullPointerException, which openWithIntent
        // catches and logs.
        Intrinsics.checkNotNull(fileExtension);
        String lowerCaseExtension = fileExtension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCaseExtension, "toLowerCase(...)");
        return webkitMimeTypeMap.getMimeTypeFromExtension(lowerCaseExtension);
    }

    private final void scanLegacyFile(Context aContext, String aDialogTitle, String aLocalURI) {
        try {
            final File theLocalFile = new File(aLocalURI);
            // The scanner is not kept; it drives itself through its callbacks once constructed.
            // IllegalStateException or NullPointerException during setup is swallowed, so the file
            // simply does not open.
            new FileShareScanner(aContext, theLocalFile, aDialogTitle);
        } catch (IllegalStateException | NullPointerException ignored) {
        }
    }

    private final void openWithIntent(Context aContext, String aDialogTitle, String aLocalURI) {
        try {
            Uri theUri = Uri.parse(aLocalURI);
            Intrinsics.checkNotNull(theUri);

            String mimetype = getMimeType(theUri);
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(theUri, mimetype);
            final Intent chooser = Intent.createChooser(intent, aDialogTitle);
            // A chooser lets the user pick the viewer; if no activity can take it,
            // ActivityNotFoundException is caught and logged.
            aContext.startActivity(chooser);
        } catch (NullPointerException ex) {
            AppLogger.warn(TAG, "Unable to open media file, no file found: " + ex);
        } catch (ActivityNotFoundException ex) {
            AppLogger.warn(TAG, "Unable to open media file, no activity found: " + ex);
        }
    }

    /**
     * aFileUri is used as a file path on legacy storage and as a URI string otherwise.
     */
    public final void openFile(Context aContext, String aDialogTitle, String aFileUri) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        Intrinsics.checkNotNullParameter(aDialogTitle, "aDialogTitle");
        if (aFileUri != null) {
            if (isLegacyStorage()) {
                scanLegacyFile(aContext, aDialogTitle, aFileUri);
            } else {
                openWithIntent(aContext, aDialogTitle, aFileUri);
            }
        }
    }
}
