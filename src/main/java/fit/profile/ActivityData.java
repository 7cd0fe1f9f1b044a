package fit.profile;

/**
 * Definition for "activity_data", global number 57. Several fields pack large physical ranges into
 * small integers through scale and offset.
 */
public class ActivityData extends Message3 {
	protected static final Message3 definition;

	static {
		definition = new Message3("activity_data", 57);

		// create field "device_index"
		definition.addField(new FieldDefinition2("device_index", 0, 2, 1.0D, 0.0D, "", false, BaseType.DEVICE_INDEX));
		// create field "position_lat"
		definition.addField(new FieldDefinition2("position_lat", 1, 133, 1.0D, 0.0D, "semicircles", false, BaseType.SINT32));
		// create field "position_long"
		definition.addField(new FieldDefinition2("position_long", 2, 133, 1.0D, 0.0D, "semicircles", false, BaseType.SINT32));
		// create field "altitude"
		definition.addField(new FieldDefinition2("altitude", 3, 132, 5.0D, 500.0D, "m", false, BaseType.UINT16));
		// create field "heart_rate"
		definition.addField(new FieldDefinition2("heart_rate", 4, 2, 1.0D, 0.0D, "bpm", false, BaseType.UINT8));
		// create field "calories"
		definition.addField(new FieldDefinition2("calories", 5, 2, 1.0D, 0.0D, "kcal", false, BaseType.UINT8));
		// create field "cadence"
		definition.addField(new FieldDefinition2("cadence", 6, 2, 1.0D, 0.0D, "rpm", false, BaseType.UINT8));
		// create field "cycles"
		definition.addField(new FieldDefinition2("cycles", 7, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
		// create field "cycle_length"
		definition.addField(new FieldDefinition2("cycle_length", 8, 2, 100.0D, 0.0D, "m", false, BaseType.UINT8));
		// create field "speed"
		definition.addField(new FieldDefinition2("speed", 9, 132, 1000.0D, 0.0D, "m/s", false, BaseType.UINT16));
		// create field "distance"
		definition.addField(new FieldDefinition2("distance", 10, 132, 100.0D, 0.0D, "m", false, BaseType.UINT16));
		// create field "power"
		definition.addField(new FieldDefinition2("power", 11, 132, 1.0D, 0.0D, "watts", false, BaseType.UINT16));
		// create field "grade"
		definition.addField(new FieldDefinition2("grade", 12, 131, 100.0D, 0.0D, "%", false, BaseType.SINT16));
		// create field "resistance"
		definition.addField(new FieldDefinition2("resistance", 13, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
		// create field "temperature"
		definition.addField(new FieldDefinition2("temperature", 14, 1, 1.0D, 0.0D, "C", false, BaseType.SINT8));
		// create field "swim_stroke"
		definition.addField(new FieldDefinition2("swim_stroke", 15, 0, 1.0D, 0.0D, "", false, BaseType.SWIM_STROKE));
		// create field "latency"
		definition.addField(new FieldDefinition2("latency", 16, 132, 100.0D, 0.0D, "s", false, BaseType.UINT16));
		// create field "checksum"
		definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
		// create field "pad"
		definition.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
	}

	/**
	 * Wraps an existing message.
	 */
	public ActivityData(Message3 m) {
		super(m);
	}

}
