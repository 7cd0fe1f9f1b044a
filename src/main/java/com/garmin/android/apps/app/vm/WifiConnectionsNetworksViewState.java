/*
 * Holds, in final fields set once by the constructor, the widgets for the network-list screen:
 * shared common state, description and prompt labels, a list background, a fetch progress bar, an
 * add-network button with its nested add-network state, the network rows, and a primary button.
 * Each field is read through a getter that returns it unchanged, and toString prints all nine in
 * declaration order.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

@Keep
public final class WifiConnectionsNetworksViewState {
    
    /**
     * Stores each argument as given, with no null checks and no copies, so the caller's objects,
     * including the networks list, stay shared with this instance.
     */
    public WifiConnectionsNetworksViewState(
            WifiConnectionsCommonViewState commonViewState,
            Label descriptionLabel,
            View networkListBackground,
            Label selectNetworkLabel,
            ProgressBar fetchNetworkProgress,
            TextButton addNetworkButton,
            WifiConnectionsAddNetworkViewState addNetworkViewState,
            ArrayList<WifiNetwork> networks,
            TextButton primaryButton) {
        this.mCommonViewState = commonViewState;
        this.mDescriptionLabel = descriptionLabel;
        this.mNetworkListBackground = networkListBackground;
        this.mSelectNetworkLabel = selectNetworkLabel;
        this.mFetchNetworkProgress = fetchNetworkProgress;
        this.mAddNetworkButton = addNetworkButton;
        this.mAddNetworkViewState = addNetworkViewState;
        this.mNetworks = networks;
        this.mPrimaryButton = primaryButton;
    }
    
    final WifiConnectionsCommonViewState mCommonViewState;
    public WifiConnectionsCommonViewState getCommonViewState() { return mCommonViewState; }
    
    final Label mDescriptionLabel;
    public Label getDescriptionLabel() { return mDescriptionLabel; }
    
    final View mNetworkListBackground;
    public View getNetworkListBackground() { return mNetworkListBackground; }
    
    final Label mSelectNetworkLabel;
    public Label getSelectNetworkLabel() { return mSelectNetworkLabel; }
    
    final ProgressBar mFetchNetworkProgress;
    public ProgressBar getFetchNetworkProgress() { return mFetchNetworkProgress; }
    
    final TextButton mAddNetworkButton;
    public TextButton getAddNetworkButton() { return mAddNetworkButton; }
    
    final WifiConnectionsAddNetworkViewState mAddNetworkViewState;
    public WifiConnectionsAddNetworkViewState getAddNetworkViewState() { return mAddNetworkViewState; }
    
    /**
     * The field is final but the list is not: getNetworks returns this same ArrayList, so adding
     * or removing rows through it changes what every reader of this state sees.
     */
    final ArrayList<WifiNetwork> mNetworks;
    public ArrayList<WifiNetwork> getNetworks() { return mNetworks; }
    
    final TextButton mPrimaryButton;
    public TextButton getPrimaryButton() { return mPrimaryButton; }

    @Override
    public String toString() {
        // Each field is rendered through its own toString, and a null field prints as null;
        // mNetworks appears as the list's bracketed, comma-separated rows.
        return "WifiConnectionsNetworksViewState" +
                "{" +
                "mCommonViewState=" + mCommonViewState + "," +
                "mDescriptionLabel=" + mDescriptionLabel + "," +
                "mNetworkListBackground=" + mNetworkListBackground + "," +
                "mSelectNetworkLabel=" + mSelectNetworkLabel + "," +
                "mFetchNetworkProgress=" + mFetchNetworkProgress + "," +
                "mAddNetworkButton=" + mAddNetworkButton + "," +
                "mAddNetworkViewState=" + mAddNetworkViewState + "," +
                "mNetworks=" + mNetworks + "," +
                "mPrimaryButton=" + mPrimaryButton +
                "}";
    }
}
