/*
 * Derives decode options, error results and lifecycle delegates for image requests. createOptions
 * picks the bitmap config by checking the request's transformations and hardware-bitmap rules
 * against HardwareSupport. fallbackOptions later downgrades a hardware config, or turns off
 * network reads, when current conditions rule them out. createErrorResult chooses the drawable to
 * show on failure, and createDelegate ties the request's job to the request's lifecycle.
 */
package app.imagerequest;

import app.lifecycle.await.Bitmaps;
import coil.util.Logger;
import app.lifecycle.await.HardwareSupport;
import app.lifecycle.await.HardwareSupportKt;
import app.lifecycle.await.Requests;
import app.lifecycle.await.SystemCallbacks;
import app.lifecycle.await.UriUtil;
import app.imageloader.ImageLoader;
import coil.request.CachePolicy;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.Options;
import coil.size.Dimension;
import coil.size.Scale;
import coil.size.Size;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import coil.request.NullRequestDataException;

import kotlinx.coroutines.Job;

public final class RequestFactory {
    private final ImageLoader imageLoader;
    private final HardwareSupport hardwareSupport;
    private final SystemCallbacks systemCallbacks;

    public RequestFactory(ImageLoader configuration2, SystemCallbacks systemCallbacks, Logger logger) {
        this.imageLoader = configuration2;
        this.systemCallbacks = systemCallbacks;
        this.hardwareSupport = HardwareSupportKt.createHardwareSupport(logger);
    }

    /**
     * A non-hardware config always passes; a hardware config passes only when hardware support
     * allows it off the main thread.
     */
    private final boolean isHardwareAllowed(Options loadContext) {
        if (!Bitmaps.isHardware(loadContext.getConfig()) || this.hardwareSupport.allowHardwareWorkerThread()) {
            return true;
        }
        return false;
    }

    /**
     * A hardware config needs both the request's permission and main-thread hardware support for
     * this size.
     */
    private final boolean isRequestAllowed(ImageRequest imageRequest, Size size) {
        if (!Bitmaps.isHardware(imageRequest.getBitmapConfig())) {
            return true;
        }
        if (isConfigAllowed(imageRequest, imageRequest.getBitmapConfig()) && this.hardwareSupport.allowHardwareMainThread(size)) {
            return true;
        }
        return false;
    }

    /**
     * A request with no transformations accepts any config; a request with transformations needs a
     * config that UriUtil lists as valid for them.
     */
    private final boolean isConfigUnrestricted(ImageRequest imageRequest) {
        if (imageRequest.getTransformations().isEmpty() || kotlin.collections.ArraysKt.contains(UriUtil.getValidTransformationConfigs(), imageRequest.getBitmapConfig())) {
            return true;
        }
        return false;
    }

    /**
     * A failure from null request data uses the fallback drawable, or the error drawable if there
     * is no fallback. Every other failure uses the error drawable, which may itself be null.
     */
    public final ErrorResult createErrorResult(ImageRequest imageRequest, Throwable throwable) {
        Drawable drawable;
        if (throwable instanceof NullRequestDataException) {
            drawable = imageRequest.getFallback();
            if (drawable == null) {
                drawable = imageRequest.getError();
            }
        } else {
            drawable = imageRequest.getError();
        }
        return new ErrorResult(drawable, imageRequest, throwable);
    }

    /**
     * Non-hardware configs are accepted whatever the request says; hardware configs need
     * allowHardware.
     */
    public final boolean isConfigAllowed(ImageRequest imageRequest, Bitmap.Config config) {
        if (!Bitmaps.isHardware(config)) {
            return true;
        }
        if (!imageRequest.getAllowHardware()) {
            return false;
        }
        imageRequest.getTarget();
        return true;
    }

    public final Options createOptions(ImageRequest imageRequest, Size size) {
        Bitmap.Config config;
        Dimension width = size.getWidth();
        Dimension.Undefined undefined = Dimension.Undefined.INSTANCE;
        // For example, a hardware config on a request with a transformation, where that config is
        // not listed as valid, drops to ARGB_8888. So does any hardware config that
        // isRequestAllowed refuses.
        if (isConfigUnrestricted(imageRequest) && isRequestAllowed(imageRequest, size)) {
            config = imageRequest.getBitmapConfig();
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        // If either dimension is Undefined, FIT is used; for example, a width of 100 with an
        // undefined height ignores the request's scale.
        Scale scale = (Intrinsics.areEqual(width, undefined) || Intrinsics.areEqual(size.getHeight(), undefined)) ? Scale.FIT : imageRequest.getScale();
        // RGB_565 is allowed only when the request permits it, has no transformations and the
        // chosen config is not ALPHA_8.
        return new Options(imageRequest.getContext(), config, imageRequest.getColorSpace(), size, scale, Requests.getAllowInexactSize(imageRequest), imageRequest.getAllowRgb565() && imageRequest.getTransformations().isEmpty() && config != Bitmap.Config.ALPHA_8, imageRequest.getPremultipliedAlpha(), imageRequest.getDiskCacheKey(), imageRequest.getHeaders(), imageRequest.getTags(), imageRequest.getParameters(), imageRequest.getMemoryCachePolicy(), imageRequest.getDiskCachePolicy(), imageRequest.getNetworkCachePolicy());
    }

    public final RequestDelegate createDelegate(ImageRequest imageRequest, Job job) {
        androidx.lifecycle.Lifecycle lifecycle = imageRequest.getLifecycle();
        imageRequest.getTarget();
        // The delegate links the job to the request's lifecycle.
        return new BaseRequestDelegate(lifecycle, job);
    }

    /**
     * Returns the given Options unchanged unless the config or the network policy had to be
     * replaced.
     */
    public final Options fallbackOptions(Options loadContext) {
        boolean changed;
        Bitmap.Config config = loadContext.getConfig();
        CachePolicy networkCachePolicy = loadContext.getNetworkCachePolicy();
        // A hardware config that is refused on worker threads is replaced with ARGB_8888.
        if (isHardwareAllowed(loadContext)) {
            changed = false;
        } else {
            config = Bitmap.Config.ARGB_8888;
            changed = true;
        }
        // Only a policy that reads from the network is changed, and only while the device reports
        // being offline, so the load does not try the network.
        if (loadContext.getNetworkCachePolicy().getReadEnabled() && !this.systemCallbacks.isOnline()) {
            networkCachePolicy = CachePolicy.DISABLED;
            changed = true;
        }
        // The flag avoids building a copy when neither adjustment was made.
        if (changed) {
            return loadContext.copy(loadContext.getContext(), config, loadContext.getColorSpace(), loadContext.getSize(), loadContext.getScale(), loadContext.getAllowInexactSize(), loadContext.getAllowRgb565(), loadContext.getPremultipliedAlpha(), loadContext.getDiskCacheKey(), loadContext.getHeaders(), loadContext.getTags(), loadContext.getParameters(), loadContext.getMemoryCachePolicy(), loadContext.getDiskCachePolicy(), networkCachePolicy);
        }
        return loadContext;
    }
}
