/*
 * Bridges a MaxBlockSizeViewModelIntf, obtained by this class itself, to Android LiveData. The
 * constructor seeds each LiveData and then registers viewStateHandler. Change notifications then
 * flow through EventHandlerAdapter, UpdateViewStateFunction.invoke, invokeUpdate and the static
 * onViewStateChanged into updateViewState, which re-reads five view-state fields. The intf's
 * text-changed and save-tapped commands are captured once, while saveCommandLiveData carries a
 * local command that only emits commandEvent.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.EventHandlerAdapter;
import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.MaxBlockSizeViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Exposes MaxBlockSizeViewModelIntf state as LiveData. After construction, the view-state LiveData
 * follow view-state changes.
 */
public final class MaxBlockSizeViewModel extends ViewModel {
    /**
     * Obtained from the intf's createInstance factory when this view model is built.
     */
    private final MaxBlockSizeViewModelIntf viewModel = MaxBlockSizeViewModelIntf.createInstance();
    /**
     * Emits commandEvent each time it runs, separately from the intf's own save-tapped command.
     */
    private final VMCommandIntf updateCommand = new VMCommandIntf() {
        @Override
        public void execute() {
            MaxBlockSizeViewModel.this.getCommandEvent().emitValue();
        }
    };
    /**
     * Wraps a bound reference to updateViewState; the constructor hands it to the intf via
     * setViewStateChangedHandler.
     */
    private final VMEventHandlerIntf viewStateHandler = new EventHandlerAdapter(new UpdateViewStateFunction(this));
    /**
     * Declared after updateCommand, which is fine because the command reads it through
     * getCommandEvent only when executed, after construction.
     */
    private final LiveEventHolder commandEvent = new LiveEventHolder();
    private final MutableLiveData backgroundColorLiveData = new MutableLiveData<>();
    private final MutableLiveData androidNavBarLiveData = new MutableLiveData<>();
    private final MutableLiveData blockSizeInputLiveData = new MutableLiveData<>();
    private final MutableLiveData saveButtonLiveData = new MutableLiveData<>();
    private final MutableLiveData textChangedCommandLiveData = new MutableLiveData<>();
    /**
     * Field initializers run in textual order, so updateCommand is already non-null when this
     * LiveData is created.
     */
    private final MutableLiveData<VMCommandIntf> saveCommandLiveData = new MutableLiveData<>(this.updateCommand);
    private final MutableLiveData<VMCommandIntf> saveTappedCommandLiveData = new MutableLiveData<>();
    private final MutableLiveData statusLabelLiveData = new MutableLiveData<>();

    public MaxBlockSizeViewModel() {
        this.backgroundColorLiveData.setValue(this.viewModel.getViewState().getBackgroundColor());
        this.androidNavBarLiveData.setValue(this.viewModel.getViewState().getAndroidNavBar());
        this.blockSizeInputLiveData.setValue(this.viewModel.getViewState().getBlockSizeInput());
        this.saveButtonLiveData.setValue(this.viewModel.getViewState().getSaveButton());
        // These two commands are read only here; updateViewState refreshes view-state fields but
        // not them.
        this.textChangedCommandLiveData.setValue(this.viewModel.getTextChangedCommand());
        this.saveTappedCommandLiveData.setValue(this.viewModel.getSaveButtonTappedCommand());
        this.statusLabelLiveData.setValue(this.viewModel.getViewState().getStatusLabel());
        // Registered last, after every LiveData is seeded, so a change notification raised during
        // registration finds them all filled.
        this.viewModel.setViewStateChangedHandler(this.viewStateHandler);
    }

    /**
     * Static entry point that lets UpdateViewStateFunction reach the private updateViewState.
     */
    public static final void onViewStateChanged(MaxBlockSizeViewModel vm) {
        vm.updateViewState();
    }

    /**
     * Refreshes background, nav bar, input, save button and status label from the current view state.
     */
    private final void updateViewState() {
        this.backgroundColorLiveData.setValue(this.viewModel.getViewState().getBackgroundColor());
        this.androidNavBarLiveData.setValue(this.viewModel.getViewState().getAndroidNavBar());
        this.blockSizeInputLiveData.setValue(this.viewModel.getViewState().getBlockSizeInput());
        this.saveButtonLiveData.setValue(this.viewModel.getViewState().getSaveButton());
        this.statusLabelLiveData.setValue(this.viewModel.getViewState().getStatusLabel());
    }

    public final MutableLiveData<VMCommandIntf> getSaveCommandLiveData() {
        return this.saveCommandLiveData;
    }

    public final LiveEventHolder getCommandEvent() {
        return this.commandEvent;
    }

    public final MutableLiveData getBackgroundColorLiveData() {
        return this.backgroundColorLiveData;
    }

    public final MutableLiveData getBlockSizeInputLiveData() {
        return this.blockSizeInputLiveData;
    }

    public final MutableLiveData getAndroidNavBarLiveData() {
        return this.androidNavBarLiveData;
    }

    public final MutableLiveData getSaveButtonLiveData() {
        return this.saveButtonLiveData;
    }

    public final MutableLiveData<VMCommandIntf> getSaveTappedCommandLiveData() {
        return this.saveTappedCommandLiveData;
    }

    public final MutableLiveData getStatusLabelLiveData() {
        return this.statusLabelLiveData;
    }

    public final MutableLiveData getTextChangedCommandLiveData() {
        return this.textChangedCommandLiveData;
    }

    static final class UpdateViewStateFunction extends FunctionReferenceImpl implements Function0 {
        UpdateViewStateFunction(Object receiver) {
            // Kotlin function-reference metadata: arity 0, bound receiver, owner class, and the
            // name and JVM signature of updateViewState; invoke calls invokeUpdate directly rather
            // than resolving by name.
            super(0, receiver, MaxBlockSizeViewModel.class, "updateViewState", "updateViewState()V", 0);
        }

        @Override
        public Object invoke() {
            // Function0 must return an object, hence Unit.INSTANCE after the update.
            invokeUpdate();
            return Unit.INSTANCE;
        }

        public final void invokeUpdate() {
            // receiver is the object given to the constructor, which in viewStateHandler is the
            // owning view model.
            MaxBlockSizeViewModel.onViewStateChanged((MaxBlockSizeViewModel) this.receiver);
        }
    }
}
