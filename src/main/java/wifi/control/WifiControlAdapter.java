/*
 * Reports the network as reachable only while the wrapped provider says Wi-Fi is under the app's
 * control.
 */
package wifi.control;

import kotlin.jvm.internal.Intrinsics;

import com.garmin.android.apps.app.wifi.WifiControlProviderIntf;
import com.garmin.android.lib.network.NetworkReachability;

public final class WifiControlAdapter implements NetworkReachability {

    public WifiControlAdapter(WifiControlProviderIntf mWifiControlProvider) {
        Intrinsics.checkNotNullParameter(mWifiControlProvider, "mWifiControlProvider");
        this.provider = mWifiControlProvider;
    }

    private final WifiControlProviderIntf provider;

    @Override
    public boolean isReachable() {
        return this.provider.getIsWifiUnderAppControl();
    }

}
