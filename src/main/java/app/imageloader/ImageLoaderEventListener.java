package app.imageloader;

import android.graphics.Bitmap;

import s3.i_2;

import app.imagerequest.j_2;
import app.imagerequest.n_2;

/**
 * Every callback is a no-op default, so an implementor overrides only the events it cares about.
 */
public interface ImageLoaderEventListener extends y3.g_2.b_2 {
    Companion companion = Companion.INSTANCE;
    /**
     * One shared stateless instance, handed out wherever no listener is wanted.
     */
    ImageLoaderEventListener NO_OP = new ImageLoaderEventListener() {};

    default void onCacheCheck(y3.g_2 request, q3.g_2 key, j_2 context, q3.e_2 result) {}

    default void onCacheMiss(y3.g_2 request, q3.g_2 key, j_2 context) {}

    default void onDecoded(y3.g_2 request, z3.h_2 result) {}

    default void onDispatch(y3.g_2 request, B3.b_2 dispatcher) {}

    default void onFetchResult(y3.g_2 request, i_2 fetcher, j_2 context, s3.h_2 result) {}

    default void onFetchStart(y3.g_2 request, i_2 fetcher, j_2 context) {}

    /**
     * The inherited callbacks are also overridden as no-ops, so implementors need not supply them.
     */
    @Override
    default void c(y3.g_2 request) {}

    @Override
    default void b(y3.g_2 request, y3.e_2 result) {}

    @Override
    default void d(y3.g_2 request) {}

    @Override
    default void a(y3.g_2 request, n_2 result) {}

    default void onDataReady(y3.g_2 request, Object data) {}

    default void onBitmapDecoded(y3.g_2 request, Bitmap bitmap) {}

    default void onBitmapReady(y3.g_2 request, Bitmap bitmap) {}

    default void onRequestComplete(y3.g_2 imageRequest) {}

    default void onKeyResolved(y3.g_2 imageRequest, Object cacheKey) {}

    default void onValueResolved(y3.g_2 imageRequest, Object fetchData) {}

    default void onDispatched(y3.g_2 imageRequest, B3.b_2 dispatcher) {}

    default void onUrl(y3.g_2 imageRequest, String url) {}

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }

    public interface ListenerFactory {
        Companion companion = Companion.INSTANCE;
        /**
         * Returns the same NO_OP listener for every request, so the default path creates nothing
         * per request.
         */
        ListenerFactory DEFAULT = imageRequest -> defaultListener(imageRequest);

        private static ImageLoaderEventListener defaultListener(y3.g_2 imageRequest) {
            return ImageLoaderEventListener.NO_OP;
        }

        /**
         * Called with each request, so an implementor may return a different listener per request.
         */
        ImageLoaderEventListener create(y3.g_2 imageRequest);

        final class Companion {
            static final Companion INSTANCE = new Companion();

            private Companion() {}
        }
    }
}
