/*
 * Drives MultiTapDetector with clicks on a plain View, advances Robolectric's main looper clock
 * between clicks, and counts how often the detector's action runs. One test checks the threshold
 * and the reset after a run; the other checks that a long gap discards earlier taps.
 */
package app.external;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The onboarding screen opens the bug reporter after ten quick taps on its container. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MultiTapDetectorTest {

    /**
     * Every click is followed by 200 ms on the main looper clock, so taps count as quick and any
     * timers the detector posted get to run.
     */
    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void tenQuickTapsRunTheActionOnce() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger runs = new AtomicInteger();
        // The detector attaches itself to the view, so the test does not keep the instance.
        new MultiTapDetector(view, 10, runs::incrementAndGet);

        tap(view, 9);
        assertEquals(0, runs.get());
        tap(view, 1);
        assertEquals(1, runs.get());
        // The count starts again after the action ran.
        tap(view, 9);
        assertEquals(1, runs.get());
    }

    @Test
    public void aSlowTapStartsTheCountAgain() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger runs = new AtomicInteger();
        new MultiTapDetector(view, 3, runs::incrementAndGet);

        tap(view, 2);
        // Adding the 200 ms after the second tap, the gap before the third click is 2.2 s. That
        // restarts the count: taps three and four reach only 2, and the fifth tap reaches 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(view, 2);
        assertEquals(0, runs.get());
        tap(view, 1);
        assertEquals(1, runs.get());
    }
}
