/*
 * Builds string keys for Uri data, normally the Uri's text unchanged.
 */
package app.cachekey;

import android.net.Uri;

import java.util.Objects;

import coil.request.Options;
import app.lifecycle.await.UriUtil;

public final class UriKeyer implements CacheKey {
    @Override
    public String getKey(Object data, Options options) {
        return buildKey((Uri) data, options);
    }

    public String buildKey(Uri uri, Options options) {
        // Only android.resource Uris get a suffix from the context's current resource
        // Configuration, so one such Uri keys separately per configuration; Objects.equals also
        // copes with a Uri that has no scheme.
        if (Objects.equals(uri.getScheme(), "android.resource")) {
            StringBuilder sb = new StringBuilder();
            sb.append(uri);
            sb.append("-");
            sb.append(UriUtil.getConfigurationKey(options.getContext().getResources().getConfiguration()));
            return sb.toString();
        }
        return uri.toString();
    }
}
