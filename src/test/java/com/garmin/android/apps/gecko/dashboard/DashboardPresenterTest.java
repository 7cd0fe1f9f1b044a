/*
 * Tests the dashboard presenter by itself, with a plain Application instead of the app's own,
 * against the engine's dashboard singleton stub. The presenter follows the engine only between
 * activate and deactivate: an update notice is turned into values on the main looper, which the
 * tests idle before reading them. Visibility values are null until the first update the presenter
 * processes, and then true or false for every card.
 */
package com.garmin.android.apps.gecko.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garmin.android.apps.app.vm.DashboardSection;
import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.apps.app.vm.DashboardViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The dashboard shows the cards the engine lists: once active, each engine update sets which cards
 * are visible (the my-locations card with the saved places title and button), and a deactivated
 * dashboard no longer follows the engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DashboardPresenterTest {

    /**
     * The dashboard model is a singleton, so its stub is reset before each test, or cards listed
     * by one test would still be listed in the next.
     */
    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void visibleCardsFollowTheEngineSections() {
        DashboardPresenter presenter = new DashboardPresenter();
        EngineObject engine = Engine.of(DashboardViewModelIntf.getSingleton());
        DashboardViewState state = (DashboardViewState) engine.viewState();
        state.getVisibleCardList().add(DashboardSection.STATUSCARDS);
        state.getVisibleCardList().add(DashboardSection.MYLOCATIONSCARD);

        // activate must come before the update notice; a notice sent earlier is not seen by the
        // presenter.
        presenter.activate();
        engine.viewStateChanged();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, presenter.getMyLocationsCardVisible().getValue());
        // FALSE, not null: once an update is processed, a card absent from the list is set to
        // false.
        assertEquals(Boolean.FALSE, presenter.getWhereToCardVisible().getValue());
        assertEquals(state.getVisibleCardList(), presenter.getVisibleCardList());
        // assertSame shows that the presenter hands on the engine's own label object and does not
        // build a new one.
        assertSame(state.getSavedPlacesCard().getTitleLabel(), presenter.getMyLocationsTitleLabel().getValue());

        ((VMCommandIntf) presenter.getMyLocationsButtonCommand().getValue()).execute();
        assertTrue(engine.callNames().contains("getSavedPlacesButtonCommand.execute"));
    }

    @Test
    public void deactivatedDashboardIgnoresEngineUpdates() {
        DashboardPresenter presenter = new DashboardPresenter();
        EngineObject engine = Engine.of(DashboardViewModelIntf.getSingleton());
        DashboardViewState state = (DashboardViewState) engine.viewState();

        presenter.activate();
        presenter.deactivate();
        state.getVisibleCardList().add(DashboardSection.MYLOCATIONSCARD);
        engine.viewStateChanged();
        shadowOf(Looper.getMainLooper()).idle();

        // Null, not FALSE, because no update was processed after deactivate, so the value was
        // never set at all.
        assertNull(presenter.getMyLocationsCardVisible().getValue());
    }
}
