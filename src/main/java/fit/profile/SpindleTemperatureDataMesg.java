/*
 * Defines the spindle_temperature_data message template, number 112, indexed by message_index. It
 * holds raw bridge, accel, vex and temperature readings with scales of 16.0, or 256.0 for the
 * UINT32 accel, and no unit strings.
 */
package fit.profile;

public class SpindleTemperatureDataMesg extends Message3 {
  protected static final Message3 mesg = new Message3("spindle_temperature_data", 112);
  static {
    mesg.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));

    mesg.addField(new FieldDefinition2("bridge", 0, 132, 16.0, 0.0, "", false, BaseType.UINT16));

    // The only UINT32 reading, and the only one with a scale of 256.0 rather than 16.0.
    mesg.addField(new FieldDefinition2("accel", 1, 134, 256.0, 0.0, "", false, BaseType.UINT32));

    mesg.addField(new FieldDefinition2("vex", 2, 132, 16.0, 0.0, "", false, BaseType.UINT16));

    mesg.addField(new FieldDefinition2("temperature", 3, 132, 16.0, 0.0, "", false, BaseType.UINT16));

    mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));

    mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  public SpindleTemperatureDataMesg(Message3 mesg) {
    super(mesg);
  }
}
