/*
 * Describes message 204, whrm_event, as a static template built once at class load; the
 * constructor copies a given Message3.
 */
package fit.profile;

public class WhrmEventMessage extends Message3 {
	protected static final Message3 message;

	public WhrmEventMessage(Message3 copyFrom) {
		super(copyFrom);
	}

	static {
		// whrm_event
		message = new Message3("whrm_event", 204);
		message.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "", false,
			BaseType.DATE_TIME));
		// type is a plain UINT32, with no enumeration type attached.
		message.addField(new FieldDefinition2("type", 0, 134, 1.0, 0.0, "", false,
			BaseType.UINT32));
		message.addField(new FieldDefinition2("data", 1, 13, 1.0, 0.0, "", false,
			BaseType.BYTE));
		// The fractional part uses scale 32768, so a raw 16384 reads as 0.5 s.
		message.addField(new FieldDefinition2("fractional_timestamp", 2, 132, 32768.0, 0.0, "s", false,
			BaseType.UINT16));
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false,
			BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false,
			BaseType.BYTE));
	}
}
