/*
 * Defines the bridge_temp_cal_convergence layout under number 120: a static initializer fills one
 * shared Message3 with ten fields, and the constructor wraps decoded data for use with it.
 */
package fit.profile;

public class BridgeTempCalConvergence extends Message3
{
	protected static final Message3	profile;
	
	public BridgeTempCalConvergence(Message3 data)
	{
		super(data);
	}
	
	static
	{
		profile = new Message3("bridge_temp_cal_convergence", 120);
		// Each temp_ field has a scale of 32 while its paired vex_ field uses 1, so the start, end
		// and converge readings come as temperature and vex pairs numbered 0 through 5.
		profile.addField(new FieldDefinition2("temp_start", 0, 132, 32, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("vex_start", 1, 132, 1, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("temp_end", 2, 132, 32, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("vex_end", 3, 132, 1, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("temp_converge", 4, 132, 32, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("vex_converge", 5, 132, 1, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("offset_diff", 6, 131, 16, 0, "", false, BaseType.SINT16));
		profile.addField(new FieldDefinition2("num_samples", 7, 132, 1, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
