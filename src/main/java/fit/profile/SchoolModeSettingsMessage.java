/*
 * Describes message 342, school_mode_settings, as a static template built once at class load; the
 * constructor copies a given Message3.
 */
package fit.profile;

public class SchoolModeSettingsMessage extends Message3 {
	protected static final Message3 message;

	public SchoolModeSettingsMessage(Message3 copyFrom) {
		super(copyFrom);
	}

	static {
		// school_mode_settings
		message = new Message3("school_mode_settings", 342);
		// Start and end are both LOCALTIME_INTO_DAY, so a window is given by two times within one
		// day.
		message.addField(new FieldDefinition2("start", 0, 134, 1.0, 0.0, "", false,
			BaseType.LOCALTIME_INTO_DAY));
		message.addField(new FieldDefinition2("end", 1, 134, 1.0, 0.0, "", false,
			BaseType.LOCALTIME_INTO_DAY));
		message.addField(new FieldDefinition2("days", 2, 140, 1.0, 0.0, "", false,
			BaseType.DAY_OF_WEEK_BITS));
		// mode is typed SCHOOL_MODE, with code 0, unlike the other fields here.
		message.addField(new FieldDefinition2("mode", 3, 0, 1.0, 0.0, "", false,
			BaseType.SCHOOL_MODE));
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false,
			BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false,
			BaseType.BYTE));
	}
}
