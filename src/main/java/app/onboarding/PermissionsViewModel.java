/*
 * Backs the permissions onboarding screen: it copies each display element from the wrapped view
 * model's state into LiveData for binding, forwards taps to that model, and exposes back and skip
 * as one-shot events. Its own PermissionsDelegate relays permission requests and the completion
 * notice to a weakly held Listener, but only between onStart and onStop, while the delegate is set
 * on the wrapped model. When dashcamEnabled is true, markPermissionOnboarded records the matching
 * onboarding state as completed.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.PermissionsViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.lang.ref.WeakReference;

public final class PermissionsViewModel extends ViewModel implements DefaultLifecycleObserver, PermissionsDelegate.Listener {

    /**
     * Gates markPermissionOnboarded; when false, no permission type records a state.
     */
    private final boolean dashcamEnabled;

    private final LiveEventHolder backAction;

    private final MutableLiveData background;

    private final MutableLiveData descriptionLabel;

    private final MutableLiveData headerBackground;

    private final MutableLiveData headerImage;

    private final PermissionsDelegate permissionsDelegate;

    /**
     * Bound through permissionsClick; executing it emits backAction, the same event navigateBack
     * emits.
     */
    private final VMCommandIntf permissionsCommand;

    private final MutableLiveData navBar;

    private final MutableLiveData permissionsButton;

    private final OnboardingManager onboardingManager;

    private final LiveEventHolder skipAction;

    private final MutableLiveData titleLabel;

    private final PermissionsViewModelIntf viewModel;

    private final MutableLiveData skipButton;

    private final MutableLiveData permissionsClick;

    /**
     * Weak, like the delegate's own reference; events go nowhere until setListener is called.
     */
    private WeakReference<Listener> listener = new WeakReference<>(null);


    /**
     * Mirrors PermissionsDelegate.Listener, so the screen receives the same two events without
     * touching the delegate.
     */
    public interface Listener {
        void onPermissionRequested(PermissionType aPermissionType);

        void onPermissionsComplete();
    }

    /**
     * Both collaborators must be non-null or the constructor throws; the check messages use the
     * names mViewModel and mOnboardingManager.
     */
    public PermissionsViewModel(PermissionsViewModelIntf viewModel, OnboardingManager onboardingManager, boolean dashcamEnabled) {
        super();
        Intrinsics.checkNotNullParameter(viewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(onboardingManager, "mOnboardingManager");
        this.viewModel = viewModel;
        this.onboardingManager = onboardingManager;
        this.dashcamEnabled = dashcamEnabled;
        this.permissionsDelegate = new PermissionsDelegate();
        this.backAction = new LiveEventHolder();
        this.skipAction = new LiveEventHolder();
        this.permissionsCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                backAction.emitValue();
            }
        };
        // Each value is read from the view state once here; this class never pushes later view
        // state changes into these LiveData objects.
        MutableLiveData background = new MutableLiveData();
        background.setValue(viewModel.getViewState().getBackground());
        this.background = background;
        MutableLiveData navBar = new MutableLiveData();
        navBar.setValue(viewModel.getViewState().getNavBar());
        this.navBar = navBar;
        MutableLiveData headerImage = new MutableLiveData();
        headerImage.setValue(viewModel.getViewState().getHeaderImage());
        this.headerImage = headerImage;
        MutableLiveData headerBackground = new MutableLiveData();
        headerBackground.setValue(viewModel.getViewState().getHeaderBackground());
        this.headerBackground = headerBackground;
        MutableLiveData titleLabel = new MutableLiveData();
        titleLabel.setValue(viewModel.getViewState().getTitleLabel());
        this.titleLabel = titleLabel;
        MutableLiveData descriptionLabel = new MutableLiveData();
        descriptionLabel.setValue(viewModel.getViewState().getDescriptionLabel());
        this.descriptionLabel = descriptionLabel;
        MutableLiveData permissionsButton = new MutableLiveData();
        permissionsButton.setValue(viewModel.getViewState().getPermissionsButton());
        this.permissionsButton = permissionsButton;
        MutableLiveData skipButton = new MutableLiveData();
        skipButton.setValue(viewModel.getViewState().getSkipButton());
        this.skipButton = skipButton;
        this.permissionsClick = new MutableLiveData(permissionsCommand);
        // Registers as the delegate's listener; the delegate itself is only set on the wrapped
        // model in onStart.
        permissionsDelegate.setListener(this);
    }

    public final MutableLiveData getPermissionsClick() {
        return this.permissionsClick;
    }

    public final LiveEventHolder getBackAction() {
        return this.backAction;
    }

    public final MutableLiveData getBackground() {
        return this.background;
    }

    public final MutableLiveData getDescriptionLabel() {
        return this.descriptionLabel;
    }

    public final MutableLiveData getHeaderBackground() {
        return this.headerBackground;
    }

    public final MutableLiveData getHeaderImage() {
        return this.headerImage;
    }

    public final MutableLiveData getNavBar() {
        return this.navBar;
    }

    public final MutableLiveData getPermissionsButton() {
        return this.permissionsButton;
    }

    public final MutableLiveData getSkipButton() {
        return this.skipButton;
    }

    public final LiveEventHolder getSkipAction() {
        return this.skipAction;
    }

    public final MutableLiveData getTitleLabel() {
        return this.titleLabel;
    }

    /**
     * Emits backAction directly, without involving the wrapped model.
     */
    public final void navigateBack() {
        this.backAction.emitValue();
    }

    public final void markPermissionOnboarded(PermissionType aPermissionType) {
        OnboardingState stateId;
        Intrinsics.checkNotNullParameter(aPermissionType, "aPermissionType");
        if (dashcamEnabled) {
            // Maps four permission types to onboarding states; any other type leaves stateId null
            // and records nothing. Example: CONTACTS with dashcamEnabled true completes
            // CONTACTPERMISSIONS; with it false, nothing is recorded.
            switch (aPermissionType) {
                case SMARTNOTIFICATIONS:
                    stateId = OnboardingState.SMARTNOTIFICATIONPERMISSIONS;
                    break;
                case MEDIAINFO:
                    stateId = OnboardingState.MEDIAINFOPERMISSIONS;
                    break;
                case CONTACTS:
                    stateId = OnboardingState.CONTACTPERMISSIONS;
                    break;
                case SYSTEMALERT:
                    stateId = OnboardingState.SYSTEMALERTPERMISSION;
                    break;
                default:
                    stateId = null;
                    break;
            }
            if (stateId != null) {
                // Completion goes through the OnboardingManager passed to the constructor.
                this.onboardingManager.onStateCompleted(stateId);
            }
        }
    }

    public final void onPermissionButtonTapped() {
        this.viewModel.permissionButtonTapped();
    }

    @Override
    public void onPermissionRequested(PermissionType aPermission) {
        Intrinsics.checkNotNullParameter(aPermission, "aPermission");
        // Forwards the delegate's request to the screen listener, if it is still alive.
        Listener listener = this.listener.get();
        if (listener != null) {
            listener.onPermissionRequested(aPermission);
        }
    }

    public final void onSkipTapped() {
        this.skipAction.emitValue();
        this.viewModel.skipButtonTapped();
    }

    public final void setListener(Listener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        // Installs the delegate each time the owner starts, so requests from the wrapped model
        // reach the listener only while started.
        this.viewModel.setDelegate(this.permissionsDelegate);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStop(owner);
        // After stop the wrapped model has no delegate until the next onStart.
        this.viewModel.clearDelegate();
    }

    @Override
    public void onPermissionsComplete() {
        Listener listener2 = this.listener.get();
        if (listener2 != null) {
            // Completion reaches the screen only if its listener is still alive; otherwise it is
            // lost.
            listener2.onPermissionsComplete();
        }
    }
}
