/*
 * Presents the shared user rating model as a dashboard card, with LiveData holders for the card's
 * images, labels, buttons, rating type and commands. Three one-shot events carry the primary,
 * secondary and dismiss actions. The constructor seeds every holder synchronously from the current
 * view state, picks the rate command from the rating type, and registers a delegate that calls
 * back into this object. View-state changes then re-read the whole state through applyViewState,
 * while action callbacks emit events, and both primary callbacks share one event. The delegate is
 * set in the constructor and cleared only in onCleared, so the card listens for its whole
 * lifetime.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.UserRatingType;
import com.garmin.android.apps.app.vm.UserRatingViewModelIntf;
import com.garmin.android.apps.app.vm.UserRatingViewState;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import rating.UserRatingDelegate;
import app.startup.LiveEventHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserRatingCardViewModel extends ViewModel implements UserRatingDelegate.Callback {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_ITEMS;
    private static final String TAG;
    private final MutableLiveData askMeLaterButtonData;
    private final MutableLiveData askMeLaterCommandData;
    private final MutableLiveData backgroundData;
    private final MutableLiveData buttonsDividerData;
    private final MutableLiveData descriptionData;
    private final LiveEventHolder dismissEvent;
    private final MutableLiveData firstButtonData;
    private final MutableLiveData noCommandData;
    private final UserRatingDelegate delegate;
    private final LiveEventHolder primaryEvent;
    private final MutableLiveData rateAppCommandData;
    private final LiveEventHolder secondaryEvent;
    private final MutableLiveData secondButtonData;
    private final MutableLiveData titleData;
    private final MutableLiveData topImageData;
    private final MutableLiveData typeData;
    /**
     * This is the same singleton the rating dialog view model uses; this card registers its
     * delegate on it, while the dialog sets its own show-dialog handler.
     */
    private final UserRatingViewModelIntf viewModel;

    static {
        MAX_ITEMS = 8;
        String name = UserRatingCardViewModel.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        TAG = name;
    }

    public UserRatingCardViewModel() {
        UserRatingViewModelIntf singleton = UserRatingViewModelIntf.getSingleton();
        // Construction throws a NullPointerException if the singleton is missing, and
        // getViewState() must return non-null for the eight reads below.
        Intrinsics.checkNotNull(singleton);
        this.viewModel = singleton;
        this.primaryEvent = new LiveEventHolder();
        this.secondaryEvent = new LiveEventHolder();
        this.dismissEvent = new LiveEventHolder();
        // setValue stores synchronously, so construction must happen on the main thread, and the
        // first observer receives each value at once.
        MutableLiveData backgroundLiveData = new MutableLiveData();
        backgroundLiveData.setValue(this.viewModel.getViewState().getBackground());
        this.backgroundData = backgroundLiveData;
        MutableLiveData buttonsDividerLiveData = new MutableLiveData();
        buttonsDividerLiveData.setValue(this.viewModel.getViewState().getButtonsDivider());
        this.buttonsDividerData = buttonsDividerLiveData;
        MutableLiveData topImageLiveData = new MutableLiveData();
        topImageLiveData.setValue(this.viewModel.getViewState().getTopImage());
        this.topImageData = topImageLiveData;
        MutableLiveData titleLiveData = new MutableLiveData();
        titleLiveData.setValue(this.viewModel.getViewState().getTitleLabel());
        this.titleData = titleLiveData;
        MutableLiveData descriptionLiveData = new MutableLiveData();
        descriptionLiveData.setValue(this.viewModel.getViewState().getDescriptionLabel());
        this.descriptionData = descriptionLiveData;
        MutableLiveData firstButtonLiveData = new MutableLiveData();
        firstButtonLiveData.setValue(this.viewModel.getViewState().getFirstButton());
        this.firstButtonData = firstButtonLiveData;
        MutableLiveData secondButtonLiveData = new MutableLiveData();
        secondButtonLiveData.setValue(this.viewModel.getViewState().getSecondButton());
        this.secondButtonData = secondButtonLiveData;
        MutableLiveData askMeLaterButtonLiveData = new MutableLiveData();
        askMeLaterButtonLiveData.setValue(this.viewModel.getViewState().getAskMeLaterButton());
        this.askMeLaterButtonData = askMeLaterButtonLiveData;
        MutableLiveData typeLiveData = new MutableLiveData();
        typeLiveData.setValue(this.viewModel.getType());
        this.typeData = typeLiveData;
        MutableLiveData noCommandLiveData = new MutableLiveData();
        noCommandLiveData.setValue(this.viewModel.getNoCommand());
        this.noCommandData = noCommandLiveData;
        MutableLiveData askMeLaterCommandLiveData = new MutableLiveData();
        askMeLaterCommandLiveData.setValue(this.viewModel.getAskMeLaterCommand());
        this.askMeLaterCommandData = askMeLaterCommandLiveData;
        MutableLiveData rateAppCommandLiveData = new MutableLiveData();
        // A positive rating leads to the app rating command, any other to the support center.
        UserRatingType type = (UserRatingType) this.typeData.getValue();
        rateAppCommandLiveData.setValue(type == UserRatingType.POSITIVE ? this.viewModel.getRateAppCommand() : this.viewModel.getSupportCenterCommand());
        this.rateAppCommandData = rateAppCommandLiveData;
        // The delegate is registered last, after every holder exists, so an early
        // onViewStateChanged cannot reach a null field.
        this.delegate = new UserRatingDelegate(this);
        this.viewModel.setDelegate(this.delegate);
    }

    private final void applyViewState() {
        // Each change re-reads the full state and refreshes all eight fields.
        UserRatingViewState viewState = this.viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        this.backgroundData.postValue(viewState.getBackground());
        this.buttonsDividerData.postValue(viewState.getButtonsDivider());
        this.topImageData.postValue(viewState.getTopImage());
        // Title and description use setValue, which must run on the main thread and reaches
        // observers immediately, while the other fields are posted and arrive later. Observers can
        // therefore see new text alongside the old buttons for a moment.
        this.titleData.setValue(viewState.getTitleLabel());
        this.descriptionData.setValue(viewState.getDescriptionLabel());
        this.firstButtonData.postValue(viewState.getFirstButton());
        this.secondButtonData.postValue(viewState.getSecondButton());
        this.askMeLaterButtonData.postValue(viewState.getAskMeLaterButton());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Detaching the delegate stops view-state and action callbacks from reaching this cleared
        // instance.
        this.viewModel.clearDelegate();
    }

    public final LiveData getAskMeLaterButtonData() {
        return this.askMeLaterButtonData;
    }

    public final LiveData getAskMeLaterCommand() {
        return this.askMeLaterCommandData;
    }

    public final MutableLiveData getBackgroundData() {
        return this.backgroundData;
    }

    public final MutableLiveData getButtonsDividerData() {
        return this.buttonsDividerData;
    }

    public final LiveData getDescriptionData() {
        return this.descriptionData;
    }

    public final LiveData getFirstButtonData() {
        return this.firstButtonData;
    }

    public final LiveData getRateAppCommandData() {
        return this.rateAppCommandData;
    }

    public final LiveEventHolder getPrimaryEvent() {
        return this.primaryEvent;
    }

    public final LiveEventHolder getSecondaryEvent() {
        return this.secondaryEvent;
    }

    public final LiveEventHolder getDismissEvent() {
        return this.dismissEvent;
    }

    public final LiveData getSecondButtonData() {
        return this.secondButtonData;
    }

    public final LiveData getNoCommandData() {
        return this.noCommandData;
    }

    public final LiveData getTitleData() {
        return this.titleData;
    }

    public final LiveData getTopImageData() {
        return this.topImageData;
    }

    @Override
    public void onSecondaryAction() {
        this.secondaryEvent.emitValue();
    }

    @Override
    public void onViewStateChanged() {
        applyViewState();
    }

    @Override
    public void onPrimaryAction() {
        this.primaryEvent.emitValue();
    }

    @Override
    public void onAlternatePrimaryAction() {
        // The alternate primary action emits the same event as onPrimaryAction, so observers
        // cannot tell the two apart.
        this.primaryEvent.emitValue();
    }

    @Override
    public void onDismissAction() {
        this.dismissEvent.emitValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
