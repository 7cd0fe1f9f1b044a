/*
 * A receiver that runs a callback when a close request is broadcast inside the process. close()
 * sends a fixed action through LocalBroadcastManager, and every instance registered at that
 * moment, including the sender, invokes its callback. Registration follows a lifecycle: the
 * receiver registers in onCreate and unregisters in onDestroy. It must therefore be added as an
 * observer of a lifecycle, or it never hears anything. The default-argument constructor
 * substitutes a callback that does nothing.
 */
package app.external;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CloseActionReceiver extends BroadcastReceiver implements DefaultLifecycleObserver {
    public static final Companion Companion = new Companion(null);
    public static final int stableFlag = 8;
    /**
     * Invoked once for each matching broadcast received.
     */
    private final Function0 callback;
    /**
     * Only the application context is kept, so the context passed in, possibly an activity, is not
     * held by this object.
     */
    private final Context appContext;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Bit 2 of the mask means the caller left out the callback. Example: a mask of 2 ignores
     * function0 and uses NoOpCallback.INSTANCE.
     */
    public CloseActionReceiver(Context context, Function0 function0, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? NoOpCallback.INSTANCE : function0);
    }

    public CloseActionReceiver(Context aContext, Function0 mCallback) {
        super();
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        Intrinsics.checkNotNullParameter(mCallback, "mCallback");
        this.callback = mCallback;
        this.appContext = aContext.getApplicationContext();
    }

    public final void close() {
        // LocalBroadcastManager delivers this later on the main thread, not during this call, and
        // only receivers registered in this process get it.
        LocalBroadcastManager.getInstance(this.appContext).sendBroadcast(new Intent("WORKOUT_DISPLAY Display .CLOSE_ACTION"));
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Unregistering here balances the registration made in onCreate.
        LocalBroadcastManager.getInstance(this.appContext).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Only this exact action string triggers the callback. Any other intent is ignored.
        if (Intrinsics.areEqual(intent.getAction(), "WORKOUT_DISPLAY Display .CLOSE_ACTION")) {
            this.callback.invoke();
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onCreate(owner);
        // The action string must match the one sent in close() and checked in onReceive.
        LocalBroadcastManager.getInstance(this.appContext).registerReceiver(this, new IntentFilter("WORKOUT_DISPLAY Display .CLOSE_ACTION"));
    }
}
