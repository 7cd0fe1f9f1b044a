/*
 * Holds the Explore feature screen's UI values and turns its button actions into native commands.
 * The constructor copies parts of the native view state into LiveData and seeds a MutableStateFlow
 * with the feature section's view state. onEnableClicked and onMaybeLaterDismissed first emit on
 * eventSource and then run the matching command from the native view model. onMaybeLaterClicked
 * runs its command without emitting. A command the native side returns as null is skipped.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.GarminExploreFeatureViewState;
import com.garmin.android.apps.app.vm.GarminExploreViewModelIntf;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import app.startup.LiveEventHolder;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class GarminExploreFeatureViewModel extends ViewModel {
    @NotNull
    private final LiveEventHolder eventSource;
    /**
     * A StateFlow rather than LiveData, seeded once with getExploreFeatureView() when the object
     * is built.
     */
    @NotNull
    private final MutableStateFlow<GarminExploreFeatureViewState> exploreFeatureView;
    @NotNull
    private final MutableLiveData<ImageView> imageHeader;
    @NotNull
    private final MutableLiveData<Label> androidNavBarTitle;
    @NotNull
    private final MutableLiveData<View> navBarBackground;
    @NotNull
    private final MutableLiveData<TextButton> maybeLaterButton;
    @NotNull
    private final MutableLiveData<View> viewBackground;
    @NotNull
    private final GarminExploreViewModelIntf viewModel;

    /**
     * Each value is read from getViewState() once here; later changes on the native side are not
     * copied in by the shown code.
     */
    public GarminExploreFeatureViewModel(@NotNull GarminExploreViewModelIntf garminExploreViewModelIntf) {
        Intrinsics.checkNotNullParameter(garminExploreViewModelIntf, "mViewModel");
        this.viewModel = garminExploreViewModelIntf;
        this.eventSource = new LiveEventHolder();
        MutableLiveData<View> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.setValue(garminExploreViewModelIntf.getViewState().getNavBarBackground());
        this.navBarBackground = mutableLiveData;
        MutableLiveData<View> mutableLiveData2 = new MutableLiveData<>();
        mutableLiveData2.setValue(garminExploreViewModelIntf.getViewState().getViewBackground());
        this.viewBackground = mutableLiveData2;
        MutableLiveData<Label> mutableLiveData3 = new MutableLiveData<>();
        mutableLiveData3.setValue(garminExploreViewModelIntf.getViewState().getAndroidnavBarTitle());
        this.androidNavBarTitle = mutableLiveData3;
        MutableLiveData<ImageView> mutableLiveData4 = new MutableLiveData<>();
        mutableLiveData4.setValue(garminExploreViewModelIntf.getViewState().getImageHeader());
        this.imageHeader = mutableLiveData4;
        this.exploreFeatureView = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(garminExploreViewModelIntf.getViewState().getExploreFeatureView());
        MutableLiveData<TextButton> mutableLiveData5 = new MutableLiveData<>();
        mutableLiveData5.setValue(garminExploreViewModelIntf.getViewState().getMaybeLaterButton());
        this.maybeLaterButton = mutableLiveData5;
    }

    @NotNull
    public final LiveEventHolder getEventSource() {
        return this.eventSource;
    }

    @NotNull
    public final MutableStateFlow<GarminExploreFeatureViewState> getExploreFeatureView() {
        return this.exploreFeatureView;
    }

    @NotNull
    public final MutableLiveData<ImageView> getImageHeader() {
        return this.imageHeader;
    }

    @NotNull
    public final MutableLiveData<TextButton> getMaybeLaterButton() {
        return this.maybeLaterButton;
    }

    @NotNull
    public final MutableLiveData<View> getNavBarBackground() {
        return this.navBarBackground;
    }

    @NotNull
    public final MutableLiveData<Label> getAndroidNavBarTitle() {
        return this.androidNavBarTitle;
    }

    @NotNull
    public final MutableLiveData<View> getViewBackground() {
        return this.viewBackground;
    }

    /**
     * Runs the same command as onMaybeLaterDismissed but does not emit on eventSource, so
     * observers of that channel see only dismissals and enables.
     */
    public final void onMaybeLaterClicked() {
        VMCommandIntf maybeLaterCommand = this.viewModel.getMaybeLaterCommand();
        if (maybeLaterCommand != null) {
            maybeLaterCommand.execute();
        }
    }

    /**
     * The event is emitted before the command is fetched, so observers are notified even when
     * getEnableGarminExploreCommand returns null.
     */
    public final void onEnableClicked() {
        this.eventSource.emitValue();
        VMCommandIntf enableGarminExploreCommand = this.viewModel.getEnableGarminExploreCommand();
        if (enableGarminExploreCommand != null) {
            enableGarminExploreCommand.execute();
        }
    }

    public final void onMaybeLaterDismissed() {
        this.eventSource.emitValue();
        VMCommandIntf maybeLaterCommand = this.viewModel.getMaybeLaterCommand();
        if (maybeLaterCommand != null) {
            maybeLaterCommand.execute();
        }
    }
}
