/*
 * Defines the monitoring_environment layout under number 279: a timestamp and an enhanced_altitude
 * in metres, built once and shared.
 */
package fit.profile;

public class MonitoringEnvironment extends Message3
{
	protected static final Message3	profile;
	
	public MonitoringEnvironment(Message3 data)
	{
		super(data);
	}
	
	static
	{
		profile = new Message3("monitoring_environment", 279);
		profile.addField(new FieldDefinition2("timestamp", 253, 134, 1, 0, "s", false, BaseType.DATE_TIME));
		// enhanced_altitude is the only field in this set with a nonzero offset, 500, alongside a
		// scale of 5.
		profile.addField(new FieldDefinition2("enhanced_altitude", 0, 134, 5, 500, "m", false, BaseType.UINT32));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
