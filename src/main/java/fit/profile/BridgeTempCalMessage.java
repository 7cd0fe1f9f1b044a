/*
 * Describes message 116, bridge_temp_cal, as a shared static template that is filled once when the
 * class loads; the sole constructor copies an existing Message3.
 */
package fit.profile;

public class BridgeTempCalMessage extends Message3 {
	protected static final Message3 message;

	public BridgeTempCalMessage(Message3 copyFrom) {
		super(copyFrom);
	}

	static {
		// bridge_temp_cal
		message = new Message3("bridge_temp_cal", 116);
		// Offset is scaled by 16, so a stored 48 reads as 3.0.
		message.addField(new FieldDefinition2("offset", 0, 132, 16.0, 0.0, "", false,
			BaseType.UINT16));
		message.addField(new FieldDefinition2("num_samples", 1, 2, 1.0, 0.0, "", false,
			BaseType.UINT8));
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false,
			BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false,
			BaseType.BYTE));
	}
}
