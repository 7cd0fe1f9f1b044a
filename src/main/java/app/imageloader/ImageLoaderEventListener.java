/*
 * Declares image-load callbacks on top of coil's ImageRequest.Listener and gives every method an
 * empty default body, so an implementation overrides only the events it needs. Four methods
 * override coil's listener hooks, and the rest are further hooks declared here. NO_OP is an
 * anonymous implementation that overrides nothing. ListenerFactory builds one listener per
 * request, and its DEFAULT always hands back that same NO_OP object.
 */
package app.imageloader;

import android.graphics.Bitmap;

import coil.fetch.Fetcher;

import coil.request.Options;
import coil.request.SuccessResult;

public interface ImageLoaderEventListener extends coil.request.ImageRequest.Listener {
    Companion companion = Companion.INSTANCE;
    /**
     * Shared do-nothing listener. Every method has a default, so the empty anonymous body is
     * enough to make it concrete.
     */
    ImageLoaderEventListener NO_OP = new ImageLoaderEventListener() {};

    default void onCacheCheck(coil.request.ImageRequest request, coil.decode.Decoder decoder, Options options, coil.decode.DecodeResult result) {}

    default void onCacheMiss(coil.request.ImageRequest request, coil.decode.Decoder decoder, Options options) {}

    default void onDecoded(coil.request.ImageRequest request, coil.size.Size size) {}

    default void onDispatch(coil.request.ImageRequest request, coil.transition.Transition transition) {}

    default void onFetchResult(coil.request.ImageRequest request, Fetcher fetcher, Options options, coil.fetch.FetchResult result) {}

    default void onFetchStart(coil.request.ImageRequest request, Fetcher fetcher, Options options) {}

    @Override
    default void onStart(coil.request.ImageRequest request) {}

    @Override
    default void onError(coil.request.ImageRequest request, coil.request.ErrorResult result) {}

    @Override
    default void onCancel(coil.request.ImageRequest request) {}

    @Override
    default void onSuccess(coil.request.ImageRequest request, SuccessResult result) {}

    default void onDataReady(coil.request.ImageRequest request, Object data) {}

    default void onBitmapDecoded(coil.request.ImageRequest request, Bitmap bitmap) {}

    default void onBitmapReady(coil.request.ImageRequest request, Bitmap bitmap) {}

    default void onRequestComplete(coil.request.ImageRequest imageRequest) {}

    default void onKeyResolved(coil.request.ImageRequest imageRequest, Object cacheKey) {}

    default void onValueResolved(coil.request.ImageRequest imageRequest, Object fetchData) {}

    default void onDispatched(coil.request.ImageRequest imageRequest, coil.transition.Transition transition) {}

    default void onUrl(coil.request.ImageRequest imageRequest, String url) {}

    /**
     * The private constructor and the INSTANCE field keep this to one instance, and it carries no
     * state.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }

    public interface ListenerFactory {
        Companion companion = Companion.INSTANCE;
        /**
         * DEFAULT ignores the request it receives and returns the single NO_OP instance, so every
         * request shares one listener object.
         */
        ListenerFactory DEFAULT = imageRequest -> defaultListener(imageRequest);

        private static ImageLoaderEventListener defaultListener(coil.request.ImageRequest imageRequest) {
            return ImageLoaderEventListener.NO_OP;
        }

        /**
         * This is the only abstract method, which lets a lambda such as DEFAULT implement the
         * factory.
         */
        ImageLoaderEventListener create(coil.request.ImageRequest imageRequest);

        final class Companion {
            static final Companion INSTANCE = new Companion();

            private Companion() {}
        }
    }
}
