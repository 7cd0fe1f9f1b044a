/*
 * Stand-in for the phone's download manager doing its work. Not app code: Robolectric's download
 * manager only records requests; this fetches each pending one from its address into its
 * destination and announces it done (ACTION_DOWNLOAD_COMPLETE), as the system would; a request that
 * can't be fetched (a 404) is marked failed (STATUS_FAILED) and announced done the same way.
 */
package stubs.network;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

public final class SystemDownloads {
    private SystemDownloads() {
    }

    /** Fetches the requests not yet done; prints each. */
    public static void fetchPending(Context app) throws Exception {
        DownloadManager manager = app.getSystemService(DownloadManager.class);
        for (long id = 0; id < shadowOf(manager).getRequestCount(); id++) {
            DownloadManager.Request request = shadowOf(manager).getRequest(id);
            ShadowDownloadManager.ShadowRequest shadow = request == null ? null : Shadow.extract(request);
            if (shadow == null || shadow.getStatus() == DownloadManager.STATUS_SUCCESSFUL || shadow.getStatus() == DownloadManager.STATUS_FAILED) {
                continue;
            }
            File destination = new File(shadow.getDestination().getPath());
            destination.getParentFile().mkdirs();
            try (InputStream in = new URL(shadow.getUri().toString()).openStream(); FileOutputStream out = new FileOutputStream(destination)) {
                in.transferTo(out);
                shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                System.out.println("  system download " + id + ": " + shadow.getUri() + " -> " + destination + " (" + destination.length() + " bytes)");
            } catch (IOException e) {
                shadow.setStatus(DownloadManager.STATUS_FAILED);
                System.out.println("  system download " + id + ": " + shadow.getUri() + " failed (" + e + ")");
            }
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }
}
