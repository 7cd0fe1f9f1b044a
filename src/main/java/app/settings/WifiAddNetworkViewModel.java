/*
 * Mirrors the add-network form of the Wi-Fi connections settings singleton into LiveData: labels,
 * name input, backgrounds, buttons, three commands and the list of security type names. attach
 * makes this object the callback of a WifiConnectionsObserver, registers that observer and
 * activates the singleton. Each viewStateChanged notification then arrives as onViewStateChanged
 * and re-reads every field. release reverses these steps. selectSecurityType sends a list position
 * to the singleton's security-type command, and findWpa2Index supplies the position to preselect.
 * Both use the same order as the name list.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.WifiConnectionsAddNetworkViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsSettingsViewModelIntf;
import com.garmin.android.apps.app.vm.WifiSecurityType;
import com.garmin.android.apps.app.vm.WifiSecurityTypeItem;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WifiAddNetworkViewModel extends ViewModel implements WifiConnectionsObserver.WifiConnectionsCallback {
    private final WifiConnectionsSettingsViewModelIntf viewModel;
    private final WifiConnectionsObserver observer;
    private final MutableLiveData background;
    private final MutableLiveData headerLabel;
    private final MutableLiveData nameLabel;
    private final MutableLiveData nameInput;
    private final MutableLiveData securityTypeLabel;
    private final MutableLiveData securityTypeBackground;
    private final MutableLiveData cancelButton;
    private final MutableLiveData continueButton;
    private final MutableLiveData otherNetworkNameChangedCommand;
    private final MutableLiveData otherNetworkCancelButtonCommand;
    private final MutableLiveData otherNetworkContinueButtonCommand;
    /**
     * Holds a String[] in the same order as getSecurityTypes. Positions in this array are
     * therefore the positions used by findWpa2Index and selectSecurityType.
     */
    private final MutableLiveData securityTypeNames;

    public WifiAddNetworkViewModel() {
        // Construction fails with NullPointerException if the singleton is absent.
        viewModel = Objects.requireNonNull(WifiConnectionsSettingsViewModelIntf.getSingleton());
        observer = new WifiConnectionsObserver();
        background = new MutableLiveData();
        background.setValue(getCurrentAddNetworkState().getBackground());
        headerLabel = new MutableLiveData();
        headerLabel.setValue(getCurrentAddNetworkState().getHeaderLabel());
        nameLabel = new MutableLiveData();
        nameLabel.setValue(getCurrentAddNetworkState().getNameLabel());
        nameInput = new MutableLiveData();
        nameInput.setValue(getCurrentAddNetworkState().getNameInput());
        securityTypeLabel = new MutableLiveData();
        securityTypeLabel.setValue(getCurrentAddNetworkState().getSecurityTypeLabel());
        securityTypeBackground = new MutableLiveData();
        securityTypeBackground.setValue(getCurrentAddNetworkState().getSecurityTypeBackground());
        cancelButton = new MutableLiveData();
        cancelButton.setValue(getCurrentAddNetworkState().getCancelButton());
        continueButton = new MutableLiveData();
        continueButton.setValue(getCurrentAddNetworkState().getContinueButton());
        otherNetworkNameChangedCommand = new MutableLiveData();
        otherNetworkNameChangedCommand.setValue(viewModel.getOtherNetworkNameChangedCommand());
        otherNetworkCancelButtonCommand = new MutableLiveData();
        otherNetworkCancelButtonCommand.setValue(viewModel.getOtherNetworkCancelButtonCommand());
        otherNetworkContinueButtonCommand = new MutableLiveData();
        otherNetworkContinueButtonCommand.setValue(viewModel.getOtherNetworkContinueButtonCommand());
        securityTypeNames = new MutableLiveData();
        securityTypeNames.setValue(buildSecurityTypeNames());
    }

    private @NotNull WifiConnectionsAddNetworkViewState getCurrentAddNetworkState() {
        WifiConnectionsAddNetworkViewState state = viewModel.getAddNetworkViewState();
        Intrinsics.checkNotNullExpressionValue(state, "getAddNetworkViewState(...)");
        return state;
    }

    /**
     * Takes each security type item's name text in list order. An empty type list gives an empty
     * array, and the String[0] argument makes toArray return a String[] rather than Object[].
     */
    private @NotNull String[] buildSecurityTypeNames() {
        List names = new ArrayList();
        for (WifiSecurityTypeItem i : getCurrentAddNetworkState().getSecurityTypes()) {
            names.add(i.getName().getText());
        }
        return (String[]) names.toArray(new String[0]);
    }

    /**
     * No-op: back-out notifications do not change anything in this view model.
     */
    @Override // app.settings.WifiConnectionsObserver.WifiConnectionsCallback
    public void onBackOut() {

    }

    /**
     * No-op: launch notifications are not acted on here.
     */
    @Override // app.settings.WifiConnectionsObserver.WifiConnectionsCallback
    public void onLaunchAddNetwork() {

    }

    /**
     * Linear scan that returns the position of the first WPA2 item, or 0 when there is none or the
     * list is empty. Example: types OPEN, WPA, WPA2 skip positions 0 and 1 and return 2.
     */
    public final int findWpa2Index() {
        Iterator it = getCurrentAddNetworkState().getSecurityTypes().iterator();
        int index = 0;
        while (it.hasNext()) {
            // The next position is computed before the test, but a match returns the current
            // index, not i.
            int i = index + 1;
            if (((WifiSecurityTypeItem) it.next()).getType() == WifiSecurityType.WPA2) {
                return index;
            }
            index = i;
        }
        return 0;
    }

    public final MutableLiveData getBackground() {
        return background;
    }

    public final MutableLiveData getCancelButton() {
        return cancelButton;
    }

    public final MutableLiveData getOtherNetworkCancelButtonCommand() {
        return otherNetworkCancelButtonCommand;
    }

    public final MutableLiveData getContinueButton() {
        return continueButton;
    }

    public final MutableLiveData getOtherNetworkContinueButtonCommand() {
        return otherNetworkContinueButtonCommand;
    }

    public final MutableLiveData getHeaderLabel() {
        return headerLabel;
    }

    public final MutableLiveData getNameInput() {
        return nameInput;
    }

    public final MutableLiveData getNameLabel() {
        return nameLabel;
    }

    public final MutableLiveData getOtherNetworkNameChangedCommand() {
        return otherNetworkNameChangedCommand;
    }

    public final MutableLiveData getSecurityTypeBackground() {
        return securityTypeBackground;
    }

    @Override // app.settings.WifiConnectionsObserver.WifiConnectionsCallback
    public void onViewStateChanged() {
        // setValue must run on the main thread, so observer notifications are expected there. The
        // three commands are refreshed here too, unlike in the other view models.
        background.setValue(getCurrentAddNetworkState().getBackground());
        headerLabel.setValue(getCurrentAddNetworkState().getHeaderLabel());
        nameLabel.setValue(getCurrentAddNetworkState().getNameLabel());
        nameInput.setValue(getCurrentAddNetworkState().getNameInput());
        securityTypeLabel.setValue(getCurrentAddNetworkState().getSecurityTypeLabel());
        securityTypeBackground.setValue(getCurrentAddNetworkState().getSecurityTypeBackground());
        cancelButton.setValue(getCurrentAddNetworkState().getCancelButton());
        continueButton.setValue(getCurrentAddNetworkState().getContinueButton());
        otherNetworkNameChangedCommand.setValue(viewModel.getOtherNetworkNameChangedCommand());
        otherNetworkCancelButtonCommand.setValue(viewModel.getOtherNetworkCancelButtonCommand());
        otherNetworkContinueButtonCommand.setValue(viewModel.getOtherNetworkContinueButtonCommand());
        // The names are rebuilt each time but posted only when their contents differ.
        // Arrays.equals compares element by element, so an equal list does not re-notify
        // observers. postValue delivers later on the main thread, so this update lands after the
        // setValue calls above.
        String[] names = buildSecurityTypeNames();
        if (!Arrays.equals((Object[]) securityTypeNames.getValue(), names)) {
            securityTypeNames.postValue(names);
        }
    }

    public final MutableLiveData getSecurityTypeLabel() {
        return securityTypeLabel;
    }

    public final MutableLiveData getSecurityTypeNames() {
        return securityTypeNames;
    }

    /**
     * Deactivates before unregistering. Clearing the callback makes any notification still routed
     * through the observer a no-op.
     */
    public final void release() {
        viewModel.deactivate();
        viewModel.unregisterObserver(observer);
        observer.setCallback(null);
    }

    /**
     * The callback is set before the observer is registered and the singleton activated, so
     * notifications caused by activation reach onViewStateChanged instead of being dropped.
     */
    public final void attach() {
        observer.setCallback(this);
        viewModel.registerObserver(observer);
        viewModel.activate();
    }

    /**
     * No-op: dismiss notifications are not acted on here.
     */
    @Override // app.settings.WifiConnectionsObserver.WifiConnectionsCallback
    public void onDismissAddNetwork() {

    }

    /**
     * position indexes the security type list in the same order as getSecurityTypeNames. If the
     * singleton returns no command, the selection is ignored.
     */
    public final void selectSecurityType(int position) {
        VMInt32CommandIntf securityTypeChanged = viewModel.getOtherNetworkSecurityTypeChangedCommand();
        if (securityTypeChanged != null) {
            securityTypeChanged.execute(position);
        }
    }
}
