/*
 * Starts one fixed Intent as an activity whenever run is called, holding the Context only weakly
 * so a pending Runnable does not keep it alive; once the Context has been garbage-collected, run
 * does nothing.
 */
package app.external;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStarter implements Runnable {
    private final WeakReference<Context> contextRef;

    private final Intent mIntent;

    public ActivityStarter(Context aContext, Intent mIntent) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        Intrinsics.checkNotNullParameter(mIntent, "mIntent");
        this.mIntent = mIntent;
        this.contextRef = new WeakReference<>(aContext);
    }

    @Override // java.lang.Runnable
    public void run() {
        Context context = this.contextRef.get();
        if (context != null) {
            context.startActivity(this.mIntent);
        }
    }
}
