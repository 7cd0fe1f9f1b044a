/*
 * Implements the call-status interface by keeping a list of observers and a weak reference to the
 * system TelephonyManager. start has an empty body, and currentlyInPhoneCall always returns false,
 * so callers are always told no call is in progress.
 */
package app.audio;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.garmin.android.apps.app.spk.CallStatusIntf;
import com.garmin.android.apps.app.spk.CallStatusObserverIntf;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CallStatusMonitor extends CallStatusIntf {
    private final CopyOnWriteArrayList observers;
    private final WeakReference telephonyManager;

    public CallStatusMonitor(Context aContext) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        this.telephonyManager = new WeakReference(aContext.getSystemService(TelephonyManager.class));
        this.observers = new CopyOnWriteArrayList();
    }

    @Override
    public void addObserver(CallStatusObserverIntf observer) {
        // Unlike the recorder's list, duplicates are not filtered, so an observer added twice is
        // stored twice.
        this.observers.add(observer);
    }

    @Override
    public boolean currentlyInPhoneCall() {
        return false;
    }

    @Override
    public void removeObserver(CallStatusObserverIntf observer) {
        this.observers.remove(observer);
    }

    @Override
    public void start() {
    }
}
