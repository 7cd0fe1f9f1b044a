package loader;

import http.UrlSource;

import app.imagerequest.LoadContext;

public final class UrlToStringLoader implements ModelLoader {
    @Override
    public Object load(Object model, LoadContext options) {
        return asString((UrlSource) model, options);
    }

    /**
     * Options are ignored; the result is exactly what UrlSource.toString returns.
     */
    public String asString(UrlSource url, LoadContext options) {
        return url.toString();
    }
}
