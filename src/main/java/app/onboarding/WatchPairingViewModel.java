/*
 * Exposes a watch-pairing model's view state to a screen as LiveData and routes the screen's
 * actions. Seven element LiveData are filled once in the constructor and are not updated
 * afterwards. The back command is local: executing it emits completionEvent instead of calling the
 * model, and it is offered to the view wrapped in its own LiveData. Back presses and the connect
 * button go to the model, and the connect button also opens an external app.
 */
package app.onboarding;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.external.ExternalAppLauncher;
import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.gcvm.DezlWatchPairingViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WatchPairingViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final DezlWatchPairingViewModelIntf viewModel;
    private final ExternalAppLauncher appLauncher;
    private final VMCommandIntf backCommand;
    /**
     * One-shot event emitted only by backCommand; the model never triggers it from this class.
     */
    private final LiveEventHolder completionEvent;
    private final MutableLiveData backgroundColor;
    private final MutableLiveData navBar;
    private final MutableLiveData cancelButton;
    private final MutableLiveData imageBackground;
    private final MutableLiveData image;
    private final MutableLiveData text;
    private final MutableLiveData button;

    private final MutableLiveData<VMCommandIntf> backCommandLiveData;

    public WatchPairingViewModel(DezlWatchPairingViewModelIntf mViewModel,
            ExternalAppLauncher mAppLauncher) {
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(mAppLauncher, "mAppLauncher");
        this.viewModel = mViewModel;
        this.appLauncher = mAppLauncher;
        // Reads completionEvent through its getter when executed, so building it before that field
        // is assigned works as long as it is not executed inside the constructor.
        this.backCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                WatchPairingViewModel.this.getCompletionEvent()
                                          .emitValue();
            }
        };
        this.completionEvent = new LiveEventHolder();
        MutableLiveData backgroundColorLiveData = new MutableLiveData();
        // Each element is read from a fresh getViewState() call; a null view state would throw
        // here and abort construction.
        backgroundColorLiveData.setValue(mViewModel.getViewState()
                                                   .getBackgroundColor());
        this.backgroundColor = backgroundColorLiveData;
        MutableLiveData navBarLiveData = new MutableLiveData();
        navBarLiveData.setValue(mViewModel.getViewState()
                                          .getAndroidNavBar());
        this.navBar = navBarLiveData;
        MutableLiveData cancelButtonLiveData = new MutableLiveData();
        cancelButtonLiveData.setValue(mViewModel.getViewState()
                                                .getCancelButton());
        this.cancelButton = cancelButtonLiveData;
        MutableLiveData imageBackgroundLiveData = new MutableLiveData();
        imageBackgroundLiveData.setValue(mViewModel.getViewState()
                                                   .getGcImageBackground());
        this.imageBackground = imageBackgroundLiveData;
        MutableLiveData imageLiveData = new MutableLiveData();
        imageLiveData.setValue(mViewModel.getViewState()
                                         .getGcImage());
        this.image = imageLiveData;
        MutableLiveData textLiveData = new MutableLiveData();
        textLiveData.setValue(mViewModel.getViewState()
                                        .getGcText());
        this.text = textLiveData;
        MutableLiveData buttonLiveData = new MutableLiveData();
        buttonLiveData.setValue(mViewModel.getViewState()
                                          .getGcButton());
        this.button = buttonLiveData;
        // Constructed with the command as its initial value, so observers receive it as soon as
        // they start observing; nothing sets a different command later.
        this.backCommandLiveData = new MutableLiveData<VMCommandIntf>(backCommand);
    }

    /**
     * Returns the LiveData wrapper, not the backCommand field itself.
     */
    public final MutableLiveData<VMCommandIntf> getBackCommand() {
        return this.backCommandLiveData;
    }

    public final LiveEventHolder getCompletionEvent() {
        return this.completionEvent;
    }

    public final MutableLiveData getBackgroundColor() {
        return this.backgroundColor;
    }

    public final MutableLiveData getButton() {
        return this.button;
    }

    public final MutableLiveData getText() {
        return this.text;
    }

    public final MutableLiveData getImage() {
        return this.image;
    }

    public final MutableLiveData getImageBackground() {
        return this.imageBackground;
    }

    public final MutableLiveData getNavBar() {
        return this.navBar;
    }

    /**
     * Returns the model's onBackPressed result unchanged; this class adds no back handling of its
     * own.
     */
    public final boolean handleBackPressed() {
        return this.viewModel.onBackPressed();
    }

    /**
     * The model is notified before the external app is launched, so if the launch throws, the
     * model has already been called.
     */
    public final void onConnectPressed() {
        this.viewModel.onGarminConnectPressed();
        this.appLauncher.launchConnectMobile();
    }
}
