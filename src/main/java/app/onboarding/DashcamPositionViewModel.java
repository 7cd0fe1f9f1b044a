/*
 * Exposes the dashcam position page to data binding: nav bar and page body are read once from the
 * shared view state at construction, and back and skip are offered as commands. Executing a
 * command emits on its LiveEventHolder, which the placement fragment observes to act on the tap.
 */
package app.onboarding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.DashcamPositionViewModelIntf;
import com.garmin.android.apps.app.vm.DashcamPositionViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public final class DashcamPositionViewModel extends ViewModel {
    /**
     * Single shared factory; the marker constructor only delegates to the private one.
     */
    public static final Factory FACTORY = new Factory(null);
    public static final int STABILITY = 8;

    /**
     * Holds backCommand from construction onward so bound views can execute it.
     */
    private final MutableLiveData backAction;

    private final VMCommandIntf backCommand;

    /**
     * One-shot event stream fired each time backCommand executes.
     */
    private final LiveEventHolder backTrigger = new LiveEventHolder();

    private final MutableLiveData navBar;

    private final MutableLiveData pageBody;

    private final MutableLiveData skipAction;

    private final VMCommandIntf skipCommand;

    private final LiveEventHolder skipTrigger = new LiveEventHolder();

    private final DashcamPositionViewState viewState;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final DashcamPositionViewModel create() {
            return new DashcamPositionViewModel();
        }
    }


    public DashcamPositionViewModel() {
        // Fetched once; the nav bar and page body values below are snapshots that this class never
        // refreshes.
        DashcamPositionViewState viewState = DashcamPositionViewModelIntf.getViewState();
        // Throws at construction if the shared view state is null, naming the call in the message.
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        this.viewState = viewState;
        MutableLiveData navBar = new MutableLiveData();
        navBar.setValue(this.viewState.getAndroidNavBar());
        this.navBar = navBar;
        MutableLiveData pageBody = new MutableLiveData();
        pageBody.setValue(this.viewState.getPageBody());
        this.pageBody = pageBody;
        // The commands reach back into this instance to emit on its triggers; field initializers
        // have already created both triggers before the constructor body runs.
        this.backCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                DashcamPositionViewModel.this.getBackTrigger().emitValue();
            }
        };
        this.skipCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                DashcamPositionViewModel.this.getSkipTrigger().emitValue();
            }
        };
        this.backAction = new MutableLiveData(this.backCommand);
        this.skipAction = new MutableLiveData(this.skipCommand);
    }

    public final MutableLiveData getBackAction() {
        return this.backAction;
    }

    public final LiveEventHolder getBackTrigger() {
        return this.backTrigger;
    }

    public final MutableLiveData getSkipAction() {
        return this.skipAction;
    }

    public final LiveEventHolder getSkipTrigger() {
        return this.skipTrigger;
    }

    public final MutableLiveData getNavBar() {
        return this.navBar;
    }

    public final MutableLiveData getPageBody() {
        return this.pageBody;
    }
}
