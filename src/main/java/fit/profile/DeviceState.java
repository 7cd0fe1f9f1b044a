/*
 * Interns values in a static map, so each short value has one shared instance, made on its first
 * lookup and never removed.
 */
package fit.profile;

import java.util.HashMap;
import java.util.Map;

/**
 * The event (what a timer event is about) of an event-bearing message. One instance per value, so
 * two records with the same event compare equal with ==.
 */
public final class DeviceState {
    private static final Map byValue = new HashMap();
    private final short value;

    private DeviceState(short value) {
        this.value = value;
    }

    /**
     * Synchronized so that two threads asking for the same new value cannot each create an
     * instance; a null value returns null without touching the map.
     */
    public static synchronized DeviceState getByValue(Short value) {
        if (value == null)
            return null;
        DeviceState state = (DeviceState) byValue.get(value);
        if (state == null) {
            state = new DeviceState(value);
            byValue.put(value, state);
        }
        return state;
    }

    public short getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DeviceState(" + value + ")";
    }
}
