/*
 * Wraps a connection-launch view model interface for a view. The constructor copies the device
 * list, title, background view and close button from the interface's view state into LiveData
 * holders. The close and device-selection handlers forward to the interface's commands. This class
 * fills the holders only in the constructor, so they are a snapshot taken at creation.
 */
package app.trouble;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.TroubleshooterConnectionLaunchViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.ArrayList;

public final class TroubleshooterConnectionLaunchViewModel extends ViewModel {
    private final TroubleshooterConnectionLaunchViewModelIntf viewModelIntf;
    private final MutableLiveData deviceListLiveData;
    private final MutableLiveData titleLabelLiveData;
    private final MutableLiveData backgroundViewLiveData;
    private final MutableLiveData closeButtonLiveData;

    /**
     * Defaults to a newly created interface: mask 1 sets bit 0, so defaultIntf calls create().
     */
    public TroubleshooterConnectionLaunchViewModel() {
        this(null, 1, null);
    }

    /**
     * With mask 0 the given intf is used as is, so passing null with mask 0 fails the null check
     * in the one-argument constructor.
     */
    public TroubleshooterConnectionLaunchViewModel(TroubleshooterConnectionLaunchViewModelIntf intf, int mask, DefaultConstructorMarker marker) {
        this(defaultIntf(intf, mask));
    }

    // Bit 0 of the mask requests a newly created view model instead of the given one.
    private static TroubleshooterConnectionLaunchViewModelIntf defaultIntf(TroubleshooterConnectionLaunchViewModelIntf intf, int mask) {
        if ((mask & 1) != 0) {
            intf = TroubleshooterConnectionLaunchViewModelIntf.create();
            // Throws at once if create() returns null.
            Intrinsics.checkNotNull(intf);
        }
        return intf;
    }

    public TroubleshooterConnectionLaunchViewModel(TroubleshooterConnectionLaunchViewModelIntf mViewModel) {
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        this.viewModelIntf = mViewModel;
        MutableLiveData deviceListData = new MutableLiveData();
        // getViewState() is called again for each holder.
        deviceListData.setValue(mViewModel.getViewState().getDeviceList());
        this.deviceListLiveData = deviceListData;
        MutableLiveData titleLabelData = new MutableLiveData();
        titleLabelData.setValue(mViewModel.getViewState().getTitleLabel());
        this.titleLabelLiveData = titleLabelData;
        MutableLiveData backgroundViewData = new MutableLiveData();
        backgroundViewData.setValue(mViewModel.getViewState().getBackgroundView());
        this.backgroundViewLiveData = backgroundViewData;
        MutableLiveData closeButtonData = new MutableLiveData();
        closeButtonData.setValue(mViewModel.getViewState().getCloseButton());
        this.closeButtonLiveData = closeButtonData;
    }

    public final MutableLiveData getBackgroundViewLiveData() {
        return this.backgroundViewLiveData;
    }

    public final MutableLiveData getCloseButtonLiveData() {
        return this.closeButtonLiveData;
    }

    public final MutableLiveData getDeviceListLiveData() {
        return this.deviceListLiveData;
    }

    public final MutableLiveData getTitleLabelLiveData() {
        return this.titleLabelLiveData;
    }

    public final Unit onCloseButtonPressed() {
        return invokeCloseCommand();
    }

    /**
     * Returns Unit.INSTANCE after executing the close command, or null when the interface has no
     * close command, so callers can tell whether anything ran.
     */
    public final Unit invokeCloseCommand() {
        VMCommandIntf closeCommand = this.viewModelIntf.getCloseCommand();
        Unit result;
        if (closeCommand != null) {
            closeCommand.execute();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The command receives only the first element, cast to String. With an empty list,
     * ArrayList.get throws IndexOutOfBoundsException when a command exists; when there is no
     * command, nothing happens.
     */
    public final void onDeviceSelected(ArrayList aDeviceId) {
        Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
        VMStringCommandIntf deviceSelectedCommand = this.viewModelIntf.getDeviceSelectedCommand();
        if (deviceSelectedCommand != null) {
            deviceSelectedCommand.execute((String) aDeviceId.get(0));
        }
    }
}
