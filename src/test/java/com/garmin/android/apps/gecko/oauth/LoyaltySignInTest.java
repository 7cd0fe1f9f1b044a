/*
 * Runs the loyalty sign-in end to end. The settings entries point the flow at a local HTTPS token
 * server, and a settings row opens LovesLoginActivity. The engine's delegate starts the
 * authentication, which opens the provider's page. Redirects are then delivered as new intents to
 * the paused page. The token exchange runs off the main thread, so its result is polled through
 * waitFor; the server records each token request so the test can inspect it.
 */
package com.garmin.android.apps.gecko.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.garmin.android.apps.app.ui.SettingsViewState;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.apps.app.vm.LoyaltyLoginViewModelDelegateIntf;
import com.garmin.android.apps.app.vm.LoyaltyLoginViewModelIntf;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.lib.base.Settings;
import com.garmin.android.lib.userinterface.TableViewModelIntf;
import com.garmin.android.lib.userinterface.TableViewModelObserverIntf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;
import stubs.settings.EngineRecords;
import stubs.settings.LocalTokenServer;

/**
 * The Love's loyalty sign-in from settings: OAuth with PKCE against the token endpoint that the
 * app's settings name (here a local HTTPS server). The authorization address carries an S256
 * challenge and a state; a redirect with an error, or with another state, gets no tokens; the
 * provider's code with the right state is exchanged (with the verifier) for tokens that go to the
 * engine.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltySignInTest {
    /**
     * Kept so that close can put it back. The default socket factory is process-wide, and a test
     * one left in place would reach later tests.
     */
    private final SSLSocketFactory platformSockets = HttpsURLConnection.getDefaultSSLSocketFactory();

    @After
    public void close() throws Exception {
        HttpsURLConnection.setDefaultSSLSocketFactory(platformSockets);
        RunningApp.forget();
    }

    @Test
    public void signInExchangesTheProvidersCodeWithPkceAndRefusesBadRedirects() throws Exception {
        // The server is closed when the test ends, whether it passes or fails.
        try (LocalTokenServer provider = new LocalTokenServer()) {
            // The phone trusts the provider's certificate.
            HttpsURLConnection.setDefaultSSLSocketFactory(provider.clientContext().getSocketFactory());
            MainActivity main = RunningApp.openMain();
            // The settings entries the sign-in reads its endpoints, client and scope from. They
            // are set before the row is tapped, so the flow it builds picks them up.
            Settings.setSettingsValue("oauth.loves.authorization_url", "https://127.0.0.1/authorize");
            Settings.setSettingsValue("oauth.loves.token_url", provider.tokenUrl());
            Settings.setSettingsValue("oauth.loves.client_id", "gecko-app");
            Settings.setSettingsValue("oauth.loves.redirect_url", "gecko://loves/redirect");
            Settings.setSettingsValue("oauth.loves.scope", "rewards");

            // Settings: the Love's row opens its sign-in page.
            Engine.of(StaticViewStateProviderIntf.getSingleton()).answer("getSettingsView",
                    EngineRecords.shown(EngineRecords.make(SettingsViewState.class)));
            // The settings screen's table model. The row tap is sent through the observer that the
            // screen registered on it.
            TableViewModelIntf table = Engine.singleton(TableViewModelIntf.class, "TableViewModelFactoryIntf.createTableViewModel");
            RunningApp.transition(DashboardTransitionView.SETTINGS, null);
            ((TableViewModelObserverIntf) Engine.of(table).kept("registerObserver")).performAction("settings-loves");
            RunningApp.settle();
            // The sign-in activity is not launched on its own here. The test reads its intent and
            // builds the activity from that intent.
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(LovesLoginActivity.class.getName(), open.getComponent().getClassName());
            ActivityController<LovesLoginActivity> signIn = Robolectric.buildActivity(LovesLoginActivity.class, open).setup();
            RunningApp.settle();

            // The engine starts the authentication: the provider's page opens with the PKCE challenge.
            List<LoyaltyLoginViewModelIntf> logins = Engine.created(LoyaltyLoginViewModelIntf.class);
            EngineObject engine = Engine.of(logins.get(logins.size() - 1));
            // The delegate that the sign-in gave the engine. Calling it plays the engine's request
            // to begin.
            engine.kept(LoyaltyLoginViewModelDelegateIntf.class).startAuthentication();
            RunningApp.settle();
            // The browser intent's data is the authorization address.
            Uri page = shadowOf(signIn.get()).getNextStartedActivity().getData();
            assertEquals("127.0.0.1", page.getHost());
            assertEquals("code", page.getQueryParameter("response_type"));
            assertEquals("gecko-app", page.getQueryParameter("client_id"));
            assertEquals("gecko://loves/redirect", page.getQueryParameter("redirect_uri"));
            assertEquals("S256", page.getQueryParameter("code_challenge_method"));
            // Kept so that the correct redirect below can carry it back.
            String state = page.getQueryParameter("state");
            assertNotNull(state);
            // (The sign-in flow reports the start through its own engine view model for the service.)
            assertTrue(Engine.created(LoyaltyLoginViewModelIntf.class).stream()
                    .anyMatch(login -> Engine.of(login).callNames().contains("loginStarted")));

            // The provider redirects back with an error: nothing is exchanged.
            signIn.pause().stop();
            redirect(signIn, "gecko://loves/redirect?error=access_denied&state=" + state);
            RunningApp.settle();
            // An error redirect never counts as a received redirect, so none of the code checks or
            // exchanges run.
            assertFalse(engine.callNames().contains("redirectReceived"));

            // A redirect whose state is not the one sent is refused before any token request.
            String code = provider.authorize(page.getQueryParameter("client_id"), page.getQueryParameter("redirect_uri"),
                    page.getQueryParameter("code_challenge"), page.getQueryParameter("code_challenge_method"));
            redirect(signIn, "gecko://loves/redirect?code=" + code + "&state=forged");
            waitFor(engine, "loginFailed");
            // The state is checked before any network call, so the server saw no request.
            assertTrue(provider.tokenRequests().isEmpty());

            // The provider's code with the right state: exchanged with the verifier for tokens.
            redirect(signIn, "gecko://loves/redirect?code=" + code + "&state=" + state);
            // Waits because the exchange answers on another thread; the returned call carries the
            // token map.
            EngineObject.Call received = waitFor(engine, "credentialsReceived");
            @SuppressWarnings("unchecked")
            HashMap<String, String> tokens = (HashMap<String, String>) received.args[0];
            // The test server builds its tokens from the code, so these values show that this very
            // code was redeemed.
            assertEquals("access-" + code, tokens.get("access_token"));
            assertEquals("refresh-" + code, tokens.get("refresh_token"));
            assertEquals("3600", tokens.get("expires_in"));
            Map<String, String> request = provider.tokenRequests().get(0);
            assertEquals("authorization_code", request.get("grant_type"));
            // The exchange sent the verifier; its length must be 86 characters.
            assertEquals(86, request.get("code_verifier").length());
        }
    }

    /**
     * The provider's redirect, as Android hands it to the sign-in page (a single task) that the
     * browser covered: a new intent, then the page comes back to the front.
     */
    private static void redirect(ActivityController<LovesLoginActivity> signIn, String address) {
        // A single-task activity receives the redirect through a new intent rather than a second
        // instance.
        signIn.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
        // Coming back to the front is where the page handles the intent it received.
        signIn.restart().resume();
        RunningApp.settle();
        // Left stopped again, so every redirect arrives in the same way.
        signIn.pause().stop();
    }

    /** The sign-in's token exchange runs off the main thread; waits (bounded) for the engine to hear its result. */
    private static EngineObject.Call waitFor(EngineObject engine, String name) throws InterruptedException {
        // 100 rounds of about 50 ms each, so the wait gives up after roughly five seconds.
        for (int i = 0; i < 100; i++) {
            RunningApp.settle();
            // The latest call with that name, so a call recorded earlier is not returned instead
            // of a fresh one.
            int at = engine.callNames().lastIndexOf(name);
            if (at >= 0) {
                return engine.calls().get(at);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the engine never heard " + name + ": " + engine.callNames());
    }
}
