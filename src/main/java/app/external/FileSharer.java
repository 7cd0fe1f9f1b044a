/*
 * Shares a file through FileShareHelper after working out its MIME type from the path. Content
 * URIs ask the content resolver, and anything else maps the URL's file extension through
 * MimeTypeMap. If no type is found, the share is skipped silently.
 */
package app.external;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.FileShareHelper;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Locale;

public final class FileSharer {
    private final String resolveMimeType(Uri uri) {
        if (Intrinsics.areEqual("content", uri.getScheme())) {
            ContentResolver contentResolver = ApplicationContext.getContext().getApplicationContext().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            return contentResolver.getType(uri);
        }
        // Example: a path ending in report.PDF gives the extension PDF, which is lowercased to pdf
        // before the lookup.
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        Intrinsics.checkNotNull(fileExtensionFromUrl);
        String lowerCase = fileExtensionFromUrl.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return singleton.getMimeTypeFromExtension(lowerCase);
    }

    public final void shareFile(Context aContext, String aPath) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        Intrinsics.checkNotNullParameter(aPath, "aPath");
        Uri uri = Uri.parse(aPath);
        Intrinsics.checkNotNull(uri);
        String strResolveMimeType = resolveMimeType(uri);
        File file = new File(aPath);
        // A null type, from an unknown extension or from the resolver, ends the call with no share
        // and no log entry.
        if (strResolveMimeType != null) {
            new FileShareHelper(aContext).shareFile(file, strResolveMimeType);
        }
    }
}
