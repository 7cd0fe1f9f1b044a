/*
 * Defines the shared "multisport" layout, number 143, built once in the static block: a name, a
 * UINT8 leg count and nine BOOL switches, closing with checksum and pad entries. The constructor
 * passes an existing Message3 to the superclass.
 */
package fit.profile;

public class MultisportMessage extends Message3 {
  protected static final Message3 definition = new Message3("multisport", 143);

  static {
    definition.addField(new FieldDefinition2("name", 0, 7, 1, 0, "", false, BaseType.STRING));

    // One local holds BOOL for all nine switch fields. Each switch is added with 0 as its third
    // argument, unlike the 2 used for the UINT8 leg count.
    BaseType boolType = BaseType.BOOL;
    definition.addField(new FieldDefinition2(
        "transitions_enabled",
        1,
        0,
        1,
        0,
        "",
        false,
        boolType
    ));

    definition.addField(new FieldDefinition2("leg_count", 2, 2, 1, 0, "", false, BaseType.UINT8));
    definition.addField(new FieldDefinition2("auto_pause_enabled", 3, 0, 1, 0, "", false, boolType));
    definition.addField(new FieldDefinition2("alerts_enabled", 4, 0, 1, 0, "", false, boolType));
    definition.addField(new FieldDefinition2("auto_lap_enabled", 5, 0, 1, 0, "", false, boolType));
    definition.addField(new FieldDefinition2("extended_timeout_enabled", 6, 0, 1, 0, "", false, boolType));
    definition.addField(new FieldDefinition2("auto_scroll_enabled", 7, 0, 1, 0, "", false, boolType));
    definition.addField(new FieldDefinition2("repeat_enabled", 8, 0, 1, 0, "", false, boolType));
    definition.addField(new FieldDefinition2("auto_lock_enabled", 9, 0, 1, 0, "", false, boolType));
    // Field numbers run 0 through 10 without gaps, in the order the fields are added.
    definition.addField(new FieldDefinition2("auto_sport_change_enabled", 10, 0, 1, 0, "", false, boolType));

    definition.addField(new FieldDefinition2("checksum", 252, 2, 1, 0.0, "", false, BaseType.CHECKSUM));

    definition.addField(new FieldDefinition2("pad", 251, 13, 1, 0.0, "", false, BaseType.BYTE));
  }

  public MultisportMessage(Message3 message) {
    super(message);
  }
}
