package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service, which no registry serves here: no push
 * service delivers to it. Started with the intents that the push service sends (a new token, a
 * received message), it hands them to onNewToken / onMessageReceived as the library does, on the
 * thread that starts it, and stops itself.
 */
public abstract class FirebaseMessagingService extends Service {
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    static final String ACTION_REMOTE_INTENT = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_TOKEN = "token";

    private final IBinder binder = new Binder();

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Runs on the main thread that calls onStartCommand, so a slow onMessageReceived
            // blocks it; the library calls it on a worker thread.
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
        } else if (ACTION_REMOTE_INTENT.equals(intent.getAction())) {
            String type = intent.getStringExtra("message_type");
            // Data messages come with no type or "gcm"; the push service's own notices with others.
            if (type == null || "gcm".equals(type)) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            } else if ("deleted_messages".equals(type)) {
                onDeletedMessages();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
