/*
 * Mirrors the native pairing model into LiveData fields and exposes its commands. Construction
 * reads the state once so that bindings have values at once. After that the fragment lifecycle
 * drives it: onStart makes this object the delegate's listener and activates the native model;
 * onStop detaches both and deactivates. onCleared releases the native model when the owning
 * fragment is gone for good. The settings request leaves as an event holder rather than a state
 * field.
 */
package app.onboarding;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.BtcPairingViewModelIntf;
import com.garmin.android.apps.app.vm.BtcPairingViewState;

import java.util.Objects;

/**
 * View model of the Bluetooth Classic pairing screen (fragment_btc_pairing): publishes the native
 * pairing view state in the dialog-shaped fields its layout binds, and its commands for the
 * buttons.
 */
public final class DialogViewModel extends ViewModel implements DefaultLifecycleObserver, BtcPairingDelegate.BtcPairingListener {
    /**
     * The no-arg constructor passes the shared singleton, so every screen instance drives the same
     * native object.
     */
    private final BtcPairingViewModelIntf viewModel;
    /**
     * One delegate per view model. It is handed to the native model in onStart and taken back in
     * onStop.
     */
    private final BtcPairingDelegate delegate = new BtcPairingDelegate();
    private final LiveEventHolder openAppSettingsEvent = new LiveEventHolder();

    /**
     * These are raw MutableLiveData fields, typed only where they are observed. The layout reads
     * them through the getters below.
     */
    private final MutableLiveData rootLayout = new MutableLiveData();
    private final MutableLiveData navigationBar = new MutableLiveData();
    private final MutableLiveData iconView = new MutableLiveData();
    private final MutableLiveData iconImage = new MutableLiveData();
    private final MutableLiveData animationView = new MutableLiveData();
    private final MutableLiveData deviceAnimation = new MutableLiveData();
    private final MutableLiveData progressBar = new MutableLiveData();
    private final MutableLiveData titleLabel = new MutableLiveData();
    private final MutableLiveData messageLabel = new MutableLiveData();
    private final MutableLiveData subtitleLabel = new MutableLiveData();
    private final MutableLiveData actionButton = new MutableLiveData();
    private final MutableLiveData secondaryButton = new MutableLiveData();
    private final MutableLiveData closeButton = new MutableLiveData();
    private final MutableLiveData navigationCommand = new MutableLiveData();
    private final MutableLiveData actionCommand = new MutableLiveData();
    private final MutableLiveData secondaryCommand = new MutableLiveData();
    private final MutableLiveData closeCommand = new MutableLiveData();

    public DialogViewModel() {
        // ViewModelProvider's default factory needs this public no-arg constructor.
        this(BtcPairingViewModelIntf.getSingleton());
    }

    public DialogViewModel(BtcPairingViewModelIntf aViewModel) {
        // Fails at construction, rather than on first use, if no native model is given.
        this.viewModel = Objects.requireNonNull(aViewModel);
        // Fills every field before any observer attaches, so the layout first binds the current
        // state instead of empty fields.
        onViewStateChanged();
    }

    /**
     * Every field is refreshed on each change; the commands are read again too.
     */
    @Override
    public void onViewStateChanged() {
        // A single state snapshot feeds all the fields. Some names differ from their source:
        // messageLabel takes the status info label, subtitleLabel the second info label,
        // secondaryButton the settings button, closeButton the help button, and navigationCommand
        // the cancel command. setValue is allowed only on the main thread, so this must run there.
        BtcPairingViewState state = viewModel.getPairingViewState();
        rootLayout.setValue(state.getPageBackground());
        navigationBar.setValue(state.getAndroidNavBar());
        iconView.setValue(state.getDeviceImageBackground());
        iconImage.setValue(state.getDeviceImage());
        animationView.setValue(state.getDeviceAnimationImageBackground());
        deviceAnimation.setValue(state.getDeviceAnimation());
        progressBar.setValue(state.getProgress());
        titleLabel.setValue(state.getStatusLabel());
        messageLabel.setValue(state.getStatusInfoLabel());
        subtitleLabel.setValue(state.getStatusInfoLabel2());
        actionButton.setValue(state.getActionButton());
        secondaryButton.setValue(state.getSettingsButton());
        closeButton.setValue(state.getHelpButton());
        navigationCommand.setValue(viewModel.getCancelCommand());
        actionCommand.setValue(viewModel.getActionButtonClickedCommand());
        secondaryCommand.setValue(viewModel.getSettingsButtonClickedCommand());
        closeCommand.setValue(viewModel.getHelpButtonClickedCommand());
    }

    /** The screen opens the app's system settings page when this fires. */
    @Override
    public void onOpenAppSettings() {
        // Only the fragment observes this, and it answers by opening the app's system settings
        // page.
        openAppSettingsEvent.emitValue();
    }

    public final boolean onBackPressed() {
        // The native model decides, and AnimationFragment.canGoBack returns this value unchanged.
        return viewModel.onBackPressed();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // The listener is set before the delegate is handed over, and activation comes last, so a
        // callback during activate already reaches this object.
        delegate.setListener(this);
        viewModel.setDelegate(delegate);
        viewModel.activate();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // Teardown runs in reverse order: the delegate is detached, then the listener is cleared,
        // then the native model is deactivated. After onStop this object no longer listens.
        viewModel.clearDelegate();
        delegate.setListener(null);
        viewModel.deactivate();
    }

    @Override
    protected void onCleared() {
        // Runs once, when the ViewModelStore is cleared, not on every stop.
        viewModel.cleanup();
    }

    public final LiveEventHolder getOpenAppSettingsEvent() { return openAppSettingsEvent; }
    public final MutableLiveData getRootLayout() { return rootLayout; }
    public final MutableLiveData getNavigationBar() { return navigationBar; }
    public final MutableLiveData getIconView() { return iconView; }
    public final MutableLiveData getIconImage() { return iconImage; }
    public final MutableLiveData getAnimationView() { return animationView; }
    /** Name of the device's pairing animation. */
    public final MutableLiveData getDeviceAnimation() { return deviceAnimation; }
    public final MutableLiveData getProgressBar() { return progressBar; }
    public final MutableLiveData getTitleLabel() { return titleLabel; }
    public final MutableLiveData getMessageLabel() { return messageLabel; }
    public final MutableLiveData getSubtitleLabel() { return subtitleLabel; }
    public final MutableLiveData getActionButton() { return actionButton; }
    public final MutableLiveData getSecondaryButton() { return secondaryButton; }
    public final MutableLiveData getCloseButton() { return closeButton; }
    public final MutableLiveData getNavigationCommand() { return navigationCommand; }
    public final MutableLiveData getActionCommand() { return actionCommand; }
    public final MutableLiveData getSecondaryCommand() { return secondaryCommand; }
    public final MutableLiveData getCloseCommand() { return closeCommand; }
}
