package app.filesharing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.garmin.android.apps.app.filesharing.GpxFileSharingServiceNativeIntf;
import com.garmin.android.lib.base.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import stubs.engine.Engine;

/** A GPX file shared with the app is copied in and handed to the file sharing service on resume. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileSharingHandlerTest {
    @Test
    public void sharedGpxFileIsCopiedAndProcessedOnResume() throws Exception {
        // Set before the handler is built or used.
        ApplicationContext.setContext(RuntimeEnvironment.getApplication());
        byte[] gpx = "<gpx><wpt lat=\"1\" lon=\"2\"/></gpx>".getBytes(StandardCharsets.UTF_8);
        // createTempFile adds a random part to the name, so the copy is looked up by
        // shared.getName().
        File shared = File.createTempFile("route", ".gpx");
        Files.write(shared.toPath(), gpx);
        GpxFileSharingServiceNativeIntf service = GpxFileSharingServiceNativeIntf.getSingleton();
        FileSharingHandler handler = new FileSharingHandler(service);

        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        assertTrue(handler.handleSharingIntent(intent));
        // The copy already exists when handleSharingIntent returns, before any resume.
        assertArrayEquals(gpx, Files.readAllBytes(new File(FileSharingHandler.getReceivedFilesFolder(), shared.getName()).toPath()));

        handler.onResume();
        // The second resume adds no call, so the recorded list still holds one
        // processReceivedFiles.
        handler.onResume();
        assertEquals(Collections.singletonList("processReceivedFiles"), Engine.of(service).callNames());
        // A link to a web page is no shared file: the main screen handles it as a deep link.
        assertFalse(handler.handleSharingIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/route"))));
    }
}
