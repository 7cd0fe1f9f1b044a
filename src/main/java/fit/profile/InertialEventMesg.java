/*
 * Describes the inertial event message layout as one static Message3 template, filled once when
 * the class loads, and lets a message already built elsewhere be handed on as this type. Fields
 * are appended in order, so their list positions are fixed by the order of the calls below.
 */
package fit.profile;

// Field definitions of the "inertial_event" message (global message number 44).
public class InertialEventMesg extends Message3 {

	protected static final Message3 INERTIAL_EVENT = new Message3("inertial_event", 44);
	 static {
		INERTIAL_EVENT.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
		// Must stay the second field added, because the next statement attaches its component
		// through list index 1.
		INERTIAL_EVENT.addField(new FieldDefinition2("time256", 0, 2, 256.0, 0.0, "s", false, BaseType.UINT8));
		// time256 expands into field 3 (fractional_timestamp)
		INERTIAL_EVENT.fields.get(1).components.add(new Component(3, false, 8, 256.0, 0.0));
		INERTIAL_EVENT.addField(new FieldDefinition2("type", 1, 0, 1.0, 0.0, "", false, BaseType.INERTIAL_EVENT_TYPE));
		INERTIAL_EVENT.addField(new FieldDefinition2("data", 2, 13, 1.0, 0.0, "", false, BaseType.BYTE));
		INERTIAL_EVENT.addField(new FieldDefinition2("fractional_timestamp", 3, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
		INERTIAL_EVENT.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		INERTIAL_EVENT.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	}

	/**
	 * The message passed in is handed straight to the Message3 constructor.
	 */
	public InertialEventMesg(Message3 message) {
		super(message);
	}
}
