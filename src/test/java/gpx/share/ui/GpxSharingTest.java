/*
 * Checks file sharing in both directions on the running main screen. Going out, the engine opens
 * the share dialog through its delegate, then asks for a route file to be shared. The app copies
 * the file into the cache, offers it through its file provider, and starts a chooser, while the
 * engine's share command is executed. Coming in, a GPX file shared by another app is copied into
 * the received-files folder, and the engine is told to process received files.
 */
package gpx.share.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.garmin.android.apps.app.filesharing.GpxFileSharingServiceNativeIntf;
import com.garmin.android.apps.app.filesharing.GpxFileSharingViewModelDelegateIntf;
import com.garmin.android.apps.app.filesharing.GpxFileSharingViewModelIntf;
import com.garmin.android.apps.app.ui.GpxFileSharingDialogServiceDelegateIntf;
import com.garmin.android.apps.app.ui.GpxFileSharingDialogServiceIntf;
import com.garmin.android.apps.gecko.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.filesharing.FileSharingHandler;
import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;

/**
 * Sharing GPX files: the engine's share dialog hands a route file to another app through the app's
 * file provider, and a GPX file that another app shares with this one is taken in and handed to
 * the engine when the main screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class GpxSharingTest {
    /**
     * The same content is written for both files, so each copy can be compared byte for byte.
     */
    private static final String ROUTE = "<gpx version=\"1.1\"><rte><name>Coast</name></rte></gpx>";

    @After
    public void close() throws Exception {
        RunningApp.forget();
    }

    @Test
    public void aRouteIsSharedOutAndASharedRouteIsTakenIn() throws Exception {
        MainActivity main = RunningApp.openMain();
        // Another app on the phone takes shared files.
        ResolveInfo taker = new ResolveInfo();
        taker.activityInfo = new ActivityInfo();
        taker.activityInfo.packageName = "com.example.mail";
        taker.activityInfo.name = "com.example.mail.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("application/txt"), taker);

        // The engine opens its share dialog and hands it the route file to share.
        ((GpxFileSharingDialogServiceDelegateIntf) Engine.of(GpxFileSharingDialogServiceIntf.getSingleton()).kept("setDelegate"))
                .displayGpxFileSharingDialog();
        RunningApp.settle();
        // The dialog is found under the tag made from its class name.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(GpxShareDialog.class.getName()) instanceof GpxShareDialog);
        File route = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Coast.gpx");
        // The route file is written after the dialog opens but before shareFile, which needs it on
        // disk to copy it.
        Files.write(route.toPath(), ROUTE.getBytes(StandardCharsets.UTF_8));
        EngineObject sharing = Engine.of(GpxFileSharingViewModelIntf.getSingleton());
        sharing.kept(GpxFileSharingViewModelDelegateIntf.class).shareFile(route.getPath());
        RunningApp.settle();

        // The chooser is the started activity; the send intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ContentResolver.SCHEME_CONTENT, shared.getScheme());
        assertEquals(main.getPackageName() + ".provider", shared.getAuthority());
        // The provider maps the cache directory, so the URI path names the copy under
        // cache/Gpx/App rather than the original in the files directory.
        assertEquals("/cache/Gpx/App/Coast.gpx", shared.getPath());
        File handedOut = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Gpx/App/Coast.gpx");
        assertEquals(ROUTE, new String(Files.readAllBytes(handedOut.toPath()), StandardCharsets.UTF_8));
        // Sharing also runs the engine's share command on its file sharing view model.
        assertTrue(sharing.callNames().contains("getShareCommand.execute"));

        // Another app shares a route with this one.
        File incoming = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Ridge.gpx");
        Files.write(incoming.toPath(), ROUTE.getBytes(StandardCharsets.UTF_8));
        // The incoming file is offered as a file URI in a send intent of type application/gpx+xml,
        // as another app would share it.
        RunningApp.deliver(new Intent(Intent.ACTION_SEND).setType("application/gpx+xml")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(incoming)));
        // The received copy keeps the original file name.
        File received = new File(FileSharingHandler.getReceivedFilesFolder(), "Ridge.gpx");
        assertEquals(ROUTE, new String(Files.readAllBytes(received.toPath()), StandardCharsets.UTF_8));
        // The engine is told to process received files once the file has been taken in.
        assertTrue(Engine.of(GpxFileSharingServiceNativeIntf.getSingleton()).callNames().contains("processReceivedFiles"));
    }
}
