/*
 * Builds a fixed lookup table from numeric message numbers to upper-case message names, filled
 * once by the static initializer when the class is initialized. The class is abstract and declares
 * no instance members, so all use goes through its static state. Keys are int literals autoboxed
 * to Integer, so a lookup must pass an Integer of the same value; a Long or Short key never
 * matches. The numbers rise strictly but with gaps, and every unmapped number, including anything
 * between the last regular entry and the two entries at 0xFF00 and 0xFFFE, gives null from
 * HashMap.get.
 */
package fit.profile;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the Profile MesgNum fit enum type.
 */
abstract public class MesgNumNames
{
    /**
     * Public constant taken from InvalidValues when this class is initialized; it is independent
     * of the number-to-name table below.
     */
    public static final int typeOffset = InvalidValues.INVALID_VALUE;

    /**
     * Raw Map, so get returns Object and a caller needs a cast to String. The final modifier fixes
     * the map reference, not its contents. The map is filled only inside the static initializer,
     * which the JVM runs once before the class is usable.
     */
    private static final Map namesByNumber = new HashMap();


    static {
        // HashMap ignores insertion order, so the ascending layout below only aids reading. A
        // repeated key would silently replace the earlier name, so each number must appear once,
        // as it does here.
        namesByNumber.put(0x00, "FILE_ID");
        namesByNumber.put(0x01, "CAPABILITIES");
        namesByNumber.put(0x02, "DEVICE_SETTINGS");
        namesByNumber.put(0x03, "USER_PROFILE");
        namesByNumber.put(0x04, "HRM_PROFILE");
        namesByNumber.put(0x05, "SDM_PROFILE");
        namesByNumber.put(0x06, "BIKE_PROFILE");
        namesByNumber.put(0x07, "ZONES_TARGET");
        namesByNumber.put(0x08, "HR_ZONE");
        namesByNumber.put(0x09, "POWER_ZONE");
        namesByNumber.put(0x0A, "MET_ZONE");
        namesByNumber.put(0x0B, "DELTA_ZONE");
        namesByNumber.put(0x0C, "SPORT");
        namesByNumber.put(0x0D, "TRAINING_SETTINGS");
        namesByNumber.put(0x0E, "TRAINING_PAGES");
        namesByNumber.put(0x0F, "GOAL");
        namesByNumber.put(0x10, "TRAINING_DURATION_ALERT");
        namesByNumber.put(0x11, "TRAINING_TARGET_ALERT");
        namesByNumber.put(0x12, "SESSION");
        namesByNumber.put(0x13, "LAP");
        namesByNumber.put(0x14, "RECORD");
        namesByNumber.put(0x15, "EVENT");
        namesByNumber.put(0x16, "SOURCES");
        namesByNumber.put(0x17, "DEVICE_INFO");
        namesByNumber.put(0x18, "DEBUG");
        // 0x19 is skipped, so a lookup of 25 returns null while 24 and 26 both resolve.
        namesByNumber.put(0x1A, "WORKOUT");
        namesByNumber.put(0x1B, "WORKOUT_STEP");
        namesByNumber.put(0x1C, "SCHEDULE");
        namesByNumber.put(0x1D, "LOCATION");
        namesByNumber.put(0x1E, "WEIGHT_SCALE");
        namesByNumber.put(0x1F, "COURSE");
        namesByNumber.put(0x20, "COURSE_POINT");
        namesByNumber.put(0x21, "TOTALS");
        namesByNumber.put(0x22, "ACTIVITY");
        namesByNumber.put(0x23, "SOFTWARE");
        namesByNumber.put(0x24, "SDM_FIELD_DATA");
        namesByNumber.put(0x25, "FILE_CAPABILITIES");
        namesByNumber.put(0x26, "MESG_CAPABILITIES");
        namesByNumber.put(0x27, "FIELD_CAPABILITIES");
        namesByNumber.put(0x28, "DSI_CONFIG");
        namesByNumber.put(0x29, "DEBUG_STATE");
        namesByNumber.put(0x2A, "DEBUG_EVENT");
        namesByNumber.put(0x2B, "INERTIAL_STATE");
        namesByNumber.put(0x2C, "INERTIAL_EVENT");
        namesByNumber.put(0x2D, "STRIDE");
        namesByNumber.put(0x2E, "DEBUG_SAMPLE");
        namesByNumber.put(0x2F, "HRM_DATA");
        namesByNumber.put(0x30, "HRM_EVENT");
        namesByNumber.put(0x31, "FILE_CREATOR");
        namesByNumber.put(0x32, "BIKE_DATA");
        namesByNumber.put(0x33, "BLOOD_PRESSURE");
        namesByNumber.put(0x34, "DEBUG_SAMPLE_INFO");
        namesByNumber.put(0x35, "SPEED_ZONE");
        // 0x36 (54) has no entry, so the table jumps from SPEED_ZONE at 53 to MONITORING at 55.
        namesByNumber.put(0x37, "MONITORING");
        // 0x38 (56) is also skipped, leaving MONITORING at 55 isolated between two gaps.
        namesByNumber.put(0x39, "ACTIVITY_DATA");
        namesByNumber.put(0x3A, "SDM_DATA");
        namesByNumber.put(0x3B, "SESSION_CONFIG");
        namesByNumber.put(0x3C, "SESSION_STATE");
        namesByNumber.put(0x3D, "UI");
        namesByNumber.put(0x3E, "GLUCOSE");
        namesByNumber.put(0x3F, "GLUCOSE_INFLUENCER");
        namesByNumber.put(0x40, "GLUCOSE_CONFIG");
        namesByNumber.put(0x41, "GLUCOSE_SUMMARY");
        namesByNumber.put(0x42, "UI_QUESTION");
        namesByNumber.put(0x43, "UI_RESPONSE_OPTION");
        namesByNumber.put(0x44, "UI_ACTIVE_QUESTION");
        namesByNumber.put(0x45, "UI_RESPONSE");
        namesByNumber.put(0x46, "MAP_PROFILE");
        namesByNumber.put(0x47, "ROUTING_PROFILE");
        namesByNumber.put(0x48, "TRAINING_FILE");
        namesByNumber.put(0x49, "DEBUG_ANTFS_HOST");
        namesByNumber.put(0x4A, "TRAINING_INTERVAL_ALERT");
        namesByNumber.put(0x4B, "UI_COMMENT");
        namesByNumber.put(0x4C, "UI_ACTIVE_COMMENT");
        namesByNumber.put(0x4D, "UI_BAR_GRAPH_OPTION");
        namesByNumber.put(0x4E, "HRV");
        namesByNumber.put(0x4F, "FIRSTBEAT_PROFILE");
        namesByNumber.put(0x50, "ANT_RX");
        namesByNumber.put(0x51, "ANT_TX");
        namesByNumber.put(0x52, "ANT_CHANNEL_ID");
        namesByNumber.put(0x53, "ACTIVITY_MONITOR_PROFILE");
        // 0x54 (84) is absent; the next key after 0x53 is 0x55, which is 85.
        namesByNumber.put(0x55, "ACCEL_CAL");
        // 0x56 is 86 in decimal, the same number the ss_spin_cal_data message is built with in
        // SsSpinCalDataMesg.
        namesByNumber.put(0x56, "SS_SPIN_CAL_DATA");
        // 0x57 (87) is skipped here.
        namesByNumber.put(0x58, "SS_CAL_DATA");
        namesByNumber.put(0x59, "SWIM_DEBUG_EVENT");
        namesByNumber.put(0x5A, "SPINDLE_ENTER_CAL_MODE");
        namesByNumber.put(0x5B, "SPINDLE_CAL_CMD");
        namesByNumber.put(0x5C, "SPINDLE_DO_SPIN_CAL");
        namesByNumber.put(0x5D, "SPINDLE_FINISH_SPIN_CAL");
        // 0x5E (94) is skipped, so SPINDLE_CAL_STATUS sits at 95.
        namesByNumber.put(0x5F, "SPINDLE_CAL_STATUS");
        // Both 0x60 and 0x61 (96 and 97) are unmapped; the table resumes at 98.
        namesByNumber.put(0x62, "GRAPH");
        namesByNumber.put(0x63, "GRAPH_SERIES");
        namesByNumber.put(0x64, "GRAPH_DATA_POINT");
        namesByNumber.put(0x65, "LENGTH");
        namesByNumber.put(0x66, "VECTOR_FIELD_DATA");
        namesByNumber.put(0x67, "MONITORING_INFO");
        namesByNumber.put(0x68, "BATTERY");
        namesByNumber.put(0x69, "PAD");
        namesByNumber.put(0x6A, "SLAVE_DEVICE");
        namesByNumber.put(0x6B, "BRIDGE_INTER_CAL");
        namesByNumber.put(0x6C, "BRIDGE_CAL");
        namesByNumber.put(0x6D, "SPINDLE_CORE_STATUS");
        namesByNumber.put(0x6E, "SPINDLE_ENTER_TEMPERATURE_CAL_MODE");
        namesByNumber.put(0x6F, "VECTOR_COMMAND");
        namesByNumber.put(0x70, "SPINDLE_TEMPERATURE_DATA");
        namesByNumber.put(0x71, "PR_EVENT");
        namesByNumber.put(0x72, "PERSONAL_RECORD");
        namesByNumber.put(0x73, "BRIDGE_TEMP_CAL_VEX");
        namesByNumber.put(0x74, "BRIDGE_TEMP_CAL");
        namesByNumber.put(0x75, "ACCEL_TEMP_CAL_TEMP");
        namesByNumber.put(0x76, "ACCEL_TEMP_CAL");
        namesByNumber.put(0x77, "TEMP_CAL_ERROR");
        namesByNumber.put(0x78, "BRIDGE_TEMP_CAL_CONVERGENCE");
        // The four RESERVED_SMB entries take the consecutive numbers 121 to 124, so each resolves
        // to a distinct name.
        namesByNumber.put(0x79, "RESERVED_SMB_1");
        namesByNumber.put(0x7A, "RESERVED_SMB_2");
        namesByNumber.put(0x7B, "RESERVED_SMB_3");
        namesByNumber.put(0x7C, "RESERVED_SMB_4");
        namesByNumber.put(0x7D, "DEBUG_TAG_VALUE");
        namesByNumber.put(0x7E, "SAVE_OFFSETS");
        namesByNumber.put(0x7F, "CONNECTIVITY");
        namesByNumber.put(0x80, "WEATHER_CONDITIONS");
        namesByNumber.put(0x81, "WEATHER_ALERT");
        namesByNumber.put(0x82, "GLUCOSE_TOD_ALERT");
        namesByNumber.put(0x83, "CADENCE_ZONE");
        namesByNumber.put(0x84, "HR");
        namesByNumber.put(0x85, "CSV_DATA");
        namesByNumber.put(0x86, "CSV_INFO");
        namesByNumber.put(0x87, "BRIDGE_INTER_CAL_BIN");
        namesByNumber.put(0x88, "SPINDLE_FORCE_SELF_CHECK");
        namesByNumber.put(0x89, "TRAINING_PLAN");
        namesByNumber.put(0x8A, "FILE_DESCRIPTION");
        namesByNumber.put(0x8B, "LEV_PROFILE");
        namesByNumber.put(0x8C, "FIRSTBEAT_RESULTS");
        namesByNumber.put(0x8D, "GPS_EPHEMERIS_STATS");
        namesByNumber.put(0x8E, "SEGMENT_LAP");
        namesByNumber.put(0x8F, "MULTISPORT");
        namesByNumber.put(0x90, "MULTISPORT_LEG");
        namesByNumber.put(0x91, "MEMO_GLOB");
        namesByNumber.put(0x92, "VECTOR_RESEARCH_LOG");
        namesByNumber.put(0x93, "SENSOR_PROFILE");
        namesByNumber.put(0x94, "SEGMENT_ID");
        namesByNumber.put(0x95, "SEGMENT_LEADERBOARD_ENTRY");
        namesByNumber.put(0x96, "SEGMENT_POINT");
        namesByNumber.put(0x97, "SEGMENT_FILE");
        namesByNumber.put(0x98, "METRONOME_SETTINGS");
        namesByNumber.put(0x99, "VECTOR_CADENCE_TRUTH");
        namesByNumber.put(0x9A, "WHRM_SAMPLE");
        namesByNumber.put(0x9B, "WHRM_SAMPLE_INFO");
        // 0x9C and 0x9D (156 and 157) are unmapped, so the run from 0x9B continues at 0x9E, which
        // is 158.
        namesByNumber.put(0x9E, "WORKOUT_SESSION");
        namesByNumber.put(0x9F, "WATCHFACE_SETTINGS");
        namesByNumber.put(0xA0, "GPS_METADATA");
        namesByNumber.put(0xA1, "CAMERA_EVENT");
        namesByNumber.put(0xA2, "TIMESTAMP_CORRELATION");
        namesByNumber.put(0xA3, "VECTOR_RIDER_POSITION_TRUTH");
        namesByNumber.put(0xA4, "GYROSCOPE_DATA");
        namesByNumber.put(0xA5, "ACCELEROMETER_DATA");
        namesByNumber.put(0xA6, "ANT_TIMEOUT_LOG");
        namesByNumber.put(0xA7, "THREE_D_SENSOR_CALIBRATION");
        namesByNumber.put(0xA8, "MEMORY_TRANSFER_DATA");
        namesByNumber.put(0xA9, "VIDEO_FRAME");
        namesByNumber.put(0xAA, "CONNECT_IQ_DATA_FIELDS");
        namesByNumber.put(0xAB, "SWING_METRICS");
        namesByNumber.put(0xAC, "SWING_PATH");
        namesByNumber.put(0xAD, "CLUB_INFO");
        namesByNumber.put(0xAE, "OBDII_DATA");
        namesByNumber.put(0xAF, "RUNNING_DYNAMICS");
        namesByNumber.put(0xB0, "GARMIN_IOP_DATA");
        namesByNumber.put(0xB1, "NMEA_SENTENCE");
        namesByNumber.put(0xB2, "AVIATION_ATTITUDE");
        namesByNumber.put(0xB3, "BIKELIGHT_AUTO_SETTINGS");
        namesByNumber.put(0xB4, "BIKELIGHT_BUTTON_SETTINGS");
        namesByNumber.put(0xB5, "BIKELIGHT_CONTROLLER_AUTO_SETTINGS");
        namesByNumber.put(0xB6, "MENU_ITEM");
        namesByNumber.put(0xB7, "MENU_GROUP");
        namesByNumber.put(0xB8, "VIDEO");
        namesByNumber.put(0xB9, "VIDEO_TITLE");
        namesByNumber.put(0xBA, "VIDEO_DESCRIPTION");
        namesByNumber.put(0xBB, "VIDEO_CLIP");
        namesByNumber.put(0xBC, "OHR_SETTINGS");
        namesByNumber.put(0xBD, "FILE_IMPORT");
        namesByNumber.put(0xBE, "ROUND_INFO");
        namesByNumber.put(0xBF, "ROUND_RESULTS");
        namesByNumber.put(0xC0, "PLAYER_HOLE_STATS");
        namesByNumber.put(0xC1, "COURSE_HOLE_INFO");
        namesByNumber.put(0xC2, "SHOT_INFO");
        namesByNumber.put(0xC3, "INCIDENT_RECORD");
        namesByNumber.put(0xC4, "GC_QUEUE_INFO");
        namesByNumber.put(0xC5, "CALLBACK_DELAY");
        namesByNumber.put(0xC6, "TRUE_UP");
        namesByNumber.put(0xC7, "WHRM_ACTIVITY_LEVEL");
        namesByNumber.put(0xC8, "EXD_SCREEN_CONFIGURATION");
        namesByNumber.put(0xC9, "EXD_DATA_FIELD_CONFIGURATION");
        namesByNumber.put(0xCA, "EXD_DATA_CONCEPT_CONFIGURATION");
        namesByNumber.put(0xCB, "BIKE_RADAR_SETTINGS");
        namesByNumber.put(0xCC, "WHRM_EVENT");
        namesByNumber.put(0xCD, "WHRM_ANT_DEVICE_DATA");
        namesByNumber.put(0xCE, "FIELD_DESCRIPTION");
        namesByNumber.put(0xCF, "DEVELOPER_DATA_ID");
        namesByNumber.put(0xD0, "MAGNETOMETER_DATA");
        namesByNumber.put(0xD1, "BAROMETER_DATA");
        namesByNumber.put(0xD2, "ONE_D_SENSOR_CALIBRATION");
        namesByNumber.put(0xD3, "MONITORING_HR_DATA");
        namesByNumber.put(0xD4, "BIKE_RADAR_PROFILE");
        namesByNumber.put(0xD5, "BIKE_LIGHT_PROFILE");
        namesByNumber.put(0xD6, "BIKE_RADAR_DATA");
        namesByNumber.put(0xD7, "BATTERY_SAVE_MODE_SETTINGS");
        namesByNumber.put(0xD8, "TIME_IN_ZONE");
        namesByNumber.put(0xD9, "SETTINGS_CHANGE");
        namesByNumber.put(0xDA, "VIDEO_SETTINGS");
        namesByNumber.put(0xDB, "CAMERA_STATUS");
        namesByNumber.put(0xDC, "IOP");
        namesByNumber.put(0xDD, "IOP_EXT");
        namesByNumber.put(0xDE, "ALARM_SETTINGS");
        namesByNumber.put(0xDF, "DOG_BARK");
        namesByNumber.put(0xE0, "DOG_CORRECTION");
        namesByNumber.put(0xE1, "SET");
        // 0xE2 is 226 in decimal, the number carried in this entry's name.
        namesByNumber.put(0xE2, "RESERVED_226");
        namesByNumber.put(0xE3, "STRESS_LEVEL");
        namesByNumber.put(0xE4, "MANUAL_STRESS_LEVEL");
        namesByNumber.put(0xE5, "MAX_MET_DATA");
        namesByNumber.put(0xE6, "VECTOR_SETTINGS");
        namesByNumber.put(0xE7, "NAV_ALERT_SETTINGS");
        namesByNumber.put(0xE8, "TRAINING_HISTORY_RESULTS");
        namesByNumber.put(0xE9, "WHR_DIAG");
        namesByNumber.put(0xEA, "ROSTER_HEADER");
        namesByNumber.put(0xEB, "BATTER_PROFILE");
        namesByNumber.put(0xEC, "BAT_PROFILE");
        namesByNumber.put(0xED, "BAT_SWING_METRICS");
        namesByNumber.put(0xEE, "BAT_SWING_PATH");
        namesByNumber.put(0xEF, "MAP_PROFILE_EXTENDED");
        namesByNumber.put(0xF0, "AVTN_SETTINGS");
        namesByNumber.put(0xF1, "METRICS_INFO");
        namesByNumber.put(0xF2, "MUSIC_PLAYER_SETTINGS");
        namesByNumber.put(0xF3, "NEW_SONG_EVENT");
        namesByNumber.put(0xF4, "MUSIC_PLAYER_EVENT");
        namesByNumber.put(0xF5, "BLE_DATA");
        namesByNumber.put(0xF6, "BLE_DATA_EXT");
        namesByNumber.put(0xF7, "STRAIN_TEMP_CAL_START");
        namesByNumber.put(0xF8, "STRAIN_TEMP_CAL_OFFSET");
        namesByNumber.put(0xF9, "STRAIN_TEMP_CAL_CONVERGENCE");
        namesByNumber.put(0xFA, "ACCEL_TEMP_CAL_START");
        namesByNumber.put(0xFB, "ACCEL_TEMP_CAL_OFFSET");
        namesByNumber.put(0xFC, "ACCEL_TEMP_CAL_CONVERGENCE");
        namesByNumber.put(0xFD, "DOG_CONTAINMENT");
        namesByNumber.put(0xFE, "PAGES_MAP");
        // 0xFF is 255, the largest key that fits in one unsigned byte; the next entry is the first
        // that needs more than eight bits, which is why the keys are held as int rather than byte.
        namesByNumber.put(0xFF, "VECTOR3_INTER_CAL");
        // 0x100 is 256. From here on the keys exceed 255, so narrowing a key to a byte would wrap
        // it, for example 256 to 0, and find FILE_ID instead.
        namesByNumber.put(0x100, "VECTOR3_INTER_CAL_SAMPLE");
        namesByNumber.put(0x101, "VECTOR3_CAL");
        namesByNumber.put(0x102, "DIVE_SETTINGS");
        namesByNumber.put(0x103, "DIVE_GAS");
        // 0x104 (260) has no entry, so the table goes from 0x103 (259) to 0x105 (261).
        namesByNumber.put(0x105, "NAV_EVENT");
        namesByNumber.put(0x106, "DIVE_ALARM");
        namesByNumber.put(0x107, "DEVICE_FIELD_MAP");
        namesByNumber.put(0x108, "EXERCISE_TITLE");
        namesByNumber.put(0x109, "AUTOMOTIVE_DATA");
        namesByNumber.put(0x10A, "AUDIO_PROMPT_SETTINGS_EVENT");
        namesByNumber.put(0x10B, "SCHEDULE_RESULT");
        namesByNumber.put(0x10C, "DIVE_SUMMARY");
        namesByNumber.put(0x10D, "SPO2_DATA");
        namesByNumber.put(0x10E, "CHALLENGE");
        namesByNumber.put(0x10F, "CHALLENGE_PARTICIPANT");
        namesByNumber.put(0x110, "CAMERA_EXPOSURE");
        namesByNumber.put(0x111, "NEURAL_NETWORK_INFO");
        namesByNumber.put(0x112, "NEURAL_NETWORK_DATA");
        namesByNumber.put(0x113, "SLEEP_LEVEL");
        namesByNumber.put(0x114, "END_OF_FILE");
        namesByNumber.put(0x115, "VECTOR_AIR_SETTINGS");
        namesByNumber.put(0x116, "SOFTWARE_IMAGE");
        namesByNumber.put(0x117, "MONITORING_ENVIRONMENT");
        namesByNumber.put(0x118, "POWER_CURVE");
        namesByNumber.put(0x119, "HEAT_ALTITUDE_ACCLIMATIZATION");
        namesByNumber.put(0x11A, "LIVING_ALTITUDE");
        namesByNumber.put(0x11B, "DOG_BARK_QUALITY_FACTOR");
        namesByNumber.put(0x11C, "RECOVERY_TIME");
        namesByNumber.put(0x11D, "JUMP");
        // 0x11E is 1×256 + 1×16 + 14 = 286, the number RoundInfo2Mesg passes for round_info_2.
        namesByNumber.put(0x11E, "ROUND_INFO_2");
        namesByNumber.put(0x11F, "ANT_MEASUREMENT_OUTPUT");
        namesByNumber.put(0x120, "FIRSTBEAT_METADATA");
        namesByNumber.put(0x121, "AAD_ACCEL_FEATURES");
        namesByNumber.put(0x122, "BEAT_INTERVALS");
        namesByNumber.put(0x123, "SYSTEM_USER_BEHAVIOR");
        namesByNumber.put(0x124, "MUSIC_USER_BEHAVIOR");
        namesByNumber.put(0x125, "PAYMENT_USER_BEHAVIOR");
        namesByNumber.put(0x126, "TRAINING_BALANCE_RESULTS");
        namesByNumber.put(0x127, "SET_SUMMARY");
        namesByNumber.put(0x128, "SPORT_SETTINGS");
        namesByNumber.put(0x129, "RESPIRATION_RATE");
        namesByNumber.put(0x12A, "RESPIRATION_RATE_WAKE_AVERAGE");
        namesByNumber.put(0x12B, "GUN_PROFILE");
        namesByNumber.put(0x12C, "SHOT_DATA");
        namesByNumber.put(0x12D, "SHOTGUN_ROUND_DATA");
        namesByNumber.put(0x12E, "HSA_ACCELEROMETER_DATA");
        namesByNumber.put(0x12F, "HSA_PPG_DATA");
        namesByNumber.put(0x130, "HSA_STEP_DATA");
        namesByNumber.put(0x131, "HSA_SPO2_DATA");
        namesByNumber.put(0x132, "HSA_STRESS_DATA");
        namesByNumber.put(0x133, "HSA_RESPIRATION_DATA");
        namesByNumber.put(0x134, "HSA_HEART_RATE_DATA");
        namesByNumber.put(0x135, "MTB_SETTINGS");
        namesByNumber.put(0x136, "PACE_BAND");
        namesByNumber.put(0x137, "PACE_BAND_SPLIT");
        namesByNumber.put(0x138, "SPLIT");
        namesByNumber.put(0x139, "SPLIT_SUMMARY");
        namesByNumber.put(0x13A, "HSA_BODY_BATTERY_DATA");
        namesByNumber.put(0x13B, "HSA_EVENT");
        namesByNumber.put(0x13C, "GPS_USER_BEHAVIOR");
        namesByNumber.put(0x13D, "CLIMB_PRO");
        namesByNumber.put(0x13E, "SOLAR_INSTANTANEOUS_DATA");
        namesByNumber.put(0x13F, "TANK_UPDATE");
        namesByNumber.put(0x140, "MCT_USER_BEHAVIOR");
        namesByNumber.put(0x141, "POWER_MODE_PROFILE");
        namesByNumber.put(0x142, "CLUB_TOTAL_STATS");
        namesByNumber.put(0x143, "TANK_SUMMARY");
        namesByNumber.put(0x144, "ANT_GENERIC_DEBUG");
        namesByNumber.put(0x145, "GNSS_SAT_DATA_FIT");
        namesByNumber.put(0x146, "GNSS_NTFCTN");
        namesByNumber.put(0x147, "GNSS_CONFIG");
        // 0x148 (328) is skipped between GNSS_CONFIG at 327 and GNSS_INJCT_POSN at 329.
        namesByNumber.put(0x149, "GNSS_INJCT_POSN");
        namesByNumber.put(0x14A, "NEXT_WORKOUT_INPUT");
        namesByNumber.put(0x14B, "PERSONAL_REP_RECORD");
        namesByNumber.put(0x14C, "PRR_EVENT");
        namesByNumber.put(0x14D, "MUSCLE_MAP_META");
        namesByNumber.put(0x14E, "EXERCISE_MUSCLE_GROUP_MAP");
        namesByNumber.put(0x14F, "RUNNING_TRACK");
        namesByNumber.put(0x150, "ECG_SESSION");
        namesByNumber.put(0x151, "ECG_RAW_SAMPLE");
        namesByNumber.put(0x152, "ECG_FILTERED_SAMPLE");
        namesByNumber.put(0x153, "RACE_PREDICTIONS_RUN");
        namesByNumber.put(0x154, "MAP_USER_BEHAVIOR");
        namesByNumber.put(0x155, "DAILY_SUGGESTED_WORKOUT_SETTINGS");
        namesByNumber.put(0x156, "SCHOOL_MODE_SETTINGS");
        namesByNumber.put(0x157, "EXERCISE_BENCHMARK_LINK");
        namesByNumber.put(0x158, "EXERCISE_BENCHMARK_INFO");
        namesByNumber.put(0x159, "SOFTWARE_AS_MEDICAL_DEVICE_INFO");
        namesByNumber.put(0x15A, "SLEEP_ASSESSMENT");
        namesByNumber.put(0x15B, "FLASHLIGHT");
        namesByNumber.put(0x15C, "DOG_TRAINING");
        namesByNumber.put(0x15D, "EBIKE_RANGE_ESTIMATE");
        namesByNumber.put(0x15E, "EBIKE_RANGE_MODEL_INFO");
        namesByNumber.put(0x15F, "RALLY_MLR_STRAIN_CAL");
        namesByNumber.put(0x160, "POWER_GUIDANCE");
        namesByNumber.put(0x161, "POWER_GUIDANCE_SPLIT");
        // After 0x161 (353) the keys jump to 0xFF00, which is 65280. Only this key and 0xFFFE are
        // stored, so numbers in between, such as 65281, still return null.
        namesByNumber.put(0xFF00, "MFG_RANGE_MIN");
        // 0xFFFE is 65534 and is the largest key; 0xFFFF (65535) is unmapped and returns null.
        namesByNumber.put(0xFFFE, "MFG_RANGE_MAX");
    }

}
