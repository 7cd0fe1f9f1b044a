/*
 * Describes message 8, hr_zone, as a static template built once at class load; the constructor
 * copies a given Message3.
 */
package fit.profile;

public class HrZoneMessage extends Message3 {
	protected static final Message3 message;

	public HrZoneMessage(Message3 copyFrom) {
		super(copyFrom);
	}

	static {
		// hr_zone
		message = new Message3("hr_zone", 8);
		// Each zone records its own index and only its upper bound in bpm; no lower-bound field is
		// defined.
		message.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false,
			BaseType.MESSAGE_INDEX));
		message.addField(new FieldDefinition2("high_bpm", 1, 2, 1.0, 0.0, "bpm", false,
			BaseType.UINT8));
		message.addField(new FieldDefinition2("name", 2, 7, 1.0, 0.0, "", false,
			BaseType.STRING));
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false,
			BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false,
			BaseType.BYTE));
	}
}
