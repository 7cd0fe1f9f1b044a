/*
 * Describes the layout of the FIT "glucose_tod_alert" message. A static block adds two enum alert
 * fields, two mg/dL alert levels, a time-into-day value, and the shared checksum and pad entries
 * to one static template. The template is built when the class initializes.
 */
package fit.profile;

/**
 * Implementation of FIT message "glucose_tod_alert".
 */
public class GlucoseTodAlertProfile extends Message3
{
	protected static final Message3 MESG = new Message3("glucose_tod_alert", 130);
	static
	{
		// Code 134 goes with TIME_INTO_DAY here, just as it goes with the 32-bit fields in the
		// other profiles.
		MESG.addField(new FieldDefinition2("alert_time",0, 134, 1.0, 0.0, "s", false, BaseType.TIME_INTO_DAY)); //Time into day. Units: s
		// Enum-typed fields take code 0, an empty units string and no scaling.
		MESG.addField(new FieldDefinition2("rising_alert",1, 0, 1.0, 0.0, "", false, BaseType.GLUCOSE_RISING_ALERT));
		MESG.addField(new FieldDefinition2("falling_alert",2, 0, 1.0, 0.0, "", false, BaseType.GLUCOSE_FALLING_ALERT));
		MESG.addField(new FieldDefinition2("low_alert_level",3, 132, 1.0, 0.0, "mg/dL", false, BaseType.UINT16)); //Units: mg/dL
		MESG.addField(new FieldDefinition2("high_alert_level",4, 132, 1.0, 0.0, "mg/dL", false, BaseType.UINT16)); //Units: mg/dL
		
		MESG.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		MESG.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	}

	public GlucoseTodAlertProfile(Message3 mesg)
	{
		super(mesg);
	}
}
