/*
 * Binding callbacks that only log connection and disconnection; the bound service's binder is
 * never kept or used.
 */
package app.messaging;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.garmin.android.lib.base.system.AppLogger;

/**
 * Keeps the push messaging service bound, so that it is created and can receive its token; the
 * binding itself carries nothing.
 */
public final class MessagingServiceConnection implements ServiceConnection {
    private static final String TAG = MessagingServiceConnection.class.getSimpleName();

    /**
     * A disconnect leaves the binding in place, so the system may reconnect and call
     * onServiceConnected again.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        AppLogger.debug(TAG, "onServiceConnected " + name);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        AppLogger.debug(TAG, "onServiceDisconnected " + name);
    }
}
