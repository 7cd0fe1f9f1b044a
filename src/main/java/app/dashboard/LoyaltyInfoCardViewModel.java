/*
 * Exposes the loyalty info card's view state as LiveData, backed by the singleton returned from
 * getSingleton. The constructor registers a view-state handler at once and posts the close and
 * sign-in commands; each view-state change then re-reads the state and posts its fields. onResume
 * activates the singleton and refreshes, and onPause only deactivates it, leaving the handler
 * registered. onCleared removes the handler and calls cleanup.
 */
package app.dashboard;

import app.events.EventHandlerAdapter;
import com.garmin.android.apps.app.vm.LovesLoyaltyInfoCardViewModelIntf;
import com.garmin.android.apps.app.vm.LovesLoyaltyInfoCardViewState;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyInfoCardViewModel extends ViewModel implements DefaultLifecycleObserver {

    private final LovesLoyaltyInfoCardViewModelIntf viewModel;
    /**
     * Bound to this instance through LoyaltyInfoCardViewStateAction; it stays registered from
     * construction until onCleared.
     */
    private final VMEventHandlerIntf viewStateHandler;
    private final MutableLiveData backgroundLiveData;
    private final MutableLiveData titleImageLiveData;
    private final MutableLiveData titleImageBackgroundLiveData;
    private final MutableLiveData descriptionLiveData;
    private final MutableLiveData unusedLiveData;
    private final MutableLiveData closeButtonLiveData;
    private final MutableLiveData signInButtonLiveData;
    private final MutableLiveData closeCommandLiveData;
    private final MutableLiveData signInCommandLiveData;

    public LoyaltyInfoCardViewModel() {
        super();
        viewStateHandler = new EventHandlerAdapter(new LoyaltyInfoCardViewStateAction(this));
        this.backgroundLiveData = new MutableLiveData();
        this.titleImageLiveData = new MutableLiveData();
        this.titleImageBackgroundLiveData = new MutableLiveData();
        this.descriptionLiveData = new MutableLiveData();
        this.unusedLiveData = new MutableLiveData();
        this.closeButtonLiveData = new MutableLiveData();
        this.signInButtonLiveData = new MutableLiveData();
        this.closeCommandLiveData = new MutableLiveData();
        this.signInCommandLiveData = new MutableLiveData();
        LovesLoyaltyInfoCardViewModelIntf singleton = LovesLoyaltyInfoCardViewModelIntf.getSingleton();
        // A null singleton makes this check throw before the handler is registered.
        Intrinsics.checkNotNull(singleton);
        viewModel = singleton;
        // Registered once here rather than on each resume, and onPause does not remove it.
        viewModel.setViewStateChangedHandler(viewStateHandler);
        // Posted rather than set, so a getter that reads its value right after construction still
        // sees null until the main thread processes the posts.
        closeCommandLiveData.postValue(viewModel.getLovesLoyaltyInfoCloseCommand());
        signInCommandLiveData.postValue(viewModel.getLovesLoyaltyInfoSignInCommand());
    }

    /**
     * Static entry point called by LoyaltyInfoCardViewStateAction for the given instance.
     */
    public static final void handleViewStateUpdate(LoyaltyInfoCardViewModel instance) {
        instance.refreshViewState();
    }

    /**
     * May be called from the view model's callback thread, so every update uses postValue.
     */
    private final void refreshViewState() {
        // Only the view-state fields are refreshed; the close and sign-in command LiveData keep
        // the values posted by the constructor.
        LovesLoyaltyInfoCardViewState vs = viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(vs, "getViewState(...)");
        backgroundLiveData.postValue(vs.getBackground());
        titleImageLiveData.postValue(vs.getTitleImage());
        titleImageBackgroundLiveData.postValue(vs.getTitleImageBackground());
        descriptionLiveData.postValue(vs.getDescriptionLabel());
        closeButtonLiveData.postValue(vs.getCloseButton());
        signInButtonLiveData.postValue(vs.getSignInButton());
    }

    /**
     * The handler is cleared before cleanup, so the shared singleton stops holding a handler bound
     * to this instance.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        viewModel.setViewStateChangedHandler(null);
        viewModel.cleanup();
    }

    public final LiveData getBackgroundLiveData() {
        return (LiveData)this.backgroundLiveData;
    }

    public final LiveData getCloseButtonLiveData() {
        return (LiveData)this.closeButtonLiveData;
    }

    public final LiveData getCloseCommandLiveData() {
        return (LiveData)this.closeCommandLiveData;
    }

    public final LiveData getDescriptionLiveData() {
        return (LiveData)this.descriptionLiveData;
    }

    public final LiveData getSignInButtonLiveData() {
        return (LiveData)this.signInButtonLiveData;
    }

    public final LiveData getSignInCommandLiveData() {
        return (LiveData)this.signInCommandLiveData;
    }

    public final LiveData getTitleImageLiveData() {
        return (LiveData)this.titleImageLiveData;
    }

    public final LiveData getTitleImageBackgroundLiveData() {
        return (LiveData)this.titleImageBackgroundLiveData;
    }

    /**
     * Only deactivates; the view-state handler stays registered until onCleared.
     */
    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        this.viewModel.deactivate();
    }

    /**
     * The refresh after activate loads the current state without waiting for a change callback.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        this.viewModel.activate();
        this.refreshViewState();
    }
}
