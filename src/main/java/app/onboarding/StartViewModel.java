/*
 * Holds the elements of a start screen, read once from a static view state, together with commands
 * and one-shot events for its buttons. The constructor copies each element into a plain field and
 * fails if any element is null. None of these fields is LiveData, so later changes to the static
 * state are not picked up. Continue and back are handled locally by emitting continueEvent or
 * backEvent, while maybe-later uses the command returned by a static factory method.
 */
package app.onboarding;

import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.IncidentMessagingStartViewModel;
import com.garmin.android.apps.app.vm.IncidentMessagingStartViewState;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StartViewModel extends ViewModel {
    /**
     * Kept alongside the cached elements but not read again after construction.
     */
    private final IncidentMessagingStartViewState viewState;
    private final ImageView image;
    private final View imageBackground;
    private final View pageBackground;
    private final Label title;
    private final Label descriptionText;
    private final TextButton continueButton;
    private final TextButton maybeLaterButton;
    private final IconTextButton backButton;
    private final NavigationBar navBar;
    private final VMCommandIntf maybeLaterCommand;
    private final VMCommandIntf continueCommand;
    private final LiveEventHolder continueEvent;
    private final LiveEventHolder backEvent;

    public StartViewModel() {
        // The view state comes from a static call rather than an instance, so every StartViewModel
        // reads from the same source.
        IncidentMessagingStartViewState startViewState = IncidentMessagingStartViewModel.getViewState();
        // Every element read below is null-checked; a single null element throws, and no
        // StartViewModel is created.
        Intrinsics.checkNotNullExpressionValue(startViewState, "getViewState(...)");
        this.viewState = startViewState;
        ImageView imageView = viewState.getImage();
        Intrinsics.checkNotNullExpressionValue(imageView, "getImage(...)");
        this.image = imageView;
        View backgroundView = viewState.getImageBackground();
        Intrinsics.checkNotNullExpressionValue(backgroundView, "getImageBackground(...)");
        this.imageBackground = backgroundView;
        View pageBackgroundView = viewState.getPageBackground();
        Intrinsics.checkNotNullExpressionValue(pageBackgroundView, "getPageBackground(...)");
        this.pageBackground = pageBackgroundView;
        Label titleLabel = viewState.getTitle();
        Intrinsics.checkNotNullExpressionValue(titleLabel, "getTitle(...)");
        this.title = titleLabel;
        Label descriptionLabel = viewState.getDescriptionText();
        Intrinsics.checkNotNullExpressionValue(descriptionLabel, "getDescriptionText(...)");
        this.descriptionText = descriptionLabel;
        TextButton continueTextButton = viewState.getContinueButton();
        Intrinsics.checkNotNullExpressionValue(continueTextButton, "getContinueButton(...)");
        this.continueButton = continueTextButton;
        TextButton maybeLaterTextButton = viewState.getMaybeLaterButton();
        Intrinsics.checkNotNullExpressionValue(maybeLaterTextButton, "getMaybeLaterButton(...)");
        this.maybeLaterButton = maybeLaterTextButton;
        IconTextButton backTextButton = viewState.getBackButton();
        Intrinsics.checkNotNullExpressionValue(backTextButton, "getBackButton(...)");
        this.backButton = backTextButton;
        NavigationBar navigationBar = viewState.getNavBar();
        Intrinsics.checkNotNullExpressionValue(navigationBar, "getNavBar(...)");
        this.navBar = navigationBar;
        // Taken as returned, with no null check, unlike the elements above.
        this.maybeLaterCommand = IncidentMessagingStartViewModel.maybeLaterButtonClickedCommand();
        // The continue command never reaches the model: executing it only emits continueEvent. It
        // calls getContinueEvent() at execute time, so creating it before continueEvent is
        // assigned works as long as nothing executes it inside the constructor.
        this.continueCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                StartViewModel.this.getContinueEvent()
                                  .emitValue();
            }
        };
        this.continueEvent = new LiveEventHolder();
        this.backEvent = new LiveEventHolder();
    }

    /**
     * Back presses become a one-shot event here, and the model is not told.
     */
    public final void fireBackEvent() {
        this.backEvent.emitValue();
    }

    public final LiveEventHolder getBackEvent() {
        return this.backEvent;
    }

    public final TextButton getContinueButton() {
        return this.continueButton;
    }

    /**
     * Returns the same locally built command each time, so executing it from any holder emits on
     * the same continueEvent.
     */
    public final VMCommandIntf getContinueCommand() {
        return this.continueCommand;
    }

    public final LiveEventHolder getContinueEvent() {
        return this.continueEvent;
    }

    public final Label getDescriptionText() {
        return this.descriptionText;
    }

    public final ImageView getImage() {
        return this.image;
    }

    public final View getImageBackground() {
        return this.imageBackground;
    }

    public final TextButton getMaybeLaterButton() {
        return this.maybeLaterButton;
    }

    public final VMCommandIntf getMaybeLaterCommand() {
        return this.maybeLaterCommand;
    }

    public final NavigationBar getNavBar() {
        return this.navBar;
    }

    public final View getPageBackground() {
        return this.pageBackground;
    }

    public final Label getTitle() {
        return this.title;
    }
}
