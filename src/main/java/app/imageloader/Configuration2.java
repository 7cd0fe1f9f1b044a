package app.imageloader;

import android.content.Context;

import K9.Lazy;
import K9.LazyKt;

import P9.Continuation;

import Eb.x_2;

public interface Configuration2 {
    w3.c_2 getMemoryCache();

    MediaCallback getComponents();

    y3.c_2 getDefaults();

    Object execute(y3.g_2 request, Continuation continuation);

    /**
     * Each part left unset is replaced in build by a default.
     */
    final class ConfigurationBuilder {
        private final Context context;
        private y3.c_2 defaults;
        private Lazy memoryCacheLazy;
        private Lazy placeEntryLazy;
        private Lazy registryLazy;
        private ImageLoaderEventListener.ListenerFactory listenerFactory;
        private MediaCallback components;
        private C3.n_2 awaitConfig;

        public ConfigurationBuilder(Context context) {
            // Keeps only the application context, so the builder and the loader it builds never
            // hold an Activity alive.
            this.context = context.getApplicationContext();
            this.defaults = C3.i_2.b();
            this.memoryCacheLazy = null;
            this.placeEntryLazy = null;
            this.registryLazy = null;
            this.listenerFactory = null;
            this.components = null;
            this.awaitConfig = new C3.n_2(false, false, false, 0, null, 31, null);
        }

        public final ConfigurationBuilder setDefaultFlag(boolean flag) {
            // Copies the defaults, changing only the flag. 32639 is 32767 minus 128, and that one
            // cleared bit lines up with the eighth argument, where flag is passed.
            this.defaults = y3.c_2.b(this.defaults, null, null, null, null, null, null, null, flag, false, null, null,
                    null, null, null, null, 32639, null);
            return this;
        }

        /**
         * The memory cache, the C3.q_2 value and the registry are wrapped in lazies, so none is
         * built until first used. With no listener factory set, every request gets the NO_OP
         * listener.
         */
        public final Configuration2 build() {
            Lazy memoryCacheLazy, placeEntryLazy, registryLazy;
            ImageLoaderEventListener.ListenerFactory listenerFactory;
            MediaCallback components;
            return new AncsCodec(context, defaults,
                    ((memoryCacheLazy = this.memoryCacheLazy) != null ? memoryCacheLazy : LazyKt.lazy(() -> new w3.c_2.a_2(context).a())),
                    ((placeEntryLazy = this.placeEntryLazy) != null ? placeEntryLazy : LazyKt.lazy(() -> C3.q_2.a.a(context))),
                    ((registryLazy = this.registryLazy) != null ? registryLazy : LazyKt.lazy(() -> new x_2())),
                    ((listenerFactory = this.listenerFactory) != null ? listenerFactory : ImageLoaderEventListener.ListenerFactory.DEFAULT),
                    ((components = this.components) != null ? components : new MediaCallback()),
                    awaitConfig, null);
        }
    }
}
