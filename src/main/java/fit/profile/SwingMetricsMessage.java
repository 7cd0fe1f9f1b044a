/*
 * Describes message 171, swing_metrics, as a static template built once at class load. It holds
 * timestamps, swing speed and timings, club angles at address and at impact, a three-part front
 * vector, and a club id split over two UINT32 fields, followed by checksum and pad. The
 * constructor copies a given Message3.
 */
package fit.profile;

public class SwingMetricsMessage extends Message3 {
	protected static final Message3 message;

	public SwingMetricsMessage(Message3 copyFrom) {
		super(copyFrom);
	}

	static {
		// swing_metrics
		message = new Message3("swing_metrics", 171);
		message.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false,
			BaseType.DATE_TIME));
		// Speed is stored in thousandths, so a raw 45000 reads as 45.0 m/s; both swing times below
		// use the same scale, so 250 reads as 0.25 s.
		message.addField(new FieldDefinition2("swing_speed", 0, 134, 1000.0, 0.0, "m/s", false,
			BaseType.UINT32));
		message.addField(new FieldDefinition2("backswing_time", 1, 132, 1000.0, 0.0, "s", false,
			BaseType.UINT16));
		message.addField(new FieldDefinition2("downswing_time", 2, 132, 1000.0, 0.0, "s", false,
			BaseType.UINT16));
		// Angles use scale 10, so a raw -35 reads as -3.5 degrees; lean, path, face and attack are
		// SINT16 and may be negative, while shaft angle and loft are UINT16.
		message.addField(new FieldDefinition2("shaft_lean_at_address", 3, 131, 10.0, 0.0, "degrees", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("shaft_angle_at_address", 4, 132, 10.0, 0.0, "degrees", false,
			BaseType.UINT16));
		message.addField(new FieldDefinition2("club_path_at_impact", 5, 131, 10.0, 0.0, "degrees", false,
			BaseType.SINT16));
		// Field number 6 is not defined, so the numbers jump from 5 to 7.
		message.addField(new FieldDefinition2("face_angle_at_impact", 7, 131, 10.0, 0.0, "degrees", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("angle_of_attack_at_impact", 8, 131, 10.0, 0.0, "degrees", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("club_loft_at_impact", 9, 132, 10.0, 0.0, "degrees", false,
			BaseType.UINT16));
		message.addField(new FieldDefinition2("shaft_lean_at_impact", 10, 131, 10.0, 0.0, "degrees", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("shaft_angle_at_impact", 11, 132, 10.0, 0.0, "degrees", false,
			BaseType.UINT16));
		// The three vector parts use scale 10000, so a raw 7071 reads as 0.7071.
		message.addField(new FieldDefinition2("front_vector_north", 12, 131, 10000.0, 0.0, "", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("front_vector_east", 13, 131, 10000.0, 0.0, "", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("front_vector_ground", 14, 131, 10000.0, 0.0, "", false,
			BaseType.SINT16));
		// The club id is split into upper and lower UINT32 halves, fields 15 and 16.
		message.addField(new FieldDefinition2("club_id_upper", 15, 134, 1.0, 0.0, "", false,
			BaseType.UINT32));
		message.addField(new FieldDefinition2("club_id_lower", 16, 134, 1.0, 0.0, "", false,
			BaseType.UINT32));
		message.addField(new FieldDefinition2("local_timestamp", 17, 134, 1.0, 0.0, "s", false,
			BaseType.LOCAL_DATE_TIME));
		message.addField(new FieldDefinition2("face_to_target_at_impact", 18, 131, 10.0, 0.0, "degrees", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("club_loft_offset_at_impact", 19, 131, 10.0, 0.0, "degrees", false,
			BaseType.SINT16));
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false,
			BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false,
			BaseType.BYTE));
	}
}
