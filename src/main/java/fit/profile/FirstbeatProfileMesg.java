/*
 * Describes message 79 as one shared definition built at class load: integer and enumerated
 * fields, several with scales such as 1024, 100, 10 or 65536, then checksum and pad. The base
 * types are passed through two reassigned locals rather than written out. Each field's base type
 * therefore depends on which assignment last ran above its addField call, and moving a line can
 * silently change a field's type. The constructor only wraps an existing Message3.
 */
package fit.profile;

public class FirstbeatProfileMesg extends Message3 {

    protected static final Message3 definition;

    static {
        definition = new Message3("firstbeat_profile", 79);

        // Neither local is set here; both receive values below before their first use.
        BaseType baseType;
        BaseType baseType2;
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0d, 0.0d, "", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("max_met", 0, 132, 1024.0d, 0.0d, "", false, BaseType.UINT16));
        baseType = BaseType.UINT8;
        definition.addField(new FieldDefinition2("age", 1, 2, 1.0d, 0.0d, "years", false, baseType));
        // baseType2 keeps UINT8 from this point on, because baseType is about to move to SINT8.
        // max_hr, minimal_hr, max_body_status and stress_balance all read baseType2 and so stay
        // UINT8.
        baseType2 = baseType;
        definition.addField(new FieldDefinition2("height", 2, 2, 100.0d, 0.0d, "m", false, baseType));
        definition.addField(new FieldDefinition2("weight", 3, 132, 10.0d, 0.0d, "kg", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("gender", 4, 0, 1.0d, 0.0d, "", false, BaseType.GENDER));
        definition.addField(new FieldDefinition2("activity_class", 5, 0, 1.0d, 0.0d, "", false, BaseType.ACTIVITY_CLASS));
        // From here until the SINT32 assignment, baseType is SINT8, and fb_status is the only
        // field that reads it. It passes third argument 1 instead of the 2 used by the UINT8
        // fields.
        baseType = BaseType.SINT8;
        definition.addField(new FieldDefinition2("max_hr", 6, 2, 1.0d, 0.0d, "", false, baseType2));
        definition.addField(new FieldDefinition2("fb_status", 7, 1, 1.0d, 0.0d, "", false, baseType));
        definition.addField(new FieldDefinition2("resource_recovery", 8, 132, 1.0d, 0.0d, "minutes", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("monthly_load", 9, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("minimal_hr", 10, 2, 1.0d, 0.0d, "bpm", false, baseType2));
        definition.addField(new FieldDefinition2("anaerobic_threshold_bpm", 11, 132, 1.0d, 0.0d, "bpm", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("anaerobic_threshold_watts", 12, 132, 1.0d, 0.0d, "watts", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("anaerobic_threshold_kmh", 13, 132, 10.0d, 0.0d, "km/h", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("max_body_status", 14, 2, 1.0d, 0.0d, "", false, baseType2));
        definition.addField(new FieldDefinition2("stress_balance", 15, 2, 1.0d, 0.0d, "", false, baseType2));
        definition.addField(new FieldDefinition2("date_id", 16, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        // The five fields with third argument 133, maximal_met_heat, maximal_met_heat_alti,
        // maximal_met_uncorrected, average_sleep_hrd and average_sleep_mad, take SINT32 through
        // this reassignment. error_code, which sits between them, passes UINT16 directly.
        baseType = BaseType.SINT32;
        definition.addField(new FieldDefinition2("maximal_met_heat", 17, 133, 65536.0d, 0.0d, "", false, baseType));
        definition.addField(new FieldDefinition2("maximal_met_heat_alti", 18, 133, 65536.0d, 0.0d, "", false, baseType));
        definition.addField(new FieldDefinition2("maximal_met_uncorrected", 19, 133, 65536.0d, 0.0d, "", false, baseType));
        definition.addField(new FieldDefinition2("error_code", 20, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("average_sleep_hrd", 21, 133, 65536.0d, 0.0d, "", false, baseType));
        definition.addField(new FieldDefinition2("average_sleep_mad", 22, 133, 65536.0d, 0.0d, "", false, baseType));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public FirstbeatProfileMesg(Message3 msg) {
        super(msg);
    }
}
