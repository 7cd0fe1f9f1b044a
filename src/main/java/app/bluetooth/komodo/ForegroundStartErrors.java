/*
 * Tells whether an error is Android's ForegroundServiceStartNotAllowedException; null or anything
 * else gives false.
 */
package app.bluetooth.komodo;

import android.app.ForegroundServiceStartNotAllowedException;

public abstract class ForegroundStartErrors {
    public static boolean isForegroundStartNotAllowed(Object error) {
        return (error instanceof ForegroundServiceStartNotAllowedException);
    }
}
