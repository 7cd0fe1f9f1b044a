/*
 * Defines the stride layout, number 45, as a static template built once at class load, with
 * timing, speed, distance, count and status fields. Two fields get Component entries right after
 * they are added: time256 gets one and event_status gets seven. The constructor only forwards a
 * Message3 to the superclass.
 */
package fit.profile;

public class StrideMessage extends Message3{
  
  
  /**
   * Final and set only in the static block; the fields list it owns is addressed below by
   * position, not by field number.
   */
  protected static final Message3 stride;
  static {
    stride = new Message3("stride", 45);
    stride.addField(new FieldDefinition2("timestamp", 253, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
    stride.addField(new FieldDefinition2("time256", 0, 2, 256.0D, 0.0D, "s", false, BaseType.UINT8));
    // components of time256 (list index 1)
    stride.fields.get(1).components.add(new Component(8, false, 8, 256.0D, 0.0D));
    stride.addField(new FieldDefinition2("duration", 1, 132, 256.0D, 0.0D, "", false, BaseType.UINT16));
    stride.addField(new FieldDefinition2("speed", 2, 132, 256.0D, 0.0D, "", false, BaseType.UINT16));
    stride.addField(new FieldDefinition2("distance", 3, 132, 256.0D, 0.0D, "m", false, BaseType.UINT16));
    stride.addField(new FieldDefinition2("cum_distance", 4, 134, 256.0D, 0.0D, "m", false, BaseType.UINT32));
    stride.addField(new FieldDefinition2("count", 5, 132, 1.0D, 0.0D, "strides", false, BaseType.UINT16));
    stride.addField(new FieldDefinition2("filtered_speed", 6, 132, 256.0D, 0.0D, "m/s", false, BaseType.UINT16));
    stride.addField(new FieldDefinition2("filtered_cadence", 7, 2, 1.0D, 0.0D, "strides/min", false, BaseType.UINT8));
    stride.addField(new FieldDefinition2("fractional_timestamp", 8, 132, 32768.0D, 0.0D, "s", false, BaseType.UINT16));
    stride.addField(new FieldDefinition2("event_time", 9, 132, 256.0D, 0.0D, "s", false, BaseType.UINT16));
    stride.addField(new FieldDefinition2("type", 10, 0, 1.0D, 0.0D, "", false, BaseType.DSI_MOTION_EVENT_TYPE));
    stride.addField(new FieldDefinition2("event_status", 11, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    // components of event_status (list index 12)
    stride.fields.get(12).components.add(new Component(12, false, 1, 1.0D, 0.0D));
    stride.fields.get(12).components.add(new Component(13, false, 1, 1.0D, 0.0D));
    stride.fields.get(12).components.add(new Component(14, false, 1, 1.0D, 0.0D));
    stride.fields.get(12).components.add(new Component(15, false, 1, 1.0D, 0.0D));
    stride.fields.get(12).components.add(new Component(16, false, 4, 1.0D, 0.0D));
    stride.fields.get(12).components.add(new Component(20, false, 1, 1.0D, 0.0D));
    stride.fields.get(12).components.add(new Component(15, false, 7, 1.0D, 0.0D));
    // The flags added from here have field numbers 12, 13, 14, 16 and 20, the same as the first
    // argument of five of the event_status Component entries above.
    stride.addField(new FieldDefinition2("timeout_flag", 12, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    stride.addField(new FieldDefinition2("stride_flag", 13, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    stride.addField(new FieldDefinition2("cycle_flag", 14, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    stride.addField(new FieldDefinition2("reserved_flag", 15, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    stride.addField(new FieldDefinition2("events_since_idle", 16, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    stride.addField(new FieldDefinition2("stride_status", 17, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
    stride.addField(new FieldDefinition2("gear", 18, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    stride.addField(new FieldDefinition2("global_event_count", 19, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
    stride.addField(new FieldDefinition2("torso_e_flag", 20, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    stride.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
    stride.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
  }
  
	
	
	public StrideMessage(Message3 message) {
		super(message);
	}

}
