/*
 * Describes message 267, schedule_result, as a static template built once at class load; the
 * constructor copies a given Message3.
 */
package fit.profile;

public class ScheduleResultMessage extends Message3 {
	protected static final Message3 message;

	public ScheduleResultMessage(Message3 copyFrom) {
		super(copyFrom);
	}

	static {
		// schedule_result
		message = new Message3("schedule_result", 267);
		// activity_id takes the DATE_TIME type and training_plan_index the MESSAGE_INDEX type, so
		// both are encoded the way those types are.
		message.addField(new FieldDefinition2("activity_id", 0, 134, 1.0, 0.0, "", false,
			BaseType.DATE_TIME));
		message.addField(new FieldDefinition2("grade", 1, 1, 1.0, 0.0, "", false,
			BaseType.SINT8));
		message.addField(new FieldDefinition2("training_plan_index", 2, 132, 1.0, 0.0, "", false,
			BaseType.MESSAGE_INDEX));
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false,
			BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false,
			BaseType.BYTE));
	}
}
