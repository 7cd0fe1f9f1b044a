/*
 * Wraps one of two Wi-Fi switchers chosen by OS version and forwards every switcher call to it. On
 * releases before API 29 the constructor registers the chosen switcher as an observer of the Wi-Fi
 * monitor, and close removes that registration. The monitor is held only weakly, so if it has been
 * collected by then, close does nothing.
 */
package wifi.control;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import com.garmin.android.lib.network.CameraWifiMonitor;
import com.garmin.android.lib.network.WiFiMonitorIntf;
import com.garmin.android.lib.network.WiFiNetworkSwitcher;
import com.garmin.android.lib.network.WiFiSecurityType;
import com.garmin.android.lib.network.WiFiSwitcherImpl;
import com.garmin.android.lib.network.WiFiSwitcherIntf;
import com.garmin.android.lib.network.WiFiSwitcherObserverIntf;

import java.io.Closeable;
import java.lang.ref.WeakReference;

public final class WifiSwitcherProxy extends WiFiSwitcherIntf implements Closeable {
    public WifiSwitcherProxy(CameraWifiMonitor aCameraWifiActiveObservable, WiFiMonitorIntf aWifiMonitor) {
        Intrinsics.checkNotNullParameter(aCameraWifiActiveObservable, "aCameraWifiActiveObservable");
        Intrinsics.checkNotNullParameter(aWifiMonitor, "aWifiMonitor");
        // Kept weakly so that the proxy does not keep the monitor alive.
        this.monitorRef = new WeakReference(aWifiMonitor);

        // API 29+ gets its own switcher; older releases use the monitor-registered one
        WiFiSwitcherIntf switcher;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            switcher = new WiFiSwitcherImpl(aCameraWifiActiveObservable, aWifiMonitor);
        } else {
            WiFiNetworkSwitcher networkSwitcher = new WiFiNetworkSwitcher(aCameraWifiActiveObservable);
            switcher = networkSwitcher;
            // This registration is undone in close; without calling close, the monitor keeps
            // notifying this switcher.
            networkSwitcher.registerWiFiObserver(aWifiMonitor);
        }

        this.switcher = switcher;
    }

    private final WiFiSwitcherIntf switcher;
    private final WeakReference monitorRef;

    @Override
    public void cancelWifiSwitch() {
        this.switcher.cancelWifiSwitch();
    }

    @Override
    public void close() {
        // Only the pre-29 switcher was registered with the monitor in the constructor
        WiFiNetworkSwitcher networkSwitcher = this.switcher instanceof WiFiNetworkSwitcher ? (WiFiNetworkSwitcher)this.switcher : null;
        WiFiMonitorIntf monitor = (WiFiMonitorIntf)this.monitorRef.get();
        // Both checks are needed: a switcher built for API 29 or later was never registered, and a
        // collected monitor has nothing to unregister from.
        if (networkSwitcher != null && monitor != null) {
            networkSwitcher.unregisterWiFiObserver(monitor);
        }

    }

    @Override
    public boolean isVpnRunning() {
        return this.switcher.isVpnRunning();
    }

    @Override
    public void registerObserver(WiFiSwitcherObserverIntf observer) {
        this.switcher.registerObserver(observer);
    }

    @Override
    public void requestInternetConnection() {
        this.switcher.requestInternetConnection();
    }

    @Override
    public void requestWiFiSwitch(String aSsid, String aPw, WiFiSecurityType aSecurityType) {
        Intrinsics.checkNotNullParameter(aSsid, "aSsid");
        Intrinsics.checkNotNullParameter(aSecurityType, "aSecurityType");
        // The password is not checked and may be passed on as null.
        this.switcher.requestWiFiSwitch(aSsid, aPw, aSecurityType);
    }

    @Override
    public boolean requiresSystemWifiEnabled() {
        return this.switcher.requiresSystemWifiEnabled();
    }

    @Override
    public void unregisterObserver(WiFiSwitcherObserverIntf observer) {
        this.switcher.unregisterObserver(observer);
    }

    @Override
    public boolean wifiSwitchBackgroundsApp() {
        return this.switcher.wifiSwitchBackgroundsApp();
    }


}
