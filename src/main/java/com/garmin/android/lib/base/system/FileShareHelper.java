/*
 * Shares one file with another app. shareFile turns the file into a content URI through
 * FileProvider, then opens the system chooser with a send intent carrying that URI. The context is
 * held weakly, so once it has been collected shareFile does nothing.
 */
package com.garmin.android.lib.base.system;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class to help sharing files.
 *
 * @property aContext               The Android context required to use the application context.
 */
public final class FileShareHelper {

    public static final Companion Companion = new Companion(null);

    private final WeakReference contextRef;

    private static final String className = FileShareHelper.class.getName();

    public FileShareHelper(Context aContext) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        this.contextRef = new WeakReference(aContext);
    }

    public final void shareFile(File aFile, String aMimeType) {
        Intrinsics.checkNotNullParameter(aFile, "aFile");
        Intrinsics.checkNotNullParameter(aMimeType, "aMimeType");

        Context context = (Context) contextRef.get();
        Uri uri;

        if (context != null) {
            try {
                // The authority is the package name plus ".provider" and has to match a
                // FileProvider declared with that authority. A failure here, such as a file
                // outside the provider's configured paths, is logged and the share is dropped.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", aFile);
            } catch (Exception e) {
                AppLogger.errorWithThrowable(className, "getUriForFile exception", e);
                return;
            }
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            // Lets the app picked in the chooser read the URI without holding a storage
            // permission.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.putExtra(Intent.EXTRA_STREAM, uri);
            i.setType(aMimeType);
            ContextCompat.startActivity(context, Intent.createChooser(i, ""), null);
        }
    }

    /**
     * Companion object for [FileShareHelper].
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
