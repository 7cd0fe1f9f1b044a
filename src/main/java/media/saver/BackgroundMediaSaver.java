/*
 * Runs gallery exports on one background thread and posts each result back through a main-looper
 * handler. The destroyed flag is written in onDestroy and read in each posted callback, so it
 * decides whether a listener still hears its result. Registering with the lifecycle in the
 * constructor is what makes onDestroy run, and onDestroy also stops the executor.
 */
package media.saver;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Saves media files to the phone's gallery off the main thread (through {@link MediaExporter}) and
 * reports the result on the main thread, as long as the lifecycle it was made with is not
 * destroyed; after that, results are dropped.
 */
public final class BackgroundMediaSaver implements DefaultLifecycleObserver {
    /** Gets the result and, on success, the saved files' paths or content URIs. */
    public interface SaveListener {
        void onSaveResult(Pair<SaveResult, ArrayList<String>> aResult);
    }

    /**
     * A single thread, so saves run one after another in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MediaExporter exporter = new MediaExporter();
    private volatile boolean destroyed = false;

    public BackgroundMediaSaver(Lifecycle aLifecycle) {
        aLifecycle.addObserver(this);
    }

    /** Saves the files in order; the listener hears once, after all of them. */
    @SuppressWarnings("unchecked")
    public void save(String[] aFilePaths, SaveListener aListener) {
        executor.execute(() -> {
            Pair result = exporter.exportFiles(aFilePaths);
            // Copied into an ArrayList because the listener's type requires one; a null list stays
            // null.
            ArrayList<String> paths = result.second != null ? new ArrayList<>((java.util.List<String>) result.second) : null;
            Pair<SaveResult, ArrayList<String>> delivered = new Pair<>((SaveResult) result.first, paths);
            mainHandler.post(() -> {
                if (!destroyed) {
                    aListener.onSaveResult(delivered);
                }
            });
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        destroyed = true;
        owner.getLifecycle().removeObserver(this);
        // shutdown lets queued saves finish but rejects new work, so a save called after destroy
        // throws RejectedExecutionException.
        executor.shutdown();
    }
}
