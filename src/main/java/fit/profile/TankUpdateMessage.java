/*
 * Defines the shared "tank_update" layout, number 319: a DATE_TIME timestamp, a sensor typed
 * ANT_CHANNEL_ID, and a UINT16 pressure in bar, followed by checksum and pad entries.
 */
package fit.profile;

public class TankUpdateMessage extends Message3 {
  protected static final Message3 definition = new Message3("tank_update", 319);

  static {
    definition.addField(new FieldDefinition2("timestamp", 253, 134, 1, 0, "s", false, BaseType.DATE_TIME));
    // The sensor field is the only one here with 140 as its third argument and the ANT_CHANNEL_ID
    // type.
    definition.addField(new FieldDefinition2(
        "sensor",
        0,
        140,
        1,
        0,
        "",
        false,
        BaseType.ANT_CHANNEL_ID
    ));
    definition.addField(new FieldDefinition2("pressure", 1, 132, 100.0, 0, "bar", false, BaseType.UINT16));
    definition.addField(new FieldDefinition2("checksum", 252, 2, 1, 0.0, "", false, BaseType.CHECKSUM));
    definition.addField(new FieldDefinition2("pad", 251, 13, 1, 0.0, "", false, BaseType.BYTE));
  }

  public TankUpdateMessage(Message3 message) {
    super(message);
  }
}
