/*
 * Wraps the smart-notifications settings view-model interface in an androidx ViewModel for the UI.
 * Every getter reads viewModel.getViewState() anew on each call and returns one part of it,
 * failing with a NullPointerException if that part is null. Callers therefore get the current
 * state, and nothing is cached here. The back command emits an event through backCommandSource and
 * is exposed, already set, through backCommandLiveData.
 */
package app.settings;

import app.startup.LiveEventHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.garmin.android.apps.app.spkvm.SmartNotificationsSettingsViewModelIntf;
import com.garmin.android.lib.userinterface.ButtonCoordinator;
import com.garmin.android.lib.userinterface.ButtonViewComponent;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

public final class SmartNotificationsViewModel extends ViewModel {

    /**
     * Supplied by the caller; ViewModelFactory passes in the interface's singleton.
     */
    private final SmartNotificationsSettingsViewModelIntf viewModel;
    private final VMCommandIntf backCommand;
    private final LiveEventHolder backCommandSource;
    private final MutableLiveData backCommandLiveData;

    public SmartNotificationsViewModel(SmartNotificationsSettingsViewModelIntf mViewModel) {
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        this.viewModel = mViewModel;
        // getBackCommandSource is resolved when the command runs, not now, so it works even though
        // backCommandSource is assigned on a later statement.
        this.backCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                getBackCommandSource().emitValue();
            }
        };
        this.backCommandSource = new LiveEventHolder();
        // Created after backCommand, so the LiveData starts with the command instead of null.
        this.backCommandLiveData = new MutableLiveData(backCommand);
    }

    /**
     * The View returned by these getters is the UI library's View type, not android.view.View.
     */
    public final View getBackgroundColor() {
        View backgroundColor = viewModel.getViewState().getBackgroundColor();
        Intrinsics.checkNotNullExpressionValue(backgroundColor, "getBackgroundColor(...)");
        return backgroundColor;
    }

    /**
     * CategoryItemViewHolder uses this, together with the coordinator below, as the background of
     * each category row's button.
     */
    public final ButtonViewComponent getCategoryBackground() {
        ButtonViewComponent categoryBackground = viewModel.getViewState().getCategoryBackground();
        Intrinsics.checkNotNullExpressionValue(categoryBackground, "getCategoryBackground(...)");
        return categoryBackground;
    }

    public final ButtonCoordinator getCategoryButtonCoordinator() {
        ButtonCoordinator categoryButtonCoordinator = viewModel.getViewState().getCategoryButtonCoordinator();
        Intrinsics.checkNotNullExpressionValue(categoryButtonCoordinator, "getCategoryButtonCoordinator(...)");
        return categoryButtonCoordinator;
    }

    public final Label getDescriptionLabel() {
        Label descriptionLabel = viewModel.getViewState().getDescriptionLabel();
        Intrinsics.checkNotNullExpressionValue(descriptionLabel, "getDescriptionLabel(...)");
        return descriptionLabel;
    }

    public final View getDescriptionBackground() {
        View descriptionBackground = viewModel.getViewState().getDescriptionBackground();
        Intrinsics.checkNotNullExpressionValue(descriptionBackground, "getDescriptionBackground(...)");
        return descriptionBackground;
    }

    public final MutableLiveData getBackCommandLiveData() {
        return this.backCommandLiveData;
    }

    public final LiveEventHolder getBackCommandSource() {
        return this.backCommandSource;
    }

    public final NavigationBar getAndroidNavBar() {
        NavigationBar androidNavBar = viewModel.getViewState().getAndroidNavBar();
        Intrinsics.checkNotNullExpressionValue(androidNavBar, "getAndroidNavBar(...)");
        return androidNavBar;
    }

    /**
     * Supplies the checkbox styling for category rows; the checked state itself comes from
     * CategoryItemViewHolder.bind.
     */
    public final ToggleButton getNotificationsEnabledCheckBox() {
        ToggleButton notificationsEnabledCheckBox = viewModel.getViewState().getNotificationsEnabledCheckBox();
        Intrinsics.checkNotNullExpressionValue(notificationsEnabledCheckBox, "getNotificationsEnabledCheckBox(...)");
        return notificationsEnabledCheckBox;
    }

    /**
     * CategoryItemViewHolder binds this to the separator of every row but hides it on the row at
     * position 0.
     */
    public final View getSeparatorView() {
        View separatorView = viewModel.getViewState().getSeparatorView();
        Intrinsics.checkNotNullExpressionValue(separatorView, "getSeparatorView(...)");
        return separatorView;
    }
}
