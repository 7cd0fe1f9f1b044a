/*
 * Describes the bike_light_profile message, number 213, as a single static Message3 filled with
 * twelve data fields (254 and 0 to 10) plus checksum and pad when the class is first initialized.
 * The constructor only passes an existing Message3 to the parent; it neither reads nor changes the
 * static definition.
 */
package fit.profile;

public class BikeLightProfile extends Message3 {
    protected static final Message3 bikeLightProfileMesg = new Message3("bike_light_profile", (short)213);

    public BikeLightProfile(Message3 message) {
        super(message);
    }

    static {
        // message_index has number 254 yet is added first; fields are added in the order written,
        // not sorted by number, and the rest follow as 0 to 10.
        bikeLightProfileMesg.addField(
                new FieldDefinition2("message_index", (short)254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        bikeLightProfileMesg.addField(new FieldDefinition2("enabled", (short)0, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        bikeLightProfileMesg.addField(
                new FieldDefinition2("light_ant_id", (short)1, 139, 1.0, 0.0, "", false, BaseType.UINT16Z));
        bikeLightProfileMesg.addField(
                new FieldDefinition2("light_ant_id_trans_type", (short)2, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        bikeLightProfileMesg.addField(new FieldDefinition2("bike_light_network_config",
                (short)3,
                0,
                1.0,
                0.0,
                "",
                false,
                BaseType.BIKE_LIGHT_NETWORK_CONFIG_TYPE));
        bikeLightProfileMesg.addField(
                new FieldDefinition2("bike_light_type", (short)4, 0, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_LIGHT_TYPE));
        bikeLightProfileMesg.addField(
                new FieldDefinition2("bike_light_beam", (short)5, 0, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_BEAM_TYPE));
        bikeLightProfileMesg.addField(
                new FieldDefinition2("bike_light_mode", (short)6, 0, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_MODE_TYPE));
        // bike_light_settings passes 139 like light_ant_id, but its BaseType is a settings bits
        // type rather than UINT16Z.
        bikeLightProfileMesg.addField(new FieldDefinition2("bike_light_settings",
                (short)7,
                139,
                1.0,
                0.0,
                "",
                false,
                BaseType.BIKE_LIGHT_SETTINGS_BITS));
        // beam_focus and beam_intensity are the only fields in this message with a unit string, %.
        bikeLightProfileMesg.addField(
                new FieldDefinition2("bike_light_beam_focus", (short)8, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
        bikeLightProfileMesg.addField(
                new FieldDefinition2("bike_light_radar_capable", (short)9, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        bikeLightProfileMesg.addField(
                new FieldDefinition2("bike_light_beam_intensity", (short)10, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
        // checksum (252) and pad (251) close the list, as in the other message classes here.
        bikeLightProfileMesg.addField(
                new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        bikeLightProfileMesg.addField(new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
