package fit.profile;

/**
 * Definition for the "training_duration_alert" message, global number 16. Instances wrap a decoded
 * Message3 and share this static layout.
 */
public class TrainingDurationAlert extends Message3 {
	protected static final Message3 definition;

	static {
		// Field order matters: the subfield blocks below reach "alert_value" as fields.get(2), so
		// it must stay the third field added.
		definition = new Message3("training_duration_alert", 16);

		// create field "message_index"
		definition.addField(new FieldDefinition2("message_index", 254, 132, 1.0D, 0.0D, "", false, BaseType.MESSAGE_INDEX));
		// create field "alert_type"
		definition.addField(new FieldDefinition2("alert_type", 1, 0, 1.0D, 0.0D, "", false, BaseType.ALERT_DURATION));
		// create field "alert_value"
		definition.addField(new FieldDefinition2("alert_value", 2, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
		// add SubField "alert_time" to "alert_value", selected by alert_type == 0
		{
			definition.fields.get(2).subFields.add(
			// create SubField "alert_time"
			new SubField("alert_time", 134, 1000.0D, 0.0D, "s"));

			definition.fields.get(2).subFields.get(0)
					.addReference(1, 0L);
		}
		// add SubField "alert_distance" to "alert_value", selected by alert_type == 1
		{
			definition.fields.get(2).subFields.add(
			// create SubField "alert_distance"
			new SubField("alert_distance", 134, 100.0D, 0.0D, "m"));

			definition.fields.get(2).subFields.get(1)
					.addReference(1, 1L);
		}
		// add SubField "alert_calories" to "alert_value", selected by alert_type == 2
		{
			definition.fields.get(2).subFields.add(
			// create SubField "alert_calories"
			new SubField("alert_calories", 134, 1.0D, 0.0D, "calories"));

			definition.fields.get(2).subFields.get(2)
					.addReference(1, 2L);
		}
		// add SubField "alert_ascent" to "alert_value", selected by alert_type == 3
		{
			definition.fields.get(2).subFields.add(
			// create SubField "alert_ascent"
			new SubField("alert_ascent", 134, 100.0D, 0.0D, "m"));

			definition.fields.get(2).subFields.get(3)
					.addReference(1, 3L);
		}
		// add SubField "alert_descent" to "alert_value", selected by alert_type == 4
		{
			definition.fields.get(2).subFields.add(
			// create SubField "alert_descent"
			new SubField("alert_descent", 134, 100.0D, 0.0D, "m"));

			definition.fields.get(2).subFields.get(4)
					.addReference(1, 4L);
		}
		// add SubField "alert_reps" to "alert_value", selected by alert_type == 5
		{
			definition.fields.get(2).subFields.add(
			// create SubField "alert_reps"
			new SubField("alert_reps", 134, 1.0D, 0.0D, "reps"));

			definition.fields.get(2).subFields.get(5)
					.addReference(1, 5L);
		}
		// create field "enabled"
		definition.addField(new FieldDefinition2("enabled", 3, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
		// create field "alert_mesg"
		definition.addField(new FieldDefinition2("alert_mesg", 4, 7, 1.0D, 0.0D, "", false, BaseType.STRING));
		// create field "repeat"
		definition.addField(new FieldDefinition2("repeat", 5, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
		// create field "id"
		definition.addField(new FieldDefinition2("id", 6, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
		// create field "alert_mesg_index"
		definition.addField(new FieldDefinition2("alert_mesg_index", 7, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
		// create field "custom_type"
		definition.addField(new FieldDefinition2("custom_type", 8, 0, 1.0D, 0.0D, "", false, BaseType.ALERT_DURATION_CUSTOM_TYPE));
		// create field "checksum"
		definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
		// create field "pad"
		definition.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
	}

	/**
	 * Wraps an existing message; this class adds no state of its own beyond the shared definition.
	 */
	public TrainingDurationAlert(Message3 m) {
		super(m);
	}

}
