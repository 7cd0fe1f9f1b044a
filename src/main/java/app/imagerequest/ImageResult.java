/*
 * Holds no fields of its own; each subclass answers both getters from its own state.
 */
package app.imagerequest;

import android.graphics.drawable.Drawable;

import coil.request.ImageRequest;

/**
 * The outcome of one image request: the drawable it produced (or its error drawable) and the
 * request itself. SuccessResult is the one kind this package holds.
 */
public abstract class ImageResult {
    /** The marker only mirrors the sealed-class constructor its subclasses call. */
    protected ImageResult(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public abstract Drawable getDrawable();

    public abstract ImageRequest getRequest();
}
