/*
 * Static helpers that turn a configuration into a cache-key int, list the bitmap configs
 * transformations may use, and test URIs by scheme and first path segment.
 */
package app.lifecycle.await;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import java.util.List;

/**
 * Uri and configuration helpers for image cache keys, loaders and request options.
 */
public final class UriUtil {
    private static final String ASSET_FOLDER = "android_asset";

    private UriUtil() {
    }

    /**
     * The part of a configuration that changes what a resource URI decodes to: the night mode
     * (night and day drawables differ under the same URI).
     */
    public static int getConfigurationKey(Configuration configuration) {
        // Masking drops every other uiMode bit: a night-mode phone and a night-mode car dock give
        // the same key, while day and night give different keys.
        return configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /** The configs that transformations can draw into. */
    public static Bitmap.Config[] getValidTransformationConfigs() {
        // RGBA_F16 is only offered from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Bitmap.Config[] {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
        }
        return new Bitmap.Config[] {Bitmap.Config.ARGB_8888};
    }

    /** A file:///android_asset/... URI names an asset, not a file on disk. */
    public static boolean isAssetUri(Uri uri) {
        return "file".equals(uri.getScheme()) && ASSET_FOLDER.equals(firstPathSegment(uri));
    }

    /** The first path segment, or null for a URI without a path. */
    public static String firstPathSegment(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.isEmpty() ? null : segments.get(0);
    }
}
