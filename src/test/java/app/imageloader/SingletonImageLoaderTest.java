/*
 * Checks the shared image loader in two ways. The first test clears any pending factory so that
 * get builds the loader itself, checks that a second get returns that same instance, and loads a
 * small PNG written to a temporary file. The second sets a factory before asking and expects get
 * to return exactly what that factory made. Both tests touch the static state in
 * SingletonImageLoader, so the first clears the pending factory at its start and the second clears
 * it again when done.
 */
package app.imageloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.request.SuccessResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Image loading: the app's one shared loader is built on first use (or by a factory set before),
 * and loading a saved thumbnail file through it gives the image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingletonImageLoaderTest {
    /**
     * Gives each test a fresh temporary directory, removed afterwards, to hold the thumbnail file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theSharedLoaderLoadsAThumbnailFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no pending factory, get builds the loader by its own path rather than from a
        // factory another test left behind.
        SingletonImageLoader.setPendingFactory(null);
        ImageLoader loader = SingletonImageLoader.get(context);
        // A second get must hand back the same instance instead of building another.
        assertSame(loader, SingletonImageLoader.get(context));

        File thumb = folder.newFile("thumb.png");
        // An 8x6 ARGB bitmap compressed to PNG gives a real decodable file; PNG is lossless, so
        // the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageRequest request = new ImageRequest.Builder(context).data(thumb).build();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The suspending execute runs inside runBlocking on a worker thread, so the test thread
        // stays free to drain the main looper, where the loader may post work that would otherwise
        // never run.
        Future<ImageResult> result = executor.submit(() -> (ImageResult) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.execute(request, continuation)));
        // Polls for up to 8000 ms, idling the paused main looper every 5 ms so posted work runs;
        // if the deadline passes, result.get below still waits for the load to end.
        long deadline = System.currentTimeMillis() + 8000;
        while (!result.isDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // shutdownNow interrupts the worker if it is still running; get then returns its result or
        // throws.
        executor.shutdownNow();
        ImageResult image = result.get();
        // A failed load comes back as a non-success result, not an exception, so the message
        // prints the result to show why.
        assertTrue("load failed: " + image, image instanceof SuccessResult);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void aFactorySetBeforeUseBuildsTheSharedLoader() {
        Context context = RuntimeEnvironment.getApplication();
        ImageLoader custom = ImageLoaderFactory.create(context);
        SingletonImageLoader.setPendingFactory(() -> custom);
        assertSame(custom, SingletonImageLoader.get(context));
        SingletonImageLoader.setPendingFactory(null);
    }
}
