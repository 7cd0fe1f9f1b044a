/*
 * Declares the daily_suggested_workout_settings message, number 341, as a static field table
 * filled once at class initialization. It holds an enabled flag, a completion time and running and
 * cycling target types, and ends with checksum and pad.
 */
package fit.profile;

public class DailySuggestedWorkoutSettingsMesg extends Message3
{
	protected static final Message3 profile = new Message3("daily_suggested_workout_settings", 341);

	static
	{
		profile.addField(new FieldDefinition2("enabled", 0, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		// This is a DATE_TIME with code 134 like other timestamps, but its unit string is empty
		// rather than "s".
		profile.addField(new FieldDefinition2("last_workout_completed", 1, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
		profile.addField(new FieldDefinition2("running_target_type", 2, 0, 1.0, 0.0, "", false, BaseType.DAILY_SUGGESTED_WORKOUT_RUNNING_TARGET_TYPE));
		profile.addField(new FieldDefinition2("cycling_target_type", 3, 0, 1.0, 0.0, "", false, BaseType.DAILY_SUGGESTED_WORKOUT_CYCLING_TARGET_TYPE));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	};

	public DailySuggestedWorkoutSettingsMesg(Message3 mesg)
	{
		super(mesg);
	}
}
