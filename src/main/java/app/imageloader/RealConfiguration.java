/*
 * Wraps Coil's RealImageLoader and adds one listener per request. The loader itself gets
 * EventListener.Factory.NONE, so it has no loader-wide event listener. The getters only read the
 * wrapped loader.
 */
package app.imageloader;

import android.content.Context;

import coil.ComponentRegistry;
import coil.EventListener;
import coil.RealImageLoader;
import coil.memory.MemoryCache;
import coil.request.DefaultRequestOptions;
import coil.request.ImageRequest;
import coil.util.ImageLoaderOptions;
import coil.util.Logger;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;

/**
 * The image loader that {@link ImageLoader.ConfigurationBuilder} builds: Coil's loader with the
 * given defaults, caches, call factory and components; each request gets the listener that the
 * listener factory makes for it.
 */
final class RealConfiguration implements ImageLoader {
    private final RealImageLoader loader;
    private final Context context;
    /**
     * Called once for each executed request.
     */
    private final ImageLoaderEventListener.ListenerFactory listenerFactory;

    RealConfiguration(Context context, DefaultRequestOptions defaults, Lazy memoryCacheLazy, Lazy diskCacheLazy,
            Lazy callFactoryLazy, ImageLoaderEventListener.ListenerFactory listenerFactory,
            ComponentRegistry components, ImageLoaderOptions options, Logger logger) {
        this.context = context;
        this.listenerFactory = listenerFactory;
        this.loader = new RealImageLoader(context, defaults, memoryCacheLazy, diskCacheLazy, callFactoryLazy,
                EventListener.Factory.NONE, components, options, logger);
    }

    @Override
    public MemoryCache getMemoryCache() {
        return loader.getMemoryCache();
    }

    @Override
    public ComponentRegistry getComponents() {
        return loader.getComponents();
    }

    @Override
    public DefaultRequestOptions getDefaults() {
        return loader.getDefaults();
    }

    /** Runs the request (a suspend call) with the factory's listener for it attached. */
    @Override
    public Object execute(ImageRequest request, Continuation continuation) {
        // The builder starts from the caller's request, so every setting is kept except its
        // listener, if it had one, which the factory's listener replaces.
        ImageRequest withListener = new ImageRequest.Builder(request, context)
                .listener(listenerFactory.create(request))
                .build();
        // Returns what the wrapped loader's suspend execute returns, the result or the suspension
        // marker, through the same continuation.
        return loader.execute(withListener, continuation);
    }
}
