/*
 * Builds, once when the class is initialised, one shared description of the "device_settings"
 * message (number 2) as an ordered list of field rows, each giving a name, a field number, a
 * numeric code, a scale, an offset, units, a boolean and a BaseType. The static block appends rows
 * in the order written, then reaches back by list position to give one row two subfields tied to
 * another field's number. Because that lookup uses a position, the order and count of the addField
 * calls above it matter. The constructor only hands a given Message3 to the superclass and does
 * not read the shared description.
 */
package fit.profile;

/**
 * Extends Message3, so each instance is itself a Message3 built from another one, while the field
 * table lives in a static member shared by the whole class rather than in any instance.
 */
public class DeviceSettingsMessage extends Message3 {
    /**
     * One object shared by every user of this class and by subclasses; anything that later adds to
     * it changes it for all of them. The second constructor argument, 2, is the message number,
     * and the fields list starts empty and grows only through the addField calls below.
     */
    protected static final Message3 deviceSettings = new Message3("device_settings", 2);

    static {
        // Each row passes, in order: name, field number, numeric code, scale, offset, units, a
        // boolean and a BaseType. A row's list index comes from when it is added, starting at 0
        // with this one, and is what fields.get(...) below indexes, not the field number.
        deviceSettings.addField(new FieldDefinition2("active_time_zone", 0, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        // In this table the third argument stays matched to the BaseType for the plain integer
        // types: 134 with UINT32 and DATE_TIME, 132 with UINT16, 2 with UINT8 and 1 with SINT8. A
        // new row of one of these types should follow the same pairing.
        deviceSettings.addField(new FieldDefinition2("utc_offset", 1, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        deviceSettings.addField(new FieldDefinition2("time_offset", 2, 134, 1.0d, 0.0d, "s", false, BaseType.UINT32));
        deviceSettings.addField(new FieldDefinition2("time_daylight_savings", 3, 0, 1.0d, 0.0d, "", false, BaseType.SWITCH));
        deviceSettings.addField(new FieldDefinition2("time_mode", 4, 0, 1.0d, 0.0d, "", false, BaseType.TIME_MODE));
        // One of only two rows with a scale other than 1.0; dst_change_value is the other. If the
        // reader divides the raw value by the scale, a raw SINT8 of -20 gives -5.0 hr and 22 gives
        // 5.5 hr, so values move in quarter hours and the range -128..127 covers -32.0 to 31.75.
        deviceSettings.addField(new FieldDefinition2("time_zone_offset", 5, 1, 4.0d, 0.0d, "hr", false, BaseType.SINT8));
        // alarm_time is field number 8 but list index 6, because no rows are added for numbers 6
        // and 7. Field numbers and positions drift apart from here on, so code that looks up a
        // field must not treat one as the other.
        deviceSettings.addField(new FieldDefinition2("alarm_time", 8, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        deviceSettings.addField(new FieldDefinition2("alarm_mode", 9, 0, 1.0d, 0.0d, "", false, BaseType.ALARM_MODE));
        deviceSettings.addField(new FieldDefinition2("key_tones_enabled", 10, 0, 1.0d, 0.0d, "", false, BaseType.TONE));
        deviceSettings.addField(new FieldDefinition2("message_tones_enabled", 11, 0, 1.0d, 0.0d, "", false, BaseType.TONE));
        deviceSettings.addField(new FieldDefinition2("backlight_mode", 12, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_MODE));
        deviceSettings.addField(new FieldDefinition2("backlight_timeout", 13, 2, 1.0d, 0.0d, "s", false, BaseType.BACKLIGHT_TIMEOUT));
        deviceSettings.addField(new FieldDefinition2("backlight_brightness", 14, 2, 1.0d, 0.0d, "%", false, BaseType.UINT8));
        deviceSettings.addField(new FieldDefinition2("display_contrast", 15, 2, 1.0d, 0.0d, "%", false, BaseType.UINT8));
        deviceSettings.addField(new FieldDefinition2("computer_beacon", 16, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("computer_pairing", 17, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("fitness_equipment_pairing", 18, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("bezel_sensitivity", 19, 0, 1.0d, 0.0d, "", false, BaseType.BEZEL_SENSITIVITY));
        // gps_enabled is field number 21 at index 18; number 20 has no row, which widens the gap
        // between number and position by one more.
        deviceSettings.addField(new FieldDefinition2("gps_enabled", 21, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("weight_scale_enabled", 22, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("map_orientation", 23, 0, 1.0d, 0.0d, "", false, BaseType.MAP_ORIENTATION));
        deviceSettings.addField(new FieldDefinition2("map_show", 24, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("map_show_locations", 25, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("time_zone", 26, 0, 1.0d, 0.0d, "", false, BaseType.TIME_ZONE));
        deviceSettings.addField(new FieldDefinition2("auto_shutdown", 27, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("alarm_tone", 28, 0, 1.0d, 0.0d, "", false, BaseType.TONE));
        deviceSettings.addField(new FieldDefinition2("data_storage", 29, 0, 1.0d, 0.0d, "", false, BaseType.STORAGE_LOCATION));
        deviceSettings.addField(new FieldDefinition2("map_auto_zoom", 30, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("map_guidance", 31, 0, 1.0d, 0.0d, "", false, BaseType.MAP_GUIDANCE));
        deviceSettings.addField(new FieldDefinition2("current_map_profile", 32, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        deviceSettings.addField(new FieldDefinition2("current_routing_profile", 33, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        deviceSettings.addField(new FieldDefinition2("display_mode", 34, 0, 1.0d, 0.0d, "", false, BaseType.DISPLAY_MODE));
        deviceSettings.addField(new FieldDefinition2("first_day_of_week", 35, 0, 1.0d, 0.0d, "", false, BaseType.DAY_OF_WEEK));
        deviceSettings.addField(new FieldDefinition2("activity_tracker_enabled", 36, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("sleep_enabled", 37, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("wifi_auto_upload_enabled", 38, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        // clock_time uses code 134, the same as the UINT32 rows, but has the DATE_TIME BaseType,
        // so the code alone does not tell the two apart.
        deviceSettings.addField(new FieldDefinition2("clock_time", 39, 134, 1.0d, 0.0d, "", false, BaseType.DATE_TIME));
        deviceSettings.addField(new FieldDefinition2("pages_enabled", 40, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        deviceSettings.addField(new FieldDefinition2("recovery_advisor_enabled", 41, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("auto_max_hr_enabled", 42, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("clock_profile_color_enabled", 43, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("clock_background_inverted", 44, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("auto_goal_enabled", 45, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("move_alert_enabled", 46, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("date_mode", 47, 0, 1.0d, 0.0d, "", false, BaseType.DATE_MODE));
        // data_recording_interval has field number 48 and list index 45. The two subfields
        // attached below name it by the number 48, not by its index.
        deviceSettings.addField(new FieldDefinition2("data_recording_interval", 48, 0, 1.0d, 0.0d, "", false, BaseType.RECORD_TIME));
        // data_recording_value sits at list index 46, the position the fields.get(46) calls below
        // depend on. Adding, removing or reordering any row above this line shifts that index and
        // would attach the subfields to a different field.
        deviceSettings.addField(new FieldDefinition2("data_recording_value", 49, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        // Adds the first subfield, so it becomes subFields index 0 and the following get(0) finds
        // it; the add must come before that get. It has code 132, like its parent row, and units
        // "s".
        deviceSettings.fields.get(46).subFields.add(new SubField("data_recording_time", 132, 1.0d, 0.0d, "s"));
        // The arguments are 48, which matches data_recording_interval's field number, and the
        // value 1. At this point the list holds 47 rows, indices 0 to 46, so 48 can only be read
        // as that field number, never as a list index.
        deviceSettings.fields.get(46).subFields.get(0).addReference(48, 1L);
        // Adds the second subfield, with units "m", at subFields index 1. The get(1) on the next
        // line works only because this add has already run.
        deviceSettings.fields.get(46).subFields.add(new SubField("data_recording_distance", 132, 1.0d, 0.0d, "m"));
        // Same field number 48 as the first subfield's reference, but with the value 2, so each
        // subfield is paired with a different value of data_recording_interval.
        deviceSettings.fields.get(46).subFields.get(1).addReference(48, 2L);
        // Plain rows resume at index 47 directly after data_recording_value. The subfield calls
        // above went into that row's own subFields list and added no rows to fields, so they did
        // not shift any later index.
        deviceSettings.addField(new FieldDefinition2("vivohub_settings", 50, 10, 1.0d, 0.0d, "", false, BaseType.VIVOHUB_SETTINGS));
        deviceSettings.addField(new FieldDefinition2("display_steps_goal_enabled", 51, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("course_navigation_enabled", 52, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("course_off_course_warnings_enabled", 53, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("segment_navigation_enabled", 54, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("display_orientation", 55, 0, 1.0d, 0.0d, "", false, BaseType.DISPLAY_ORIENTATION));
        deviceSettings.addField(new FieldDefinition2("mounting_side", 56, 0, 1.0d, 0.0d, "", false, BaseType.SIDE));
        deviceSettings.addField(new FieldDefinition2("default_page", 57, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        deviceSettings.addField(new FieldDefinition2("autosync_min_steps", 58, 132, 1.0d, 0.0d, "steps", false, BaseType.UINT16));
        deviceSettings.addField(new FieldDefinition2("autosync_min_time", 59, 132, 1.0d, 0.0d, "minutes", false, BaseType.UINT16));
        deviceSettings.addField(new FieldDefinition2("smart_sleep_window", 60, 0, 1.0d, 0.0d, "", false, BaseType.SMART_SLEEP_WINDOW));
        deviceSettings.addField(new FieldDefinition2("gesture_detection_mode", 61, 0, 1.0d, 0.0d, "", false, BaseType.GESTURE_DETECTION_MODE));
        deviceSettings.addField(new FieldDefinition2("glonass_enabled", 62, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("display_pace", 63, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("display_activity_tracker_enabled", 64, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("phone_notification_enabled", 65, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("phone_notification_tone", 66, 0, 1.0d, 0.0d, "", false, BaseType.TONE));
        deviceSettings.addField(new FieldDefinition2("phone_notification_default_filter", 67, 0, 1.0d, 0.0d, "", false, BaseType.PHONE_NOTIFICATION_FILTER_MODE));
        deviceSettings.addField(new FieldDefinition2("phone_notification_activity_filter", 68, 0, 1.0d, 0.0d, "", false, BaseType.PHONE_NOTIFICATION_FILTER_MODE));
        deviceSettings.addField(new FieldDefinition2("phone_notification_activity_tone", 69, 0, 1.0d, 0.0d, "", false, BaseType.TONE));
        deviceSettings.addField(new FieldDefinition2("user_notices_enabled", 70, 2, 1.0d, 0.0d, "", false, BaseType.USER_NOTICE_TYPE_0));
        deviceSettings.addField(new FieldDefinition2("lap_key_enabled", 71, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        // features and features_mask share the UINT8Z BaseType, code 10 and the same scale, offset
        // and flag. Code 10 also appears on vivohub_settings, phone_notification_filters and
        // grouptrack_activity_type, each with a different BaseType.
        deviceSettings.addField(new FieldDefinition2("features", 72, 10, 1.0d, 0.0d, "", false, BaseType.UINT8Z));
        deviceSettings.addField(new FieldDefinition2("features_mask", 73, 10, 1.0d, 0.0d, "", false, BaseType.UINT8Z));
        deviceSettings.addField(new FieldDefinition2("course_points_enabled", 74, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("course_segments_enabled", 75, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("map_show_track", 76, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("map_track_color", 77, 0, 1.0d, 0.0d, "", false, BaseType.TRACK_COLOR));
        deviceSettings.addField(new FieldDefinition2("next_dst_change", 78, 134, 1.0d, 0.0d, "", false, BaseType.DATE_TIME));
        // Scaled by 4.0 like time_zone_offset, but its units are written "hours" rather than "hr".
        // Units are plain strings passed through as given. Under the same divide-by-scale reading,
        // a raw 4 gives 1.0 and a raw -2 gives -0.5.
        deviceSettings.addField(new FieldDefinition2("dst_change_value", 79, 1, 4.0d, 0.0d, "hours", false, BaseType.SINT8));
        deviceSettings.addField(new FieldDefinition2("lactate_threshold_autodetect_enabled", 80, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("backlight_keys", 81, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("backlight_alerts", 82, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("backlight_gesture", 83, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("bluetooth_connection_alerts_enabled", 84, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("ftp_auto_calc_enabled", 85, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("ble_auto_upload_enabled", 86, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("sleep_do_not_disturb_enabled", 87, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("backlight_smart_notifications", 88, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("auto_sync_frequency", 89, 0, 1.0d, 0.0d, "", false, BaseType.AUTO_SYNC_FREQUENCY));
        // AUTO_ACTIVITY_DETECT is the one named BaseType here given code 134, the same code as the
        // UINT32 rows. The code is therefore set per row and cannot be worked out from the
        // BaseType's name; copy it from a row of the same type.
        deviceSettings.addField(new FieldDefinition2("auto_activity_detect", 90, 134, 1.0d, 0.0d, "", false, BaseType.AUTO_ACTIVITY_DETECT));
        deviceSettings.addField(new FieldDefinition2("phone_notification_filters", 91, 10, 1.0d, 0.0d, "", false, BaseType.PHONE_NOTIFICATION_FILTER_0));
        // alarm_days is the only row with code 140, paired with ALARM_DAYS_SET.
        deviceSettings.addField(new FieldDefinition2("alarm_days", 92, 140, 1.0d, 0.0d, "", false, BaseType.ALARM_DAYS_SET));
        deviceSettings.addField(new FieldDefinition2("auto_update_app_enabled", 93, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("number_of_screens", 94, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        deviceSettings.addField(new FieldDefinition2("smart_notification_display_orientation", 95, 0, 1.0d, 0.0d, "", false, BaseType.DISPLAY_ORIENTATION));
        deviceSettings.addField(new FieldDefinition2("auto_lock_enabled", 96, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("grouptrack_activity_type", 97, 10, 1.0d, 0.0d, "", false, BaseType.GROUPTRACK_ACTIVITY_VIEWING_TYPE));
        deviceSettings.addField(new FieldDefinition2("wifi_enabled", 98, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("smart_notification_enabled", 99, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("beeper_enabled", 100, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("goal_notification", 101, 0, 1.0d, 0.0d, "", false, BaseType.GOAL_NOTIFICATION));
        deviceSettings.addField(new FieldDefinition2("product_category", 102, 0, 1.0d, 0.0d, "", false, BaseType.PRODUCT_CATEGORY));
        deviceSettings.addField(new FieldDefinition2("touch_sensitivity", 103, 0, 1.0d, 0.0d, "", false, BaseType.TOUCH_SENSITIVITY_TYPE));
        deviceSettings.addField(new FieldDefinition2("power_controls_items", 104, 0, 1.0d, 0.0d, "", false, BaseType.POWER_CONTROLS_ITEM));
        deviceSettings.addField(new FieldDefinition2("selected_watchface_index", 105, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        deviceSettings.addField(new FieldDefinition2("livetrack_message_notification_enabled", 106, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("alert_tones_app_only", 107, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("auto_detect_max_hr", 108, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("perf_cond_ntfctn_enabled", 109, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("new_vo2_ntfctn_enabled", 110, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("training_effect_ntfctn_enabled", 111, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("recovery_time_ntfctn_enabled", 112, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("auto_activity_start_enabled", 113, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("move_bar_enabled", 114, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("vibration_intensity", 115, 0, 1.0d, 0.0d, "", false, BaseType.VIBRATION_INTENSITY));
        deviceSettings.addField(new FieldDefinition2("lock_on_road", 116, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("map_detail", 117, 0, 1.0d, 0.0d, "", false, BaseType.MAP_DETAIL));
        // screen_timeout is field number 119 and follows map_detail at 117; number 118 has no row,
        // so this is another place where numbers are not contiguous.
        deviceSettings.addField(new FieldDefinition2("screen_timeout", 119, 0, 1.0d, 0.0d, "", false, BaseType.SCREEN_TIMEOUT));
        deviceSettings.addField(new FieldDefinition2("display_theme", 120, 0, 1.0d, 0.0d, "", false, BaseType.DISPLAY_THEME));
        deviceSettings.addField(new FieldDefinition2("popularity_routing_enabled", 121, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("glance_mode_layout", 122, 0, 1.0d, 0.0d, "", false, BaseType.GLANCE_MODE_LAYOUT));
        // user_text pairs the STRING BaseType with code 7, as map_theme_filename does further
        // down. Scale 1.0 and offset 0.0 are still passed for string rows, because every row fills
        // all eight arguments.
        deviceSettings.addField(new FieldDefinition2("user_text", 123, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        deviceSettings.addField(new FieldDefinition2("backlight_brightness_current_activity", 124, 2, 1.0d, 0.0d, "%", false, BaseType.UINT8));
        deviceSettings.addField(new FieldDefinition2("backlight_timeout_current_activity", 125, 2, 1.0d, 0.0d, "s", false, BaseType.BACKLIGHT_TIMEOUT));
        deviceSettings.addField(new FieldDefinition2("backlight_keys_current_activity", 126, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("backlight_alerts_current_activity", 127, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("backlight_gesture_current_activity", 128, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("marine_chart_mode", 129, 0, 1.0d, 0.0d, "", false, BaseType.MARINE_CHART_MODE));
        deviceSettings.addField(new FieldDefinition2("spot_soundings", 130, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("light_sectors", 131, 0, 1.0d, 0.0d, "", false, BaseType.SWITCH));
        deviceSettings.addField(new FieldDefinition2("marine_symbol_set", 132, 0, 1.0d, 0.0d, "", false, BaseType.MARINE_SYMBOL_SET));
        deviceSettings.addField(new FieldDefinition2("auto_update_software_enabled", 133, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("tap_interface", 134, 0, 1.0d, 0.0d, "", false, BaseType.SWITCH));
        deviceSettings.addField(new FieldDefinition2("auto_lock_mode", 135, 0, 1.0d, 0.0d, "", false, BaseType.AUTO_LOCK_MODE));
        deviceSettings.addField(new FieldDefinition2("simplified_backlight_timeout", 136, 0, 1.0d, 0.0d, "", false, BaseType.SIMPLIFIED_BACKLIGHT_TIMEOUT));
        deviceSettings.addField(new FieldDefinition2("draw_segments", 137, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("hourly_alert", 138, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("turn_guidance_popup", 139, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("stress_alert_enabled", 140, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        // spo2_mode is one of the named, non-integer BaseTypes given code 2. Most such rows use 0,
        // but BACKLIGHT_TIMEOUT, USER_NOTICE_TYPE_0, SPO2_MODE and BLOOD_EFFICIENCY_MODE use 2, so
        // the code again follows the row and not the type.
        deviceSettings.addField(new FieldDefinition2("spo2_mode", 141, 2, 1.0d, 0.0d, "", false, BaseType.SPO2_MODE));
        deviceSettings.addField(new FieldDefinition2("low_spo2_threshold", 142, 2, 1.0d, 0.0d, "percent", false, BaseType.UINT8));
        deviceSettings.addField(new FieldDefinition2("sedentary_hr_alert_threshold", 143, 2, 1.0d, 0.0d, "bpm", false, BaseType.UINT8));
        deviceSettings.addField(new FieldDefinition2("activity_physio_true_up_enabled", 144, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("smart_notification_timeout", 145, 0, 1.0d, 0.0d, "", false, BaseType.SMART_NOTIFICATION_TIMEOUT));
        deviceSettings.addField(new FieldDefinition2("sideswipe_enabled", 146, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("sideswipe_direction_inverted", 147, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("draw_contour_lines", 148, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("sedentary_hr_alert_state", 149, 0, 1.0d, 0.0d, "", false, BaseType.SWITCH));
        deviceSettings.addField(new FieldDefinition2("autosync_max_steps", 150, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        deviceSettings.addField(new FieldDefinition2("low_spo2_alert_enabled", 151, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("cda_auto_calc_enabled", 152, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("hydration_system_units", 153, 0, 1.0d, 0.0d, "", false, BaseType.HYDRATION_UNITS));
        deviceSettings.addField(new FieldDefinition2("hydration_containers", 154, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        deviceSettings.addField(new FieldDefinition2("hydration_alert_enabled", 155, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("hydration_alert_frequency", 156, 0, 1.0d, 0.0d, "", false, BaseType.HYDRATION_ALERT_FREQUENCY));
        deviceSettings.addField(new FieldDefinition2("hydration_containers_units", 157, 0, 1.0d, 0.0d, "", false, BaseType.HYDRATION_UNITS));
        deviceSettings.addField(new FieldDefinition2("hydration_auto_goal_enabled", 158, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("user_phone_verified", 159, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("primary_tracker_enabled", 160, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("phone_notification_default_privacy", 161, 0, 1.0d, 0.0d, "", false, BaseType.PHONE_NOTIFICATION_PRIVACY_MODE));
        deviceSettings.addField(new FieldDefinition2("phone_notification_activity_privacy", 162, 0, 1.0d, 0.0d, "", false, BaseType.PHONE_NOTIFICATION_PRIVACY_MODE));
        deviceSettings.addField(new FieldDefinition2("abnormal_low_hr_alert_state", 163, 0, 1.0d, 0.0d, "", false, BaseType.SWITCH));
        deviceSettings.addField(new FieldDefinition2("abnormal_low_hr_alert_threshold", 164, 2, 1.0d, 0.0d, "bpm", false, BaseType.UINT8));
        deviceSettings.addField(new FieldDefinition2("alipay_enabled", 165, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("weight_only_mode_enabled", 166, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("map_theme_filename", 167, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        deviceSettings.addField(new FieldDefinition2("stealth_mode_enabled", 168, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("blood_efficiency_mode", 169, 2, 1.0d, 0.0d, "", false, BaseType.BLOOD_EFFICIENCY_MODE));
        deviceSettings.addField(new FieldDefinition2("segment_leader_default_priority", 170, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        deviceSettings.addField(new FieldDefinition2("swim_totals_units", 171, 0, 1.0d, 0.0d, "", false, BaseType.DISPLAY_MEASURE));
        deviceSettings.addField(new FieldDefinition2("simplified_backlight_timeout_current_activity", 172, 0, 1.0d, 0.0d, "", false, BaseType.SIMPLIFIED_BACKLIGHT_TIMEOUT));
        deviceSettings.addField(new FieldDefinition2("workout_recommendations_enabled", 173, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        // tap_sensitivity is the only row with a non-zero offset, 1.0. If the reader divides by
        // the scale and then subtracts the offset, a raw 3 becomes 2 and a raw 1 becomes 0.
        deviceSettings.addField(new FieldDefinition2("tap_sensitivity", 174, 0, 1.0d, 1.0d, "", false, BaseType.TAP_SENSITIVITY));
        deviceSettings.addField(new FieldDefinition2("lte_enabled", 175, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("airplane_mode_enabled", 176, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("backlight_brightness_during_sleep", 177, 2, 1.0d, 0.0d, "%", false, BaseType.UINT8));
        deviceSettings.addField(new FieldDefinition2("backlight_timeout_during_sleep", 178, 2, 1.0d, 0.0d, "s", false, BaseType.BACKLIGHT_TIMEOUT));
        deviceSettings.addField(new FieldDefinition2("backlight_keys_during_sleep", 179, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("backlight_alerts_during_sleep", 180, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("backlight_gesture_during_sleep", 181, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("while_off_wrist_do_not_disturb_enabled", 182, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("backlight_touch", 183, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("backlight_touch_current_activity", 184, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("backlight_touch_during_sleep", 185, 0, 1.0d, 0.0d, "", false, BaseType.BACKLIGHT_SETTING));
        deviceSettings.addField(new FieldDefinition2("always_on_display", 186, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("always_on_display_current_activity", 187, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("always_on_display_during_sleep", 188, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("screen_brightness", 189, 0, 1.0d, 0.0d, "", false, BaseType.SCREEN_BRIGHTNESS));
        deviceSettings.addField(new FieldDefinition2("screen_brightness_current_activity", 190, 0, 1.0d, 0.0d, "", false, BaseType.SCREEN_BRIGHTNESS));
        deviceSettings.addField(new FieldDefinition2("screen_brightness_during_sleep", 191, 0, 1.0d, 0.0d, "", false, BaseType.SCREEN_BRIGHTNESS));
        deviceSettings.addField(new FieldDefinition2("touch_enabled", 192, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("touch_enabled_current_activity", 193, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        deviceSettings.addField(new FieldDefinition2("touch_enabled_during_sleep", 194, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        // checksum, field number 252, is added before pad, number 251, so list order is not
        // numeric order. Counting the rows, checksum lands at index 191 and pad at index 192,
        // making 193 rows in all.
        deviceSettings.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        // pad is the only row with code 13, paired with the BYTE BaseType. As the last addField
        // call, it closes the list before any instance can be built.
        deviceSettings.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    /**
     * Passes the given Message3 straight to the superclass constructor and does not use
     * deviceSettings. Java finishes static initialisation before any instance is created, so the
     * shared table is complete by the time this constructor runs.
     */
    public DeviceSettingsMessage(Message3 message) {
        super(message);
    }
}
