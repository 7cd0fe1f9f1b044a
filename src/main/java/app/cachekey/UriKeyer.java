package app.cachekey;

import android.net.Uri;

import java.util.Objects;

import coil.request.Options;
import app.lifecycle.await.UriUtil;

public final class UriKeyer implements CacheKey {
    @Override
    public String getKey(Object obj, Options context) {
        return buildKey((Uri) obj, context);
    }

    public String buildKey(Uri uri, Options context) {
        // Objects.equals tolerates a null scheme. Resource URIs get the configuration key
        // appended, so the same URI keys separately per resource configuration.
        if (Objects.equals(uri.getScheme(), "android.resource")) {
            StringBuilder sb = new StringBuilder();
            sb.append(uri);
            sb.append("-");
            sb.append(UriUtil.getConfigurationKey(context.getContext().getResources().getConfiguration()));
            return sb.toString();
        }
        // Any other URI is keyed by its string form alone.
        String key = uri.toString();
        return key;
    }
}
