/*
 * Converts a string model into a Uri with Uri.parse; Options are ignored and nothing is checked
 * here.
 */
package loader;

import android.net.Uri;

import coil.request.Options;

public final class StringUriLoader implements ModelLoader {
    @Override
    public Object load(Object model, Options options) {
        return parseUri((String) model, options);
    }

    public Uri parseUri(String path, Options options) {
        return Uri.parse(path);
    }
}
