/*
 * Checks that AmazonLinkProvider ignores the package it is given and builds an amzn: link to the
 * running application's own package name.
 */
package app.store;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The store link for the Amazon app store always opens this app's own page, whatever package is
 * asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AmazonLinkProviderTest {

    @Test
    public void linkNamesThisAppsPackage() {
        LinkProvider provider = new AmazonLinkProvider();

        // The package passed in differs from the app's own, so the assert shows the argument is
        // not used.
        String url = provider.buildLink("some.other.app", RuntimeEnvironment.getApplication()).getUrl();

        assertEquals("amzn://" + RuntimeEnvironment.getApplication().getPackageName(), url);
    }
}
