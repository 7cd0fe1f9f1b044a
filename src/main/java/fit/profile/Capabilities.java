/*
 * Describes message number 1, "capabilities", and gives typed reads of four of its fields. The
 * static block appends fields in order to a definition shared by the class. The getters read
 * values from the wrapped message by field number, so each getter's number must match an addField
 * entry here. getSports takes an index from the caller; the other getters always read index 0.
 */
package fit.profile;

public class Capabilities extends Message3 {

	protected static final Message3 definition = new Message3("capabilities", 1); static {
		Message3 message = null;
		message = definition;

		// The types are named in locals first so the addField calls below stay aligned;
		// activity_profile_supported and wifi_supported both use BOOL.
		BaseType languagesType 			= BaseType.UINT8Z;
		BaseType sportsType 			= BaseType.SPORT_BITS_0;
		BaseType workoutsType 			= BaseType.WORKOUT_CAPABILITIES;
		BaseType activityProfileType 	= BaseType.BOOL;
		BaseType connectivityType 		= BaseType.CONNECTIVITY_CAPABILITIES;
		BaseType wifiType 				= BaseType.BOOL;
		BaseType segmentsType			= BaseType.SEGMENT_CAPABILITIES;
		BaseType audioPromptsType 		= BaseType.AUDIO_PROMPT_CAPABILITIES;
		BaseType checksumType 			= BaseType.CHECKSUM;
		BaseType padType 				= BaseType.BYTE;

		message.addField(new FieldDefinition2("languages", 0, 10, 1.0, 0.0, "", false, languagesType));
		message.addField(new FieldDefinition2("sports", 1, 10, 1.0, 0.0, "", false, sportsType));
		// Field numbers jump from 1 to 21, so a field's number is not its position in the list.
		message.addField(new FieldDefinition2("workouts_supported", 21, 140, 1.0, 0.0, "", false, workoutsType));
		message.addField(new FieldDefinition2("activity_profile_supported", 22, 0, 1.0, 0.0, "", false, activityProfileType));		
		message.addField(new FieldDefinition2("connectivity_supported", 23, 140, 1.0, 0.0, "", false, connectivityType));
		message.addField(new FieldDefinition2("wifi_supported", 24, 0, 1.0, 0.0, "", false, wifiType));	
		message.addField(new FieldDefinition2("segments_supported", 25, 140, 1.0, 0.0, "", false, segmentsType));	
		message.addField(new FieldDefinition2("audio_prompts_supported", 26, 140, 1.0, 0.0, "", false, audioPromptsType));	
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, checksumType));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, padType));		
	}

	public Capabilities(Message3 message) {
		super(message);
	}
	/**
	 * Reads field 25 at index 0, which matches segments_supported above.
	 */
	public Long getSegmentsSupported() {
		return getLong(25, 0, 0xFFFF);
	}
	/**
	 * Unlike the Long getters, this takes the element index from the caller, so callers choose
	 * which sports element to read.
	 */
	public Short getSports(int index) {
		return getShort(1, index, 0xFFFF);
	}
	/**
	 * Field 26 is audio_prompts_supported, read with the same arguments as the other Long getters.
	 */
	public Long getAudioPromptsSupported() {
		return getLong(26, 0, 0xFFFF);
	}
	/**
	 * Field 23 is connectivity_supported.
	 */
	public Long getConnectivitySupported() {
		return getLong(23, 0, 0xFFFF);
	}
}
