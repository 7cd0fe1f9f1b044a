/*
 * Declares routing_profile, number 71, as a static Message3 filled at class initialization; it
 * opens with message_index at 254 instead of a timestamp, followed by settings numbered 0 to 7.
 */
package fit.profile;

public class RoutingProfileMessage extends Message3 {
	
	protected static final Message3 message = new Message3 ( "routing_profile", 71 );
	static {
		message.addField ( new FieldDefinition2 ( "message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX ) );
		// The enum-typed and BOOL settings all pass 0 as the third argument; avoidance alone,
		// typed ROUTING_AVOIDANCE, passes 132, as the UINT16 fields in the other messages do.
		message.addField ( new FieldDefinition2 ( "mode", 0, 0, 1.0, 0.0, "", false, BaseType.ROUTING_MODE ) );
		message.addField ( new FieldDefinition2 ( "guidance_mode", 1, 0, 1.0, 0.0, "", false, BaseType.GUIDANCE_MODE ) );
		message.addField ( new FieldDefinition2 ( "lock_on_road", 2, 0, 1.0, 0.0, "", false, BaseType.BOOL ) );
		message.addField ( new FieldDefinition2 ( "avoidance", 3, 132, 1.0, 0.0, "", false, BaseType.ROUTING_AVOIDANCE ) );
		message.addField ( new FieldDefinition2 ( "recalculate_mode", 4, 0, 1.0, 0.0, "", false, BaseType.RECALCULATE_MODE ) );
		message.addField ( new FieldDefinition2 ( "course_navigation_enabled", 5, 0, 1.0, 0.0, "", false, BaseType.BOOL ) );
		message.addField ( new FieldDefinition2 ( "turn_guidance_popup", 6, 0, 1.0, 0.0, "", false, BaseType.BOOL ) );
		message.addField ( new FieldDefinition2 ( "course_recalculate_mode", 7, 0, 1.0, 0.0, "", false, BaseType.COURSE_RECALCULATE_MODE ) );
		message.addField ( new FieldDefinition2 ( "checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM ) );
		message.addField ( new FieldDefinition2 ( "pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE ) );
	}
	
	/**
	 * Hands the given definition to Message3 unchanged; the static message is not read here.
	 */
	public RoutingProfileMessage ( Message3 definition) {
		super ( definition );
	}

}
