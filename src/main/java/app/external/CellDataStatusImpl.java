/*
 * Reports the phone's cellular-data state as a CellDataStatus and opens the settings screen that
 * matches it. updateStatus first checks whether the active network uses cellular transport and
 * reads the background-data restriction. If that gives nothing, it falls back to the SIM state and
 * the global mobile_data setting. getStatus recomputes the value on every call. A broadcast
 * receiver for restriction changes is registered when the first observer arrives and unregistered
 * when the last one leaves. Each broadcast recomputes the status and pushes it to every observer.
 */
package app.external;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.garmin.android.apps.app.service.CellDataStatus;
import com.garmin.android.apps.app.service.CellDataStatusObserverIntf;
import com.garmin.android.apps.app.service.CellDataStatusProviderIntf;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CellDataStatusImpl extends CellDataStatusProviderIntf {
    public static final int stableFlag = 8;
    public static final Companion Companion = new Companion(null);
    private static final String MOBILE_DATA_KEY = "mobile_data";
    private static final String TAG = CellDataStatusImpl.class.getSimpleName();
    private final ConnectivityManager connectivityManager;
    private final Context context;
    /**
     * Duplicates are allowed. An observer added twice is notified twice and must be unregistered
     * twice before the receiver is removed.
     */
    private final List observers;
    /**
     * Starts as UNKNOWN and is only changed by updateStatus. launchSettings reads this cached
     * value.
     */
    private CellDataStatus status;
    /**
     * Held through a weak reference, so get() may return null. updateStatus treats null as a SIM
     * that is not ready.
     */
    private final WeakReference telephonyManager;
    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Recomputed first, so observers get the current state. Observers are notified on
            // every broadcast, even when the status has not changed.
            CellDataStatusImpl.this.updateStatus();
            Iterator it = CellDataStatusImpl.this.observers.iterator();
            while (it.hasNext()) {
                ((CellDataStatusObserverIntf) it.next()).statusChanged(CellDataStatusImpl.this.status);
            }
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public CellDataStatusImpl(Context mContext, ConnectivityManager mConnectivityManager) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mConnectivityManager, "mConnectivityManager");
        this.context = mContext;
        this.connectivityManager = mConnectivityManager;
        this.observers = new ArrayList();
        this.status = CellDataStatus.UNKNOWN;
        this.telephonyManager = new WeakReference(mContext.getSystemService(TelephonyManager.class));
    }

    public final void updateStatus() {
        boolean simReady;
        boolean mobileDataEnabled = false;
        CellDataStatus cellDataStatus;
        // Reset first, so a value from an earlier cellular connection does not survive once the
        // network has changed.
        this.status = CellDataStatus.UNKNOWN;
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
            // Any non-cellular active network, Wi-Fi for example, leaves the status UNKNOWN and
            // sends control to the SIM fallback below.
            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                int restrictBackgroundStatus = this.connectivityManager.getRestrictBackgroundStatus();
                // Restriction off gives ENABLED, the whitelisted state gives WHITELISTED,
                // restriction on gives NOBACKGROUNDDATA, and any other value gives ENABLED.
                if (restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED) {
                    cellDataStatus = CellDataStatus.ENABLED;
                } else if (restrictBackgroundStatus != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED) {
                    cellDataStatus = restrictBackgroundStatus != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED ? CellDataStatus.ENABLED : CellDataStatus.NOBACKGROUNDDATA;
                } else {
                    cellDataStatus = CellDataStatus.WHITELISTED;
                }
                this.status = cellDataStatus;
            }
        }
        if (this.status == CellDataStatus.UNKNOWN) {
            // Without cellular transport info, fall back to SIM state and the mobile data setting
            TelephonyManager telephonyManager = (TelephonyManager) this.telephonyManager.get();
            // A missing TelephonyManager counts the same as a SIM that is not ready.
            if (telephonyManager == null || telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                simReady = false;
            } else {
                simReady = true;
            }
            // A missing setting defaults to 1, which counts as enabled. The content resolver comes
            // from the global application context, not from this.context.
            if (Settings.Global.getInt(ApplicationContext.getContext().getApplicationContext().getContentResolver(), MOBILE_DATA_KEY, 1) == 1) {
                mobileDataEnabled = true;
            }
            // Without a ready SIM the status stays UNKNOWN whatever the setting says. Example:
            // Wi-Fi active, SIM ready, mobile_data 0 gives DISABLED.
            if (simReady) {
                this.status = mobileDataEnabled ? CellDataStatus.ENABLED : CellDataStatus.DISABLED;
            }
        }
    }

    @Override
    public void launchSettings() {
        Intent intent;
        // Uses the cached status without recomputing it. On a new instance that has never updated,
        // the status is UNKNOWN and nothing is launched.
        CellDataStatus status = this.status;
        if (status == CellDataStatus.NOBACKGROUNDDATA) {
            // Opens the background-data exemption screen for this app's own package.
            intent = new Intent("android.settings.IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS", Uri.parse("package:" + this.context.getPackageName()));
        } else if (status != CellDataStatus.DISABLED) {
            // ENABLED, WHITELISTED and UNKNOWN have no matching screen, so nothing starts.
            intent = null;
        } else {
            intent = new Intent("android.settings.DATA_USAGE_SETTINGS");
        }
        if (intent != null) {
            try {
                // NEW_TASK is required because the context may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent, null);
            } catch (ActivityNotFoundException unused) {
                Intent intent2 = new Intent("android.settings.SETTINGS");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent2, null);
            } catch (Exception e) {
                AppLogger.error(TAG, "Error launching settings activity: " + e.getMessage());
            }
        }
    }

    @Override
    public void registerObserver(CellDataStatusObserverIntf aObserver) {
        if (aObserver != null) {
            // The receiver is registered only when the first observer is added. Null observers are
            // ignored entirely.
            if (this.observers.isEmpty()) {
                this.context.registerReceiver(this.statusReceiver, new IntentFilter("android.net.conn.RESTRICT_BACKGROUND_CHANGED"));
            }
            this.observers.add(aObserver);
        }
    }

    @Override
    public void unregisterObserver(CellDataStatusObserverIntf aObserver) {
        if (aObserver != null) {
            // The receiver is unregistered only when a real removal empties the list. Removing an
            // observer that was never added does nothing.
            if (this.observers.remove(aObserver) && this.observers.isEmpty()) {
                this.context.unregisterReceiver(this.statusReceiver);
            }
        }
    }

    @Override
    public CellDataStatus getStatus() {
        // The status is recomputed on every call, so the result is never stale.
        updateStatus();
        return this.status;
    }
}
