/*
 * Connects the shared dashcam pairing view model singleton to data binding and to a listener at
 * screen level. activateViewModel hooks a DashcamPairingDelegate back to this object and activates
 * the singleton. The delegate's callbacks then either refresh every bound getter through
 * notifyChange or pass on to the weakly held DashcamPairingModelListener. The getters read the
 * singleton's current pairing view state on each call, so nothing is cached here. A separate
 * action command, exposed through commandLiveData, fires a one-shot event on navigationHelper
 * instead of calling into the singleton.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.garmin.android.apps.app.dashvm.DashcamPairingViewModelIntf;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import java.lang.ref.WeakReference;

import app.startup.LiveEventHolder;

public final class DashcamPairingViewModel extends BaseObservable implements DashcamPairingDelegate.Listener {
    /**
     * Created once per instance and reused across activate and deactivate cycles; only its
     * listener changes.
     */
    private final DashcamPairingDelegate delegate = new DashcamPairingDelegate();
    private final DashcamPairingViewModelIntf viewModel;
    /**
     * Weak, so this object never keeps the screen alive; every callback rechecks it for null.
     */
    private WeakReference listener;
    private VMCommandIntf actionButtonCommand;
    private final LiveEventHolder navigationHelper;
    private final MutableLiveData commandLiveData;

    public DashcamPairingViewModel() {
        DashcamPairingViewModelIntf singleton = DashcamPairingViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        this.viewModel = singleton;
        this.listener = new WeakReference(null);
        // The command looks up the helper only when execute runs. It therefore does not matter
        // that navigationHelper is assigned on the next statement.
        this.actionButtonCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                DashcamPairingViewModel.this.getNavigationHelper().emitValue();
            }
        };
        this.navigationHelper = new LiveEventHolder();
        // Seeded with the local command, not the singleton's getActionButtonClickedCommand.
        // Observers of this LiveData therefore trigger navigation events, not pairing actions.
        this.commandLiveData = new MutableLiveData(this.actionButtonCommand);
    }

    /**
     * Deactivates the singleton first, then detaches this object from the delegate and finally
     * unregisters the delegate. Callbacks that arrive during deactivation find no listener and are
     * dropped.
     */
    public final void deactivateViewModel() {
        this.viewModel.deactivate();
        this.delegate.setListener((DashcamPairingDelegate.Listener)null);
        this.viewModel.clearDelegate();
    }

    /**
     * The listener is attached before the delegate is registered and the singleton activated. Any
     * callback that fires during activate therefore already reaches this object. Call it again
     * after deactivateViewModel to resume.
     */
    public final void activateViewModel() {
        this.delegate.setListener(this);
        this.viewModel.setDelegate(this.delegate);
        this.viewModel.activate();
    }

    public final void setListener(DashcamPairingModelListener listener) {
        this.listener = new WeakReference(listener);
    }

    @Override
    public void onNavigateBack() {
        DashcamPairingModelListener mView = (DashcamPairingModelListener)this.listener.get();
        if (mView != null) {
            mView.onPairingStateChanged();
        }

    }

    @Override
    public void onOpenAppSettings() {
        DashcamPairingModelListener mView = (DashcamPairingModelListener)this.listener.get();
        if (mView != null) {
            mView.onAppSettingsRequested();
        }

    }

    @Override
    public void onViewStateChanged() {
        // Invalidates every bindable getter so the binding re-reads the new pairing view state.
        // The listener is then told only when there is an animation to play. A null or zero-length
        // animation, for example "", skips the listener.
        this.notifyChange();
        CharSequence deviceAnimation = this.viewModel.getPairingViewState().getDeviceAnimation();
        if (deviceAnimation != null && deviceAnimation.length() != 0) {
            DashcamPairingModelListener mView = (DashcamPairingModelListener)this.listener.get();
            if (mView != null) {
                mView.onDeviceAnimationStarted();
            }
        }

    }

    public final TextButton getActionButton() {
        TextButton actionButton = this.viewModel.getPairingViewState().getActionButton();
        // If the view state returns null, this throws with the getter's name in the message rather
        // than handing null to the binding. The other checked getters below work the same way.
        Intrinsics.checkNotNullExpressionValue(actionButton, "getActionButton(...)");
        return actionButton;
    }

    public final VMCommandIntf getActionButtonClickedCommand() {
        return this.viewModel.getActionButtonClickedCommand();
    }

    public final String getDeviceAnimation() {
        // Unlike its neighbours this getter is not checked, so it may return null.
        return this.viewModel.getPairingViewState().getDeviceAnimation();
    }

    public final View getDeviceAnimationImageBackground() {
        View deviceAnimationImageBackground = this.viewModel.getPairingViewState().getDeviceAnimationImageBackground();
        Intrinsics.checkNotNullExpressionValue(deviceAnimationImageBackground, "getDeviceAnimationImageBackground(...)");
        return deviceAnimationImageBackground;
    }

    public final MutableLiveData getCommandLiveData() {
        return this.commandLiveData;
    }

    public final LiveEventHolder getNavigationHelper() {
        return this.navigationHelper;
    }

    public final ImageView getDeviceImage() {
        ImageView deviceImage = this.viewModel.getPairingViewState().getDeviceImage();
        Intrinsics.checkNotNullExpressionValue(deviceImage, "getDeviceImage(...)");
        return deviceImage;
    }

    public final TextButton getHelpButton() {
        TextButton helpButton = this.viewModel.getPairingViewState().getHelpButton();
        Intrinsics.checkNotNullExpressionValue(helpButton, "getHelpButton(...)");
        return helpButton;
    }

    public final VMCommandIntf getHelpButtonClickedCommand() {
        return this.viewModel.getHelpButtonClickedCommand();
    }

    public final View getDeviceImageBackground() {
        View deviceImageBackground = this.viewModel.getPairingViewState().getDeviceImageBackground();
        Intrinsics.checkNotNullExpressionValue(deviceImageBackground, "getDeviceImageBackground(...)");
        return deviceImageBackground;
    }

    public final NavigationBar getAndroidNavBar() {
        NavigationBar androidNavBar = this.viewModel.getPairingViewState().getAndroidNavBar();
        Intrinsics.checkNotNullExpressionValue(androidNavBar, "getAndroidNavBar(...)");
        return androidNavBar;
    }

    public final View getPageBackground() {
        View pageBackground = this.viewModel.getPairingViewState().getPageBackground();
        Intrinsics.checkNotNullExpressionValue(pageBackground, "getPageBackground(...)");
        return pageBackground;
    }

    public final ProgressBar getProgress() {
        ProgressBar progress = this.viewModel.getPairingViewState().getProgress();
        Intrinsics.checkNotNullExpressionValue(progress, "getProgress(...)");
        return progress;
    }

    public final TextButton getSettingsButton() {
        TextButton settingsButton = this.viewModel.getPairingViewState().getSettingsButton();
        Intrinsics.checkNotNullExpressionValue(settingsButton, "getSettingsButton(...)");
        return settingsButton;
    }

    public final VMCommandIntf getSettingsButtonClickedCommand() {
        return this.viewModel.getSettingsButtonClickedCommand();
    }

    public final Label getStatusInfoLabel() {
        Label statusInfoLabel = this.viewModel.getPairingViewState().getStatusInfoLabel();
        Intrinsics.checkNotNullExpressionValue(statusInfoLabel, "getStatusInfoLabel(...)");
        return statusInfoLabel;
    }

    public final Label getStatusLabel() {
        Label statusLabel = this.viewModel.getPairingViewState().getStatusLabel();
        Intrinsics.checkNotNullExpressionValue(statusLabel, "getStatusLabel(...)");
        return statusLabel;
    }

    public interface DashcamPairingModelListener {
        void onAppSettingsRequested();

        void onDeviceAnimationStarted();

        void onPairingStateChanged();
    }
}
