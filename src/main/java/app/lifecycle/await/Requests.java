/*
 * Works out from a request's precision, size resolver and target whether a decode may miss the
 * resolved size.
 */
package app.lifecycle.await;

import android.widget.ImageView;

import coil.request.ImageRequest;
import coil.size.ViewSizeResolver;
import coil.target.ViewTarget;

/**
 * Derived values of an image request.
 */
public final class Requests {
    private Requests() {
    }

    /**
     * Whether the decoded image may be larger or smaller than the resolved size. Automatic
     * precision allows it when no size was set (the display size is only a bound) or when the
     * target and the size come from the same ImageView, which scales the image itself.
     */
    public static boolean getAllowInexactSize(ImageRequest request) {
        switch (request.getPrecision()) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            // Automatic precision. A ViewTarget on an ImageView, sized by a ViewSizeResolver on
            // that same ImageView, gives true. The same resolver on a different view gives false.
            // So does an explicitly set resolver that is not a ViewSizeResolver.
            default:
                if (request.getDefined().getSizeResolver() == null
                        && !(request.getSizeResolver() instanceof ViewSizeResolver)) {
                    return true;
                }
                return request.getTarget() instanceof ViewTarget
                        && request.getSizeResolver() instanceof ViewSizeResolver
                        && ((ViewTarget<?>) request.getTarget()).getView() instanceof ImageView
                        && ((ViewTarget<?>) request.getTarget()).getView() == ((ViewSizeResolver<?>) request.getSizeResolver()).getView();
        }
    }
}
