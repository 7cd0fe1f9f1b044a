/*
 * Records implementing this expose a settable timestamp and EventType, plus a DeviceState and a
 * Short index.
 */
package fit.profile;

public interface TimedRecord {
    EventType getDeviceType();

    void setTimestamp(DateTime dateTime);

    DeviceState getState();

    void setDeviceType(EventType eventType);

    Short getDeviceIndex();

    DateTime getTimestamp();
}
