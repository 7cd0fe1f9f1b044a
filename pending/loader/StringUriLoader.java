package loader;

import android.net.Uri;

import app.imagerequest.LoadContext;

public final class StringUriLoader implements ModelLoader {
    @Override
    public Object load(Object model, LoadContext options) {
        return parseUri((String) model, options);
    }

    /**
     * Uri.parse does not validate its input, so malformed text still yields a Uri.
     */
    public Uri parseUri(String path, LoadContext options) {
        return Uri.parse(path);
    }
}
