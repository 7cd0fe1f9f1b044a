/*
 * Bridges a wizard model created through AlsaTecViewModelIntf to an Android screen. Parts of the
 * view state and the model's commands are exposed as MutableLiveData, and six model events become
 * calls on a weakly held View. The event handlers are attached to the model in onResume and
 * detached in onPause, which also bracket activate() and deactivate(), so events are routed here
 * only while a lifecycle this object observes is resumed. A view-state change re-posts the labels,
 * progress, background, nav bar and continue button, while the web view value is refreshed only
 * when the show event fires.
 */
package app.alsatec;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garmin.android.apps.app.vm.BrowserStatusSourceIntf;
import com.garmin.android.apps.app.vm.AlsaTecSubscriptionType;
import com.garmin.android.apps.app.vm.AlsaTecViewModelIntf;
import com.garmin.android.apps.app.vm.AlsaTecViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import app.events.EventHandlerAdapter;

import java.lang.ref.WeakReference;

public final class AlsaTecViewModel extends ViewModel implements DefaultLifecycleObserver {
    /**
     * androidNavBar, background, progress, both labels and continueButton are seeded in the
     * constructor and re-posted on every view-state change; webView changes only on the show
     * event; the three command holders keep their constructor values.
     */
    private final MutableLiveData androidNavBar;
    private final MutableLiveData background;
    private final VMEventHandlerIntf browseBackHandler;
    private final MutableLiveData continueButton;
    private final MutableLiveData continueButtonCommand;
    private final VMEventHandlerIntf hideAlsaTecHandler;
    private final VMEventHandlerIntf navigateBackHandler;
    private final MutableLiveData navBackButton;
    private final MutableLiveData progress;
    private final MutableLiveData subtitleLabel;
    private final MutableLiveData titleLabel;
    private final VMEventHandlerIntf viewStateChangedHandler;
    private final AlsaTecViewModelIntf viewModel;
    /**
     * Weak so this object does not keep the screen alive; it starts empty, so any event that
     * arrives before setView is dropped.
     */
    private WeakReference view;
    private final VMEventHandlerIntf wizardFinishedHandler;
    private final MutableLiveData wizardCompleteCommand;
    private final VMEventHandlerIntf showAlsaTecHandler;
    private final MutableLiveData webView;

    /** Callbacks to the screen hosting the wizard. */
    public interface View {
        void onBrowseBack();

        void onHideAlsaTec();

        void onNavigateBack();

        void onShowAlsaTec();

        void onWizardComplete();
    }

    /**
     * Throws if the subscription type is null or createInstance returns null. Every LiveData is
     * seeded with setValue, which LiveData allows only on the main thread, so construction must
     * happen there; observers attached later still receive these initial values.
     */
    public AlsaTecViewModel(AlsaTecSubscriptionType aWizardSubscriptionType) {
        Intrinsics.checkNotNullParameter(aWizardSubscriptionType, "aWizardSubscriptionType");
        AlsaTecViewModelIntf viewModel = AlsaTecViewModelIntf.createInstance(aWizardSubscriptionType);
        Intrinsics.checkNotNull(viewModel);
        this.viewModel = viewModel;
        this.view = new WeakReference(null);
        // Each handler wraps a bound reference to one of the static entry points below; they are
        // built once here and only handed to the model in onResume.
        this.viewStateChangedHandler = new EventHandlerAdapter(new ViewStateChangedHandler(this));
        this.showAlsaTecHandler = new EventHandlerAdapter(new ShowAlsaTecHandler(this));
        this.hideAlsaTecHandler = new EventHandlerAdapter(new HideAlsaTecHandler(this));
        this.browseBackHandler = new EventHandlerAdapter(new BrowseBackHandler(this));
        this.navigateBackHandler = new EventHandlerAdapter(new NavigateBackHandler(this));
        this.wizardFinishedHandler = new EventHandlerAdapter(new WizardFinishedHandler(this));
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.setValue(viewModel.getViewState().getAndroidNavBar());
        this.androidNavBar = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        mutableLiveData2.setValue(viewModel.getViewState().getBackground());
        this.background = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        mutableLiveData3.setValue(viewModel.getViewState().getWebView());
        this.webView = mutableLiveData3;
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        mutableLiveData4.setValue(viewModel.getViewState().getProgress());
        this.progress = mutableLiveData4;
        MutableLiveData mutableLiveData5 = new MutableLiveData();
        mutableLiveData5.setValue(viewModel.getViewState().getTitleLabel());
        this.titleLabel = mutableLiveData5;
        MutableLiveData mutableLiveData6 = new MutableLiveData();
        mutableLiveData6.setValue(viewModel.getViewState().getSubtitleLabel());
        this.subtitleLabel = mutableLiveData6;
        MutableLiveData mutableLiveData7 = new MutableLiveData();
        mutableLiveData7.setValue(viewModel.getViewState().getContinueButton());
        this.continueButton = mutableLiveData7;
        MutableLiveData mutableLiveData8 = new MutableLiveData();
        // The command objects are read once from the model here and are not re-read later.
        mutableLiveData8.setValue(viewModel.getNavBackButtonCommand());
        this.navBackButton = mutableLiveData8;
        MutableLiveData mutableLiveData9 = new MutableLiveData();
        mutableLiveData9.setValue(viewModel.getAlsaTecCompleteCommand());
        this.wizardCompleteCommand = mutableLiveData9;
        MutableLiveData mutableLiveData10 = new MutableLiveData();
        mutableLiveData10.setValue(viewModel.getContinueButtonCommand());
        this.continueButtonCommand = mutableLiveData10;
    }

    /**
     * Static entry points that the handler classes call with their captured receiver; each
     * forwards to the matching private dispatch method.
     */
    public static final void browseBack(AlsaTecViewModel alsaTecViewModel) {
        alsaTecViewModel.dispatchBrowseBack();
    }

    public static final void hideAlsaTec(AlsaTecViewModel alsaTecViewModel) {
        alsaTecViewModel.dispatchHideAlsaTec();
    }

    public static final void navigateBack(AlsaTecViewModel alsaTecViewModel) {
        alsaTecViewModel.dispatchNavigateBack();
    }

    public static final void showAlsaTec(AlsaTecViewModel alsaTecViewModel) {
        alsaTecViewModel.dispatchShowAlsaTec();
    }

    public static final void viewStateChanged(AlsaTecViewModel alsaTecViewModel) {
        alsaTecViewModel.refreshViewState();
    }

    public static final void wizardFinished(AlsaTecViewModel alsaTecViewModel) {
        alsaTecViewModel.dispatchWizardFinished();
    }

    /**
     * Reads the weak reference once; if no view was set or it has been collected, the event is
     * silently dropped, as in the other dispatch methods.
     */
    private final void dispatchBrowseBack() {
        View view = (View) this.view.get();
        if (view != null) {
            view.onBrowseBack();
        }
    }

    private final void dispatchHideAlsaTec() {
        View view = (View) this.view.get();
        if (view != null) {
            view.onHideAlsaTec();
        }
    }

    private final void dispatchNavigateBack() {
        View view = (View) this.view.get();
        if (view != null) {
            view.onNavigateBack();
        }
    }

    /**
     * The web view value is pushed with setValue before the view is told to show, so onShowAlsaTec
     * already sees the current value; because of setValue this event must arrive on the main
     * thread. A null view state from the model throws here.
     */
    private final void dispatchShowAlsaTec() {
        AlsaTecViewState viewState = this.viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        this.webView.setValue(viewState.getWebView());
        View view = (View) this.view.get();
        if (view != null) {
            view.onShowAlsaTec();
        }
    }

    private final void dispatchWizardFinished() {
        View view = (View) this.view.get();
        if (view != null) {
            view.onWizardComplete();
        }
    }

    // Pushes the current view state into the observable fields; the web view is only updated on show.
    private final void refreshViewState() {
        // postValue may be called from any thread and is delivered later on the main thread; if
        // several changes arrive before then, observers see only the last value of each field.
        this.androidNavBar.postValue(this.viewModel.getViewState().getAndroidNavBar());
        this.background.postValue(this.viewModel.getViewState().getBackground());
        this.progress.postValue(this.viewModel.getViewState().getProgress());
        this.titleLabel.postValue(this.viewModel.getViewState().getTitleLabel());
        this.subtitleLabel.postValue(this.viewModel.getViewState().getSubtitleLabel());
        this.continueButton.postValue(this.viewModel.getViewState().getContinueButton());
    }

    public final MutableLiveData getAndroidNavBar() {
        return this.androidNavBar;
    }

    public final MutableLiveData getBackground() {
        return this.background;
    }

    public final MutableLiveData getContinueButton() {
        return this.continueButton;
    }

    public final MutableLiveData getContinueButtonCommand() {
        return this.continueButtonCommand;
    }

    /**
     * Throws NullPointerException if the model returns no exit URL; getReturnUrl behaves the same
     * way for the return URL.
     */
    public final String getExitUrl() {
        String alsaTecExitUrl = this.viewModel.getAlsaTecExitUrl();
        Intrinsics.checkNotNullExpressionValue(alsaTecExitUrl, "getAlsaTecExitUrl(...)");
        return alsaTecExitUrl;
    }

    public final MutableLiveData getNavBackButton() {
        return this.navBackButton;
    }

    public final MutableLiveData getProgress() {
        return this.progress;
    }

    public final String getReturnUrl() {
        String alsaTecReturnUrl = this.viewModel.getAlsaTecReturnUrl();
        Intrinsics.checkNotNullExpressionValue(alsaTecReturnUrl, "getAlsaTecReturnUrl(...)");
        return alsaTecReturnUrl;
    }

    public final MutableLiveData getSubtitleLabel() {
        return this.subtitleLabel;
    }

    public final MutableLiveData getTitleLabel() {
        return this.titleLabel;
    }

    public final MutableLiveData getWebView() {
        return this.webView;
    }

    public final MutableLiveData getWizardCompleteCommand() {
        return this.wizardCompleteCommand;
    }

    /**
     * Fetched from the model on every call instead of being held in a LiveData like the other
     * commands.
     */
    public final VMCommandIntf getWebUrlChangedCommand() {
        return this.viewModel.getWebUrlChangedCommand();
    }

    /**
     * Nothing in this class calls this, not even when the ViewModel is cleared, so the host has
     * to; the browser status source is cleared after the model's own cleanup.
     */
    public final void cleanUp() {
        this.viewModel.cleanup();
        this.viewModel.clearBrowserStatusSource();
    }

    /**
     * Rejects null; the source stays set on the model until cleanUp clears it.
     */
    public final void setBrowserStatusSource(BrowserStatusSourceIntf aBrowserStatusSource) {
        Intrinsics.checkNotNullParameter(aBrowserStatusSource, "aBrowserStatusSource");
        this.viewModel.setBrowserStatusSource(aBrowserStatusSource);
    }

    /**
     * Replaces the reference, so only the most recently set view receives events; passing null
     * stops delivery.
     */
    public final void setView(View view) {
        this.view = new WeakReference(view);
    }

    /**
     * Detaches all six handlers before deactivating, so the model holds none of this object's
     * handlers once paused.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        this.viewModel.setViewStateChangedHandler(null);
        this.viewModel.setShowAlsaTecHandler(null);
        this.viewModel.setHideAlsaTecHandler(null);
        this.viewModel.setBrowseBackHandler(null);
        this.viewModel.setNavigateBackHandler(null);
        this.viewModel.setWizardFinishedHandler(null);
        this.viewModel.deactivate();
    }

    /**
     * Reverse of onPause: all six handlers are attached first and activate() comes last, so every
     * handler is in place by the time the model is active.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        this.viewModel.setViewStateChangedHandler(this.viewStateChangedHandler);
        this.viewModel.setShowAlsaTecHandler(this.showAlsaTecHandler);
        this.viewModel.setHideAlsaTecHandler(this.hideAlsaTecHandler);
        this.viewModel.setBrowseBackHandler(this.browseBackHandler);
        this.viewModel.setNavigateBackHandler(this.navigateBackHandler);
        this.viewModel.setWizardFinishedHandler(this.wizardFinishedHandler);
        this.viewModel.activate();
    }

    /**
     * Gives every model it creates the same subscription type; create ignores modelClass and
     * always builds an AlsaTecViewModel.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        private final AlsaTecSubscriptionType wizardSubscriptionType;

        public Factory(AlsaTecSubscriptionType wizardSubscriptionType) {
            Intrinsics.checkNotNullParameter(wizardSubscriptionType, "wizardSubscriptionType");
            this.wizardSubscriptionType = wizardSubscriptionType;
        }

        @Override // androidx.lifecycle.ViewModelProvider.Factory
        public ViewModel create(Class modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return new AlsaTecViewModel(this.wizardSubscriptionType);
        }
    }
}
