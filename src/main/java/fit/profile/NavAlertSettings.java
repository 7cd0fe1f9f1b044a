/*
 * Defines message 231, "nav_alert_settings", once on the static definition: an alert distance as
 * FLOAT32, a time as SINT32, an enabled flag and the alert type, then checksum and pad.
 */
package fit.profile;

public class NavAlertSettings extends Message3 {

	protected static final Message3 definition = new Message3("nav_alert_settings", 231); static {
		Message3 message = null;

		message = definition;
		message.addField(new FieldDefinition2("distance", 0, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
		// No units are given for distance or time; their unit strings are empty.
		message.addField(new FieldDefinition2("time", 1, 133, 1.0, 0.0, "", false, BaseType.SINT32));
		message.addField(new FieldDefinition2("enabled", 2, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		message.addField(new FieldDefinition2("alert_type", 3, 0, 1.0, 0.0, "", false, BaseType.NAV_ALERT_TYPE));

		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));		
	}

	public NavAlertSettings(Message3 message) {
		super(message);
	}
}
