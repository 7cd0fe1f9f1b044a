package androidx.mediarouter.media;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: androidx.mediarouter is served by no registry here. The app only asks for the
 * process-wide router of its context and hands it on to its audio sessions; this keeps one router
 * per application context, as the library does. Its routes are the platform's live-audio routes
 * (android.media.MediaRouter), which is where the library finds them too.
 */
public final class MediaRouter {
    private static MediaRouter sInstance;

    private final Context mContext;

    private MediaRouter(Context context) {
        mContext = context;
    }

    /**
     * No main-thread check here, unlike the library, which throws IllegalStateException when
     * called off the main thread.
     */
    public static synchronized MediaRouter getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new MediaRouter(app);
        }
        return sInstance;
    }

    private android.media.MediaRouter platform() {
        return (android.media.MediaRouter) mContext.getSystemService(Context.MEDIA_ROUTER_SERVICE);
    }

    public List<RouteInfo> getRoutes() {
        android.media.MediaRouter router = platform();
        List<RouteInfo> routes = new ArrayList<>();
        for (int i = 0; i < router.getRouteCount(); i++) {
            android.media.MediaRouter.RouteInfo route = router.getRouteAt(i);
            if ((route.getSupportedTypes() & android.media.MediaRouter.ROUTE_TYPE_LIVE_AUDIO) != 0) {
                routes.add(new RouteInfo(route));
            }
        }
        return routes;
    }

    public final class RouteInfo {
        private final android.media.MediaRouter.RouteInfo mRoute;

        RouteInfo(android.media.MediaRouter.RouteInfo route) {
            mRoute = route;
        }

        /**
         * Gives the display name, so same-named routes share an id; the library's ids are unique
         * per route.
         */
        public String getId() {
            return String.valueOf(mRoute.getName(mContext));
        }

        public String getName() {
            return String.valueOf(mRoute.getName(mContext));
        }

        public boolean isSelected() {
            return platform().getSelectedRoute(android.media.MediaRouter.ROUTE_TYPE_LIVE_AUDIO) == mRoute;
        }

        public void select() {
            platform().selectRoute(android.media.MediaRouter.ROUTE_TYPE_LIVE_AUDIO, mRoute);
        }
    }
}
