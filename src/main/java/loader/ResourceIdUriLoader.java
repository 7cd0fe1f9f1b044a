/*
 * Turns an integer resource id into an android.resource URI under the app's own package name, or
 * returns null when the id has no entry in the context's resources.
 */
package loader;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import coil.request.Options;

public final class ResourceIdUriLoader implements ModelLoader {
    private final boolean resourceExists(int resId, Context context) {
        try {
            // getResourceEntryName throws NotFoundException for an unknown id, and that case
            // becomes false.
            return context.getResources().getResourceEntryName(resId) != null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    @Override
    public Object load(Object model, Options options) {
        return toUri(((Number) model).intValue(), options);
    }

    public Uri toUri(int resId, Options options) {
        if (!resourceExists(resId, options.getContext())) {
            return null;
        }
        return Uri.parse("android.resource://" + options.getContext().getPackageName() + '/' + resId);
    }
}
