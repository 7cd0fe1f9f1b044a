/*
 * Drives the live feed page through the running app with the engine stubbed. The dashboard stub
 * answers getTransitionInfo with a live feed target for cam-1, and running the transition handler
 * the app registered opens the page fragment. The test then reads what the app did to the live
 * feed stub: the preferred device id it set and the controller it handed over when asked. Last, it
 * pushes a new status view state and checks that the label text reaches both the shown texts and
 * the search bar title.
 */
package app.livefeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.vm.DashboardTransitionInfo;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.apps.app.vm.LiveFeedStatusViewModelIntf;
import com.garmin.android.apps.app.vm.LiveFeedStatusViewState;
import com.garmin.android.apps.app.vm.LiveFeedViewDelegateIntf;
import com.garmin.android.apps.app.vm.LiveFeedViewModelIntf;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.video.livepreview.StreamLivePreviewController;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.FragmentHostBinding;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;

/**
 * The live feed as the dashboard opens it for a camera: the engine gets the camera, asks for a
 * preview controller and gets the one that plays into the page's stream view, and the status
 * panel shows what the engine reports.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedHostFragmentTest {

    @After
    public void forget() {
        // Drops the app started by startMain so the next test begins without it.
        RunningApp.forget();
    }

    @Test
    public void theLiveFeedPlaysTheCamerasStreamAndShowsItsStatus() {
        MainActivity main = RunningApp.startMain();
        EngineObject dashboard = Engine.of(DashboardViewModelIntf.getSingleton());
        // Set before the handler fires, so the app finds a live feed target for cam-1 when it
        // handles the transition.
        dashboard.answer("getTransitionInfo", new DashboardTransitionInfo(DashboardTransitionView.LIVEFEED, "cam-1", new HashMap<>()));
        ((VMEventHandlerIntf) dashboard.kept("setTransitionToViewHandler")).execute();
        // Lets the fragment transaction and posted work finish before the fragment is looked up by
        // its tag.
        RunningApp.settle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("LIVE_FEED_PAGE_FRAGMENT"));

        EngineObject feed = Engine.of(Engine.created(LiveFeedViewModelIntf.class).get(0));
        // Finds the first setPreferredDeviceId call in the stub's record and checks that its first
        // argument is the camera named in the transition info.
        assertEquals("cam-1", feed.calls().get(feed.callNames().indexOf("setPreferredDeviceId")).args[0]);
        // Plays the engine asking for a preview controller through the delegate the app gave it;
        // the app must answer by calling setLivePreviewController.
        feed.kept(LiveFeedViewDelegateIntf.class).livePreviewControllerRequested();
        assertTrue(feed.kept("setLivePreviewController") instanceof StreamLivePreviewController);

        EngineObject status = Engine.of(Engine.created(LiveFeedStatusViewModelIntf.class).get(0));
        LiveFeedStatusViewState state = (LiveFeedStatusViewState) status.viewState();
        // Copies the current progress title label with new text and visibility, then puts it into
        // a copy of the view state, so only that one label differs.
        Label connecting = RunningApp.with(state.getProgressTitleLabel(), "text", "Connecting to camera", "isVisible", true);
        status.setViewState(RunningApp.with(state, "progressTitleLabel", connecting));
        // Changing the stored state alone is not enough; this notice is what makes the app read
        // the state again.
        status.viewStateChanged();
        RunningApp.settle();
        assertTrue(RunningApp.texts(main).contains("Connecting to camera"));
        FragmentHostBinding page = DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("LIVE_FEED_PAGE_FRAGMENT").requireView());
        // The same text must appear in the page's search bar title, reached through the data
        // binding of the fragment's view.
        assertEquals("Connecting to camera", page.searchBar.titleText.getText().toString());
    }
}
