/*
 * Resolves an image view's resource name to a drawable through ResourceUtils.getSafeDrawable. It
 * returns null for a null view, or for a null or empty name, before any lookup is made.
 */
package app.ui.style;

import android.graphics.drawable.Drawable;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.ResourceUtils;
import com.garmin.android.lib.userinterface.ImageView;

/**
 * Loads drawables for image views from their resource names
 *
 */
public abstract class ImageDrawables {
    public static Drawable fromView(ImageView v) {
        if (v == null) {
            return null;
        }
        // This only unwraps the name; fromResource does all the checks.
        return fromResource(v.getResource());
    }

    public static Drawable fromResource(String resource) {
        if (resource == null || resource.isEmpty()) {
            return null;
        }
        return ResourceUtils.getSafeDrawable(ApplicationContext.getContext(), resource);
    }
}
