/*
 * Declares the app's image loader and the builder that assembles one from Coil parts.
 * ConfigurationBuilder starts with default request and loader options, and setDefaultFlag changes
 * one request default. build then hands everything to RealConfiguration and fills each unset part
 * with a default: a lazily built memory cache, the disk cache from SingletonDiskCache, a new
 * OkHttpClient as call factory, the default listener factory and an empty component registry.
 */
package app.imageloader;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.coroutines.Continuation;

import okhttp3.OkHttpClient;

public interface ImageLoader {
    coil.memory.MemoryCache getMemoryCache();

    coil.ComponentRegistry getComponents();

    coil.request.DefaultRequestOptions getDefaults();

    /**
     * This is the Java form of a suspend call: with the Continuation as the last parameter, the
     * returned Object is either the result or the coroutine-suspended marker.
     */
    Object execute(coil.request.ImageRequest request, Continuation continuation);

    /**
     * Each part left unset is replaced in build by a default.
     */
    final class ConfigurationBuilder {
        private final Context context;
        private coil.request.DefaultRequestOptions defaults;
        private Lazy memoryCacheLazy;
        /**
         * This lazy gives the disk cache and registryLazy gives the call factory, matching their
         * places in the RealConfiguration constructor.
         */
        private Lazy placeEntryLazy;
        private Lazy registryLazy;
        private ImageLoaderEventListener.ListenerFactory listenerFactory;
        private coil.ComponentRegistry components;
        private coil.util.ImageLoaderOptions awaitConfig;

        public ConfigurationBuilder(Context context) {
            // Keeps only the application context, so the builder and the loader it builds never
            // hold an Activity alive.
            this.context = context.getApplicationContext();
            this.defaults = new coil.request.DefaultRequestOptions();
            this.memoryCacheLazy = null;
            this.placeEntryLazy = null;
            this.registryLazy = null;
            this.listenerFactory = null;
            this.components = null;
            this.awaitConfig = new coil.util.ImageLoaderOptions();
        }

        /**
         * Returns this for chaining; each call swaps in a new DefaultRequestOptions with flag as
         * its allowHardware value and every other value carried over.
         */
        public final ConfigurationBuilder setDefaultFlag(boolean flag) {
            // Copies the defaults, changing only the flag. 32639 is 32767 minus 128, and that one
            // cleared bit lines up with the eighth argument, where flag is passed.
            this.defaults = this.defaults.copy(this.defaults.getInterceptorDispatcher(), this.defaults.getFetcherDispatcher(), this.defaults.getDecoderDispatcher(), this.defaults.getTransformationDispatcher(), this.defaults.getTransitionFactory(), this.defaults.getPrecision(), this.defaults.getBitmapConfig(), flag, this.defaults.getAllowRgb565(), this.defaults.getPlaceholder(),
                    this.defaults.getError(), this.defaults.getFallback(), this.defaults.getMemoryCachePolicy(), this.defaults.getDiskCachePolicy(), this.defaults.getNetworkCachePolicy());
            return this;
        }

        /**
         * The memory cache, the coil.util.SingletonDiskCache value and the registry are wrapped in lazies, so none is
         * built until first used. With no listener factory set, every request gets the NO_OP
         * listener.
         */
        public final ImageLoader build() {
            Lazy memoryCacheLazy, placeEntryLazy, registryLazy;
            ImageLoaderEventListener.ListenerFactory listenerFactory;
            coil.ComponentRegistry components;
            // Each field is read once into a local. When they are unset, every build call makes
            // its own lazies, so two loaders get separate memory caches and clients. The null
            // logger leaves the loader without logging.
            return new RealConfiguration(context, defaults,
                    ((memoryCacheLazy = this.memoryCacheLazy) != null ? memoryCacheLazy : LazyKt.lazy(() -> new coil.memory.MemoryCache.Builder(context).build())),
                    ((placeEntryLazy = this.placeEntryLazy) != null ? placeEntryLazy : LazyKt.lazy(() -> coil.util.SingletonDiskCache.INSTANCE.get(context))),
                    ((registryLazy = this.registryLazy) != null ? registryLazy : LazyKt.lazy(() -> new OkHttpClient())),
                    ((listenerFactory = this.listenerFactory) != null ? listenerFactory : ImageLoaderEventListener.ListenerFactory.DEFAULT),
                    ((components = this.components) != null ? components : new coil.ComponentRegistry()),
                    awaitConfig, null);
        }
    }
}
