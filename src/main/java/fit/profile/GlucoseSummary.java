/*
 * Describes the glucose summary message, global number 65, as one shared template whose field
 * definitions are registered once when the class initializes. Instances are built by copying an
 * existing Message3, not from this template. The duration field carries four alternative
 * subfields, selected through the period field.
 */
package fit.profile;

public class GlucoseSummary extends Message3{

	/**
	 * Only the static block below fills this in, so the field list keeps the order of the addField
	 * calls.
	 */
	protected static final Message3 glucoseSummary = new Message3("glucose_summary", 65);

	static {
		glucoseSummary.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
		glucoseSummary.addField(new FieldDefinition2("period", 0, 0, 1.0, 0.0, "", false, BaseType.GLUCOSE_PERIOD));
		glucoseSummary.addField(new FieldDefinition2("duration", 1, 132, 1.0, 0.0, "", false, BaseType.UINT16));
		// The duration unit depends on the value of the period field (field 0)
		glucoseSummary.fields.get(2).subFields.add( new SubField( "hourly_duration", 132, 1.0, 0.0, "hours"));
		// Each get(n) reaches the subfield added on the line before, so the add order and these
		// indices must stay in step.
		glucoseSummary.fields.get(2).subFields.get(0).addReference( 0, 0 );
		glucoseSummary.fields.get(2).subFields.add( new SubField( "daily_duration", 132, 1.0, 0.0, "days"));
		glucoseSummary.fields.get(2).subFields.get(1).addReference( 0, 1 );
		glucoseSummary.fields.get(2).subFields.add( new SubField( "weekly_duration", 132, 1.0, 0.0, "weeks"));
		glucoseSummary.fields.get(2).subFields.get(2).addReference( 0, 2 );
		glucoseSummary.fields.get(2).subFields.add( new SubField( "monthly_duration", 132, 1.0, 0.0, "months"));
		glucoseSummary.fields.get(2).subFields.get(3).addReference( 0, 3 );
		glucoseSummary.addField(new FieldDefinition2("concentration", 2, 132, 1.0, 0.0, "mg/dL", false, BaseType.UINT16));
		glucoseSummary.addField(new FieldDefinition2("carb_intake", 3, 132, 1.0, 0.0, "calories", false, BaseType.UINT16));
		glucoseSummary.addField(new FieldDefinition2("calorie_expenditure", 4, 132, 1.0, 0.0, "calories", false, BaseType.UINT16));
		glucoseSummary.addField(new FieldDefinition2("medication_rapid", 5, 132, 1.0, 0.0, "units", false, BaseType.UINT16));
		glucoseSummary.addField(new FieldDefinition2("medication_short", 6, 132, 1.0, 0.0, "units", false, BaseType.UINT16));
		glucoseSummary.addField(new FieldDefinition2("medication_intermed", 7, 132, 1.0, 0.0, "units", false, BaseType.UINT16));
		glucoseSummary.addField(new FieldDefinition2("medication_long", 8, 132, 1.0, 0.0, "units", false, BaseType.UINT16));
		glucoseSummary.addField(new FieldDefinition2("medication_mix", 9, 132, 1.0, 0.0, "units", false, BaseType.UINT16));
		glucoseSummary.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		glucoseSummary.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));

	}

	/**
	 * Through the Message3 copy constructor, a null message gets the name "unknown", and only
	 * fields and developer fields with length above zero are copied.
	 */
	public GlucoseSummary(Message3 message) {
		super( message );
	}

}
