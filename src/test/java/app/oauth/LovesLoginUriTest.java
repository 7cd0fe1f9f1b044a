/*
 * Writes the four OAuth settings values, after giving the application context, and checks the
 * login object's two results against them. getLoginUri must equal the redirect setting.
 * buildAuthorizationUri must keep the host and path of the authorization setting and add
 * client_id, redirect_uri and scope query parameters taken from the other settings.
 */
package app.oauth;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The loyalty sign-in takes its endpoints from the app settings: the login address that the
 * dashboard and settings open is the app's redirect address, and the authorization page it leads
 * to is the configured one, for the configured client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LovesLoginUriTest {

    @Test
    public void loginStartsAtTheRedirectAddressAndAuthorizesAtTheConfiguredServer() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication());
        Settings.setSettingsValue("oauth.loves.authorization_url", "https://127.0.0.1:8443/authorize");
        Settings.setSettingsValue("oauth.loves.client_id", "app-client");
        Settings.setSettingsValue("oauth.loves.redirect_url", "app://loves/redirect");
        Settings.setSettingsValue("oauth.loves.scope", "rewards");

        // The login address is the redirect setting itself, not the authorization page.
        assertEquals(Uri.parse("app://loves/redirect"), LovesLoginUri.INSTANCE.getLoginUri());

        Uri authorization = LovesLoginUri.INSTANCE.buildAuthorizationUri();
        assertEquals("127.0.0.1", authorization.getHost());
        assertEquals("/authorize", authorization.getPath());
        assertEquals("app-client", authorization.getQueryParameter("client_id"));
        // getQueryParameter returns the value decoded, so it compares equal to the raw setting
        // even though it is encoded inside the query.
        assertEquals("app://loves/redirect", authorization.getQueryParameter("redirect_uri"));
        assertEquals("rewards", authorization.getQueryParameter("scope"));
    }
}
