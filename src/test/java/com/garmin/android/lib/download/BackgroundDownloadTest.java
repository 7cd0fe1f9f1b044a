/*
 * The application hands the engine its background download and firmware transfer objects through
 * the static IocContainerIntf.setUp; Engine.staticArgs reads them back, with index 1 the
 * BackgroundFileDownloadIntf and index 2 the FileTransferStatusMonitor. A LocalHttpServer serves
 * the files. systemDownloads plays the download manager's part for one request: it copies the
 * URI's body to the destination, marks the request successful and broadcasts completion. Each test
 * then idles the main looper in a polling loop until the observer reports, so the assertions see
 * results delivered on that looper.
 */
package com.garmin.android.lib.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garmin.android.apps.app.IocContainerIntf;
import com.garmin.android.lib.download.service.FirmwareTransferService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import stubs.engine.Engine;
import stubs.network.LocalHttpServer;
import stubs.network.SystemDownloads;
import stubs.screens.RunningApp;

/**
 * Background downloads and the firmware transfer, from what the application hands the engine: a
 * queued file is fetched by the phone's download manager from the server, moved where the engine
 * asked and reported done; a firmware transfer starts the transfer service (its foreground hold:
 * FirmwareTransferLauncherTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemDownloads.Manager.class)
public class BackgroundDownloadTest {

    @After
    public void forget() {
        // RunningApp.forget runs after every test, so any state it holds does not carry into the
        // next one.
        RunningApp.forget();
    }

    /** The phone's download manager: fetches the request's address into its destination. */
    private static void systemDownloads(DownloadManager manager, long id) throws Exception {
        // Looks up the request enqueued under this id, then the Robolectric shadow that holds its
        // URI and destination.
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        ShadowDownloadManager.ShadowRequest shadow = (ShadowDownloadManager.ShadowRequest) org.robolectric.shadow.api.Shadow.extract(request);
        File destination = new File(shadow.getDestination().getPath());
        // The parent directories are created because the write below needs them.
        destination.getParentFile().mkdirs();
        // Fetches the URI over real HTTP from the local server and copies the body to the
        // destination; both streams are closed afterwards.
        try (InputStream in = new URL(shadow.getUri().toString()).openStream(); FileOutputStream out = new FileOutputStream(destination)) {
            in.transferTo(out);
        }
        // The status is set before the broadcast, so anything querying this download on completion
        // finds it successful.
        shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }

    @Test
    public void aQueuedFileIsDownloadedAndATransferStartsTheService() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Arguments given to the static setUp; the casts below fix which index holds which object.
        Object[] handed = Engine.staticArgs(IocContainerIntf.class, "setUp");
        BackgroundFileDownloadIntf downloads = (BackgroundFileDownloadIntf) handed[1];
        List<String> states = new ArrayList<>();
        downloads.setObserver(new BackgroundFileDownloadObserverIntf() {
            public void failure(String group, ArrayList<BackgroundDownloadResult> results) { states.add("failure " + group); }
            // Records each state by name, which is how the "SUCCESS" looked for below gets into
            // the list.
            public void fileStateUpdated(String group, String url, BackgroundDownloadState state) { states.add(state.toString()); }
            public void progressChanged(String group, float progress) { }
            public void success(String group, ArrayList<BackgroundDownloadResult> results) { states.add("success " + group); }
        });

        try (LocalHttpServer server = new LocalHttpServer()) {
            byte[] map = "map tiles".getBytes(StandardCharsets.UTF_8);
            // The served body is compared byte for byte with the downloaded file afterwards.
            server.serve("/maps/europe.img", 200, "application/octet-stream", map);
            File target = new File(app.getFilesDir(), "maps/europe.img");
            target.getParentFile().mkdirs();
            assertTrue(downloads.createDownloadGroup("maps", false));
            // The returned id is the download manager's numeric id as text, which is parsed back
            // for systemDownloads.
            String id = downloads.queueDownload("maps", server.url("/maps/europe.img"), new HashMap<>(), null, target.getPath());
            assertNotNull(id);

            systemDownloads(app.getSystemService(DownloadManager.class), Long.parseLong(id));
            // Up to 100 rounds of 20 ms, idling the looper each round, until a SUCCESS file state
            // arrives.
            for (int i = 0; i < 100 && !states.contains("SUCCESS"); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(states.toString(), states.contains("SUCCESS"));
            // The content must sit at the path given to queueDownload.
            assertArrayEquals(map, java.nio.file.Files.readAllBytes(target.toPath()));
        }

        // A firmware transfer starts the transfer service for its client.
        FileTransferStatusMonitor transfers = (FileTransferStatusMonitor) handed[2];
        // A non-null result is required for the client id, and the service start is checked next.
        assertNotNull(transfers.startMonitoringStatus("firmware-1"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Skips other started services until FirmwareTransferService's intent is found; started
        // ends null if it never was.
        while (started != null && !FirmwareTransferService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(started);
        // The client id given to startMonitoringStatus must arrive as the CLIENT_ID_KEY extra.
        assertEquals("firmware-1", started.getStringExtra("CLIENT_ID_KEY"));
    }

    @Test
    public void aDownloadRestoredAfterARestartIsReportedWhenItCompletes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BackgroundFileDownloadIntf downloads = (BackgroundFileDownloadIntf) Engine.staticArgs(IocContainerIntf.class, "setUp")[1];
        List<String> results = new ArrayList<>();
        downloads.setObserver(new BackgroundFileDownloadObserverIntf() {
            public void failure(String group, ArrayList<BackgroundDownloadResult> failed) { results.add("failure " + group); }
            public void fileStateUpdated(String group, String url, BackgroundDownloadState state) { }
            public void progressChanged(String group, float progress) { }
            public void success(String group, ArrayList<BackgroundDownloadResult> done) { results.add("success " + group); }
        });

        try (LocalHttpServer server = new LocalHttpServer()) {
            server.serve("/maps/asia.img", 200, "application/octet-stream", "tiles".getBytes(StandardCharsets.UTF_8));
            File target = new File(app.getFilesDir(), "maps/asia.img");
            target.getParentFile().mkdirs();
            // The phone's download manager still holds the request queued before the restart.
            DownloadManager manager = app.getSystemService(DownloadManager.class);
            // Enqueued directly rather than through queueDownload, so only the restored record
            // ties this id to the group.
            long id = manager.enqueue(new DownloadManager.Request(android.net.Uri.parse(server.url("/maps/asia.img")))
                    .setDestinationInExternalFilesDir(app, null, target.getPath()));
            ArrayList<BackgroundDownloadGroup> groups = new ArrayList<>();
            groups.add(new BackgroundDownloadGroup("maps", false));
            ArrayList<BackgroundDownloadFile> files = new ArrayList<>();
            // The record carries the download manager's id as text and the DOWNLOADING state, the
            // form a restored file takes here.
            files.add(new BackgroundDownloadFile("maps", String.valueOf(id), server.url("/maps/asia.img"), new HashMap<>(), null,
                    target.getPath(), BackgroundDownloadState.DOWNLOADING));
            downloads.restore(groups, files);
            // Gives restore 200 ms of real time before completion is broadcast.
            Thread.sleep(200);

            systemDownloads(manager, id);
            for (int i = 0; i < 100 && results.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Exactly one success for the restored group, and no failure.
        assertEquals("[success maps]", results.toString());
    }

    @Test
    public void aFileTheServerLacksFailsWithTheServersStatus() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BackgroundFileDownloadIntf downloads = (BackgroundFileDownloadIntf) Engine.staticArgs(IocContainerIntf.class, "setUp")[1];
        List<String> results = new ArrayList<>();
        downloads.setObserver(new BackgroundFileDownloadObserverIntf() {
            // A failure records the first result's status code, so the server's answer is checked
            // directly.
            public void failure(String group, ArrayList<BackgroundDownloadResult> failed) { results.add("failure " + failed.get(0).getStatusCode()); }
            public void fileStateUpdated(String group, String url, BackgroundDownloadState state) { }
            public void progressChanged(String group, float progress) { }
            public void success(String group, ArrayList<BackgroundDownloadResult> done) { results.add("success"); }
        });

        try (LocalHttpServer server = new LocalHttpServer()) {
            assertTrue(downloads.createDownloadGroup("maps", false));
            // Nothing is served at this path; the returned id is not kept, because the next call
            // completes the download without it.
            downloads.queueDownload("maps", server.url("/maps/absent.img"), new HashMap<>(), null, new File(app.getFilesDir(), "maps/absent.img").getPath());
            // The phone's download manager: the server answers 404.
            SystemDownloads.fetchPending(app);
            for (int i = 0; i < 100 && results.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // The local server's 404 must come back unchanged as the failure's status code.
        assertEquals("[failure 404]", results.toString());
    }
}
