/*
 * Defines message 315, "hsa_event", once on the static definition. It holds a seconds timestamp at
 * 253 and a single event_id, followed by checksum and pad.
 */
package fit.profile;

public class HsaEvent extends Message3 {

	protected static final Message3 definition = new Message3("hsa_event", 315); static {
		Message3 message = null;
		message = definition;

		// event_id is the only field that uses this local type.
		BaseType type = BaseType.UINT8;

		message.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
		message.addField(new FieldDefinition2("event_id", 0, 2, 1.0, 0.0, "", false, type));

		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	}

	public HsaEvent(Message3 message) {
		super(message);
	}
}
