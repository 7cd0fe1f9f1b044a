/*
 * Maps a Uri that names a local file to a File, and returns null for any other Uri. isFileUri
 * accepts a non-asset URI whose scheme is absent or file, whose path starts with '/', and for
 * which UriUtil.firstPathSegment is non-null.
 */
package loader;

import app.lifecycle.await.UriUtil;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.io.File;

import kotlin.text.StringsKt;

import coil.request.Options;

public final class UriFileLoader implements ModelLoader {
    private final boolean isFileUri(Uri data) {
        if (!UriUtil.isAssetUri(data)) {
            String scheme = data.getScheme();
            if (scheme != null && !Intrinsics.areEqual(scheme, "file")) {
                return false;
            }
            String path = data.getPath();
            if (StringsKt.startsWith(path == null ? "" : path, '/', false) && UriUtil.firstPathSegment(data) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object load(Object model, Options options) {
        return toFile((Uri) model, options);
    }

    public File toFile(Uri data, Options options) {
        if (!isFileUri(data)) {
            return null;
        }
        if (Intrinsics.areEqual(data.getScheme(), "file")) {
            String path = data.getPath();
            if (path == null) {
                return null;
            }
            return new File(path);
        }
        // Reached only for a scheme-less URI, whose full string, including any query or fragment,
        // becomes the file path without decoding.
        return new File(data.toString());
    }
}
