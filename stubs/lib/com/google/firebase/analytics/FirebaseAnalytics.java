package com.google.firebase.analytics;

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

    public void logEvent(String name, Bundle parameters) {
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
