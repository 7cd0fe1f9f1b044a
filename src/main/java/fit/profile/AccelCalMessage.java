/*
 * Builds, once at class load, a shared definition named "accel_cal" with number 85 and an ordered
 * list of field definitions, closed by checksum and pad entries. Instances then wrap an existing
 * Message3 through the superclass constructor.
 */
package fit.profile;

public class AccelCalMessage extends Message3 {
  protected static final Message3 definition = new Message3("accel_cal", 85);

  static {
    definition.addField(new FieldDefinition2("message_index", 254, 132, 1, 0, "", false, BaseType.MESSAGE_INDEX));

    BaseType offsetType, gainType;
    // The chained assignment gives both locals SINT32. Each field takes its type from these locals
    // at the moment it is added.
    offsetType = gainType = BaseType.SINT32;

    definition.addField(new FieldDefinition2("offset", 0, 133, 16, 0, "", false, offsetType));
    definition.addField(new FieldDefinition2("gain", 1, 133, 65536.0, 0, "", false, gainType));

    BaseType uint16Type, varianceType;
    uint16Type = varianceType = BaseType.UINT16;

    definition.addField(new FieldDefinition2("variance", 2, 132, 256.0, 0, "", false, varianceType));

    BaseType deltaType, tempSlopeType, temperatureType;
    deltaType = tempSlopeType = temperatureType = uint16Type;

    definition.addField(new FieldDefinition2("delta", 3, 132, 16, 0, "", false, deltaType));

    // This reassigns tempSlopeType to SINT16 and gives alignType the same value. temperatureType
    // keeps the UINT16 it took from uint16Type earlier, so temp_slope is SINT16 while temperature
    // stays UINT16.
    BaseType alignType = tempSlopeType = BaseType.SINT16;

    definition.addField(new FieldDefinition2("temp_slope", 4, 131, 65536.0, 0, "", false, tempSlopeType));
    definition.addField(new FieldDefinition2("temperature", 5, 132, 1, 0, "", false, temperatureType));

    definition.addField(new FieldDefinition2("g_range", 6, 2, 1, 0, "", false, BaseType.UINT8));
    definition.addField(new FieldDefinition2("align", 7, 131, 32768.0, 0, "", false, alignType));

    definition.addField(new FieldDefinition2("checksum", 252, 2, 1, 0.0, "", false, BaseType.CHECKSUM));

    definition.addField(new FieldDefinition2("pad", 251, 13, 1, 0.0, "", false, BaseType.BYTE));
  }

  public AccelCalMessage(Message3 message) {
    super(message);
  }
}
