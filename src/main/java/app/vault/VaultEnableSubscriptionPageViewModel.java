/*
 * Exposes the state of a shared enable-subscription view model to the UI as LiveData. The
 * constructor fetches the singleton, reads its current view state and seeds one LiveData per
 * screen element, plus one holding the click command. Nothing in this class writes those values
 * again, so they show the state as it was at construction. pause, resume and cleanUp forward
 * straight to the singleton and are not tied to any lifecycle, so the owner has to call them.
 */
package app.vault;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.VaultEnableSubscriptionViewModelIntf;
import com.garmin.android.apps.app.vm.VaultEnableSubscriptionViewState;

import java.util.Objects;

public final class VaultEnableSubscriptionPageViewModel extends ViewModel {
    private final VaultEnableSubscriptionViewModelIntf viewModel;
    
    private final MutableLiveData pageIcon;
    
    private final MutableLiveData imageBackground;
    
    private final MutableLiveData background;
    
    private final MutableLiveData mainDescription;
    
    private final MutableLiveData secondaryDescription;
    
    private final MutableLiveData enableButton;
    
    private final MutableLiveData enableClickedCommand;
    
    public VaultEnableSubscriptionPageViewModel() {
        VaultEnableSubscriptionViewModelIntf singleton = VaultEnableSubscriptionViewModelIntf.getSingleton();
        // A null singleton throws NullPointerException here, before any LiveData field is
        // assigned.
        Objects.requireNonNull(singleton);
        this.viewModel = singleton;
        MutableLiveData mutableLiveData;
        MutableLiveData mutableLiveData2;
        MutableLiveData mutableLiveData3;
        MutableLiveData mutableLiveData4;
        MutableLiveData mutableLiveData5;
        MutableLiveData mutableLiveData6;
        MutableLiveData mutableLiveData7;
        mutableLiveData = new MutableLiveData();
        // Each field re-reads the view state through getCurrentViewState rather than sharing one
        // snapshot, so every value is whatever the singleton holds at that moment.
        mutableLiveData.setValue(getCurrentViewState().getPageIcon());
        this.pageIcon = mutableLiveData;
        mutableLiveData2 = new MutableLiveData();
        mutableLiveData2.setValue(getCurrentViewState().getImageBackground());
        this.imageBackground = mutableLiveData2;
        mutableLiveData3 = new MutableLiveData();
        mutableLiveData3.setValue(getCurrentViewState().getBackground());
        this.background = mutableLiveData3;
        mutableLiveData4 = new MutableLiveData();
        mutableLiveData4.setValue(getCurrentViewState().getMainDescription());
        this.mainDescription = mutableLiveData4;
        mutableLiveData5 = new MutableLiveData();
        mutableLiveData5.setValue(getCurrentViewState().getSecondaryDescription());
        this.secondaryDescription = mutableLiveData5;
        mutableLiveData6 = new MutableLiveData();
        mutableLiveData6.setValue(getCurrentViewState().getEnableButton());
        this.enableButton = mutableLiveData6;
        mutableLiveData7 = new MutableLiveData();
        // Holds the command object returned by enableSubscriptionClickedCommand rather than a
        // view-state element; it is set once and observers take it from getEnableClickedCommand.
        mutableLiveData7.setValue(this.viewModel.enableSubscriptionClickedCommand());
        this.enableClickedCommand = mutableLiveData7;
    }

    /**
     * Queries the singleton on every call; no copy of the view state is kept in this class.
     */
    private final VaultEnableSubscriptionViewState getCurrentViewState() {
        return this.viewModel.getViewState();
    }

    public final MutableLiveData getBackground() {
        return this.background;
    }

    public final MutableLiveData getEnableButton() {
        return this.enableButton;
    }

    public final MutableLiveData getEnableClickedCommand() {
        return this.enableClickedCommand;
    }

    public final MutableLiveData getImageBackground() {
        return this.imageBackground;
    }

    public final MutableLiveData getMainDescription() {
        return this.mainDescription;
    }

    public final MutableLiveData getPageIcon() {
        return this.pageIcon;
    }

    public final MutableLiveData getSecondaryDescription() {
        return this.secondaryDescription;
    }

    /**
     * Switches the shared singleton off; nothing here calls it automatically, so the owner decides
     * when the page stops.
     */
    public final void pause() {
        this.viewModel.deactivate();
    }

    public final void resume() {
        this.viewModel.activate();
    }

    /**
     * Forwards to the singleton's cleanUp; since the object comes from getSingleton, the call
     * reaches the shared instance rather than one owned only by this page.
     */
    public final void cleanUp() {
        this.viewModel.cleanUp();
    }
}
