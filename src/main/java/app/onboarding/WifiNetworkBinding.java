/*
 * Wraps a WifiNetwork view state for data binding, passing each getter through to the network. The
 * network is held only weakly, so the binding never keeps it alive, and every getter returns null
 * once it has been collected. The owner must therefore hold a strong reference for as long as the
 * binding should show data.
 */
package app.onboarding;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

import com.garmin.android.apps.app.vm.WifiNetwork;
import com.garmin.android.lib.userinterface.ButtonCoordinator;
import com.garmin.android.lib.userinterface.ButtonViewComponent;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WifiNetworkBinding extends BaseObservable {
    /**
     * Set once in the constructor and only read afterwards.
     */
    @NotNull
    private WeakReference<WifiNetwork> networkRef;

    public WifiNetworkBinding(@NotNull WifiNetwork wifiNetwork) {
        Intrinsics.checkNotNullParameter(wifiNetwork, "aViewState");
        this.networkRef = new WeakReference<>(wifiNetwork);
    }

    @Nullable
    public final ButtonViewComponent getBackground() {
        // The reference is read into a local once, so the null check and the call use the same
        // object; calling get() twice could see it cleared in between. The other getters follow
        // the same pattern.
        WifiNetwork wifiNetwork = this.networkRef.get();
        if (wifiNetwork != null) {
            return wifiNetwork.getBackground();
        }
        return null;
    }

    @Nullable
    public final ImageView getConfiguredNetworkImage() {
        WifiNetwork wifiNetwork = this.networkRef.get();
        if (wifiNetwork != null) {
            return wifiNetwork.getConfiguredNetworkImage();
        }
        return null;
    }

    @Nullable
    public final Label getConfiguredNetworkStatus() {
        WifiNetwork wifiNetwork = this.networkRef.get();
        if (wifiNetwork != null) {
            return wifiNetwork.getConfiguredNetworkStatus();
        }
        return null;
    }

    @Nullable
    public final ButtonCoordinator getCoordinator() {
        WifiNetwork wifiNetwork = this.networkRef.get();
        if (wifiNetwork != null) {
            return wifiNetwork.getCoordinator();
        }
        return null;
    }

    @Nullable
    public final ButtonViewComponent getDivider() {
        WifiNetwork wifiNetwork = this.networkRef.get();
        if (wifiNetwork != null) {
            return wifiNetwork.getDivider();
        }
        return null;
    }

    @Nullable
    public final Label getName() {
        WifiNetwork wifiNetwork = this.networkRef.get();
        if (wifiNetwork != null) {
            return wifiNetwork.getName();
        }
        return null;
    }
}
