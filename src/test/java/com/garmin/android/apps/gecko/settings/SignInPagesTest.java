/*
 * Drives the app's sign-in screens through the running main activity and the engine's stub
 * objects. Each test opens a page by a dashboard transition or a settings action, then plays the
 * engine's part by setting view states and calling the observer or delegate the page handed to the
 * engine, and checks what the page shows or sends back. Pages are found by fragment tag, so those
 * tag strings are part of what these tests pin down.
 */
package com.garmin.android.apps.gecko.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginData;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginDelegateIntf;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginViewModelIntf;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeSettingsDelegateIntf;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeSettingsViewModelIntf;
import com.garmin.android.apps.app.spkvm.AmazonLoginViewState;
import com.garmin.android.apps.app.spkvm.AmazonSettingsDelegateIntf;
import com.garmin.android.apps.app.spkvm.AmazonSettingsViewModelIntf;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.apps.app.vm.LoginWithGarminObserverIntf;
import com.garmin.android.apps.app.vm.LoginWithGarminViewModelIntf;
import com.garmin.android.apps.app.vm.LoginWithGarminViewState;
import com.garmin.android.apps.gecko.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import garmin.login.LoginWebViewFragment;
import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;
import stubs.settings.EngineRecords;
import truckparking.TruckParkingEuropeFragment;
import truckparking.TruckParkingEuropeLoginFragment;

/**
 * The sign-in pages the app opens: the account (Garmin) sign-in page in its web view, the voice
 * assistant (Amazon) sign-in page, and truck parking's settings and sign-in pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInPagesTest {

    /**
     * Runs after every test, pass or fail, so the next test's openMain does not meet an app left
     * open by this one.
     */
    @After
    public void close() throws Exception {
        RunningApp.forget();
    }

    @Test
    public void accountSignInLoadsTheEnginesSignInPage() throws Exception {
        MainActivity main = RunningApp.openMain();
        // The second argument travels with the transition; the page it opens is then looked up
        // under its fragment tag.
        RunningApp.transition(DashboardTransitionView.GARMINLOGINPAGE, "dashcam-1");
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("GARMIN_LOGIN_FRAGMENT_TAG");
        assertTrue(page instanceof LoginWebViewFragment);

        // The page creates its view model when it opens, so the newest entry in the created list
        // (index size - 1) is the one this page is bound to.
        List<LoginWithGarminViewModelIntf> made = Engine.created(LoginWithGarminViewModelIntf.class);
        EngineObject engine = Engine.of(made.get(made.size() - 1));
        // The record is marked shown and given its ssoUrl before it reaches the engine, so the
        // page has the URL in place when it is told to show the web view.
        LoginWithGarminViewState signIn = EngineRecords.shown(EngineRecords.make(LoginWithGarminViewState.class));
        EngineRecords.with(signIn, "ssoUrl", "https://127.0.0.1/sso/signin?service=app");
        engine.setViewState(signIn);
        // The page registered this observer with the engine; calling displayWebView here stands in
        // for the engine's request to load the page.
        engine.kept(LoginWithGarminObserverIntf.class).displayWebView();
        RunningApp.settle();

        WebView web = RunningApp.find(page.getView(), WebView.class);
        // The shadow records the last URL passed to the web view, which must be exactly the ssoUrl
        // set above.
        assertEquals("https://127.0.0.1/sso/signin?service=app", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anImageThatFailsToLoadLeavesTheAccountSignInPageUsable() throws Exception {
        MainActivity main = RunningApp.openMain();
        RunningApp.transition(DashboardTransitionView.GARMINLOGINPAGE, "dashcam-1");
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("GARMIN_LOGIN_FRAGMENT_TAG");
        List<LoginWithGarminViewModelIntf> made = Engine.created(LoginWithGarminViewModelIntf.class);
        EngineObject engine = Engine.of(made.get(made.size() - 1));

        // The sign-in page itself loads; one of its images does not.
        WebView web = RunningApp.find(page.getView(), WebView.class);
        // The error goes straight to the client the page installed, with a request whose
        // isForMainFrame is false, so it describes a sub-resource such as an image rather than the
        // sign-in page itself; the error argument is null.
        web.getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://127.0.0.1/sso/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, null);
        // A failed sub-resource must not reach the engine as a login error.
        assertFalse(engine.callNames().contains("loginErrorReceived"));
    }

    @Test
    public void voiceAssistantSignInShowsItsPageAndAsksTheEngine() throws Exception {
        MainActivity main = RunningApp.openMain();
        // The view state is set on the singleton before the transition, so the page finds it as
        // soon as it opens.
        AmazonSettingsViewModelIntf amazon = AmazonSettingsViewModelIntf.getSingleton();
        AmazonLoginViewState login = EngineRecords.shown(EngineRecords.make(AmazonLoginViewState.class));
        EngineObject engine = Engine.of(amazon);
        engine.setViewState(login);
        RunningApp.transition(DashboardTransitionView.AMAZONLOGIN, "speaker-1");
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("AMAZON_SETTINGS");
        assertTrue(page instanceof AmazonLoginFragment);
        // The activate call is found by name among the recorded calls; if it was never made,
        // indexOf gives -1 and the get throws, failing the test.
        EngineObject.Call activated = engine.calls().get(engine.callNames().indexOf("activate"));
        // The first argument to activate is the same id the transition carried.
        assertEquals("speaker-1", activated.args[0]);

        // Calling the delegate the page kept stands in for the engine asking to show the login
        // state; after it, the binding's left panel must be visible.
        engine.kept(AmazonSettingsDelegateIntf.class).showLoginViewState();
        RunningApp.settle();
        app.ui.binding.FragmentAmazonSettingsBindingImpl binding = androidx.databinding.DataBindingUtil.getBinding(page.getView());
        assertEquals(View.VISIBLE, binding.leftPanel.getVisibility());
    }

    @Test
    public void truckParkingOpensItsSignInAndSendsWhatIsTyped() throws Exception {
        MainActivity main = RunningApp.openMain();
        // Opens truck parking from the settings screen by its action id; its settings page sits
        // under the "NOTIFICATIONS_FRAG" tag.
        RunningApp.openSettings().performAction("settings-truckparkingeurope");
        RunningApp.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("NOTIFICATIONS_FRAG") instanceof TruckParkingEuropeFragment);

        // The engine sends the user to sign in.
        EngineObject settings = Engine.of(TruckParkingEuropeSettingsViewModelIntf.getSingleton());
        // The settings delegate the page handed to the engine is invoked as the engine would,
        // moving to the sign-in page.
        settings.kept(TruckParkingEuropeSettingsDelegateIntf.class).transitionToLogin();
        RunningApp.settle();
        Fragment signIn = main.getSupportFragmentManager().findFragmentByTag("TRUCK_PARKING_LOGIN");
        assertTrue(signIn instanceof TruckParkingEuropeLoginFragment);

        // The sign-in page must hold exactly two text fields, in order: the email first, then the
        // password.
        List<EditText> fields = RunningApp.all(signIn.getView(), EditText.class);
        assertEquals(2, fields.size());
        fields.get(0).setText("driver@example.com");
        fields.get(1).setText("secret");
        EngineObject login = Engine.of(TruckParkingEuropeLoginViewModelIntf.getSingleton());
        ((TruckParkingEuropeLoginViewModelIntf) login.self()).getSignInButtonCommand().execute();
        TruckParkingEuropeLoginData typed = login.kept(TruckParkingEuropeLoginDelegateIntf.class).getLoginData();
        assertEquals("driver@example.com", typed.getEmail());
        assertEquals("secret", typed.getPassword());

        // Returning to settings counts as done if the sign-in fragment is gone or only hidden.
        login.kept(TruckParkingEuropeLoginDelegateIntf.class).returnToSettingsPage();
        RunningApp.settle();
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("TRUCK_PARKING_LOGIN") != null
                && main.getSupportFragmentManager().findFragmentByTag("TRUCK_PARKING_LOGIN").isVisible());
    }

}
