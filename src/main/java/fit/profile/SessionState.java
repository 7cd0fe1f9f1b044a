/*
 * Defines the "session_state" message, number 60, with start and stop time fields in seconds,
 * followed by checksum and pad.
 */
package fit.profile;

public class SessionState extends Message3 {
	protected static final Message3 definition;

	static {
		// definition is static and final, so every SessionState shares this one instance, set once
		// when the class loads.
		definition = new Message3("session_state", 60);

		// create field "start_time"
		definition.addField(new FieldDefinition2("start_time", 0, 2, 1.0D, 0.0D, "s", false, BaseType.UINT8));
		// create field "stop_time"
		definition.addField(new FieldDefinition2("stop_time", 1, 132, 1.0D, 0.0D, "s", false, BaseType.UINT16));
		// create field "checksum"
		definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
		// create field "pad"
		definition.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
	}

	public SessionState(Message3 m) {
		super(m);
	}

}
