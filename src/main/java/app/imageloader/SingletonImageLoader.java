/*
 * Keeps one shared ImageLoader for the process, built on the first get call. get reads the static
 * field without a lock and falls through to the synchronized createInstance, which checks again so
 * that racing first callers build a single loader. The loader comes from the pending
 * ConfigProvider if one is set, otherwise from an application context that implements
 * ConfigProvider, otherwise from ImageLoaderFactory defaults. setPendingFactory takes the same
 * lock, stores the provider and drops the current loader, so the next get rebuilds it.
 */
package app.imageloader;

import android.content.Context;

public final class SingletonImageLoader {
    private static ImageLoader instance;
    private static ConfigProvider pendingFactory;

    public static final SingletonImageLoader shared = new SingletonImageLoader();

    private SingletonImageLoader() {}

    public static final ImageLoader get(Context context) {
        ImageLoader existing = instance;
        if (existing != null) {
            return existing;
        }
        return shared.createInstance(context);
    }

    private synchronized ImageLoader createInstance(Context context) {
        ConfigProvider pending;
        ImageLoader configuration;
        ImageLoader existing;
        ConfigProvider it;

        existing = instance;
        if (existing != null) {
            return existing;
        }
        pending = pendingFactory;
        if (pending != null) {
            // A pending provider that returns null does not win, and the lookup falls through to
            // the application context.
            configuration = pending.getConfiguration();
        } else {
            configuration = null;
        }
        if (configuration == null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext instanceof ConfigProvider) {
                it = (ConfigProvider) applicationContext;
            } else {
                it = null;
            }
            if (it != null) {
                configuration = it.getConfiguration();
            } else {
                // The defaults use the caller's context as passed, not the application context.
                configuration = ImageLoaderFactory.create(context);
            }
        }
        // Cleared after use, so the provider is consulted for one build only.
        pendingFactory = null;
        instance = configuration;
        return configuration;
    }

    public static final void setPendingFactory(ConfigProvider factory) {
        synchronized (shared) {
            pendingFactory = factory;
            instance = null;
        }
    }
}
