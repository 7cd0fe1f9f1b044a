package app.store;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The store link for the Amazon app store opens the page of the package asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AmazonLinkProviderTest {

    @Test
    public void linkNamesTheRequestedPackage() {
        LinkProvider provider = new AmazonLinkProvider();

        String url = provider.buildLink("some.other.app", RuntimeEnvironment.getApplication()).getUrl();

        assertEquals("amzn://some.other.app", url);
    }
}
