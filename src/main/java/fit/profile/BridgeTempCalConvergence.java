package fit.profile;

public class BridgeTempCalConvergence extends Message
{
	protected static final Message	profile;
	
	public BridgeTempCalConvergence(Message data)
	{
		super(data);
	}
	
	static
	{
		// The temp fields pass 32 and the vex fields pass 1, so the two groups are read
		// differently and must not be swapped.
		profile = new Message("bridge_temp_cal_convergence", 120);
		profile.addField(new FieldDefinition("temp_start", 0, 132, 32, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition("vex_start", 1, 132, 1, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition("temp_end", 2, 132, 32, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition("vex_end", 3, 132, 1, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition("temp_converge", 4, 132, 32, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition("vex_converge", 5, 132, 1, 0, "", false, BaseType.UINT16));
		// offset_diff is the only signed field here, so it can hold negative values.
		profile.addField(new FieldDefinition("offset_diff", 6, 131, 16, 0, "", false, BaseType.SINT16));
		profile.addField(new FieldDefinition("num_samples", 7, 132, 1, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
