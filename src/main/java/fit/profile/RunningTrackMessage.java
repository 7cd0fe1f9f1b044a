/*
 * Builds the running_track template, number 335, once at class load. It holds a version, a name, a
 * read-only flag, a centre position, an angle, the straightaway length, the inside radius, the
 * track type, a loop count and an altitude, then checksum and pad. The constructor forwards a
 * Message3 to the superclass.
 */
package fit.profile;

public class RunningTrackMessage extends Message3{
  protected static final Message3 runningTrack;
  static {
    runningTrack = new Message3("running_track", 335);
    // With divisor 100, a stored version of 150 reads as 1.5.
    runningTrack.addField(new FieldDefinition2("version", 0, 132, 100.0D, 0.0D, "", false, BaseType.UINT16));
    runningTrack.addField(new FieldDefinition2("track_name", 1, 7, 1.0D, 0.0D, "", false, BaseType.STRING));
    runningTrack.addField(new FieldDefinition2("read_only", 2, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
    runningTrack.addField(new FieldDefinition2("center_lat", 3, 133, 1.0D, 0.0D, "semicircles", false, BaseType.SINT32));
    runningTrack.addField(new FieldDefinition2("center_long", 4, 133, 1.0D, 0.0D, "semicircles", false, BaseType.SINT32));
    runningTrack.addField(new FieldDefinition2("angle", 5, 131, 100.0D, 0.0D, "degrees", false, BaseType.SINT16));
    runningTrack.addField(new FieldDefinition2("straightaway_length", 6, 132, 100.0D, 0.0D, "cm", false, BaseType.UINT16));
    runningTrack.addField(new FieldDefinition2("inside_radius", 7, 132, 100.0D, 0.0D, "cm", false, BaseType.UINT16));
    runningTrack.addField(new FieldDefinition2("track_type", 8, 0, 1.0D, 0.0D, "", false, BaseType.RUNNING_TRACK_TYPE));
    runningTrack.addField(new FieldDefinition2("loop_count", 9, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
    // enhanced_altitude is the only field here with a nonzero offset; under the FIT rule value =
    // raw / 5 - 500, a stored 2600 reads as 520 - 500 = 20 m.
    runningTrack.addField(new FieldDefinition2("enhanced_altitude", 10, 134, 5.0D, 500.0D, "m", false, BaseType.UINT32));
    runningTrack.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
    runningTrack.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
  }
  
	public RunningTrackMessage(Message3 message) {
		super(message);
		
	}

}
