/*
 * Robolectric tests that open the main activity, feed the engine's view models view states built
 * with the Engine and EngineRecords helpers, run the handlers the app registered on those models,
 * and check which activity, fragment or dialog appears and what text it shows. Each test starts
 * with RunningApp.openMain, and the After hook calls RunningApp.forget. Order inside a test
 * matters. A view state is set before the transition or handler that makes the app read it.
 * RunningApp.settle follows each step so posted UI work and fragment transactions finish before
 * the assertions look anything up.
 */
package com.garmin.android.apps.gecko.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.apps.app.vm.LocateVehicleMapPointViewState;
import com.garmin.android.apps.app.vm.LocateVehicleViewModelIntf;
import com.garmin.android.apps.app.vm.LocateVehicleViewState;
import com.garmin.android.apps.app.vm.ThingsToTryWebviewViewModelIntf;
import com.garmin.android.apps.app.vm.ThingsToTryWebviewViewState;
import com.garmin.android.apps.app.vm.UserRatingViewModelDelegateIntf;
import com.garmin.android.apps.app.vm.UserRatingViewModelIntf;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;

import com.garmin.android.apps.app.IocContainerIntf;
import com.garmin.android.apps.app.service.WhatsNewViewManagerDelegateIntf;
import com.garmin.android.apps.app.vm.FeatureViewState;
import com.garmin.android.apps.app.vm.WhatsNewViewModelIntf;
import com.garmin.android.apps.app.vm.WhatsNewViewState;

import org.robolectric.RuntimeEnvironment;

import app.dashboard.FeatureFragment;
import app.dashboard.NetworkDialogFragment;
import app.dashboard.WhatsNewFragment;
import app.ui.binding.TabbedPagerBinding;
import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;
import stubs.settings.EngineRecords;

/**
 * The pages the dashboard opens when the engine asks: the things-to-try page, the parked
 * vehicle's locate screen, the rating dialog that the rating card brings up, and what's new.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardPagesTest {

    @After
    public void close() throws Exception {
        // Runs after every test, whether it passed or failed, so what RunningApp kept for one test
        // does not carry into the next openMain.
        RunningApp.forget();
    }

    @Test
    public void thingsToTryPageOpensOnItsPage() throws Exception {
        MainActivity main = RunningApp.openMain();
        // The state is set on the singleton model before the transition below, so the activity
        // that opens finds this URL and title already in place.
        ThingsToTryWebviewViewState page = EngineRecords.shown(EngineRecords.make(ThingsToTryWebviewViewState.class));
        EngineRecords.with(page, "webviewUrl", "/data/things-to-try/index.html");
        EngineRecords.with(page, "androidTitle", EngineRecords.label("Things to Try"));
        Engine.of(ThingsToTryWebviewViewModelIntf.getSingleton()).setViewState(page);

        // This transition passes null as its second argument, while the locate transition below
        // passes a dash cam id.
        RunningApp.transition(DashboardTransitionView.THINGTOTRYWEBVIEW, null);
        // next returns the activity started from main, so the check below shows this transition
        // starts a separate activity rather than adding a fragment.
        Activity opened = RunningApp.next(main);

        assertTrue(opened instanceof ThingsToTryWebActivity);
        List<String> shown = RunningApp.texts(opened.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Things to Try"));
        WebView web = RunningApp.find(opened.getWindow().getDecorView(), WebView.class);
        // The WebView shadow records what loadUrl received, so the URL can be checked without any
        // real page load.
        assertEquals("file:///data/things-to-try/index.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theParkedVehicleIsShownOnTheLocateScreen() throws Exception {
        MainActivity main = RunningApp.openMain();
        // The locate screen is a fragment added to main under the tag LOCATE_VEHICLE, not a new
        // activity; the id given here matches the map point set up below.
        RunningApp.transition(DashboardTransitionView.LOCATEVEHICLE, "dashcam-1");
        Fragment locate = main.getSupportFragmentManager().findFragmentByTag("LOCATE_VEHICLE");
        assertTrue(locate instanceof LocateVehicleMapFragment);
        // The map lives in the locate fragment's own child fragment manager, inside its
        // device_map_fragment_container.
        assertTrue(locate.getChildFragmentManager().findFragmentById(com.garmin.android.apps.gecko.R.id.device_map_fragment_container)
                instanceof SupportMapFragment);

        // The locate model is not fetched as a singleton, so the last one the stub recorded as
        // created is taken; "activate" among its calls shows the screen started it.
        List<LocateVehicleViewModelIntf> made = Engine.created(LocateVehicleViewModelIntf.class);
        EngineObject engine = Engine.of(made.get(made.size() - 1));
        assertTrue(engine.callNames().contains("activate"));
        // Setting the state alone does not redraw the screen. The handler the fragment passed to
        // setViewStateChangedHandler is then run by hand, as the engine would run it, and settle
        // lets the rebinding finish.
        LocateVehicleViewState state = EngineRecords.shown(EngineRecords.make(LocateVehicleViewState.class));
        EngineRecords.with(state, "bottomLabel", EngineRecords.label("Parked 5 minutes ago"));
        ArrayList<LocateVehicleMapPointViewState> points = new ArrayList<>();
        // A single map point whose id matches the dash cam id passed to the transition.
        points.add(new LocateVehicleMapPointViewState("dashcam-1", 38.85, -94.8, "Parked here", "pin"));
        EngineRecords.with(state, "mapPoints", points);
        engine.setViewState(state);
        ((VMEventHandlerIntf) engine.kept("setViewStateChangedHandler")).execute();
        RunningApp.settle();

        List<String> shown = RunningApp.texts(locate.getView());
        assertTrue(shown.toString(), shown.contains("Parked 5 minutes ago"));

        // Closing: the engine's dismiss takes the screen away.
        ((VMEventHandlerIntf) engine.kept("setDismissHandler")).execute();
        RunningApp.settle();
        // Null after the dismiss handler runs shows the fragment was removed from the manager, not
        // just hidden.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LOCATE_VEHICLE"));
    }

    @Test
    public void theRatingDialogIsShownAndItsAnswersGoToTheEngine() throws Exception {
        MainActivity main = RunningApp.openMain();
        // askForRating shows the rating card and runs the show-dialog handler, then returns the
        // rating model so its recorded calls can be checked.
        EngineObject rating = askForRating();
        // Cast first: a null lookup passes the cast and then fails the instanceof check, so a
        // missing dialog still fails the test.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("USER_RATING_FRAGMENT");
        assertTrue(dialog instanceof NetworkDialogFragment);
        // A dialog has its own window, so its text is read from the dialog's decor view, not from
        // the activity's.
        List<String> shown = RunningApp.texts(dialog.getDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Enjoying the app?"));

        // "Ask me later" goes to the engine (which keeps the answer); the engine then closes the dialog.
        app.ui.binding.FragmentUserRatingBinding buttons = androidx.databinding.DataBindingUtil.findBinding(
                ((ViewGroup) dialog.getDialog().findViewById(android.R.id.content)).getChildAt(0));
        // findBinding on the first child of the dialog's content view gets the data binding the
        // dialog inflated; null would mean that view was not inflated through data binding.
        assertNotNull(buttons);
        // The click is only passed on to the engine: the dialog stays up until the engine answers,
        // which the next two lines play out.
        buttons.thirdButton.performClick();
        assertTrue(rating.callNames().contains("getAskMeLaterCommand.execute"));
        // Calling primaryAction on the delegate the dialog registered stands in for the engine's
        // answer; after settle the fragment must be gone.
        rating.kept(UserRatingViewModelDelegateIntf.class).primaryAction();
        RunningApp.settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("USER_RATING_FRAGMENT"));
    }

    @Test
    public void theSupportCentreAnswerSaysWhenThePhoneIsOffline() throws Exception {
        MainActivity main = RunningApp.openMain();
        // The test never puts the phone online. Calling the delegate's dismissAction must then
        // show the offline toast, and the dialog must still be attached afterwards.
        askForRating().kept(UserRatingViewModelDelegateIntf.class).dismissAction();
        RunningApp.settle();
        assertEquals("Connect to the internet to open the Support Center.", ShadowToast.getTextOfLatestToast());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("USER_RATING_FRAGMENT"));
    }

    /** The rating card on the dashboard, and the engine deciding it is time to ask; returns the engine's rating model. */
    private static EngineObject askForRating() {
        // Reads the dashboard singleton's current view state and edits its card list in place, so
        // that only the rating card remains.
        com.garmin.android.apps.app.vm.DashboardViewState dashboard = (com.garmin.android.apps.app.vm.DashboardViewState)
                Engine.of(com.garmin.android.apps.app.vm.DashboardViewModelIntf.getSingleton()).viewState();
        dashboard.getVisibleCardList().clear();
        dashboard.getVisibleCardList().add(com.garmin.android.apps.app.vm.DashboardSection.USERRATINGCARD);
        // The list was edited in place, so viewStateChanged is needed to make the dashboard
        // rebind; without it the rating card never shows.
        Engine.of(com.garmin.android.apps.app.vm.DashboardViewModelIntf.getSingleton()).viewStateChanged();
        RunningApp.settle();

        // The engine decides it is time to ask.
        EngineObject rating = Engine.of(UserRatingViewModelIntf.getSingleton());
        // This title is the text theRatingDialogIsShownAndItsAnswersGoToTheEngine expects to find
        // in the dialog.
        com.garmin.android.apps.app.vm.UserRatingViewState question = EngineRecords.shown(EngineRecords.make(com.garmin.android.apps.app.vm.UserRatingViewState.class));
        EngineRecords.with(question, "titleLabel", EngineRecords.label("Enjoying the app?"));
        rating.setViewState(question);
        ((VMEventHandlerIntf) rating.kept("setShowDialogHandler")).execute();
        // settle lets the dialog's fragment transaction commit before callers look it up by tag.
        RunningApp.settle();
        return rating;
    }

    @Test
    public void whatsNewIsShownAndClosedWhenTheEngineAsks() throws Exception {
        MainActivity main = RunningApp.openMain();
        // One feature with a title inside the what's-new state; that title is the text the page
        // must show.
        WhatsNewViewState news = EngineRecords.shown(EngineRecords.make(WhatsNewViewState.class));
        FeatureViewState feature = EngineRecords.make(FeatureViewState.class);
        EngineRecords.with(feature, "mainTitle", EngineRecords.label("Locate your parked vehicle"));
        ArrayList<FeatureViewState> features = new ArrayList<>();
        features.add(feature);
        EngineRecords.with(news, "featureList", features);
        EngineObject engine = Engine.of(WhatsNewViewModelIntf.getSingleton());
        engine.setViewState(news);

        // The engine's what's-new manager asks for the page; the app opens it over the main screen.
        Engine.staticKept(IocContainerIntf.class, WhatsNewViewManagerDelegateIntf.class).showPage();
        // showPage is called on the delegate the app registered statically on the IoC container.
        // The page does not appear at once; the app starts an intent, checked next.
        RunningApp.settle();
        // Robolectric records the started intent but does not deliver it, so it is taken off the
        // application shadow and handed to the running main activity with deliver.
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shown.getComponent().getClassName());
        RunningApp.deliver(shown);
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("WHATS_NEW_FRAGMENT");
        assertTrue(page instanceof WhatsNewFragment);
        List<String> texts = RunningApp.texts(page.getView());
        assertTrue(texts.toString(), texts.contains("Locate your parked vehicle"));

        // Closing goes to the engine, which keeps that it was seen and closes the page.
        TabbedPagerBinding binding = androidx.databinding.DataBindingUtil.getBinding(page.getView());
        // backButton on the page's tabbed pager binding is the close control; the click only
        // reaches the engine's close command.
        binding.backButton.performClick();
        assertTrue(engine.callNames().contains("getCloseButtonClickedCommand.execute"));
        ((VMEventHandlerIntf) engine.kept("setCloseViewHandler")).execute();
        // Idles the main looper for a fixed two seconds instead of calling settle, so delayed work
        // from closing runs before the tag lookup.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("WHATS_NEW_FRAGMENT"));
    }

    @Test
    public void whatsNewOpensWhenTheEngineGivesNoProgressBar() throws Exception {
        MainActivity main = RunningApp.openMain();
        WhatsNewViewState news = EngineRecords.shown(EngineRecords.make(WhatsNewViewState.class));
        FeatureViewState feature = EngineRecords.make(FeatureViewState.class);
        EngineRecords.with(feature, "mainTitle", EngineRecords.label("Locate your parked vehicle"));
        EngineRecords.with(news, "featureList", new ArrayList<>(List.of(feature)));
        // A null progressBar is the case under test: the page must still open and show the
        // feature's title.
        EngineRecords.with(news, "progressBar", null);
        Engine.of(WhatsNewViewModelIntf.getSingleton()).setViewState(news);

        Engine.staticKept(IocContainerIntf.class, WhatsNewViewManagerDelegateIntf.class).showPage();
        RunningApp.settle();
        // Same path as the test above: the intent the app started is taken from the application
        // shadow and delivered to main.
        RunningApp.deliver(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("WHATS_NEW_FRAGMENT");
        assertTrue(RunningApp.texts(page.getView()).contains("Locate your parked vehicle"));
    }

    @Test
    public void aWhatsNewPageThatTheFragmentManagerMakesAnewIsShown() throws Exception {
        // instantiate builds FeatureFragment with no arguments. Committing it into
        // android.R.id.content must still give a view that is attached to the window.
        MainActivity main = RunningApp.openMain();
        // After a rotation the fragment manager makes the page through its factory, without what create set.
        Fragment page = main.getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.getClassLoader(), FeatureFragment.class.getName());
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RunningApp.settle();
        // requireView throws if the fragment made no view, so this also checks that a view was
        // created.
        assertTrue(page.requireView().isAttachedToWindow());
    }

}
