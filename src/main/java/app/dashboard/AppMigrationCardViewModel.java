/*
 * Exposes the app-migration card's core view model to Android views as LiveData and routes its
 * launch requests to an AppLaunchListener. A delegate built over this object is registered with
 * the core in the constructor and on every resume, and it is removed on pause and on clear. While
 * it is registered, a view-state change from the core triggers updateViewState, which posts all
 * five display fields again. Launch requests arrive through the delegate's Callback methods and go
 * to the listener set with setCallbackRef, which is held weakly. setCallbackRef must be called
 * before any launch request arrives, or that request throws.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.AppMigrationCardViewModelIntf;
import com.garmin.android.apps.app.vm.AppMigrationCardViewState;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppMigrationCardViewModel extends ViewModel implements DefaultLifecycleObserver, AppMigrationCardDelegate.Callback {
    private static final String CLASS_NAME;
    public static final int MAX_APPS = 8;
    public static final Companion Companion;
    /**
     * Stays null until setCallbackRef is called, and each launch method throws
     * UninitializedPropertyAccessException while it is null.
     */
    private WeakReference callbackRef;
    private final MutableLiveData titleLabel;
    private final MutableLiveData dismissAppCardButtonCommand;
    private final MutableLiveData description;
    private final AppMigrationCardDelegate delegate;
    private final MutableLiveData dismissButton;
    private final MutableLiveData launchAppButton;
    private final MutableLiveData launchAppButtonCommand;
    private final MutableLiveData appLauncherBackgroundView;
    private final AppMigrationCardViewModelIntf viewModel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public AppMigrationCardViewModel() {
        AppMigrationCardViewModelIntf singleton = AppMigrationCardViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        this.viewModel = singleton;
        // The delegate refers back to this object only weakly, so registering it with the core
        // does not by itself keep this ViewModel alive.
        this.delegate = new AppMigrationCardDelegate(this);
        this.titleLabel = new MutableLiveData();
        this.appLauncherBackgroundView = new MutableLiveData();
        this.dismissButton = new MutableLiveData();
        this.launchAppButton = new MutableLiveData();
        this.description = new MutableLiveData();
        this.launchAppButtonCommand = new MutableLiveData();
        this.dismissAppCardButtonCommand = new MutableLiveData();
        // The delegate is registered here as well as in onResume, so change notifications can
        // arrive before the first resume. No view state is read here, so the display LiveData stay
        // empty until a change or a resume.
        this.viewModel.setDelegate(this.delegate);
        this.launchAppButtonCommand.postValue(this.viewModel.getLaunchAppButtonCommand());
        this.dismissAppCardButtonCommand.postValue(this.viewModel.getDismissAppCardButtonCommand());
    }

    private final void updateViewState() {
        AppMigrationCardViewState viewState = this.viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        this.titleLabel.postValue(viewState.getTitleLabel());
        this.description.postValue(viewState.getDescriptionLabel());
        this.appLauncherBackgroundView.postValue(viewState.getAppLauncherBackgroundView());
        this.launchAppButton.postValue(viewState.getLaunchAppButton());
        this.dismissButton.postValue(viewState.getDismissButton());
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        // Detaches the delegate so the core stops calling back into a cleared ViewModel.
        this.viewModel.clearDelegate();
    }

    public final LiveData getAppLauncherBackgroundView() {
        return this.appLauncherBackgroundView;
    }

    public final LiveData getDescriptionLabel() {
        return this.description;
    }

    public final LiveData getDismissButton() {
        return this.dismissButton;
    }

    public final LiveData getLaunchAppButton() {
        return this.launchAppButton;
    }

    @Override
    public void onDriveAppLaunch() {
        AppLaunchListener mCallbackIntf;
        Reference reference = this.callbackRef;
        if (reference == null) {
            // Throws when setCallbackRef was never called, and the null assignment after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mCallbackIntf");
            mCallbackIntf = null;
        } else {
            mCallbackIntf = (AppLaunchListener) reference.get();
        }
        // A collected listener drops the request silently.
        if (mCallbackIntf != null) {
            mCallbackIntf.onDriveAppLaunch();
        }
    }

    public final LiveData getTitleLabel() {
        return this.titleLabel;
    }

    public final LiveData getDismissAppCardButtonCommand() {
        return this.dismissAppCardButtonCommand;
    }

    public final LiveData getLaunchAppButtonCommand() {
        return this.launchAppButtonCommand;
    }

    public final void setCallbackRef(AppLaunchListener aListener) {
        // Each call replaces the previous listener. The listener must be held strongly elsewhere,
        // or launches are dropped once it is collected.
        this.callbackRef = new WeakReference(aListener);
    }

    @Override
    public void onTreadAppLaunch() {
        AppLaunchListener mCallbackIntf;
        Reference reference = this.callbackRef;
        if (reference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCallbackIntf");
            mCallbackIntf = null;
        } else {
            mCallbackIntf = (AppLaunchListener) reference.get();
        }
        if (mCallbackIntf != null) {
            mCallbackIntf.onTreadAppLaunch();
        }
    }

    @Override
    public void onViewStateChanged() {
        // Runs on whatever thread the core notifies from; updateViewState uses postValue, so
        // observers still get the values on the main thread.
        updateViewState();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        // With the delegate detached, changes made while paused are not pushed; onResume reads the
        // current state to catch up.
        this.viewModel.clearDelegate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // The delegate is registered again before the state is read, so later changes are
        // delivered and updateViewState covers anything missed while paused.
        this.viewModel.setDelegate(this.delegate);
        updateViewState();
    }

    @Override
    public void onDezlAppLaunch() {
        AppLaunchListener mCallbackIntf;
        Reference reference = this.callbackRef;
        if (reference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCallbackIntf");
            mCallbackIntf = null;
        } else {
            mCallbackIntf = (AppLaunchListener) reference.get();
        }
        if (mCallbackIntf != null) {
            mCallbackIntf.onDezlAppLaunch();
        }
    }

    static {
        Companion = new Companion(null);
        String name = AppMigrationCardViewModel.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // CLASS_NAME holds the fully qualified class name, for example
        // app.dashboard.AppMigrationCardViewModel.
        CLASS_NAME = name;
    }
}
