/*
 * Exercises LoyaltyLoginViewModel with an OAuthFlow built by hand, outside the settings. Each test
 * finds the engine object that the view model created, which is the last one recorded. It then
 * feeds a redirect and idles the main looper so that the posted engine calls run before the test
 * reads the recorded call names.
 */
package com.garmin.android.apps.gecko.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.oauth.OAuthFlow;

import com.garmin.android.apps.app.vm.LoyaltyLoginViewModelIntf;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Signing in to a loyalty programme with OAuth: the login starts with an authorization address
 * that carries a fresh state and a PKCE challenge; a redirect whose state was not the one sent is
 * refused and reported to the engine as a failed login; a redirect without a code is ignored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoyaltyLoginViewModelTest {

    /**
     * Made anew before each test, so a state from an earlier authorization address never carries
     * over.
     */
    private OAuthFlow flow;

    @Before
    public void setUp() {
        // Clears the record of created engine objects, so the last created one below belongs to
        // this test's view model.
        Engine.reset();
        // The empty braces make an anonymous subclass of OAuthFlow. The last two constructor
        // arguments are left null.
        flow = new OAuthFlow("loyalty", "https://127.0.0.1/authorize", "https://127.0.0.1/token",
                "client-1", "app://oauth/redirect", "profile", null, null) {
        };
    }

    @Test
    public void aRedirectWithAForeignStateFailsTheLogin() {
        LoyaltyLoginViewModel viewModel = new LoyaltyLoginViewModel(flow);
        List<LoyaltyLoginViewModelIntf> made = Engine.created(LoyaltyLoginViewModelIntf.class);
        // The view model made its engine object while it was being constructed, so the last entry
        // in the list is its own.
        EngineObject screen = Engine.of(made.get(made.size() - 1));

        // Building the address also makes the state and challenge that the flow later compares a
        // redirect against.
        Uri authorization = flow.buildAuthorizationUri();
        assertEquals("client-1", authorization.getQueryParameter("client_id"));
        assertEquals("S256", authorization.getQueryParameter("code_challenge_method"));
        assertNotNull(authorization.getQueryParameter("state"));
        assertNotNull(authorization.getQueryParameter("code_challenge"));

        // This state never came from the flow, so the code must not be exchanged.
        viewModel.handleRedirect(Uri.parse("app://oauth/redirect?code=abc&state=not-the-one-sent"));
        ShadowLooper.idleMainLooper();

        // The redirect is still reported as received; it is refused afterwards, as a failed login,
        // without any credentials.
        assertTrue(screen.callNames().contains("redirectReceived"));
        assertTrue(screen.callNames().contains("loginFailed"));
        assertFalse(screen.callNames().contains("credentialsReceived"));
    }

    @Test
    public void aRedirectWithoutACodeIsIgnored() {
        LoyaltyLoginViewModel viewModel = new LoyaltyLoginViewModel(flow);
        List<LoyaltyLoginViewModelIntf> made = Engine.created(LoyaltyLoginViewModelIntf.class);
        EngineObject screen = Engine.of(made.get(made.size() - 1));

        // Without a code the redirect is dropped before the engine hears of it. Neither receipt
        // nor failure is reported.
        viewModel.handleRedirect(Uri.parse("app://oauth/redirect?state=s"));
        ShadowLooper.idleMainLooper();

        assertFalse(screen.callNames().contains("redirectReceived"));
        assertFalse(screen.callNames().contains("loginFailed"));
    }
}
