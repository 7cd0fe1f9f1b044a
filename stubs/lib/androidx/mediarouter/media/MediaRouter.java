package androidx.mediarouter.media;

import android.content.Context;

/**
 * Stand-in: androidx.mediarouter is served by no registry here. The app only asks for the
 * process-wide router of its context and hands it on to its audio sessions; this keeps one router
 * per application context, as the library does.
 */
public final class MediaRouter {
    private static MediaRouter sInstance;

    private final Context mContext;

    private MediaRouter(Context context) {
        mContext = context;
    }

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
}
