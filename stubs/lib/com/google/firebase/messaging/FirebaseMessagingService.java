package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service, which no registry serves here: no push
 * service delivers to it, so onNewToken and onMessageReceived run only when something here
 * calls them.
 */
public abstract class FirebaseMessagingService extends Service {
    private final IBinder binder = new Binder();

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
