package com.garmin.android.lib.base;

import androidx.annotation.Keep;

import events.EventDispatcher;

@Keep
public class EventBridge {
    public static void fireEvent(Object event) {
        // Posts only when some subscriber exists for the event's exact class, so unhandled events
        // are dropped silently.
        if (EventDispatcher.getDefault().hasSubscriberForEvent(event.getClass())) {
            EventDispatcher.getDefault().post(event);
        }
    }
}
