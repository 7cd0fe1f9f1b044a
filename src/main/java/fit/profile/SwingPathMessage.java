/*
 * Describes message 172, swing_path, as a static template built once at class load: a timestamp,
 * then seven SINT16 fields in two scaled groups, then checksum and pad. The constructor copies a
 * given Message3.
 */
package fit.profile;

public class SwingPathMessage extends Message3 {
	protected static final Message3 message;

	public SwingPathMessage(Message3 copyFrom) {
		super(copyFrom);
	}

	static {
		// swing_path
		message = new Message3("swing_path", 172);
		message.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false,
			BaseType.DATE_TIME));
		// qx, qy, qz and qs use scale 10000, so a raw -5000 reads as -0.5.
		message.addField(new FieldDefinition2("qx", 0, 131, 10000.0, 0.0, "", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("qy", 1, 131, 10000.0, 0.0, "", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("qz", 2, 131, 10000.0, 0.0, "", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("qs", 3, 131, 10000.0, 0.0, "", false,
			BaseType.SINT16));
		// sx, sy and sz use scale 10 instead, so a raw 123 reads as 12.3.
		message.addField(new FieldDefinition2("sx", 4, 131, 10.0, 0.0, "", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("sy", 5, 131, 10.0, 0.0, "", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("sz", 6, 131, 10.0, 0.0, "", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false,
			BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false,
			BaseType.BYTE));
	}
}
