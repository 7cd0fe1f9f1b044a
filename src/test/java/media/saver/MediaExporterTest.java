/*
 * Checks the export path for API 28 and lower by forcing SDK_INT to 28 through reflection. It
 * exports two same-named files from different folders and reads back the copies named in the
 * returned path list. The real SDK level is captured per test instance and written back after each
 * test, so the forced value never leaks into later tests.
 */
package media.saver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;
import android.os.Environment;
import android.util.Pair;

import com.garmin.android.lib.base.ApplicationContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/** The export before scoped storage (API 28 and lower): copies into the Garmin folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaExporterTest {
    private final int sdk = Build.VERSION.SDK_INT;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /**
     * Every clip is called clip.mp4 and only its folder differs, which is what forces a name clash
     * at the destination.
     */
    private File clip(String dir, String text) throws Exception {
        File file = new File(folder.newFolder(dir), "clip.mp4");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void twoFilesOfOneNameAreBothKept() throws Exception {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // Robolectric answers StatFs from registered paths, so the destination folder under
        // external storage is given 100 blocks, all free and available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory() + "/Garmin/", 100, 100, 100);
        File first = clip("a", "first");
        File second = clip("b", "second");

        // The test expects result paths in input order and reads each one, showing the second copy
        // did not overwrite the first.
        Pair result = new MediaExporter().exportFiles(new String[] {first.getPath(), second.getPath()});

        assertEquals(SaveResult.SUCCESS, result.first);
        List<String> paths = (List<String>) result.second;
        assertEquals("first", new String(Files.readAllBytes(new File(paths.get(0)).toPath()), StandardCharsets.UTF_8));
        assertEquals("second", new String(Files.readAllBytes(new File(paths.get(1)).toPath()), StandardCharsets.UTF_8));
    }
}
