/*
 * Adapts the singleton HeadsetPairingViewModelIntf for data binding and for
 * HeadsetPairingFragment. activate wires a HeadsetPairingDelegate back to this object and
 * activates the shared model. The delegate then reports view state changes, which trigger
 * notifyChange so that bound getters re-read the current pairing view state, and settings
 * requests, which go on to the weakly held PairingViewCallback. The pairing command turns a bound
 * click into a one-shot pairingEvent that the fragment observes.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.hsvm.HeadsetPairingViewModelIntf;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import java.lang.ref.WeakReference;

public final class HeadsetPairingViewModel extends BaseObservable implements HeadsetPairingDelegate.HeadsetPairingListener {
    /**
     * Owned by this object and reused across activate and deactivate cycles; its listener points
     * back here only while active.
     */
    private final HeadsetPairingDelegate delegate;
    /**
     * Weak, so a stopped fragment is not retained; empty until setListener is called.
     */
    private WeakReference listener;
    private final HeadsetPairingViewModelIntf viewModel;
    /**
     * Each execute emits one value on pairingEvent, which the fragment turns into a back press on
     * its activity.
     */
    private VMCommandIntf pairingCommand = new VMCommandIntf() {
        @Override
        public void execute() {
            HeadsetPairingViewModel.this.getPairingEvent().emitValue();
        }
    };
    private final MutableLiveData pairingCommandData;
    private final LiveEventHolder pairingEvent;

    public interface PairingViewCallback {
        void openAppSettings();

        void playDeviceAnimation();
    }

    public HeadsetPairingViewModel() {
        // getSingleton may return null; checkNotNull then throws, so construction fails instead of
        // leaving viewModel null.
        HeadsetPairingViewModelIntf headsetPairingViewModelIntfSingleton = HeadsetPairingViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(headsetPairingViewModelIntfSingleton);
        this.viewModel = headsetPairingViewModelIntfSingleton;
        this.delegate = new HeadsetPairingDelegate();
        this.pairingEvent = new LiveEventHolder();
        this.listener = new WeakReference(null);
        // pairingCommand is a field initializer and runs before this constructor body, so the
        // wrapped command is already non-null.
        this.pairingCommandData = new MutableLiveData(this.pairingCommand);
    }

    /**
     * Returns the shared model's answer directly; the fragment asks only when back presses are
     * supported.
     */
    public final boolean handleBackPressed() {
        return this.viewModel.onBackPressed();
    }

    /**
     * Reverses activate: the shared model is deactivated first, then the delegate is unhooked from
     * this object and detached from the model.
     */
    public final void deactivate() {
        this.viewModel.deactivate();
        this.delegate.setListener(null);
        this.viewModel.clearDelegate();
    }

    /**
     * The delegate's listener is set before the delegate is attached and before activation, so a
     * view state change raised by activate already reaches onViewStateChanged.
     */
    public final void activate() {
        this.delegate.setListener(this);
        this.viewModel.setDelegate(this.delegate);
        this.viewModel.activate();
    }

    public final void setListener(PairingViewCallback pairingViewCallback) {
        this.listener = new WeakReference(pairingViewCallback);
    }

    @Override // app.onboarding.HeadsetPairingDelegate.HeadsetPairingListener
    public void onViewStateChanged() {
        // notifyChange without a field id makes every binding re-read its getter, and every getter
        // queries getPairingViewState afresh.
        notifyChange();
        CharSequence deviceAnimation = this.viewModel.getPairingViewState().getDeviceAnimation();
        // A null or zero-length animation name skips playback; the view is asked to play only when
        // there is an animation to load.
        if (deviceAnimation == null || deviceAnimation.length() == 0) {
            return;
        }
        // Null when no fragment is registered or it has been collected; the request is then
        // dropped.
        PairingViewCallback pairingViewCallback = (PairingViewCallback) this.listener.get();
        if (pairingViewCallback != null) {
            pairingViewCallback.playDeviceAnimation();
        }
    }

    @Override // app.onboarding.HeadsetPairingDelegate.HeadsetPairingListener
    public void onOpenAppSettings() {
        PairingViewCallback pairingViewCallback = (PairingViewCallback) this.listener.get();
        if (pairingViewCallback != null) {
            pairingViewCallback.openAppSettings();
        }
    }

    public final TextButton getActionButton() {
        // Each getter reads the current pairing view state, and checkNotNullExpressionValue throws
        // if the shared model returns null, so bindings never receive null from these checked
        // getters.
        TextButton actionButton = this.viewModel.getPairingViewState().getActionButton();
        Intrinsics.checkNotNullExpressionValue(actionButton, "getActionButton(...)");
        return actionButton;
    }

    public final VMCommandIntf getActionButtonClickedCommand() {
        return this.viewModel.getActionButtonClickedCommand();
    }

    /**
     * Unlike the other view state getters this one is not null-checked, so it can return null;
     * onViewStateChanged checks for that before playback.
     */
    public final String getDeviceAnimation() {
        return this.viewModel.getPairingViewState().getDeviceAnimation();
    }

    public final View getDeviceAnimationImageBackground() {
        View deviceAnimationImageBackground = this.viewModel.getPairingViewState().getDeviceAnimationImageBackground();
        Intrinsics.checkNotNullExpressionValue(deviceAnimationImageBackground, "getDeviceAnimationImageBackground(...)");
        return deviceAnimationImageBackground;
    }

    /**
     * Exposes the pairing command to the layout; the value is set once in the constructor and this
     * class never replaces it.
     */
    public final MutableLiveData getPairingCommandData() {
        return this.pairingCommandData;
    }

    public final LiveEventHolder getPairingEvent() {
        return this.pairingEvent;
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
}
