/*
 * Builds the static field table for message 147 once at class load; it is the largest layout here,
 * covering sensor identity, bike setup, remote actions, gearing, lights, pressure equipment and
 * display settings. Fields are appended one by one with addField. Three groups of sub-fields are
 * then attached to fields fetched back out of definition.fields by list position. Each sub-field
 * names a controlling field number and the values of it that select it: product and
 * hrm_capabilities_supported depend on field 33, and the pressure and volume fields on field 74.
 * Checksum and pad entries close the table, as in every message here.
 */
package fit.profile;

public class SensorProfileDef extends Message3 {

    /**
     * Shared by all instances and filled only inside the static block below, so the table is
     * complete before any constructor of this class can run.
     */
    protected static final Message3 definition;

    static {
        definition = new Message3("sensor_profile", 147);

        // message_index takes number 254 and is added first, so list positions and field numbers
        // differ from the start: ant_channel_id is number 0 but sits at position 1.
        definition.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        definition.addField(new FieldDefinition2("ant_channel_id", 0, 140, 1.0, 0.0, "", false, BaseType.ANT_CHANNEL_ID));
        definition.addField(new FieldDefinition2("ant_channel_type", 1, 2, 1.0, 0.0, "", false, BaseType.ANT_CHANNEL_TYPE));
        definition.addField(new FieldDefinition2("name", 2, 7, 1.0, 0.0, "", false, BaseType.STRING));
        BaseType boolType = BaseType.BOOL;
        definition.addField(new FieldDefinition2("enabled", 3, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("log", 4, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("auto_crank_length", 5, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("auto_wheel_cal", 6, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("auto_power_zero", 7, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("speed_source", 8, 0, 1.0, 0.0, "", false, boolType));
        BaseType uint8Type = BaseType.UINT8;
        // crank_length carries the only nonzero offset in these tables, -110.0, together with
        // scale 2.0; every other field here uses offset 0.0.
        definition.addField(new FieldDefinition2("crank_length", 9, 2, 2.0, -110.0, "mm", false, uint8Type));
        BaseType uint16Type = BaseType.UINT16;
        // Both wheel sizes (numbers 10 and 21) and cda use scale 1000.0. Odometer, gear_ratio,
        // software_version and rider_weight use 100.0, while cal_factor, bike_weight and
        // rider_height use 10.0.
        definition.addField(new FieldDefinition2("custom_wheelsize", 10, 132, 1000.0, 0.0, "m", false, uint16Type));
        definition.addField(new FieldDefinition2("cal_factor", 11, 132, 10.0, 0.0, "%", false, uint16Type));
        definition.addField(new FieldDefinition2("odometer_rollover", 12, 2, 1.0, 0.0, "", false, uint8Type));
        BaseType uint32Type = BaseType.UINT32;
        definition.addField(new FieldDefinition2("odometer", 13, 134, 100.0, 0.0, "m", false, uint32Type));
        definition.addField(new FieldDefinition2("virb_recording_mode", 14, 2, 1.0, 0.0, "", false, BaseType.VIDEO_RECORDING_MODE));
        BaseType remoteActionType = BaseType.REMOTE_ACTION;
        definition.addField(new FieldDefinition2("remote_action_press", 15, 2, 1.0, 0.0, "", false, remoteActionType));
        definition.addField(new FieldDefinition2("remote_action_press_hold", 16, 2, 1.0, 0.0, "", false, remoteActionType));
        BaseType uint8zType = BaseType.UINT8Z;
        // The four gear fields are UINT8Z with code 10, the same code later given to
        // hrm_capabilities_supported and its sub-field.
        definition.addField(new FieldDefinition2("front_gear_num", 17, 10, 1.0, 0.0, "", false, uint8zType));
        definition.addField(new FieldDefinition2("front_gear", 18, 10, 1.0, 0.0, "", false, uint8zType));
        definition.addField(new FieldDefinition2("rear_gear_num", 19, 10, 1.0, 0.0, "", false, uint8zType));
        definition.addField(new FieldDefinition2("rear_gear", 20, 10, 1.0, 0.0, "", false, uint8zType));
        definition.addField(new FieldDefinition2("auto_wheelsize", 21, 132, 1000.0, 0.0, "m", false, uint16Type));
        // Numbers 22 and 23 are skipped, so from auto_sdm_cal on each list position is one less
        // than the field number (auto_sdm_cal is number 24 at position 23). Every get call below
        // relies on that gap.
        definition.addField(new FieldDefinition2("auto_sdm_cal", 24, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("gear_ratio", 25, 132, 100.0, 0.0, "", false, uint16Type));
        definition.addField(new FieldDefinition2("bike_weight", 26, 132, 10.0, 0.0, "kg", false, uint16Type));
        definition.addField(new FieldDefinition2("remote_action_double_press", 27, 2, 1.0, 0.0, "", false, remoteActionType));
        definition.addField(new FieldDefinition2("remote_action_buttons_press", 28, 2, 1.0, 0.0, "", false, remoteActionType));
        definition.addField(new FieldDefinition2("remote_action_buttons_press_hold", 29, 2, 1.0, 0.0, "", false, remoteActionType));
        definition.addField(new FieldDefinition2("remote_action_buttons_double_press", 30, 2, 1.0, 0.0, "", false, remoteActionType));
        definition.addField(new FieldDefinition2("peak_power_phase_percentage", 31, 2, 1.0, 0.0, "%", false, uint8Type));
        definition.addField(new FieldDefinition2("part_number", 32, 132, 1.0, 0.0, "", false, uint16Type));
        definition.addField(new FieldDefinition2("manufacturer", 33, 132, 1.0, 0.0, "", false, BaseType.MANUFACTURER));
        definition.addField(new FieldDefinition2("software_version", 34, 132, 100.0, 0.0, "", false, uint16Type));
        definition.addField(new FieldDefinition2("product", 35, 132, 1.0, 0.0, "", false, uint16Type));
        // sub-fields of "product", chosen by the value of field 33 (manufacturer)
        FieldDefinition2 tfd = definition.fields.get(34);
        // Position 34 is product (number 35), the 35th addField call above. Adding or removing any
        // earlier addField would make this lookup and the later ones attach sub-fields to the
        // wrong field.
        tfd.subFields.add(new SubField("favero_product", 132, 1.0, 0.0, ""));
        // get(0) reads back the sub-field just added to product's list, so each add must stay
        // directly before its matching get with the same index.
        SubField tsf = tfd.subFields.get(0);
        // addReference names the controlling field by number, 33 for manufacturer, and not by its
        // list position, 32, together with the value of that field tied to this sub-field.
        tsf.addReference(33, 263);
        tfd.subFields.add(new SubField("garmin_product", 132, 1.0, 0.0, ""));
        SubField tsf2 = tfd.subFields.get(1);
        // The second sub-field adds four references, all on field 33, one each for the values 1,
        // 15, 13 and 89, whereas the first has a single value.
        tsf2.addReference(33, 1);
        tsf2.addReference(33, 15);
        tsf2.addReference(33, 13);
        tsf2.addReference(33, 89);
        definition.addField(new FieldDefinition2("bike_light_network_config", 36, 0, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_NETWORK_CONFIG_TYPE));
        definition.addField(new FieldDefinition2("bike_light_type", 37, 0, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_LIGHT_TYPE));
        definition.addField(new FieldDefinition2("bike_light_beam", 38, 0, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_BEAM_TYPE));
        definition.addField(new FieldDefinition2("bike_light_mode", 39, 0, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_MODE_TYPE));
        definition.addField(new FieldDefinition2("bike_light_settings", 40, 139, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_SETTINGS_BITS));
        definition.addField(new FieldDefinition2("bike_light_beam_focus", 41, 2, 1.0, 0.0, "%", false, uint8Type));
        definition.addField(new FieldDefinition2("te_ps_enabled", 42, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("cycling_dynamics_enabled", 43, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("hrm_capabilities_supported", 44, 10, 1.0, 0.0, "", false, BaseType.HRM_CAPABILITY_BITS));
        // sub-field of "hrm_capabilities_supported", chosen by field 33 (manufacturer)
        FieldDefinition2 tfd2 = definition.fields.get(43);
        // Same lookup pattern: position 43 is hrm_capabilities_supported (number 44), and its
        // single sub-field keeps the parent's code 10 and scale 1.0.
        tfd2.subFields.add(new SubField("garmin_hrm_capabilities_supported", 10, 1.0, 0.0, ""));
        SubField tsf3 = tfd2.subFields.get(0);
        // Only three values of field 33 are listed here, 1, 15 and 13; 89, which the product
        // sub-field also lists, is not among them.
        tsf3.addReference(33, 1);
        tsf3.addReference(33, 15);
        tsf3.addReference(33, 13);
        BaseType sensorSourceUsageType = BaseType.SENSOR_SOURCE_USAGE;
        definition.addField(new FieldDefinition2("advanced_speed_source", 45, 0, 1.0, 0.0, "", false, sensorSourceUsageType));
        definition.addField(new FieldDefinition2("advanced_distance_source", 46, 0, 1.0, 0.0, "", false, sensorSourceUsageType));
        definition.addField(new FieldDefinition2("bike_light_radar_capable", 47, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("power_calibration_prompt", 48, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("bike_light_beam_intensity", 49, 2, 1.0, 0.0, "%", false, uint8Type));
        definition.addField(new FieldDefinition2("ble_address", 50, 2, 1.0, 0.0, "", false, uint8Type));
        definition.addField(new FieldDefinition2("sensor_tech", 51, 0, 1.0, 0.0, "", false, BaseType.SENSOR_TECH_TYPE));
        definition.addField(new FieldDefinition2("sensor_type", 52, 0, 1.0, 0.0, "", false, BaseType.WIRELESS_SENSOR_TYPE));
        definition.addField(new FieldDefinition2("ble_addr_type", 53, 2, 1.0, 0.0, "", false, uint8Type));
        definition.addField(new FieldDefinition2("shimano_di2_tone_frequency", 54, 0, 1.0, 0.0, "", false, BaseType.TONE_FREQUENCY));
        definition.addField(new FieldDefinition2("chain_weight", 55, 132, 1.0, 0.0, "g", false, uint16Type));
        definition.addField(new FieldDefinition2("chain_length", 56, 132, 1.0, 0.0, "mm", false, uint16Type));
        definition.addField(new FieldDefinition2("span_length", 57, 132, 1.0, 0.0, "mm", false, uint16Type));
        definition.addField(new FieldDefinition2("location", 58, 0, 1.0, 0.0, "", false, BaseType.SENSOR_LOCATION));
        definition.addField(new FieldDefinition2("exd_product_type", 59, 2, 1.0, 0.0, "", false, uint8Type));
        definition.addField(new FieldDefinition2("auto_set_front_gears", 60, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("auto_set_rear_gears", 61, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("hr_beat_event_type", 62, 2, 1.0, 0.0, "", false, uint8Type));
        definition.addField(new FieldDefinition2("club_type", 63, 0, 1.0, 0.0, "", false, BaseType.GOLF_CLUB));
        // The club identifier is split across two UINT32 fields, club_id_upper at number 64 and
        // club_id_lower at number 65.
        definition.addField(new FieldDefinition2("club_id_upper", 64, 134, 1.0, 0.0, "", false, uint32Type));
        definition.addField(new FieldDefinition2("club_id_lower", 65, 134, 1.0, 0.0, "", false, uint32Type));
        definition.addField(new FieldDefinition2("rider_weight", 66, 132, 100.0, 0.0, "kg", false, uint16Type));
        definition.addField(new FieldDefinition2("rider_height", 67, 132, 10.0, 0.0, "mm", false, uint16Type));
        definition.addField(new FieldDefinition2("auto_sensor_config", 68, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("cda", 69, 132, 1000.0, 0.0, "m^2", false, uint16Type));
        // maintenance_date is the only DATE_TIME field in this message, with code 134 and unit s.
        definition.addField(new FieldDefinition2("maintenance_date", 70, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("maintenance_alert", 71, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("transition_time_offset", 72, 2, 1.0, 0.0, "s", false, uint8Type));
        definition.addField(new FieldDefinition2("supported_sensor_tech", 73, 139, 1.0, 0.0, "", false, BaseType.SENSOR_TECH_BITS));
        definition.addField(new FieldDefinition2("pressure_units", 74, 0, 1.0, 0.0, "", false, BaseType.PRESSURE_MEASURE));
        // rated_pressure, reserve_pressure and volume have empty units of their own; their PSI,
        // Bar, CuFt or L units are set only on the sub-fields below.
        definition.addField(new FieldDefinition2("rated_pressure", 75, 132, 1.0, 0.0, "", false, uint16Type));
        // pressure and volume sub-fields are chosen by field 74 (pressure_units)
        FieldDefinition2 tfd3 = definition.fields.get(74);
        // Position 74 is rated_pressure (number 75), while pressure_units is number 74 at position
        // 73. The same 74 therefore means a list position in get and a field number in
        // addReference.
        tfd3.subFields.add(new SubField("rated_pressure_psi", 132, 1.0, 0.0, "PSI"));
        SubField tsf4 = tfd3.subFields.get(0);
        // Value 0 of field 74 is tied to the PSI sub-field and value 2 to the Bar one; no
        // sub-field here is registered for value 1.
        tsf4.addReference(74, 0);
        tfd3.subFields.add(new SubField("rated_pressure_bar", 132, 1.0, 0.0, "Bar"));
        SubField tsf5 = tfd3.subFields.get(1);
        tsf5.addReference(74, 2);
        definition.addField(new FieldDefinition2("reserve_pressure", 76, 132, 1.0, 0.0, "", false, uint16Type));
        // reserve_pressure and volume are each read back right after their own addField, at
        // positions 75 and 76, with the same 0 and 2 values of field 74 as rated_pressure.
        FieldDefinition2 tfd4 = definition.fields.get(75);
        tfd4.subFields.add(new SubField("reserve_pressure_psi", 132, 1.0, 0.0, "PSI"));
        SubField tsf6 = tfd4.subFields.get(0);
        tsf6.addReference(74, 0);
        tfd4.subFields.add(new SubField("reserve_pressure_bar", 132, 1.0, 0.0, "Bar"));
        SubField tsf7 = tfd4.subFields.get(1);
        tsf7.addReference(74, 2);
        definition.addField(new FieldDefinition2("volume", 77, 132, 1.0, 0.0, "", false, uint16Type));
        FieldDefinition2 tfd5 = definition.fields.get(76);
        // The volume sub-fields use scale 10.0, unlike the 1.0 of the pressure sub-fields.
        tfd5.subFields.add(new SubField("volume_cuft", 132, 10.0, 0.0, "CuFt"));
        SubField tsf8 = tfd5.subFields.get(0);
        tsf8.addReference(74, 0);
        tfd5.subFields.add(new SubField("volume_l", 132, 10.0, 0.0, "L"));
        SubField tsf9 = tfd5.subFields.get(1);
        tsf9.addReference(74, 2);
        definition.addField(new FieldDefinition2("used_for_gas_rate", 78, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("exd_auto_scroll", 79, 0, 1.0, 0.0, "", false, boolType));
        definition.addField(new FieldDefinition2("exd_brightness", 80, 0, 1.0, 0.0, "", false, BaseType.EXD_BRIGHTNESS_TYPE));
        definition.addField(new FieldDefinition2("exd_operational_mode", 81, 0, 1.0, 0.0, "", false, BaseType.EXD_OPERATIONAL_MODE_TYPE));
        // Checksum and pad are appended only after every sub-field is attached. They land at
        // positions 81 and 82, past all the indexes used above.
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Only forwards rhs to Message3's constructor; the static table above is not read here.
     */
    public SensorProfileDef(Message3 rhs) {
        super(rhs);
    }
}
