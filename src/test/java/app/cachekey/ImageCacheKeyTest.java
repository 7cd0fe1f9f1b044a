/*
 * Checks the image loader's Coil keyers and mappers. FileKeyer keys a file by its path, with the
 * modification time added when built with true. UriKeyer adds a suffix to android.resource URIs
 * that changes with night mode, and keys other URIs by their text. The loaders map strings and
 * resource ids to URIs, and file URIs to files. Each check builds Coil Options through
 * options(context), because the keys and resource lookups read the context those Options carry.
 */
package app.cachekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import coil.request.CachePolicy;
import coil.request.Options;
import coil.request.Parameters;
import coil.request.Tags;
import coil.size.Scale;
import coil.size.Size;

import java.io.File;

import loader.ResourceIdUriLoader;
import loader.StringUriLoader;
import loader.UriFileLoader;

import okhttp3.Headers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Image loading and caching: a cached thumbnail is keyed by its file and, when asked, the file's
 * modification time, so a re-saved image is loaded again; requests given as strings or resource ids
 * become the URIs the loader reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageCacheKeyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every field but the context is the same on each call, so any difference between keys comes
     * from the context's configuration.
     */
    private static Options options(Context context) {
        return new Options(context, Bitmap.Config.ARGB_8888, null, Size.ORIGINAL, Scale.FIT, true, false, true,
                null, new Headers.Builder().build(), Tags.EMPTY, Parameters.EMPTY, CachePolicy.ENABLED,
                CachePolicy.ENABLED, CachePolicy.ENABLED);
    }

    @Test
    public void aResavedThumbnailGetsANewCacheKey() throws Exception {
        File thumb = folder.newFile("clip.jpg");
        // 1_700_000_000_000 ms is the value the key must end with after the colon.
        thumb.setLastModified(1_700_000_000_000L);
        FileKeyer withTime = new FileKeyer(true);
        String first = withTime.getKey(thumb, null);
        assertEquals(thumb.getPath() + ":1700000000000", first);

        // One minute later: the path is unchanged, so only the time part of the key differs.
        thumb.setLastModified(1_700_000_060_000L);
        assertNotEquals(first, withTime.getKey(thumb, null));
        // With false the time is left out and the key is the bare path.
        assertEquals(thumb.getPath(), new FileKeyer(false).getKey(thumb, null));
    }

    @Test
    public void stringsAndResourceIdsBecomeUris() {
        Context context = RuntimeEnvironment.getApplication();
        Options options = options(context);
        assertEquals(Uri.parse("file:///sdcard/a.jpg"), new StringUriLoader().load("file:///sdcard/a.jpg", options));
        int icon = android.R.drawable.ic_menu_camera;
        // An id of no resource gives no URI.
        assertNull(new ResourceIdUriLoader().load(0x7f7f7f7f, options));
        assertEquals("android.resource://" + context.getPackageName() + "/" + icon,
                String.valueOf(new ResourceIdUriLoader().toUri(icon, options)));
    }

    @Test
    public void resourceImagesAreKeyedPerNightModeAndAssetsAreNoFiles() {
        Context day = RuntimeEnvironment.getApplication();
        Configuration nightConfig = new Configuration(day.getResources().getConfiguration());
        // Keeps the rest of the configuration and sets only the night bit, so any key difference
        // comes from night mode.
        nightConfig.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        Context night = day.createConfigurationContext(nightConfig);
        Uri icon = Uri.parse("android.resource://" + day.getPackageName() + "/17301555");
        UriKeyer keyer = new UriKeyer();
        String dayKey = keyer.getKey(icon, options(day));
        // A resource URI is keyed by its text, a dash and a suffix.
        assertTrue(dayKey.startsWith(icon + "-"));
        assertNotEquals(dayKey, keyer.getKey(icon, options(night)));
        // Other URIs are keyed by their text alone.
        assertEquals("https://example.com/a.jpg", keyer.getKey(Uri.parse("https://example.com/a.jpg"), options(night)));

        UriFileLoader files = new UriFileLoader();
        // A file URI maps to the file at its path.
        assertEquals(new File("/sdcard/DCIM/a.jpg"), files.load(Uri.parse("file:///sdcard/DCIM/a.jpg"), options(day)));
        // Paths under /android_asset/ are assets, not files on disk, so no File is returned.
        assertNull(files.load(Uri.parse("file:///android_asset/intro.png"), options(day)));
        // content URIs give no File either.
        assertNull(files.load(Uri.parse("content://media/external/images/1"), options(day)));
    }
}
