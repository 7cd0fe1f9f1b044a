/*
 * Runs HttpFileDownloader against a LocalHttpServer created for each test. Each delegate callback
 * is recorded as a short string in one list, which the assertions read. The download runs off the
 * test thread. waitForEnd polls that list and idles the main looper until a completion or failure
 * entry appears, so callbacks posted to the main thread get delivered. The tests cover a fresh
 * download, replacing an existing file and a server error. Each one checks both the callbacks and
 * the files left on disk.
 */
package com.garmin.android.lib.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.network.LocalHttpServer;

/**
 * Downloading a file (e.g. an update or a voice prompt): the file lands at its path only when it
 * is complete, progress and completion reach the delegate, and a server error is reported as a
 * failure with nothing left behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpFileDownloaderTest {
    private LocalHttpServer server;
    private final List<String> events = new ArrayList<>();

    /**
     * Progress values are ignored: the tests only need to know that some progress arrived.
     * Completion records the id and the Content-Type header value.
     */
    private final HttpFileDownloaderDelegateIntf delegate = new HttpFileDownloaderDelegateIntf() {
        @Override
        public void downloadProgressChanged(String id, double progress) {
            events.add("progress");
        }

        @Override
        public void downloadCompleted(String id, String path, Map<String, String> header) {
            String type = null;
            // The key is compared case-insensitively, so "content-type" and "Content-Type" both
            // match. If several keys match, the last one wins. If none match, the entry ends in
            // "null".
            for (Map.Entry<String, String> entry : header.entrySet()) {
                if (entry.getKey().equalsIgnoreCase("Content-Type")) {
                    type = entry.getValue();
                }
            }
            events.add("completed " + id + " " + type);
        }

        @Override
        public void downloadFailed(String id, DownloadFailureType errorType, String errorDesc) {
            events.add("failed " + errorType);
        }
    };

    @Before
    public void startServer() throws Exception {
        // A new server for each test keeps the served paths and recorded requests from leaking
        // between tests.
        server = new LocalHttpServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private void waitForEnd() throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. The loop doesn't fail on a timeout; the
        // assertions after it do. Each round sleeps first so the download thread can post before
        // the looper is idled.
        for (int i = 0; i < 500 && events.stream().noneMatch(e -> e.startsWith("completed") || e.startsWith("failed")); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void downloadedFileIsMovedIntoPlaceAndReported() throws Exception {
        // The test requires at least one progress event. The cast wraps each index, so byte 256 is
        // 0 and byte 300 is 44. A misordered or truncated copy then fails the byte comparison.
        byte[] content = new byte[50_000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        server.serve("/files/update.bin", 200, "application/octet-stream", content);
        // This test doesn't create the downloads directory.
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads/update.bin");

        HttpFileDownloader downloader = new HttpFileDownloader("dl-1", server.url("/files/update.bin"), target.getPath());
        downloader.start(delegate);
        waitForEnd();

        // Completion must be the final event, after any progress events.
        assertEquals("completed dl-1 application/octet-stream", events.get(events.size() - 1));
        assertTrue(events.contains("progress"));
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
        // The target path plus ".temp" must not remain once the download has completed.
        assertFalse(new File(target.getPath() + ".temp").exists());
        assertEquals(HttpFileDownloaderIntf.DownloaderStatus.eComplete, downloader.getStatus());
    }

    @Test
    public void aFullAnswerReplacesAnEarlierPartialFile() throws Exception {
        byte[] content = "the whole update".getBytes();
        server.serve("/files/again.bin", 200, "application/octet-stream", content);
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads/again.bin");
        target.getParentFile().mkdirs();
        // The file already holds the first 9 bytes of the 16-byte answer. After the 200 answer,
        // the file must equal exactly those 16 bytes. Keeping the old 9 bytes with the answer
        // added would give 25 bytes and fail.
        Files.write(target.toPath(), "the whole".getBytes());

        new HttpFileDownloader("dl-3", server.url("/files/again.bin"), target.getPath()).start(delegate);
        waitForEnd();

        assertEquals("completed dl-3 application/octet-stream", events.get(events.size() - 1));
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void serverErrorIsAFailureAndNoFileAppears() throws Exception {
        // A 500 status with a body: the delegate must get eOther, not a completion carrying
        // "boom".
        server.serve("/files/missing.bin", 500, "text/plain", "boom".getBytes());
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads/missing.bin");

        new HttpFileDownloader("dl-2", server.url("/files/missing.bin"), target.getPath()).start(delegate);
        waitForEnd();

        assertEquals("failed eOther", events.get(events.size() - 1));
        // No file at the target shows the error body was not kept.
        assertFalse(target.exists());
    }
}
