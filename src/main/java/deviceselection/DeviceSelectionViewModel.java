/*
 * Wraps a platform device-selection view model, created by a factory for one DeviceSelectionGroup,
 * and exposes its view state to Android UI as LiveData and one-shot events. Between onResume and
 * onPause the platform holds this class's delegate and is active. Through the delegate it can post
 * pairing and group-transition events and push refreshed background, nav-bar, image and title
 * values. In the other direction, back presses, back commands and device taps from the UI are
 * forwarded to the platform or turned into events. The device list, the scrollbar colour and the
 * cancel command are read once at construction.
 */
package deviceselection;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.DeviceSelectionDelegateIntf;
import com.garmin.android.apps.app.vm.DeviceSelectionGroup;
import com.garmin.android.apps.app.vm.DeviceSelectionInfo;
import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.apps.app.vm.DeviceSelectionViewModelFactoryIntf;
import com.garmin.android.apps.app.vm.DeviceSelectionViewModelIntf;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import app.startup.LiveEventHolder;
import app.startup.SingleLiveEvent;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceSelectionViewModel extends ViewModel implements DefaultLifecycleObserver, DeviceSelectionListener {

    private final LiveEventHolder backEvent;
    private final MutableLiveData backgroundLiveData;
    private final MutableLiveData androidNavBarLiveData;
    private final MutableLiveData backgroundImageLiveData;
    private final MutableLiveData deviceListTitleLiveData;
    /**
     * Read once at construction and never refreshed afterwards.
     */
    private final Color androidScrollbarColor;
    /**
     * This is the list object the platform view state returned at construction; nothing in this
     * class reads it again later.
     */
    private final ArrayList deviceList;
    private final SingleLiveEvent pairingEvent;
    private final SingleLiveEvent groupTransitionEvent;
    private final MutableLiveData cancelCommandLiveData;
    private final DeviceSelectionDelegateIntf delegate;
    private final VMCommandIntf backCommand;
    private final DeviceSelectionViewModelIntf deviceSelectionViewModel;
    private final DeviceSelectionGroup deviceGroup;

    public DeviceSelectionViewModel() {
        // Mask 3 sets both flag bits, so this builds a GENERAL group with the singleton factory.
        this(null, null, 3, null);
    }

    public DeviceSelectionViewModel(DeviceSelectionGroup mGroup) {
        // Mask 2 replaces only the factory and keeps the null-checked group that was passed in.
        this(checkGroup(mGroup), null, 2, null);
    }

    private static DeviceSelectionGroup checkGroup(DeviceSelectionGroup mGroup) {
        Intrinsics.checkNotNullParameter(mGroup, "mGroup");
        return mGroup;
    }

    // Applies the default group and factory for the arguments flagged in the mask.
    public DeviceSelectionViewModel(DeviceSelectionGroup mGroup, DeviceSelectionViewModelFactoryIntf mViewModelFactory, int defaultsMask, DefaultConstructorMarker marker) {
        this(defaultGroup(mGroup, defaultsMask), defaultFactory(mViewModelFactory, defaultsMask));
    }

    private static DeviceSelectionGroup defaultGroup(DeviceSelectionGroup mGroup, int defaultsMask) {
        // Bit 1 selects the GENERAL group and bit 2 selects the singleton factory; with mask 2 the
        // group passed in is kept as it is.
        if ((defaultsMask & 1) != 0) {
            mGroup = DeviceSelectionGroup.GENERAL;
        }
        return mGroup;
    }

    private static DeviceSelectionViewModelFactoryIntf defaultFactory(DeviceSelectionViewModelFactoryIntf mViewModelFactory, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            mViewModelFactory = DeviceSelectionViewModelFactoryIntf.getSingleton();
            // Throws if no singleton factory is available, so a missing factory fails at
            // construction.
            Intrinsics.checkNotNull(mViewModelFactory);
        }
        return mViewModelFactory;
    }

    public DeviceSelectionViewModel(DeviceSelectionGroup mGroup, DeviceSelectionViewModelFactoryIntf mViewModelFactory) {
        Intrinsics.checkNotNullParameter(mGroup, "mGroup");
        Intrinsics.checkNotNullParameter(mViewModelFactory, "mViewModelFactory");
        this.backEvent = new LiveEventHolder();
        this.backgroundLiveData = new MutableLiveData();
        this.androidNavBarLiveData = new MutableLiveData();
        this.backgroundImageLiveData = new MutableLiveData();
        this.deviceListTitleLiveData = new MutableLiveData();
        this.deviceGroup = mGroup;
        // The platform view model is created once per instance for this group, and every value
        // exposed below comes from it.
        DeviceSelectionViewModelIntf viewModel = mViewModelFactory.createViewModelInstance(mGroup);
        Intrinsics.checkNotNull(viewModel);
        this.deviceSelectionViewModel = viewModel;
        Color scrollbarColor = this.deviceSelectionViewModel.getViewState().getAndroidScrollbarColor();
        Intrinsics.checkNotNullExpressionValue(scrollbarColor, "getAndroidScrollbarColor(...)");
        this.androidScrollbarColor = scrollbarColor;
        ArrayList<DeviceSelectionInfo> devices = this.deviceSelectionViewModel.getViewState().getDeviceList();
        Intrinsics.checkNotNullExpressionValue(devices, "getDeviceList(...)");
        this.deviceList = devices;
        this.pairingEvent = new SingleLiveEvent();
        this.groupTransitionEvent = new SingleLiveEvent();
        // The cancel command is captured once, and viewStateChanged never refreshes this LiveData.
        this.cancelCommandLiveData = new MutableLiveData(this.deviceSelectionViewModel.getCancelCommand());
        this.delegate = new DeviceSelectionDelegateIntf() {
            @Override
            public void beginPairing(DeviceSelectionType aDeviceType) {
                Intrinsics.checkNotNullParameter(aDeviceType, "aDeviceType");
                DeviceSelectionViewModel.this.getPairingEvent().postValue(aDeviceType);
            }

            @Override
            public void transitionToGroup(DeviceSelectionGroup aDeviceGroup) {
                Intrinsics.checkNotNullParameter(aDeviceGroup, "aDeviceGroup");
                DeviceSelectionViewModel.this.getGroupTransitionEvent().postValue(aDeviceGroup);
            }

            @Override
            public void viewStateChanged() {
                // LiveData's setValue is main-thread only, so the platform must call
                // viewStateChanged on the main thread. Each call re-reads four fields of the
                // current view state.
                DeviceSelectionViewModel.this.getBackgroundLiveData().setValue(DeviceSelectionViewModel.this.deviceSelectionViewModel.getViewState().getBackground());
                DeviceSelectionViewModel.this.getAndroidNavBarLiveData().setValue(DeviceSelectionViewModel.this.deviceSelectionViewModel.getViewState().getAndroidNavBar());
                DeviceSelectionViewModel.this.getBackgroundImageLiveData().setValue(DeviceSelectionViewModel.this.deviceSelectionViewModel.getViewState().getBackgroundImage());
                DeviceSelectionViewModel.this.getDeviceListTitleLiveData().setValue(DeviceSelectionViewModel.this.deviceSelectionViewModel.getViewState().getDeviceListTitleLabel());
            }
        };
        // Three values are seeded here so observers see state before the first resume; the nav bar
        // value is set in onResume instead.
        this.backgroundLiveData.setValue(this.deviceSelectionViewModel.getViewState().getBackground());
        this.backgroundImageLiveData.setValue(this.deviceSelectionViewModel.getViewState().getBackgroundImage());
        this.deviceListTitleLiveData.setValue(this.deviceSelectionViewModel.getViewState().getDeviceListTitleLabel());
        // The back command only emits backEvent and runs no platform logic.
        this.backCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                DeviceSelectionViewModel.this.getBackEvent().emitValue();
            }
        };
    }

    public final boolean isGeneral() {
        return this.deviceGroup == DeviceSelectionGroup.GENERAL;
    }

    /**
     * Returns the platform's own answer to whether it handled the back press.
     */
    public final boolean handleBackPressed() {
        return this.deviceSelectionViewModel.onBackPressed();
    }

    public final void requestPairing(DeviceSelectionType type) {
        // Null is ignored, and setValue means this must be called on the main thread.
        if (type != null) {
            this.pairingEvent.setValue(type);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        // The delegate is removed before deactivation and set again before activation in onResume,
        // so it stays attached only between resume and pause.
        this.deviceSelectionViewModel.clearDelegate();
        this.deviceSelectionViewModel.deactivate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        this.deviceSelectionViewModel.setDelegate(this.delegate);
        this.deviceSelectionViewModel.activate();
        // The nav bar value is refreshed on every resume.
        this.androidNavBarLiveData.setValue(this.deviceSelectionViewModel.getViewState().getAndroidNavBar());
    }

    public final LiveEventHolder getBackEvent() {
        return this.backEvent;
    }

    public final VMCommandIntf getBackCommand() {
        return this.backCommand;
    }

    public final MutableLiveData getBackgroundLiveData() {
        return this.backgroundLiveData;
    }

    public final MutableLiveData getBackgroundImageLiveData() {
        return this.backgroundImageLiveData;
    }

    public final MutableLiveData getCancelCommandLiveData() {
        return this.cancelCommandLiveData;
    }

    public final Color getAndroidScrollbarColor() {
        return this.androidScrollbarColor;
    }

    public final ArrayList getDeviceList() {
        return this.deviceList;
    }

    public final MutableLiveData getDeviceListTitleLiveData() {
        return this.deviceListTitleLiveData;
    }

    public final MutableLiveData getAndroidNavBarLiveData() {
        return this.androidNavBarLiveData;
    }

    public final SingleLiveEvent getPairingEvent() {
        return this.pairingEvent;
    }

    public final SingleLiveEvent getGroupTransitionEvent() {
        return this.groupTransitionEvent;
    }

    @Override
    public void onDeviceSelected(DeviceSelectionInfo aTableRow) {
        Intrinsics.checkNotNullParameter(aTableRow, "aTableRow");
        VMInt32CommandIntf selectionCommand = this.deviceSelectionViewModel.getSelectionCommand();
        // Without a selection command the tap is dropped. Otherwise the enum ordinal is sent, so
        // the first DeviceSelectionType constant goes out as 0, and reordering the enum changes
        // the values sent.
        if (selectionCommand != null) {
            selectionCommand.execute(aTableRow.getDeviceType().ordinal());
        }
    }
}
