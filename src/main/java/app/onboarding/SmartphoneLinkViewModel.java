/*
 * Holds the data for the smartphone link screen of one device. The constructor asks the given
 * GetSmartphoneLinkViewModelIntf for the named device's view state and puts six of its items into
 * LiveData fields; this class sets each one only there and never refreshes it. Two one-shot events
 * report user actions: the proceed command, exposed for binding, emits navigationEvent, and
 * dismiss emits dismissEvent.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.spkvm.GetSmartphoneLinkViewModelIntf;
import com.garmin.android.apps.app.spkvm.GetSmartphoneLinkViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public final class SmartphoneLinkViewModel extends ViewModel {
    private final GetSmartphoneLinkViewState viewState;
    private final MutableLiveData backgroundColor;
    private final MutableLiveData androidNavBar;
    private final MutableLiveData deviceImage;
    private final MutableLiveData deviceImageBackground;
    private final MutableLiveData usageLabel;
    /**
     * Captures the outer instance; each execute emits one value on navigationEvent.
     */
    private final VMCommandIntf proceedCommand = new VMCommandIntf() {
        @Override // com.garmin.android.lib.userinterface.VMCommandIntf
        public void execute() {
            SmartphoneLinkViewModel.this.getNavigationEvent().emitValue();
        }
    };
    private final MutableLiveData proceedCommandData;
    private final LiveEventHolder navigationEvent;
    private final MutableLiveData splButton;
    private final LiveEventHolder dismissEvent;

    public SmartphoneLinkViewModel(String aDeviceName, GetSmartphoneLinkViewModelIntf getSmartphoneLinkViewModelIntf) {
        Intrinsics.checkNotNullParameter(aDeviceName, "aDeviceName");
        Intrinsics.checkNotNullParameter(getSmartphoneLinkViewModelIntf, "aViewModel");
        // Fetched once for the device name; a null result makes checkNotNullExpressionValue throw,
        // so construction fails rather than binding null.
        GetSmartphoneLinkViewState viewState2 = getSmartphoneLinkViewModelIntf.getViewState(aDeviceName);
        Intrinsics.checkNotNullExpressionValue(viewState2, "getViewState(...)");
        this.viewState = viewState2;
        this.navigationEvent = new LiveEventHolder();
        this.dismissEvent = new LiveEventHolder();
        MutableLiveData mutableLiveData = new MutableLiveData();
        // setValue rather than postValue is used, so construction must happen on the main thread.
        mutableLiveData.setValue(viewState2.getAndroidNavBar());
        this.androidNavBar = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        mutableLiveData2.setValue(viewState2.getBackgroundColor());
        this.backgroundColor = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        mutableLiveData3.setValue(viewState2.getDeviceImage());
        this.deviceImage = mutableLiveData3;
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        mutableLiveData4.setValue(viewState2.getDeviceImageBackground());
        this.deviceImageBackground = mutableLiveData4;
        MutableLiveData mutableLiveData5 = new MutableLiveData();
        mutableLiveData5.setValue(viewState2.getUsageLabel());
        this.usageLabel = mutableLiveData5;
        MutableLiveData mutableLiveData6 = new MutableLiveData();
        mutableLiveData6.setValue(viewState2.getGetSplButton());
        this.splButton = mutableLiveData6;
        // proceedCommand is a field initializer and runs before this constructor body, so the
        // wrapped command is already non-null.
        this.proceedCommandData = new MutableLiveData(this.proceedCommand);
    }

    /**
     * The layout binds this to trigger navigation; the command object never changes.
     */
    public final MutableLiveData getProceedCommandData() {
        return this.proceedCommandData;
    }

    public final LiveEventHolder getNavigationEvent() {
        return this.navigationEvent;
    }

    public final MutableLiveData getBackgroundColor() {
        return this.backgroundColor;
    }

    public final MutableLiveData getSplButton() {
        return this.splButton;
    }

    /**
     * Fired only through dismiss and kept apart from navigationEvent, so observers can tell
     * closing from proceeding.
     */
    public final LiveEventHolder getDismissEvent() {
        return this.dismissEvent;
    }

    public final MutableLiveData getDeviceImage() {
        return this.deviceImage;
    }

    public final MutableLiveData getDeviceImageBackground() {
        return this.deviceImageBackground;
    }

    public final MutableLiveData getAndroidNavBar() {
        return this.androidNavBar;
    }

    /**
     * Like the other LiveData getters, returns the holder filled in the constructor; its value
     * stays the one read from the initial view state unless a caller sets it.
     */
    public final MutableLiveData getUsageLabel() {
        return this.usageLabel;
    }

    public final void dismiss() {
        this.dismissEvent.emitValue();
    }
}
