/*
 * Looks up the timer-event fields by name on every call, returning value 0 of each as a Short, or
 * null when the field is absent. The timestamp is looked up by number instead, and setTimestamp
 * creates it when it is missing.
 */
package fit.profile;

/**
 * Base of the messages that carry timer events (numbers 18, 19, 21, 34, 101 and 142), read by
 * EventTracker. The event, event type and device index are found by field name; timestamp is
 * field 253 as in every message of the profile.
 */
public abstract class TimedMesg extends Message3 implements TimedRecord {
    /**
     * Field number used by getTimestamp and setTimestamp.
     */
    static final int TIMESTAMP = 253;

    protected TimedMesg(Message3 mesg) {
        super(mesg);
    }

    /**
     * Linear scan that returns the first field with that name, or null; a second field with the
     * same name is never reached.
     */
    private FieldDefinition2 fieldNamed(String fieldName) {
        for (FieldDefinition2 field : (java.util.ArrayList<FieldDefinition2>) fields) {
            if (fieldName.equals(field.name))
                return field;
        }
        return null;
    }

    private Short shortNamed(String fieldName) {
        FieldDefinition2 field = fieldNamed(fieldName);
        return field == null ? null : field.getShort(0, FieldBase.MAIN_FIELD);
    }

    @Override
    public EventType getDeviceType() {
        return EventType.getByValue(shortNamed("event_type"));
    }

    @Override
    public void setDeviceType(EventType eventType) {
        // Unlike setTimestamp, this leaves the message unchanged when it has no event_type field.
        FieldDefinition2 field = fieldNamed("event_type");
        if (field != null)
            field.setValue(0, Long.valueOf(eventType.getValue()), FieldBase.MAIN_FIELD);
    }

    @Override
    public DeviceState getState() {
        return DeviceState.getByValue(shortNamed("event"));
    }

    @Override
    public Short getDeviceIndex() {
        return shortNamed("device_index");
    }

    @Override
    public DateTime getTimestamp() {
        return createDateTime(getLong(TIMESTAMP, 0, FieldBase.MAIN_FIELD));
    }

    @Override
    public void setTimestamp(DateTime dateTime) {
        FieldDefinition2 field = getField(TIMESTAMP);
        if (field == null) {
            // Built with scale 1, offset 0 and unit s, so the value stored is seconds as given by
            // DateTime.getSeconds.
            field = new FieldDefinition2("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME);
            addField(field);
        }
        field.setValue(0, dateTime.getSeconds(), FieldBase.MAIN_FIELD);
    }
}
