/*
 * Drives the presenter by calling its lifecycle methods directly with a lambda owner. The engine
 * is a stub whose singleton view model records calls and keeps the delegate the presenter
 * registers. Tests fetch that kept delegate and call it as the engine would, then check what
 * reached the fake screen or which calls the view model recorded.
 */
package whereto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LifecycleOwner;

import com.garmin.android.apps.app.spkvm.PlaceRecord;
import com.garmin.android.apps.app.spkvm.WhereToDelegateIntf;
import com.garmin.android.apps.app.spkvm.WhereToViewModelIntf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The where-to screen: while it is in front, the engine's search results and candidate places
 * reach the screen through the presenter; once paused, the presenter unhooks from the engine and
 * later results reach nobody.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WhereToPresenterTest {
    /**
     * Every list or place the screen is handed, in arrival order; empty means nothing got through.
     */
    private final ArrayList<Object> received = new ArrayList<>();
    /**
     * The max-results value from the last search update, null until one arrives.
     */
    private Integer selected;

    private final WhereToPresenter.ViewListener screen = new WhereToPresenter.ViewListener() {
        public void requestLocationPermission() { }
        public void resetMap(int width, int height) { }
        public void updateCandidateLocations(ArrayList<PlaceRecord> aPlaces) { received.add(aPlaces); }
        public void updateRecentLocations(ArrayList<PlaceRecord> aPlaces) { }
        public void updateSearchResults(ArrayList<PlaceRecord> aPlaces, Integer aMaxResults) {
            received.add(aPlaces);
            selected = aMaxResults;
        }
        public void updateSearchFieldText(String aText) { }
        public void displaySearchResultOnMap(PlaceRecord aPlace) { received.add(aPlace); }
        public void close() { }
    };

    @Before
    public void setUp() {
        // The stub engine and its singleton view model outlive a single test, so their recorded
        // calls and kept delegate are cleared first.
        Engine.reset();
    }

    @Test
    public void searchResultsReachTheScreenWhileResumed() {
        WhereToPresenter presenter = new WhereToPresenter();
        presenter.setViewListener(screen);
        // LifecycleOwner has a single method, so a lambda returning a null lifecycle serves as the
        // owner.
        LifecycleOwner owner = () -> null;
        presenter.onStart(owner);
        presenter.onResume(owner);

        EngineObject engine = Engine.of(WhereToViewModelIntf.getSingleton());
        // The delegate the presenter handed to the view model while resuming.
        WhereToDelegateIntf delegate = engine.kept(WhereToDelegateIntf.class);
        ArrayList<PlaceRecord> results = new ArrayList<>();
        delegate.updateSearchResults(results, 2);

        assertEquals(1, received.size());
        // The very same list instance arrives, and the max-results argument passes through
        // unchanged.
        assertSame(results, received.get(0));
        assertEquals(Integer.valueOf(2), selected);
    }

    @Test
    public void pausedScreenGetsNoMoreResults() {
        WhereToPresenter presenter = new WhereToPresenter();
        presenter.setViewListener(screen);
        LifecycleOwner owner = () -> null;
        // Resume alone, without start, is enough to register the delegate.
        presenter.onResume(owner);
        WhereToDelegateIntf delegate = Engine.of(WhereToViewModelIntf.getSingleton()).kept(WhereToDelegateIntf.class);

        presenter.onPause(owner);
        // An update through the old delegate after the pause must not reach the screen.
        delegate.updateCandidateLocations(new ArrayList<>());

        assertEquals(0, received.size());
        assertNull(selected);
        EngineObject engine = Engine.of(WhereToViewModelIntf.getSingleton());
        // Pausing also unregisters the delegate from the view model.
        assertTrue(engine.callNames().contains("removeDelegate"));
    }

    @Test
    public void aScreenBrieflyCoveredStaysActiveWhenResumed() {
        // No view listener is set; only the view model's activate and deactivate calls are
        // inspected.
        WhereToPresenter presenter = new WhereToPresenter();
        LifecycleOwner owner = () -> null;
        presenter.onStart(owner);
        presenter.onResume(owner);
        // A dialog covers the screen (pause) and goes away (resume); the screen is never stopped.
        presenter.onPause(owner);
        presenter.onResume(owner);

        List<String> calls = Engine.of(WhereToViewModelIntf.getSingleton()).callNames();
        calls.retainAll(Arrays.asList("activate", "deactivate"));
        // Exactly one activate and no deactivate: a pause followed by a resume does not toggle
        // activation.
        assertEquals(Collections.singletonList("activate"), calls);
    }
}
