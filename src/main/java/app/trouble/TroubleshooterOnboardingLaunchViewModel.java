/*
 * Adapts an onboarding-launch view model interface for a view, where the interface may be null.
 * The constructor snapshots the device list, title, background, close button and close command
 * into LiveData holders, and reads the separator and scrollbar colors into plain fields; each
 * becomes null when the interface or an object on the way to it is null. It also registers a
 * delegate so the interface can ask for a help page: the URL is parsed to a Uri and published on
 * urlEvent. onCleared detaches that delegate. The close and device-selection handlers forward to
 * the interface's commands.
 */
package app.trouble;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.SingleLiveEvent;

import com.garmin.android.apps.app.vm.TroubleshooterDeviceState;
import com.garmin.android.apps.app.vm.TroubleshooterOnboardingLaunchDelegateIntf;
import com.garmin.android.apps.app.vm.TroubleshooterOnboardingLaunchViewModelIntf;
import com.garmin.android.apps.app.vm.TroubleshooterOnboardingLaunchViewState;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.Fill;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMStringVectorCommandIntf;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

public final class TroubleshooterOnboardingLaunchViewModel extends ViewModel {
    private final TroubleshooterOnboardingLaunchViewModelIntf viewModelIntf;
    private final MutableLiveData deviceListLiveData;
    private final MutableLiveData titleLabelLiveData;
    private final MutableLiveData backgroundViewLiveData;
    private final MutableLiveData closeButtonLiveData;
    private final SingleLiveEvent urlEvent;
    private final Color separatorColor;
    private final Color scrollbarColor;
    private final MutableLiveData closeCommandLiveData;
    /**
     * Delegate handed to the interface in the constructor; its openWebHelp reaches openWebUrl
     * through dispatchOpenWebHelp.
     */
    private final TroubleshooterOnboardingLaunchDelegateIntf delegate;

    public TroubleshooterOnboardingLaunchViewModel(TroubleshooterOnboardingLaunchViewModelIntf viewModelIntf) {
        Fill backgroundFill;
        this.viewModelIntf = viewModelIntf;
        MutableLiveData deviceListData = new MutableLiveData();
        TroubleshooterOnboardingLaunchViewState listViewState;
        ArrayList<TroubleshooterDeviceState> deviceList;
        // getViewState() is called again for each value taken from the view state, and a null
        // interface or null view state gives a null holder value rather than an exception.
        if (viewModelIntf != null && (listViewState = viewModelIntf.getViewState()) != null) {
            deviceList = listViewState.getDeviceList();
        } else {
            deviceList = null;
        }
        deviceListData.setValue(deviceList);
        this.deviceListLiveData = deviceListData;
        MutableLiveData titleLabelData = new MutableLiveData();
        TroubleshooterOnboardingLaunchViewState titleViewState;
        Label titleLabel;
        if (viewModelIntf != null && (titleViewState = viewModelIntf.getViewState()) != null) {
            titleLabel = titleViewState.getTitleLabel();
        } else {
            titleLabel = null;
        }
        titleLabelData.setValue(titleLabel);
        this.titleLabelLiveData = titleLabelData;
        MutableLiveData backgroundViewData = new MutableLiveData();
        TroubleshooterOnboardingLaunchViewState backgroundViewState;
        View backgroundView;
        if (viewModelIntf != null && (backgroundViewState = viewModelIntf.getViewState()) != null) {
            backgroundView = backgroundViewState.getBackgroundView();
        } else {
            backgroundView = null;
        }
        backgroundViewData.setValue(backgroundView);
        this.backgroundViewLiveData = backgroundViewData;
        MutableLiveData closeButtonData = new MutableLiveData();
        TroubleshooterOnboardingLaunchViewState closeViewState;
        IconButton closeButton;
        if (viewModelIntf != null && (closeViewState = viewModelIntf.getViewState()) != null) {
            closeButton = closeViewState.getCloseButton();
        } else {
            closeButton = null;
        }
        closeButtonData.setValue(closeButton);
        this.closeButtonLiveData = closeButtonData;
        // urlEvent starts empty and is set only by openWebUrl.
        this.urlEvent = new SingleLiveEvent();
        TroubleshooterOnboardingLaunchViewState separatorViewState;
        View separatorView;
        Color colorFill;
        // The separator color is the color fill of the separator view's background fill. A null
        // interface, view state, separator view or background fill leaves it null; for example, a
        // separator view with no background fill gives a null separatorColor.
        if (viewModelIntf != null && (separatorViewState = viewModelIntf.getViewState()) != null && (separatorView = separatorViewState.getSeparatorView()) != null && (backgroundFill = separatorView.getBackgroundFill()) != null) {
            colorFill = backgroundFill.getColorFill();
        } else {
            colorFill = null;
        }
        this.separatorColor = colorFill;
        TroubleshooterOnboardingLaunchViewState scrollbarViewState;
        Color scrollbarColorValue;
        if (viewModelIntf != null && (scrollbarViewState = viewModelIntf.getViewState()) != null) {
            scrollbarColorValue = scrollbarViewState.getScrollbarColor();
        } else {
            scrollbarColorValue = null;
        }
        this.scrollbarColor = scrollbarColorValue;
        MutableLiveData closeCommandData = new MutableLiveData();
        // Stores the close command object itself; invokeCloseCommand looks the command up again
        // instead of reading this holder.
        closeCommandData.setValue(viewModelIntf != null ? viewModelIntf.getCloseCommand() : null);
        this.closeCommandLiveData = closeCommandData;
        this.delegate = new TroubleshooterOnboardingLaunchDelegateIntf() {
            @Override
            public void openWebHelp(String aUrl) {
                Intrinsics.checkNotNullParameter(aUrl, "aUrl");
                TroubleshooterOnboardingLaunchViewModel.dispatchOpenWebHelp(TroubleshooterOnboardingLaunchViewModel.this, aUrl);
            }
        };
        // With a null interface no delegate is registered, so urlEvent is never set through it.
        if (viewModelIntf != null) {
            viewModelIntf.setDelegate(delegate);
        }
    }

    /**
     * Static bridge from the delegate to the private openWebUrl; viewModel must be non-null.
     */
    public static final void dispatchOpenWebHelp(TroubleshooterOnboardingLaunchViewModel viewModel, String url) {
        viewModel.openWebUrl(url);
    }

    /**
     * Uri.parse does not validate its input, so any string yields a Uri for observers of urlEvent.
     */
    private final void openWebUrl(String url) {
        this.urlEvent.setValue(Uri.parse(url));
    }

    @Override
    protected void onCleared() {
        TroubleshooterOnboardingLaunchViewModelIntf voi = this.viewModelIntf;
        if (voi != null) {
            voi.clearDelegate();
        }
    }

    public final MutableLiveData getBackgroundViewLiveData() {
        return this.backgroundViewLiveData;
    }

    public final MutableLiveData getCloseButtonLiveData() {
        return this.closeButtonLiveData;
    }

    public final MutableLiveData getCloseCommandLiveData() {
        return this.closeCommandLiveData;
    }

    /**
     * The colors are plain values read once and are not observable, so later view-state changes do
     * not reach them.
     */
    public final Color getScrollbarColor() {
        return this.scrollbarColor;
    }

    public final MutableLiveData getDeviceListLiveData() {
        return this.deviceListLiveData;
    }

    public final MutableLiveData getTitleLabelLiveData() {
        return this.titleLabelLiveData;
    }

    public final SingleLiveEvent getUrlEvent() {
        return this.urlEvent;
    }

    public final Color getSeparatorColor() {
        return this.separatorColor;
    }

    public final Unit onCloseButtonPressed() {
        return invokeCloseCommand();
    }

    /**
     * Returns Unit.INSTANCE when a close command ran, and null when the interface or its command
     * is missing.
     */
    public final Unit invokeCloseCommand() {
        TroubleshooterOnboardingLaunchViewModelIntf voi = this.viewModelIntf;
        if (voi != null) {
            VMCommandIntf closeCommand = voi.getCloseCommand();
            if (closeCommand != null) {
                closeCommand.execute();
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    /**
     * Passes the whole list of part numbers to the command unchanged; an empty list is forwarded
     * as is.
     */
    public final void onDeviceSelected(ArrayList aPartNumbers) {
        Intrinsics.checkNotNullParameter(aPartNumbers, "aPartNumbers");
        TroubleshooterOnboardingLaunchViewModelIntf voi = this.viewModelIntf;
        if (voi != null) {
            VMStringVectorCommandIntf deviceSelectedCommand = voi.getDeviceSelectedCommand();
            if (deviceSelectedCommand != null) {
                deviceSelectedCommand.execute(aPartNumbers);
            }
        }
    }
}
