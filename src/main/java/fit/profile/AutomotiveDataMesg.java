/*
 * Describes the automotive_data message, number 265, as a field table that is built once in the
 * static initializer and shared by all instances. Each entry gives a name, a field number, a
 * storage code, two numeric factors, a unit string, a flag and a BaseType. Positional, motion,
 * engine, drivetrain and lap-timing values sit in one table, closed by checksum and pad. Instances
 * only wrap a Message3 passed to the constructor.
 */
package fit.profile;

public class AutomotiveDataMesg extends Message3
{
	/**
	 * The name string and the number 265 together identify this table; 265 is one below the 266 of
	 * AudioPromptSettingsEventMesg.
	 */
	protected static final Message3 profile = new Message3("automotive_data", 265);

	static
	{
		// Both times are DATE_TIME with unit "s" and use field numbers 0 and 1, so no entry here
		// takes 253.
		profile.addField(new FieldDefinition2("commit_time", 0, 134, 1.000000, 0.000000, "s", false, BaseType.DATE_TIME));
		profile.addField(new FieldDefinition2("gps_timestamp", 1, 134, 1.000000, 0.000000, "s", false, BaseType.DATE_TIME));
		// Fields 2 through 7 all use SINT32 with code 133 and the Semicircle unit, including
		// elevation and the three attitude angles.
		profile.addField(new FieldDefinition2("latitude", 2, 133, 1.000000, 0.000000, "Semicircle", false, BaseType.SINT32));
		profile.addField(new FieldDefinition2("longitude", 3, 133, 1.000000, 0.000000, "Semicircle", false, BaseType.SINT32));
		profile.addField(new FieldDefinition2("elevation", 4, 133, 1.000000, 0.000000, "Semicircle", false, BaseType.SINT32));
		profile.addField(new FieldDefinition2("yaw", 5, 133, 1.000000, 0.000000, "Semicircle", false, BaseType.SINT32));
		profile.addField(new FieldDefinition2("pitch", 6, 133, 1.000000, 0.000000, "Semicircle", false, BaseType.SINT32));
		profile.addField(new FieldDefinition2("roll", 7, 133, 1.000000, 0.000000, "Semicircle", false, BaseType.SINT32));
		// Speed, the three g-force axes, speedometer and odometer are the only entries whose
		// fourth argument is 256. The signed ones pair SINT32 with 133, and speedometer and
		// odometer pair UINT32 with 134.
		profile.addField(new FieldDefinition2("speed", 8, 133, 256.000000, 0.000000, "Meters/Sec", false, BaseType.SINT32));
		profile.addField(new FieldDefinition2("g_force_x", 9, 133, 256.000000, 0.000000, "m/s^2", false, BaseType.SINT32));
		profile.addField(new FieldDefinition2("g_force_y", 10, 133, 256.000000, 0.000000, "m/s^2", false, BaseType.SINT32));
		profile.addField(new FieldDefinition2("g_force_z", 11, 133, 256.000000, 0.000000, "m/s^2", false, BaseType.SINT32));
		profile.addField(new FieldDefinition2("speedometer", 12, 134, 256.000000, 0.000000, "KPH", false, BaseType.UINT32));
		profile.addField(new FieldDefinition2("odometer", 13, 134, 256.000000, 0.000000, "Kilometers", false, BaseType.UINT32));
		// Every UINT16 entry here carries code 132; among them, brake_pressure, oil_pressure and
		// distance_traversed use 8 as the fourth argument, and the rest use 1.
		profile.addField(new FieldDefinition2("tachometer", 14, 132, 1.000000, 0.000000, "RPM", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("steering_angle", 15, 132, 1.000000, 0.000000, "Semicircle", false, BaseType.UINT16));
		// Gear setting, transfer case and axle lock use dedicated BaseTypes with code 0, the same
		// code the BOOL fields in the other tables use.
		profile.addField(new FieldDefinition2("gear_setting", 16, 0, 1.000000, 0.000000, "", false, BaseType.AUTOMOTIVE_GEAR_SETTING));
		profile.addField(new FieldDefinition2("accelerator_pedal_percentage", 17, 132, 1.000000, 0.000000, "Scaled", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("brake_pressure", 18, 132, 8.000000, 0.000000, "PSI", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("oil_pressure", 19, 132, 8.000000, 0.000000, "PSI", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("engine_coolant_temperature", 20, 132, 1.000000, 0.000000, "C", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("transfer_case_status", 21, 0, 1.000000, 0.000000, "", false, BaseType.AUTOMOTIVE_TRANSFER_CASE_STATUS));
		profile.addField(new FieldDefinition2("axle_lock_status", 22, 0, 1.000000, 0.000000, "", false, BaseType.AUTOMOTIVE_AXLE_LOCK_STATUS));
		profile.addField(new FieldDefinition2("lap_number", 23, 132, 1.000000, 0.000000, "Laps", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("segment_number", 24, 132, 1.000000, 0.000000, "Lap Segments", false, BaseType.UINT16));
		// Lap and segment times are the only 64-bit entries here, with code 143 and unit
		// Nanoseconds.
		profile.addField(new FieldDefinition2("lap_time", 25, 143, 1.000000, 0.000000, "Nanoseconds", false, BaseType.UINT64));
		profile.addField(new FieldDefinition2("segment_time", 26, 143, 1.000000, 0.000000, "Nanoseconds", false, BaseType.UINT64));
		profile.addField(new FieldDefinition2("distance_traversed", 27, 132, 8.000000, 0.000000, "Meters", false, BaseType.UINT16));
		// Heart rate is the single UINT8 entry here, with code 2, the same code the checksum entry
		// uses.
		profile.addField(new FieldDefinition2("heart_rate", 28, 2, 1.000000, 0.000000, "bpm", false, BaseType.UINT8));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1.000000, 0.000000, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1.000000, 0.000000, "", false, BaseType.BYTE));
	};

	/**
	 * Passes mesg straight to the Message3 constructor; the static table is not touched here.
	 */
	public AutomotiveDataMesg(Message3 mesg)
	{
		super(mesg);
	}
}
