package loader;

import okhttp3.HttpUrl;

import coil.request.Options;

public final class UrlToStringLoader implements ModelLoader {
    @Override
    public Object load(Object model, Options options) {
        return asString((HttpUrl) model, options);
    }

    /**
     * Options are ignored; the result is exactly what HttpUrl.toString returns.
     */
    public String asString(HttpUrl url, Options options) {
        return url.toString();
    }
}
