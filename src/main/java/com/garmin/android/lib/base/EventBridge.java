/*
 * Posts an event to the default EventBus only if a subscriber exists for its class; otherwise it
 * is dropped.
 */
package com.garmin.android.lib.base;

import androidx.annotation.Keep;

import org.greenrobot.eventbus.EventBus;

@Keep
public class EventBridge {
    public static void fireEvent(Object event) {
        if (EventBus.getDefault().hasSubscriberForEvent(event.getClass())) {
            EventBus.getDefault().post(event);
        }
    }
}
