/*
 * Accumulates finished run intervals in elapsedNanos, while startNanos marks the open one. start
 * and stop must alternate, or they throw IllegalStateException.
 */
package timing;

/**
 * Measures elapsed time on the monotonic clock; time between stop and the next start is not
 * counted, and reset clears the total.
 */
public final class Stopwatch {
    private boolean running;
    private long startNanos;
    private long elapsedNanos;

    public boolean isRunning() {
        return this.running;
    }

    public Stopwatch start() {
        if (this.running) {
            throw new IllegalStateException("This stopwatch is already running.");
        }
        this.running = true;
        this.startNanos = System.nanoTime();
        return this;
    }

    public Stopwatch stop() {
        if (!this.running) {
            throw new IllegalStateException("This stopwatch is already stopped.");
        }
        this.elapsedNanos += System.nanoTime() - this.startNanos;
        this.running = false;
        return this;
    }

    public Stopwatch reset() {
        this.elapsedNanos = 0;
        // Reset also stops a running stopwatch, so start may follow it directly.
        this.running = false;
        return this;
    }

    public long elapsedNanos() {
        // While running, the open interval is added live: 2 s run, stopped, then restarted 1 s ago
        // gives 3 s.
        return this.running ? System.nanoTime() - this.startNanos + this.elapsedNanos : this.elapsedNanos;
    }
}
