/*
 * Describes the audio_prompt_settings_event message, number 266, as one class-wide field table.
 * The static initializer fills it once, when the class is first initialized, so the table is
 * complete before any constructor runs. The constructor only wraps an existing Message3.
 */
package fit.profile;

public class AudioPromptSettingsEventMesg extends Message3
{
	/**
	 * The table is static and final, so one table serves every instance; 266 differs from the 265
	 * of AutomotiveDataMesg and the 275 of SleepLevelMesg.
	 */
	protected static final Message3 profile = new Message3("audio_prompt_settings_event", 266);

	static
	{
		// Field numbers run 0 through 16, then 252 and 251, and none repeats; this timestamp takes
		// field number 0, not the 253 used in SleepLevelMesg.
		profile.addField(new FieldDefinition2("timestamp", 0, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
		profile.addField(new FieldDefinition2("lap_alert", 1, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		profile.addField(new FieldDefinition2("speed_pace_alert", 2, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		profile.addField(new FieldDefinition2("heart_rate_alert", 3, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		profile.addField(new FieldDefinition2("speed_pace_type", 4, 0, 1.0, 0.0, "", false, BaseType.FITNESS_AUDIO_PROMPT_TYPE_PACE_SPEED));
		profile.addField(new FieldDefinition2("speed_pace_freq", 5, 0, 1.0, 0.0, "", false, BaseType.FITNESS_AUDIO_PROMPT_FREQUENCY));
		// The three durations (fields 6, 9 and 16) are the only entries here with a unit, seconds,
		// and they share the third-argument code 134 with the DATE_TIME timestamp.
		profile.addField(new FieldDefinition2("speed_pace_duration", 6, 134, 1.0, 0.0, "s", false, BaseType.UINT32));
		profile.addField(new FieldDefinition2("heart_rate_type", 7, 0, 1.0, 0.0, "", false, BaseType.FITNESS_AUDIO_PROMPT_TYPE_HEART_RATE));
		profile.addField(new FieldDefinition2("heart_rate_freq", 8, 0, 1.0, 0.0, "", false, BaseType.FITNESS_AUDIO_PROMPT_FREQUENCY));
		profile.addField(new FieldDefinition2("heart_rate_duration", 9, 134, 1.0, 0.0, "s", false, BaseType.UINT32));
		profile.addField(new FieldDefinition2("audio_dialect", 10, 0, 1.0, 0.0, "", false, BaseType.LANGUAGE_DIALECT));
		profile.addField(new FieldDefinition2("timer_events", 11, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		profile.addField(new FieldDefinition2("activity_alerts", 12, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		profile.addField(new FieldDefinition2("power_alert", 13, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		profile.addField(new FieldDefinition2("power_type", 14, 0, 1.0, 0.0, "", false, BaseType.FITNESS_AUDIO_PROMPT_TYPE_POWER));
		profile.addField(new FieldDefinition2("power_freq", 15, 0, 1.0, 0.0, "", false, BaseType.FITNESS_AUDIO_PROMPT_FREQUENCY));
		profile.addField(new FieldDefinition2("power_duration", 16, 134, 1.0, 0.0, "s", false, BaseType.UINT32));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	};

	public AudioPromptSettingsEventMesg(Message3 mesg)
	{
		super(mesg);
	}
}
