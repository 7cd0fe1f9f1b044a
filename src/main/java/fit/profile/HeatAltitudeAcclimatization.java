/*
 * Defines the heat_altitude_acclimatization layout under number 281, pairing current and previous
 * acclimatization values for heat and altitude, each with its own time field. A static initializer
 * builds the shared Message3 once, and the constructor wraps decoded data to be read through it.
 */
package fit.profile;

public class HeatAltitudeAcclimatization extends Message3
{
	protected static final Message3	profile;
	
	public HeatAltitudeAcclimatization(Message3 data)
	{
		super(data);
	}
	
	static
	{
		profile = new Message3("heat_altitude_acclimatization", 281);
		profile.addField(new FieldDefinition2("timestamp", 253, 134, 1, 0, "", false, BaseType.DATE_TIME));
		// The four _ts fields use DATE_TIME, as the record's timestamp, field 253, does, so each
		// heat or altitude reading has a time separate from that timestamp.
		profile.addField(new FieldDefinition2("acc_altitude_ts", 0, 134, 1, 0, "", false, BaseType.DATE_TIME));
		profile.addField(new FieldDefinition2("acc_heat_ts", 1, 134, 1, 0, "", false, BaseType.DATE_TIME));
		profile.addField(new FieldDefinition2("prev_acc_heat_ts", 2, 134, 1, 0, "", false, BaseType.DATE_TIME));
		profile.addField(new FieldDefinition2("prev_acc_altitude_ts", 3, 134, 1, 0, "", false, BaseType.DATE_TIME));
		profile.addField(new FieldDefinition2("acc_altitude", 4, 132, 1, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("prev_acc_altitude", 5, 132, 1, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("acc_heat_prcnt", 6, 2, 1, 0, "", false, BaseType.UINT8));
		// heat_trend and altitude_trend share the ACCLIMATIZATION_TREND enumeration.
		profile.addField(new FieldDefinition2("heat_trend", 7, 0, 1, 0, "", false, BaseType.ACCLIMATIZATION_TREND));
		profile.addField(new FieldDefinition2("altitude_trend", 8, 0, 1, 0, "", false, BaseType.ACCLIMATIZATION_TREND));
		// prev_acc_heat_prcnt is field 9, placed last rather than beside acc_heat_prcnt, field 6.
		profile.addField(new FieldDefinition2("prev_acc_heat_prcnt", 9, 2, 1, 0, "", false, BaseType.UINT8));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
