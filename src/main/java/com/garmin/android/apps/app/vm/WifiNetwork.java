/*
 * Describes one row of the network list in final fields set by the constructor: a button
 * coordinator, a background, a name label, a configured-network status label and image, a signal
 * image, and a divider. Instances go into WifiConnectionsNetworksViewState's network list. Getters
 * return the stored widgets unchanged, and toString prints all seven.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ButtonCoordinator;
import com.garmin.android.lib.userinterface.ButtonViewComponent;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;

@Keep
public final class WifiNetwork {
    
    /**
     * Nothing is checked or copied, so the row shares each widget with its caller.
     */
    public WifiNetwork(
            ButtonCoordinator coordinator,
            ButtonViewComponent background,
            Label name,
            Label configuredNetworkStatus,
            ImageView configuredNetworkImage,
            ImageView signalImage,
            ButtonViewComponent divider) {
        this.mCoordinator = coordinator;
        this.mBackground = background;
        this.mName = name;
        this.mConfiguredNetworkStatus = configuredNetworkStatus;
        this.mConfiguredNetworkImage = configuredNetworkImage;
        this.mSignalImage = signalImage;
        this.mDivider = divider;
    }
    
    final ButtonCoordinator mCoordinator;
    public ButtonCoordinator getCoordinator() { return mCoordinator; }
    
    /**
     * The background and the divider are both ButtonViewComponent, so only the constructor slot
     * that received each one tells them apart; swapped arguments compile without error.
     */
    final ButtonViewComponent mBackground;
    public ButtonViewComponent getBackground() { return mBackground; }
    
    final Label mName;
    public Label getName() { return mName; }
    
    final Label mConfiguredNetworkStatus;
    public Label getConfiguredNetworkStatus() { return mConfiguredNetworkStatus; }
    
    final ImageView mConfiguredNetworkImage;
    public ImageView getConfiguredNetworkImage() { return mConfiguredNetworkImage; }
    
    final ImageView mSignalImage;
    public ImageView getSignalImage() { return mSignalImage; }
    
    final ButtonViewComponent mDivider;
    public ButtonViewComponent getDivider() { return mDivider; }

    @Override
    public String toString() {
        // Renders each field through its toString, and null widgets print as null.
        return "WifiNetwork" +
                "{" +
                "mCoordinator=" + mCoordinator + "," +
                "mBackground=" + mBackground + "," +
                "mName=" + mName + "," +
                "mConfiguredNetworkStatus=" + mConfiguredNetworkStatus + "," +
                "mConfiguredNetworkImage=" + mConfiguredNetworkImage + "," +
                "mSignalImage=" + mSignalImage + "," +
                "mDivider=" + mDivider +
                "}";
    }
}
