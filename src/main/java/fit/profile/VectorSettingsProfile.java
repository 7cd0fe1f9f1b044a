/*
 * Describes the layout of the FIT "vector_settings" message. A static block fills the shared MESG
 * template once, when the class initializes. It covers two ANT ids, per-side scale factors,
 * thresholds, crank length, logging bytes and four enable flags, followed by checksum and pad. The
 * constructor passes an existing Message3 to the superclass.
 */
package fit.profile;

/**
 * Implementation of FIT message "vector_settings".
 */
public class VectorSettingsProfile extends Message3
{
	protected static final Message3 MESG = new Message3("vector_settings", 230);
	static
	{
		// Code 140 goes with UINT32Z for both ANT id fields.
		MESG.addField(new FieldDefinition2("left_ant_id", 0, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
		MESG.addField(new FieldDefinition2("right_ant_id", 1, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
		// A scale of 32768 turns the raw 16-bit count into a fraction. Raw 32768 decodes as 1.0,
		// and raw 16384 decodes as 0.5.
		MESG.addField(new FieldDefinition2("left_scale_factor", 2, 132, 32768.0, 0.0, "", false, BaseType.UINT16));
		MESG.addField(new FieldDefinition2("right_scale_factor", 3, 132, 32768.0, 0.0, "", false, BaseType.UINT16));
		MESG.addField(new FieldDefinition2("power_phase_threshold", 4, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
		MESG.addField(new FieldDefinition2("rider_position_threshold_time", 5, 2, 1.0, 0.0, "seconds", false, BaseType.UINT8));
		// With scale 2 and offset -110, raw 100 decodes as 100 / 2 − (−110) = 160 mm. Each raw
		// step adds half a millimetre to a base of 110 mm.
		MESG.addField(new FieldDefinition2("cranklength", 6, 2, 2.0, -110, "mm", false, BaseType.UINT8)); //Crank length in mm
		MESG.addField(new FieldDefinition2("logging", 7, 2, 1.0, 0.0, "", false, BaseType.UINT8));
		MESG.addField(new FieldDefinition2("logging_config", 8, 2, 1.0, 0.0, "", false, BaseType.UINT8));
		// The four BOOL flags use code 0, the same code as the enum fields.
		MESG.addField(new FieldDefinition2("te_ps_enabled", 9, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		MESG.addField(new FieldDefinition2("cycling_dynamics_enabled", 10, 0, 1.0, 0.0, "", false, BaseType.BOOL)); // Enables cycling dynamics
		MESG.addField(new FieldDefinition2("auto_zero_offset_enabled", 11, 0, 1.0, 0.0, "", false, BaseType.BOOL)); // Enables automatic zero offset correction
		MESG.addField(new FieldDefinition2("ble_cycling_power_enabled", 12, 0, 1.0, 0.0, "", false, BaseType.BOOL)); // Enables BLE cycling Power
		MESG.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		MESG.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	}

	public VectorSettingsProfile(Message3 mesg)
	{
		super(mesg);
	}
}
