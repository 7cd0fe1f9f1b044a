/*
 * Stand-in for the phone's download manager doing its work. Not app code: Robolectric's download
 * manager only records requests; this fetches each pending one from its address into its
 * destination and announces it done (ACTION_DOWNLOAD_COMPLETE), as the system would; a request that
 * can't be fetched (a 404) is marked failed (STATUS_FAILED) and announced done the same way, and
 * Manager (a shadow of DownloadManager, installed where this runs) gives its reason (COLUMN_REASON)
 * as the phone's does: the server's HTTP status (else ERROR_UNKNOWN when no server answered).
 */
package stubs.network;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

public final class SystemDownloads {
    /** The reason of each failed request, by id. */
    private static final Map<Long, Integer> reasons = new ConcurrentHashMap<>();

    private SystemDownloads() {
    }

    /** Robolectric's download manager, whose rows also give a failed request's reason. */
    @Implements(DownloadManager.class)
    public static class Manager extends ShadowDownloadManager {
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            return new CursorWrapper(super.query(query)) {
                @Override
                public int getInt(int column) {
                    return column == getColumnIndex(DownloadManager.COLUMN_REASON)
                            ? reasons.getOrDefault(getLong(getColumnIndex(DownloadManager.COLUMN_ID)), 0) : super.getInt(column);
                }
            };
        }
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
            HttpURLConnection connection = (HttpURLConnection) new URL(shadow.getUri().toString()).openConnection();
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(destination)) {
                in.transferTo(out);
                shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                System.out.println("  system download " + id + ": " + shadow.getUri() + " -> " + destination + " (" + destination.length() + " bytes)");
            } catch (IOException e) {
                shadow.setStatus(DownloadManager.STATUS_FAILED);
                try {
                    reasons.put(id, connection.getResponseCode());
                } catch (IOException unanswered) {
                    reasons.put(id, DownloadManager.ERROR_UNKNOWN);
                }
                System.out.println("  system download " + id + ": " + shadow.getUri() + " failed (" + e + ", reason " + reasons.get(id) + ")");
            }
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }
}
