/*
 * Pairs an event name with its list of attributes; the list is stored as given, not copied, so
 * later changes by the caller show through getAttributes.
 */
package com.garmin.android.lib.analytics;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class Event {
    final ArrayList<Attribute> mAttributes;
    final String mName;

    public Event(String name, ArrayList<Attribute> attributes) {
        this.mName = name;
        this.mAttributes = attributes;
    }

    public ArrayList<Attribute> getAttributes() {
        return this.mAttributes;
    }

    public String getName() {
        return this.mName;
    }

    public String toString() {
        return "Event{mName=" + this.mName + ",mAttributes=" + this.mAttributes + "}";
    }
}
