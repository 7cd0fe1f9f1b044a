/*
 * Describes message 338, ecg_filtered_sample, as a static template of one FLOAT32 value plus
 * checksum and pad, built once at class load; the constructor copies a given Message3.
 */
package fit.profile;

public class EcgFilteredSampleMessage extends Message3 {
	protected static final Message3 message;

	public EcgFilteredSampleMessage(Message3 copyFrom) {
		super(copyFrom);
	}

	static {
		// ecg_filtered_sample
		message = new Message3("ecg_filtered_sample", 338);
		message.addField(new FieldDefinition2("filtered_value", 0, 136, 1.0, 0.0, "", false,
			BaseType.FLOAT32));
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false,
			BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false,
			BaseType.BYTE));
	}
}
