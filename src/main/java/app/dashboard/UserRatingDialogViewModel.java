/*
 * Feeds the user rating dialog. LiveData holders carry the dialog's background, title, close
 * button, three experience buttons and four commands, and a one-shot event tells the view when to
 * show the dialog. Every holder is filled once in the constructor from the shared model's card
 * view state and is not refreshed by this class afterwards. The shared model triggers display by
 * calling the show-dialog handler registered in the constructor, which emits on showDialogEvent,
 * and onCleared removes that handler. Nothing here activates or deactivates the shared model.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.UserRatingViewModelIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import kotlin.jvm.internal.Intrinsics;

public final class UserRatingDialogViewModel extends ViewModel {
    private final MutableLiveData backgroundData;
    private final MutableLiveData closeButtonData;
    private final MutableLiveData closeCommandData;
    private final MutableLiveData negativeButtonData;
    private final MutableLiveData negativeCommandData;
    private final MutableLiveData neutralButtonData;
    private final MutableLiveData neutralCommandData;
    private final MutableLiveData positiveButtonData;
    private final MutableLiveData positiveCommandData;
    private final LiveEventHolder showDialogEvent;
    private final MutableLiveData titleData;
    private final UserRatingViewModelIntf viewModel;

    public UserRatingDialogViewModel() {
        UserRatingViewModelIntf singleton = UserRatingViewModelIntf.getSingleton();
        // Construction fails with a NullPointerException if the singleton is missing, and
        // getCardViewState() must return non-null for the six reads below.
        Intrinsics.checkNotNull(singleton);
        this.viewModel = singleton;
        this.showDialogEvent = new LiveEventHolder();
        MutableLiveData backgroundLiveData = new MutableLiveData();
        // setValue stores synchronously, so construction must happen on the main thread, and
        // observers get these values as soon as they start observing.
        backgroundLiveData.setValue(this.viewModel.getCardViewState().getBackgroundView());
        this.backgroundData = backgroundLiveData;
        MutableLiveData titleLiveData = new MutableLiveData();
        titleLiveData.setValue(this.viewModel.getCardViewState().getTitleLabel());
        this.titleData = titleLiveData;
        MutableLiveData closeButtonLiveData = new MutableLiveData();
        closeButtonLiveData.setValue(this.viewModel.getCardViewState().getCloseButton());
        this.closeButtonData = closeButtonLiveData;
        MutableLiveData positiveButtonLiveData = new MutableLiveData();
        positiveButtonLiveData.setValue(this.viewModel.getCardViewState().getPositiveExperienceButton());
        this.positiveButtonData = positiveButtonLiveData;
        MutableLiveData neutralButtonLiveData = new MutableLiveData();
        neutralButtonLiveData.setValue(this.viewModel.getCardViewState().getNeutralExperienceButton());
        this.neutralButtonData = neutralButtonLiveData;
        MutableLiveData negativeButtonLiveData = new MutableLiveData();
        negativeButtonLiveData.setValue(this.viewModel.getCardViewState().getNegativeExperienceButton());
        this.negativeButtonData = negativeButtonLiveData;
        // Commands are captured once; a command replaced later in the shared model does not reach
        // these holders.
        MutableLiveData closeCommandLiveData = new MutableLiveData();
        closeCommandLiveData.setValue(this.viewModel.getUserRatingCloseCommand());
        this.closeCommandData = closeCommandLiveData;
        MutableLiveData positiveCommandLiveData = new MutableLiveData();
        positiveCommandLiveData.setValue(this.viewModel.getUserRatingPositiveExperienceCommand());
        this.positiveCommandData = positiveCommandLiveData;
        MutableLiveData neutralCommandLiveData = new MutableLiveData();
        neutralCommandLiveData.setValue(this.viewModel.getUserRatingNeutralExperienceCommand());
        this.neutralCommandData = neutralCommandLiveData;
        MutableLiveData negativeCommandLiveData = new MutableLiveData();
        negativeCommandLiveData.setValue(this.viewModel.getUserRatingNegativeExperienceCommand());
        this.negativeCommandData = negativeCommandLiveData;
        // The anonymous handler holds a reference to this instance; onCleared passes null to
        // detach it.
        this.viewModel.setShowDialogHandler(new VMEventHandlerIntf() {
            @Override
            public void execute() {
                // Emitting is the handler's only effect; showing the dialog is left to whoever
                // observes showDialogEvent.
                UserRatingDialogViewModel.this.getShowDialogEvent().emitValue();
            }
        });
    }

    @Override
    protected void onCleared() {
        // The handler is removed before super.onCleared, so no show request reaches this instance
        // once teardown begins.
        this.viewModel.setShowDialogHandler(null);
        super.onCleared();
    }

    public final LiveEventHolder getShowDialogEvent() {
        return this.showDialogEvent;
    }

    /**
     * These getters return the mutable holders, so callers can also write values; the
     * constructor's values are the only ones this class sets.
     */
    public final MutableLiveData getBackgroundData() {
        return this.backgroundData;
    }

    public final MutableLiveData getCloseButtonData() {
        return this.closeButtonData;
    }

    public final MutableLiveData getCloseCommandData() {
        return this.closeCommandData;
    }

    public final MutableLiveData getNegativeButtonData() {
        return this.negativeButtonData;
    }

    public final MutableLiveData getNegativeCommandData() {
        return this.negativeCommandData;
    }

    public final MutableLiveData getNeutralButtonData() {
        return this.neutralButtonData;
    }

    public final MutableLiveData getNeutralCommandData() {
        return this.neutralCommandData;
    }

    public final MutableLiveData getPositiveButtonData() {
        return this.positiveButtonData;
    }

    public final MutableLiveData getPositiveCommandData() {
        return this.positiveCommandData;
    }

    public final MutableLiveData getTitleData() {
        return this.titleData;
    }
}
