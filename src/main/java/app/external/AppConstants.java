/*
 * Holds app-wide flags as compile-time constants read directly by callers; the class can't be
 * instantiated.
 */
package app.external;

/**
 * App-wide constants.
 */
public final class AppConstants {
    /** Turns on the extra debug logging of the screens; off in this build. */
    public static final boolean DO_DEBUGGING = false;

    private AppConstants() {
    }
}
