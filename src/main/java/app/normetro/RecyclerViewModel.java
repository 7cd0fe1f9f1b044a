/*
 * Feeds the main view model singleton's state into LiveData for a page listing selections and
 * tours. The constructor takes the singleton and throws if it is absent, sets visibility from its
 * flag and stores the finish-tour command once. onStart registers a view-state handler that reruns
 * updateViewState, activates the source and copies the current state at once. onResume registers
 * an active-page handler that posts the current page into transitionCommand. onPause clears only
 * that handler before deactivating. Row taps arrive through onSelectionClicked, which runs the
 * command the singleton returns for that selection type.
 */
package app.normetro;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;
import app.startup.SingleLiveEvent;

import app.events.EventHandlerAdapter;

import com.garmin.android.apps.app.hsvm.NormeTroMainViewModelIntf;
import com.garmin.android.apps.app.hsvm.NormeTroMainViewState;
import com.garmin.android.apps.app.hsvm.NormeTroSelectionInfo;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.Fill;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RecyclerViewModel extends ViewModel implements DefaultLifecycleObserver, NormeTroSelectionCallback {
    /**
     * A plain field, not LiveData, so nothing is notified when updateViewState changes it. Read it
     * through the getter after an update.
     */
    private Color scrollbarColor;
    /**
     * Stays null until updateViewState or setTourTypeList runs, and the getter throws before that.
     */
    public ArrayList tourTypeList;
    private final NormeTroMainViewModelIntf mainViewModel;
    private final LiveEventHolder dismissCommand;
    private final MutableLiveData pageBackground;
    private final MutableLiveData androidNavBar;
    private final MutableLiveData headsetImage;
    private final MutableLiveData descriptionLabel;
    private final SingleLiveEvent transitionCommand;
    private final MutableLiveData finishTourCommand;
    private final boolean compact;
    private final MutableLiveData visibility;
    private final MutableLiveData titleLabel;
    private final MutableLiveData finishTourButton;
    private final VMCommandIntf tourCommand;

    public RecyclerViewModel() {
        // Passes mask 1, and 1 & 1 is nonzero, so the second constructor gets true despite the
        // false argument. Visibility therefore starts at 8.
        this(false, 1, null);
    }

    public RecyclerViewModel(boolean includeShowTourCommand) {
        this.compact = includeShowTourCommand;
        NormeTroMainViewModelIntf singleton = NormeTroMainViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        this.mainViewModel = singleton;
        this.dismissCommand = new LiveEventHolder();
        MutableLiveData visibility2 = new MutableLiveData();
        // 8 hides the view (GONE), 0 shows it (VISIBLE)
        visibility2.setValue(includeShowTourCommand ? 8 : 0);
        this.visibility = visibility2;
        this.pageBackground = new MutableLiveData();
        this.androidNavBar = new MutableLiveData();
        this.headsetImage = new MutableLiveData();
        this.descriptionLabel = new MutableLiveData();
        this.titleLabel = new MutableLiveData();
        this.finishTourButton = new MutableLiveData();
        this.transitionCommand = new SingleLiveEvent();
        MutableLiveData finishTourLive = new MutableLiveData();
        // Read once here. Later changes to the singleton's finish-tour command are not copied into
        // this holder.
        finishTourLive.setValue(this.mainViewModel.getFinishTourCommand());
        this.finishTourCommand = finishTourLive;
        this.tourCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                // Running the tour command only emits on dismissCommand.
                RecyclerViewModel.this.getDismissCommand().emitValue();
            }
        };
    }

    public RecyclerViewModel(boolean includeShowTourCommand, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // A set bit in mask replaces the argument with its default. Only bit 1 is used, for
        // includeShowTourCommand, whose default is true. With mask 0 the passed value is kept, and
        // with mask 1 true is forced.
        this((mask & 1) != 0 ? true : includeShowTourCommand);
    }

    public static final void refreshTourViews(RecyclerViewModel viewModel) {
        viewModel.transitionToActivePage();
    }

    private final void transitionToActivePage() {
        // Uses postValue rather than setValue, so the active-page handler may call this off the
        // main thread.
        this.transitionCommand.postValue(this.mainViewModel.activeNormeTroPage());
    }

    public final void onStart() {
        // The handler is in place before activate runs. updateViewState is then called directly
        // once, so the holders are filled even if no change event follows.
        this.mainViewModel.setViewStateChangedHandler(new EventHandlerAdapter(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RecyclerViewModel.this.updateViewState();
                return Unit.INSTANCE;
            }
        }));
        this.mainViewModel.activate();
        updateViewState();
    }

    public final LiveData getFinishTourCommand() {
        return this.finishTourCommand;
    }

    public final LiveEventHolder getDismissCommand() {
        return this.dismissCommand;
    }

    public final VMCommandIntf getTourCommand() {
        return this.tourCommand;
    }

    public final MutableLiveData getPageBackground() {
        return this.pageBackground;
    }

    public final MutableLiveData getHeadsetImage() {
        return this.headsetImage;
    }

    public final Color getScrollbarColor() {
        return this.scrollbarColor;
    }

    public final MutableLiveData getFinishTourButton() {
        return this.finishTourButton;
    }

    public final MutableLiveData getDescriptionLabel() {
        return this.descriptionLabel;
    }

    public final MutableLiveData getAndroidNavBar() {
        return this.androidNavBar;
    }

    public final MutableLiveData getTitleLabel() {
        return this.titleLabel;
    }

    public final ArrayList getTourTypeList() {
        ArrayList list = this.tourTypeList;
        if (list == null) {
            // Behaves like a Kotlin lateinit read and throws UninitializedPropertyAccessException
            // naming tourTypeList if nothing has set the list yet.
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeList");
        }
        return list;
    }

    public final SingleLiveEvent getTransitionCommand() {
        return this.transitionCommand;
    }

    public final void setTourTypeList(ArrayList tourTypeList) {
        Intrinsics.checkNotNullParameter(tourTypeList, "<set-?>");
        this.tourTypeList = tourTypeList;
    }

    public final void updateViewState() {
        NormeTroMainViewState viewState = this.mainViewModel.getViewState();
        // Each property re-reads getViewState(), and a null state writes null into the holder
        // instead of failing.
        this.pageBackground.setValue(viewState != null ? viewState.getPageBackground() : null);
        viewState = this.mainViewModel.getViewState();
        this.descriptionLabel.setValue(viewState != null ? viewState.getDescriptionLabel() : null);
        viewState = this.mainViewModel.getViewState();
        this.titleLabel.setValue(viewState != null ? viewState.getTitleLabel() : null);
        viewState = this.mainViewModel.getViewState();
        this.finishTourButton.setValue(viewState != null ? viewState.getFinishTourButton() : null);
        viewState = this.mainViewModel.getViewState();
        View scrollbar;
        Fill backgroundFill;
        // A null at any step through viewState, scrollbar and background fill resets
        // scrollbarColor to null.
        if (viewState != null && (scrollbar = viewState.getScrollbar()) != null
                && (backgroundFill = scrollbar.getBackgroundFill()) != null) {
            this.scrollbarColor = backgroundFill.getColorFill();
        } else {
            this.scrollbarColor = null;
        }
        viewState = this.mainViewModel.getViewState();
        ArrayList list = viewState != null ? viewState.getNormeTroList() : null;
        // Unlike the other properties, a null state or list throws here, so headsetImage is not
        // updated on that pass.
        Intrinsics.checkNotNull(list);
        setTourTypeList(list);
        viewState = this.mainViewModel.getViewState();
        this.headsetImage.setValue(viewState != null ? viewState.getHeadsetImage() : null);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        // Clears only the active-page handler set in onResume, then deactivates the source.
        this.mainViewModel.setActiveNormeTroPageChangedHandler(null);
        this.mainViewModel.deactivate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // Each active-page change posts the singleton's active page into transitionCommand through
        // refreshTourViews.
        this.mainViewModel.setActiveNormeTroPageChangedHandler(new EventHandlerAdapter(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RecyclerViewModel.refreshTourViews(RecyclerViewModel.this);
                return Unit.INSTANCE;
            }
        }));
        NormeTroMainViewState viewState = this.mainViewModel.getViewState();
        // Only the nav bar is refreshed on resume. The other holders change through
        // updateViewState.
        this.androidNavBar.setValue(viewState != null ? viewState.getAndroidNavBar() : null);
    }

    @Override
    public void onSelectionClicked(NormeTroSelectionInfo normeTroSelectionInfo) {
        VMCommandIntf tourSelectionCommand;
        // A null item, or a null command for its selection type, is ignored without error.
        if (normeTroSelectionInfo != null && (tourSelectionCommand = this.mainViewModel.getTourSelectionCommand(normeTroSelectionInfo.getSelectionType())) != null) {
            tourSelectionCommand.execute();
        }
    }
}
