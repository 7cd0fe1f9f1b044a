package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics, whose service can't be reached here: it keeps, in order, the
 * events that the app logs to it.
 */
public final class FirebaseAnalytics {
    private final List<String> eventNames = new ArrayList<>();
    private final List<Bundle> eventParameters = new ArrayList<>();
    private static FirebaseAnalytics instance;

    /** The process's one instance, as Firebase keeps it. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle parameters) {
        // Kept in memory and never sent, as Firebase would send them; both lists grow without
        // bound.
        eventNames.add(name);
        eventParameters.add(parameters);
    }

    public List<String> getEventNames() {
        return eventNames;
    }

    public List<Bundle> getEventParameters() {
        return eventParameters;
    }
}
