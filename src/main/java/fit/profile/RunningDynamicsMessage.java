/*
 * Defines the running_dynamics layout, number 175, as a static template built once at class load.
 * It holds timestamps with fractional parts, cadence, stance time, vertical oscillation and ratio,
 * speed, step length and stance balance, then checksum and pad. Its constructor hands an existing
 * Message3 to the superclass without touching the template.
 */
package fit.profile;

public class RunningDynamicsMessage extends Message3{
	 
	protected static final Message3 runningDynamics;
	static {
	  runningDynamics = new Message3("running_dynamics", 175);
	  runningDynamics.addField(new FieldDefinition2("timestamp", 253, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
	  // Both fractional timestamps use divisor 32768, so a stored 16384 reads as 0.5 s.
	  runningDynamics.addField(new FieldDefinition2("fractional_timestamp", 0, 132, 32768.0D, 0.0D, "s", false, BaseType.UINT16));
	  runningDynamics.addField(new FieldDefinition2("realtime_timestamp", 1, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
	  runningDynamics.addField(new FieldDefinition2("realtime_fractional_timestamp", 2, 132, 32768.0D, 0.0D, "s", false, BaseType.UINT16));
	  runningDynamics.addField(new FieldDefinition2("cadence", 3, 2, 1.0D, 0.0D, "rpm", false, BaseType.UINT8));
	  // With divisor 128, a stored 64 reads as 0.5 rpm, a fraction to go with the whole cadence
	  // above.
	  runningDynamics.addField(new FieldDefinition2("fractional_cadence", 4, 2, 128.0D, 0.0D, "rpm", false, BaseType.UINT8));
	  // The percent fields use divisor 100, so a stored 5025 reads as 50.25 percent.
	  runningDynamics.addField(new FieldDefinition2("stance_time_percent", 5, 132, 100.0D, 0.0D, "percent", false, BaseType.UINT16));
	  runningDynamics.addField(new FieldDefinition2("stance_time", 6, 132, 10.0D, 0.0D, "ms", false, BaseType.UINT16));
	  runningDynamics.addField(new FieldDefinition2("vertical_oscillation", 7, 132, 10.0D, 0.0D, "mm", false, BaseType.UINT16));
	  runningDynamics.addField(new FieldDefinition2("ant_speed", 8, 132, 256.0D, 0.0D, "m/s", false, BaseType.UINT16));
	  runningDynamics.addField(new FieldDefinition2("vertical_ratio", 9, 132, 100.0D, 0.0D, "percent", false, BaseType.UINT16));
	  runningDynamics.addField(new FieldDefinition2("step_length", 10, 132, 10.0D, 0.0D, "mm", false, BaseType.UINT16));
	  runningDynamics.addField(new FieldDefinition2("stance_time_balance", 11, 132, 100.0D, 0.0D, "percent", false, BaseType.UINT16));
	  runningDynamics.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
	  runningDynamics.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
	}
	
	
	public RunningDynamicsMessage(Message3 message) {
		super(message);
	}

}
