/*
 * Defines message 219, "camera_status", on one static definition built when the class first loads.
 * It holds a timestamp in seconds, case and lens status, and a millisecond part, followed by
 * checksum and pad. The constructor only passes an existing Message3 up.
 */
package fit.profile;

public class CameraStatus extends Message3 {

	protected static final Message3 definition = new Message3("camera_status", 219); static {
		Message3 message = null;
		message = definition;

		// Only lens_status uses this local; the other fields name their types directly.
		BaseType type = BaseType.UINT8;

		message.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
		message.addField(new FieldDefinition2("case_status", 0, 2, 1.0, 0.0, "", false, BaseType.CASE_STATUS));
		message.addField(new FieldDefinition2("lens_status", 1, 2, 1.0, 0.0, "", false, type));
		// timestamp_ms carries the unit "ms", while the timestamp at 253 carries "s".
		message.addField(new FieldDefinition2("timestamp_ms", 2, 132, 1.0, 0.0, "ms", false, BaseType.UINT16));

		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	}

	public CameraStatus(Message3 message) {
		super(message);
	}
}
