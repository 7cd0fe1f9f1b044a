/*
 * Installs itself as the view's click listener, replacing any listener set before. It times taps
 * with the uptime clock, which does not jump when the wall clock is changed.
 */
package app.external;

import android.os.SystemClock;
import android.view.View;

/**
 * Counts quick taps on a view and runs an action once the given number of taps came in a row, each
 * within {@link #TAP_WINDOW_MS} of the one before. A slower tap starts the count again.
 */
public final class MultiTapDetector implements View.OnClickListener {
    static final long TAP_WINDOW_MS = 1000;

    private final int tapCount;
    private final Runnable action;
    private int taps = 0;
    private long lastTapTime = 0;

    public MultiTapDetector(View view, int tapCount, Runnable action) {
        this.tapCount = tapCount;
        this.action = action;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        // Example with tapCount 3: taps at 0, 600 and 1500 ms have gaps of 600 and 900 ms, so the
        // count reaches 3. A gap of 1200 ms would reset the count to 1.
        taps = (taps > 0 && now - lastTapTime <= TAP_WINDOW_MS) ? taps + 1 : 1;
        lastTapTime = now;
        // A tapCount of 1 or less fires the action on every tap.
        if (taps >= tapCount) {
            taps = 0;
            action.run();
        }
    }
}
