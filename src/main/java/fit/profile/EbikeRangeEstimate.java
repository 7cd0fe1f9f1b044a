/*
 * Defines the ebike_range_estimate layout under number 349: a timestamp, the remaining range, a
 * confidence and two battery-level fields, built once in the static initializer and shared by all
 * instances.
 */
package fit.profile;

public class EbikeRangeEstimate extends Message3
{
	protected static final Message3	profile;
	
	public EbikeRangeEstimate(Message3 data)
	{
		super(data);
	}
	
	static
	{
		profile = new Message3("ebike_range_estimate", 349);
		profile.addField(new FieldDefinition2("timestamp", 253, 134, 1, 0, "s", false, BaseType.DATE_TIME));
		// range_remaining is in metres with a scale of 100, the only field here with a scale other
		// than 1.
		profile.addField(new FieldDefinition2("range_remaining", 0, 134, 100, 0, "m", false, BaseType.UINT32));
		profile.addField(new FieldDefinition2("range_confidence", 1, 2, 1, 0, "percent", false, BaseType.UINT8));
		profile.addField(new FieldDefinition2("ebike_battery_level", 2, 2, 1, 0, "percent", false, BaseType.UINT8));
		profile.addField(new FieldDefinition2("ebike_battery_level_estimate", 3, 2, 1, 0, "percent", false, BaseType.UINT8));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
