/*
 * Runs the real main activity against the stubbed app and engine and opens the where-to fragment
 * through a dashboard transition. The test types into the data-bound search field and fires the
 * search action. It then plays the engine's part by editing the view state and pushing results
 * through the kept delegate. Finally it checks the rows' placement and texts, clicks a row and the
 * action button, and reads back the engine calls.
 */
package whereto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.app.spkvm.PlaceRecord;
import com.garmin.android.apps.app.spkvm.PlaceRecordViewState;
import com.garmin.android.apps.app.spkvm.WhereToDelegateIntf;
import com.garmin.android.apps.app.spkvm.WhereToDisplayMode;
import com.garmin.android.apps.app.spkvm.WhereToViewModelIntf;
import com.garmin.android.apps.app.spkvm.WhereToViewState;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.apps.gecko.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ListScreenBinding;
import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;
import stubs.settings.EngineRecords;

/**
 * Where to, from the dashboard's search: what is typed and searched goes to the engine, its
 * results are listed, and a picked result is sent to the device with Go.
 */
@RunWith(RobolectricTestRunner.class)
public class WhereToSearchTest {

    @After
    public void close() throws Exception {
        // Drops the running app so the next test starts without it.
        RunningApp.forget();
    }

    /**
     * Builds a place whose shown view state has the name as title and the address as subtitle; all
     * places share the same fixed coordinates.
     */
    private static PlaceRecord place(int id, String name, String address) {
        PlaceRecordViewState look = EngineRecords.shown(EngineRecords.make(PlaceRecordViewState.class));
        EngineRecords.with(look, "title", EngineRecords.label(name));
        EngineRecords.with(look, "subtitle", EngineRecords.label(address));
        return new PlaceRecord(id, 463000000, -1130000000, address, null, look);
    }

    // A phone's screen (Robolectric's default 320x470 holds two of these rows).
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @Test
    public void searchResultsAreListedAndThePickedOneIsSentToTheDevice() throws Exception {
        MainActivity main = RunningApp.openMain();
        EngineObject engine = Engine.of(WhereToViewModelIntf.getSingleton());
        // A shown view state is supplied before the transition so the fragment has one to read
        // when it opens.
        engine.setViewState(EngineRecords.shown(EngineRecords.make(WhereToViewState.class)));
        RunningApp.transition(DashboardTransitionView.LOCATIONSEARCH, null);
        // The fragment is looked up by its tag to reach its view and data binding.
        Fragment whereTo = main.getSupportFragmentManager().findFragmentByTag("WHERE_TO_FRAGMENT");
        assertTrue(whereTo instanceof WhereToFragment);
        ListScreenBinding screen = androidx.databinding.DataBindingUtil.getBinding(whereTo.getView());

        screen.searchInput.setText("coffee");
        // The latest placeNameEntered call is the one checked, so it must carry the full typed
        // text.
        assertEquals("coffee", engine.calls().get(engine.callNames().lastIndexOf("placeNameEntered")).args[0]);
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(engine.callNames().contains("searchClicked"));

        // The engine's results come back to the screen.
        WhereToViewState searched = (WhereToViewState) engine.viewState();
        // Switching the stored state to search-results mode with the spinner hidden, then
        // signalling viewStateChanged, prompts the screen to read the state again.
        EngineRecords.with(searched, "displayMode", WhereToDisplayMode.SEARCHRESULTS);
        EngineRecords.with(searched.getResultsSpinner(), "isVisible", false);
        engine.kept(WhereToDelegateIntf.class).viewStateChanged();
        ArrayList<PlaceRecord> results = new ArrayList<>();
        results.add(place(7, "Bean Bar", "12 Main St"));
        results.add(place(8, "Cup House", "40 Oak Ave"));
        results.add(place(9, "Tea Room", "3 Pine Rd"));
        // A null max-results value is passed with the three places.
        engine.kept(WhereToDelegateIntf.class).updateSearchResults(results, null);
        // Lets pending main-thread work and layout run before the view tree is inspected.
        RunningApp.settle();
        // The list that the search-results mode shows holds the engine's places, laid out one
        // below another under the search field and within the window.
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        // RecyclerView only creates children for rows that fit, which is why this test asks for a
        // taller screen.
        assertEquals(3, screen.recyclerView.getChildCount());
        assertTrue(screen.searchInput.getWidth() > 0);
        int[] at = new int[2];
        screen.searchInput.getLocationInWindow(at);
        // top tracks the lowest bottom so far, starting at the search field's bottom; each row
        // must begin at or below it.
        int top = at[1] + screen.searchInput.getHeight();
        List<View> rows = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = screen.recyclerView.getChildAt(i);
            row.getLocationInWindow(at);
            assertTrue("row " + i + " at " + at[1] + " above " + top, at[1] >= top);
            top = at[1] + row.getHeight();
            shown.addAll(RunningApp.texts(row));
            rows.add(row);
        }
        // The last row's bottom must fall within the window's decor view.
        assertTrue(top <= main.getWindow().getDecorView().getHeight());
        assertTrue(shown.toString(), shown.containsAll(List.of("Bean Bar", "12 Main St", "Cup House", "Tea Room")));

        // Picking one and Go: the engine sends it to the device.
        RunningApp.clickText(rows.get(1), "Cup House");
        // The picked row's place id, 8 for Cup House, is what reaches the engine.
        assertEquals(8, engine.calls().get(engine.callNames().lastIndexOf("searchResultSelected")).args[0]);
        screen.actionButton.performClick();
        // Go is reported to the engine after the selection.
        assertTrue(engine.callNames().contains("goClicked"));
    }

}
