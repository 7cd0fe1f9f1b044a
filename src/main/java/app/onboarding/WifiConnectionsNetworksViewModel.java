/*
 * Exposes the network-selection page of the Wi-Fi connections flow. It copies fields of the
 * networks view state into LiveData and the network list into a WifiNetworkAdapter. The
 * constructor seeds each LiveData from the current view state, and refreshCommands re-reads the
 * whole view state on the main thread. It also pushes the common part into the shared
 * WifiCommonViewModel and hands the adapter a fresh copy of the network list. Selecting a row in
 * the adapter sends its SSID to the view model's network-selected command.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import com.garmin.android.apps.app.vm.WifiConnectionsCommonViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsNetworksViewState;
import com.garmin.android.apps.app.vm.WifiNetwork;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.ArrayList;

public final class WifiConnectionsNetworksViewModel extends WifiConnectionsViewModel {
    private final MutableLiveData descriptionLabel;
    private final MutableLiveData networkListBackground;
    private final MutableLiveData selectNetworkLabel;
    private final MutableLiveData fetchNetworkProgress;
    private final MutableLiveData addNetworkButton;
    private final MutableLiveData networks;
    private final MutableLiveData primaryButton;
    /**
     * Given to the adapter so that row taps become network-selected commands on the view model.
     */
    private final StringCallback networkSelectedListener;
    /**
     * Created with an empty list. It receives networks only when refreshCommands runs, not from
     * the constructor's snapshot.
     */
    private final WifiNetworkAdapter networkListAdapter;

    public WifiConnectionsNetworksViewModel() {
        // getViewModel must already return a view model while this constructor runs, since every
        // LiveData is seeded from its networks view state.
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(this.getNetworksViewState().getDescriptionLabel());
        this.descriptionLabel = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.getNetworksViewState().getNetworkListBackground());
        this.networkListBackground = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.getNetworksViewState().getSelectNetworkLabel());
        this.selectNetworkLabel = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.getNetworksViewState().getFetchNetworkProgress());
        this.fetchNetworkProgress = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.getNetworksViewState().getAddNetworkButton());
        this.addNetworkButton = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.getNetworksViewState().getNetworks());
        this.networks = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.getNetworksViewState().getPrimaryButton());
        this.primaryButton = liveData;
        this.networkSelectedListener = new StringCallback() {
            @Override
            public void onResult(String aSSID) {
                // Rejects a null SSID with an exception. A missing network-selected command just
                // drops the selection.
                Intrinsics.checkNotNullParameter(aSSID, "aSSID");
                VMStringCommandIntf networkSelectedCommand = WifiConnectionsNetworksViewModel.this.getViewModel().getNetworkSelectedCommand();
                if (networkSelectedCommand != null) {
                    networkSelectedCommand.execute(aSSID);
                }

            }
        };
        this.networkListAdapter = WifiNetworkAdapter.Companion.create(this.networkSelectedListener, kotlin.collections.CollectionsKt.emptyList());
    }

    public final MutableLiveData getAddNetworkButton() {
        return this.addNetworkButton;
    }

    public final MutableLiveData getDescriptionLabel() {
        return this.descriptionLabel;
    }

    public final MutableLiveData getFetchNetworkProgress() {
        return this.fetchNetworkProgress;
    }

    public final WifiNetworkAdapter getNetworkListAdapter() {
        return this.networkListAdapter;
    }

    public final MutableLiveData getNetworkListBackground() {
        return this.networkListBackground;
    }

    public final MutableLiveData getPrimaryButton() {
        return this.primaryButton;
    }

    public final MutableLiveData getSelectNetworkLabel() {
        return this.selectNetworkLabel;
    }

    /**
     * Uses setValue rather than posting, so this must run on the main thread. The common view
     * state is pushed first so the shared header matches this page.
     */
    @Override
    public void refreshCommands() {
        // The base class refreshes its own commands first, and this page's fields are layered on
        // top.
        super.refreshCommands();
        WifiCommonViewModel commonViewModel = this.getCommonViewModel();
        WifiConnectionsCommonViewState commonViewState = this.getNetworksViewState().getCommonViewState();
        Intrinsics.checkNotNullExpressionValue(commonViewState, "getCommonViewState(...)");
        commonViewModel.setViewState(commonViewState);
        this.descriptionLabel.setValue(this.getNetworksViewState().getDescriptionLabel());
        this.networkListBackground.setValue(this.getNetworksViewState().getNetworkListBackground());
        this.selectNetworkLabel.setValue(this.getNetworksViewState().getSelectNetworkLabel());
        this.fetchNetworkProgress.setValue(this.getNetworksViewState().getFetchNetworkProgress());
        this.addNetworkButton.setValue(this.getNetworksViewState().getAddNetworkButton());
        this.networks.setValue(this.getNetworksViewState().getNetworks());
        this.primaryButton.setValue(this.getNetworksViewState().getPrimaryButton());
        WifiNetworkAdapter adapter = this.networkListAdapter;
        ArrayList<WifiNetwork> networkList = this.getNetworksViewState().getNetworks();
        Intrinsics.checkNotNullExpressionValue(networkList, "getNetworks(...)");
        // Copies the ArrayList into a separate List before submitting, so the adapter keeps its
        // own snapshot apart from the view state's list.
        adapter.submitItems(kotlin.collections.CollectionsKt.toList(networkList));
    }

    public final WifiConnectionsNetworksViewState getNetworksViewState() {
        // Fetched from the view model on every call, so each read sees the latest state. It throws
        // if the view model returns null.
        WifiConnectionsNetworksViewState networksViewState = this.getViewModel().getNetworksViewState();
        Intrinsics.checkNotNullExpressionValue(networksViewState, "getNetworksViewState(...)");
        return networksViewState;
    }
}
