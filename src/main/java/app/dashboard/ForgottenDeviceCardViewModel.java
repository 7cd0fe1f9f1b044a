/*
 * Exposes the shared forgotten-device card model to a view as LiveData holders for the background,
 * title, two descriptions, finish and dismiss buttons, and their commands. The constructor only
 * builds the holders and posts the two commands. The delegate, which wraps this object as its
 * callback, is attached to the shared model in onResume and detached in onPause and onCleared.
 * While it is attached, each change notification calls applyViewState, which re-reads the whole
 * state and posts every field. Resume attaches the delegate before activating and then applies the
 * state once, so the view is current even if no change arrives.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.ForgottenDeviceCardViewModelIntf;
import com.garmin.android.apps.app.vm.ForgottenDeviceCardViewState;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ForgottenDeviceCardViewModel extends ViewModel implements DefaultLifecycleObserver, ForgottenDeviceCardDelegate.ForgottenDeviceCardCallback {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_ITEMS;
    private final MutableLiveData backgroundData;
    private final MutableLiveData descriptionData1;
    private final MutableLiveData descriptionData2;
    private final MutableLiveData dismissButtonData;
    private final MutableLiveData dismissCommandData;
    /**
     * The delegate is created once and reused across resume cycles; it holds this object weakly,
     * so it never keeps the view model alive on its own.
     */
    private final ForgottenDeviceCardDelegate delegate;
    private final MutableLiveData finishButtonData;
    private final MutableLiveData finishCommandData;
    private final MutableLiveData titleData;
    private final ForgottenDeviceCardViewModelIntf viewModel;
    private static final String TAG;

    static {
        MAX_ITEMS = 8;
        String name = ForgottenDeviceCardViewModel.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        TAG = name;
    }

    public ForgottenDeviceCardViewModel() {
        ForgottenDeviceCardViewModelIntf singleton = ForgottenDeviceCardViewModelIntf.getSingleton();
        // Construction throws a NullPointerException if the shared singleton is not available.
        Intrinsics.checkNotNull(singleton);
        this.viewModel = singleton;
        this.delegate = new ForgottenDeviceCardDelegate(this);
        this.backgroundData = new MutableLiveData();
        this.titleData = new MutableLiveData();
        this.descriptionData1 = new MutableLiveData();
        this.descriptionData2 = new MutableLiveData();
        this.finishButtonData = new MutableLiveData();
        this.dismissButtonData = new MutableLiveData();
        this.finishCommandData = new MutableLiveData();
        this.dismissCommandData = new MutableLiveData();
        // Commands are posted once; applyViewState never touches them.
        this.finishCommandData.postValue(this.viewModel.getFinishButtonCommand());
        this.dismissCommandData.postValue(this.viewModel.getDismissButtonCommand());
    }

    private final void applyViewState() {
        ForgottenDeviceCardViewState viewState = this.viewModel.getViewState();
        // A null state leaves every holder at its last posted value, or unset if there has been no
        // successful read yet.
        if (viewState == null) {
            return;
        }
        this.backgroundData.postValue(viewState.getBackground());
        this.titleData.postValue(viewState.getTitleLabel());
        this.descriptionData1.postValue(viewState.getDescriptionLabel1());
        this.descriptionData2.postValue(viewState.getDescriptionLabel2());
        this.finishButtonData.postValue(viewState.getFinishButton());
        this.dismissButtonData.postValue(viewState.getDismissButton());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The delegate is detached before cleanup so no notification reaches a cleared instance.
        this.viewModel.clearDelegate();
        this.viewModel.cleanup();
    }

    public final LiveData getBackgroundData() {
        return this.backgroundData;
    }

    public final LiveData getDescriptionData2() {
        return this.descriptionData2;
    }

    public final LiveData getDescriptionData1() {
        return this.descriptionData1;
    }

    public final LiveData getDismissButtonData() {
        return this.dismissButtonData;
    }

    public final LiveData getDismissCommandData() {
        return this.dismissCommandData;
    }

    public final LiveData getFinishButtonData() {
        return this.finishButtonData;
    }

    public final LiveData getFinishCommandData() {
        return this.finishCommandData;
    }

    public final LiveData getTitleData() {
        return this.titleData;
    }

    @Override
    public void onViewStateChanged() {
        applyViewState();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        // The delegate is detached before deactivating, so changes made while paused are not
        // applied; onResume catches up by reading the state directly.
        this.viewModel.clearDelegate();
        this.viewModel.deactivate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // The delegate is attached before activate so any change raised during activation reaches
        // it, and applyViewState then covers state that was already set.
        this.viewModel.setDelegate(this.delegate);
        this.viewModel.activate();
        applyViewState();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
