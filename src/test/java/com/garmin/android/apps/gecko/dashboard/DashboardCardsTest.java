/*
 * Opens MainActivity and rewrites the visible card list of the dashboard view model's view state.
 * It then signals viewStateChanged and settles before inspecting the child fragments of
 * MAINDASHBOARDFRAGMENT, which are tagged with the card section names. The tests check the cards'
 * order and bindings, the commands their buttons record by name on the engine objects, where the
 * cards sit in the window, and that a removed card is detached and stops location updates.
 */
package com.garmin.android.apps.gecko.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.app.vm.DashboardSection;
import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.apps.app.vm.DashboardViewState;
import com.garmin.android.apps.app.vm.UserRatingViewModelIntf;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.lib.userinterface.Label;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.OverviewFragment;
import app.dashboard.UserRatingDialogFragment;
import app.ui.binding.FragmentUserRatingCardBinding;
import app.ui.binding.FragmentTheftAlertCardBinding;
import app.ui.binding.NotificationCardBinding3;
import app.ui.binding.TileBinding;
import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;
import stubs.settings.EngineRecords;

/**
 * The dashboard that MainActivity opens lists the cards of the engine's view state in its order,
 * each card bound to its view model, and a card's button runs that card's command.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardCardsTest {

    /**
     * After every test, the per-process setup is cleared, so a dashboard from one test is not
     * reused in the next.
     */
    @After
    public void close() throws Exception {
        RunningApp.forget();
    }

    /**
     * Every wait in this class goes through RunningApp.settle.
     */
    private static void idle() {
        RunningApp.settle();
    }

    @Test
    public void theViewStateCardsAreListedBoundAndTheirButtonsRunTheirCommands() throws Exception {
        MainActivity activity = RunningApp.openMain();
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentByTag("MAINDASHBOARDFRAGMENT");
        assertTrue(dashboard instanceof MainDashboardFragment);

        EngineObject engine = Engine.of(DashboardViewModelIntf.getSingleton());
        DashboardViewState state = (DashboardViewState) engine.viewState();
        // The list is cleared first, so only the four cards added below are shown, in the order
        // they are added.
        state.getVisibleCardList().clear();
        // The where-to card's title label is marked shown and given its text before the change is
        // signalled, so the bound tile reads "Where to?".
        EngineRecords.with(state.getWhereToCard(), "titleLabel",
                EngineRecords.with(EngineRecords.shown(EngineRecords.make(Label.class)), "text", "Where to?"));
        state.getVisibleCardList().add(DashboardSection.WHERETOCARD);
        state.getVisibleCardList().add(DashboardSection.THEFTALERTCARD);
        state.getVisibleCardList().add(DashboardSection.USERRATINGCARD);
        state.getVisibleCardList().add(DashboardSection.DASHCAMCARD);
        // The dashboard only re-reads the list after viewStateChanged, and the idle lets the
        // fragment transactions run.
        engine.viewStateChanged();
        idle();

        List<String> shown = new ArrayList<>();
        // getFragments keeps the order the cards were added in, which must match the view state's
        // order; every card must also have built its view.
        for (Fragment card : dashboard.getChildFragmentManager().getFragments()) {
            assertNotNull(card.getTag() + " has no view", card.getView());
            shown.add(card.getTag());
        }
        assertEquals(List.of("WHERETOCARD", "THEFTALERTCARD", "USERRATINGCARD", "DASHCAMCARD"), shown);

        Fragment whereTo = dashboard.getChildFragmentManager().findFragmentByTag("WHERETOCARD");
        assertTrue(whereTo instanceof OverviewFragment);
        TileBinding whereToCard = DataBindingUtil.getBinding(whereTo.getView());
        assertEquals("Where to?", whereToCard.title.getText().toString());
        // The tile's divider view carries the click that runs the where-to command, recorded as
        // getWhereToButtonCommand.execute.
        whereToCard.divider.performClick();
        assertTrue(engine.callNames().contains("getWhereToButtonCommand.execute"));

        Fragment rating = dashboard.getChildFragmentManager().findFragmentByTag("USERRATINGCARD");
        assertTrue(rating instanceof UserRatingDialogFragment);
        FragmentUserRatingCardBinding ratingCard = DataBindingUtil.getBinding(rating.getView());
        // The rating card's second button runs the positive-experience command on the user rating
        // singleton, not on the dashboard.
        ratingCard.secondButton.performClick();
        assertTrue(Engine.of(UserRatingViewModelIntf.getSingleton()).callNames()
                .contains("getUserRatingPositiveExperienceCommand.execute"));

        // A card that leaves the view state leaves the dashboard.
        state.getVisibleCardList().remove(DashboardSection.THEFTALERTCARD);
        engine.viewStateChanged();
        idle();
        // A card that leaves the list is detached, not removed, so its tag still finds the
        // fragment.
        assertTrue(dashboard.getChildFragmentManager().findFragmentByTag("THEFTALERTCARD").isDetached());
    }

    @Test
    public void threeCardsStandOneBelowAnotherWithinTheWindow() throws Exception {
        MainActivity activity = RunningApp.openMain();
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentByTag("MAINDASHBOARDFRAGMENT");
        EngineObject engine = Engine.of(DashboardViewModelIntf.getSingleton());
        DashboardViewState state = EngineRecords.shown((DashboardViewState) engine.viewState());
        state.getVisibleCardList().clear();
        state.getVisibleCardList().addAll(List.of(DashboardSection.WHERETOCARD, DashboardSection.MYLOCATIONSCARD, DashboardSection.ADDDEVICECARD));
        engine.viewStateChanged();
        idle();

        View window = activity.getWindow().getDecorView();
        // bottom holds the lower edge of the card before. Example: a first card at y 0 with height
        // 300 sets it to 300, so the next card must start at 300 or lower.
        int bottom = 0;
        for (String tag : List.of("WHERETOCARD", "MYLOCATIONSCARD", "ADDDEVICECARD")) {
            View card = dashboard.getChildFragmentManager().findFragmentByTag(tag).requireView();
            int[] at = new int[2];
            card.getLocationInWindow(at);
            assertTrue(tag + " is below the card before it", at[1] >= bottom);
            // Each card must start at x 0, span the window's full width and end within the
            // window's height.
            assertTrue(tag + " lies within the window", at[0] == 0 && card.getWidth() == window.getWidth()
                    && at[1] + card.getHeight() <= window.getHeight());
            bottom = at[1] + card.getHeight();
        }
    }

    @Test
    public void theTheftAlertCardsButtonsRunTheirOwnCommands() throws Exception {
        MainActivity activity = RunningApp.openMain();
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentByTag("MAINDASHBOARDFRAGMENT");
        EngineObject engine = Engine.of(DashboardViewModelIntf.getSingleton());
        DashboardViewState state = (DashboardViewState) engine.viewState();
        state.getVisibleCardList().clear();
        state.getVisibleCardList().add(DashboardSection.THEFTALERTCARD);
        engine.viewStateChanged();
        idle();

        // The theft alert card's buttons live in the dashboardView binding nested in the card's
        // own binding.
        NotificationCardBinding3 card = DataBindingUtil.<FragmentTheftAlertCardBinding>getBinding(
                dashboard.getChildFragmentManager().findFragmentByTag("THEFTALERTCARD").getView()).dashboardView;
        card.primaryButton.performClick();
        card.secondaryButton.performClick();
        // Only names ending in ".execute" are kept, in call order: the primary button runs the
        // primary command, and the secondary button runs the dismiss command.
        assertEquals(List.of("getTheftAlertPrimaryButtonClickedCommand.execute", "getTheftAlertDismissButtonClickedCommand.execute"),
                engine.callNames().stream().filter(call -> call.endsWith(".execute")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void theDestinationCardStopsItsPositionUpdatesWhenItLeaves() throws Exception {
        // The fine location permission is granted before the dashboard opens, so the destination
        // card can register for position updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = RunningApp.openMain();
        EngineObject engine = Engine.of(DashboardViewModelIntf.getSingleton());
        DashboardViewState state = (DashboardViewState) engine.viewState();
        state.getVisibleCardList().clear();
        state.getVisibleCardList().add(DashboardSection.DESTINATIONCARD);
        engine.viewStateChanged();
        idle();
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The application's position-updates object is what must be registered with the location
        // manager while the card is shown.
        Object positions = ((GeckoApplication) activity.getApplication()).getPositionUpdates();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().contains(positions));

        // The card leaves the dashboard: its map no longer follows the phone.
        state.getVisibleCardList().clear();
        engine.viewStateChanged();
        idle();
        // Emptying the list removes the card, and with it the same listener is unregistered.
        assertFalse(shadowOf(locations).getLocationUpdateListeners().contains(positions));
    }
}
