/*
 * Defines fixed string keys that name settings tables, table rows and developer options. Most
 * values start with a group prefix such as "settings-", "developer-", "audio-", "help-", "about-"
 * or "licenceagreements-", and a few are underscore-joined keys with no prefix. Every key is a
 * public static final String, so callers read it without an instance. The nested CppProxy wraps a
 * nonzero native handle and releases it at most once, whether the release comes from an explicit
 * call or from finalization.
 */
package com.garmin.android.apps.app.spkvm;

/**
 * The class is abstract and can't be instantiated directly, so its keys are reached statically.
 * The Keep annotation on the class and on each constant stops code-shrinking tools from removing
 * or renaming them. Each constant is a compile-time String literal, so Java code that reads one
 * holds its own inlined copy of the value, and changing a value means rebuilding those callers as
 * well.
 */
@androidx.annotation.Keep
public abstract class TableIds {

    /**
     * Main Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_ROOT = "settings-root";
    /**
     * Subscription Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_SUBSCRIPTION = "settings-subscription";
    /**
     * Setup PILOT.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_PILOTFLYINGJ = "settings-flyingj";
    /**
     * Setup PILOT Login.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_PILOTFLYINGJ_LOGIN = "settings-flyingj-login";
    /**
     * Enhanced Search Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_ENHANCEDSEARCH = "settings-enhancedsearch";
    /**
     * Amazon Alexa Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_AMAZONALEXA = "settings-alexa";
    /**
     * Truck Parking Europe Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_TRUCKPARKINGEUROPE = "settings-truckparkingeurope";
    /**
     * Device Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_DEVICE = "settings-device";
    /**
     * Wi-Fi Configuration Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_WIFI_CONFIGURATION = "settings-wificonfiguration";
    /**
     * Finish Setup.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_FINISH_SETUP = "settings-finish-setup";

    /**
     * Developer Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_DEVELOPER = "settings-developer";
    /**
     * Use detailed logging.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_USE_DETAILED_LOGGING = "use_detailed_logging";
    /**
     * Reset to default.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_RESET_TO_DEFAULT = "reset_to_default";
    /**
     * Privacy leaderboard.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_PRIVACY_LEADERBOARD = "privacy_leaderboard";
    /**
     * Radar sensitivity.
     */
    @androidx.annotation.Keep
    public final static String RADAR_SENSITIVITY = "radar_sensitivity";
    /**
     * Radar status legend.
     */
    @androidx.annotation.Keep
    public final static String RADAR_STATUS_LEGEND = "radar_status_legend";
    /**
     * Alignment Lines.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_ALIGNMENT_LINES = "settings-alignment-lines";

    /**
     * BLE Pairing Mode Option Picker.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_BLE_PAIRING_MODE = "settings-ble-pairing-mode";

    /**
     * Navigation Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_NAVIGATION = "settings-navigation";
    /**
     * Locales Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_LOCALE = "settings-locale";
    /**
     * Garmin Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_GARMIN = "settings-garmin";
    /**
     * Set System Units List.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_SET_SYSTEM_UNITS = "set_system_units";
    /**
     * Set Color Table.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_SET_COLOR = "settings-set-color";
    /**
     * Help Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_HELP = "settings-help";

    /**
     * Offline Maps Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_OFFLINE_MAPS = "settings-offline-maps";

    /**
     * Routing Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_ROUTING = "settings-routing";
    /**
     * Avoidances Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_AVOIDANCES = "settings-avoidances";
    /**
     * Audio Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_AUDIO = "settings-audio";
    /**
     * MyLocations Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_MYLOCATIONS = "settings-mylocations";
    /**
     * Camera Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_CAMERA = "settings-camera";

    /**
     * Key for the turn-signal setup table, in the same hyphenated "settings-" form as the main
     * settings keys above.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_TURN_SIGNAL_SETUP = "settings-turn-signal-setup";

    /**
     * Here hyphens split the words ("camera-flip-setup"), while keys such as "settings-safetycam"
     * run the words together. Both forms appear in this class, so each value has to be copied
     * exactly rather than rebuilt from the constant name.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_CAMERA_FLIP_SETUP = "settings-camera-flip-setup";

    /**
     * Audio Zones Settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_AUDIOZONES = "settings-AudioZones";

    /**
     * The value "settings-Led" keeps a capital letter, unlike most keys here, so code matching it
     * needs that exact case.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_LED = "settings-Led";

    /**
     * Mixed case again, like "settings-AudioZones" and "settings-Led"; the capitals are part of
     * the key.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_INCIDENTMESSAGING = "settings-IncidentMessaging";

    /**
     * Underscore-joined with no group prefix, the same style as row keys such as "live_feed" and
     * "theft_alert_mode", not the hyphenated table keys.
     */
    @androidx.annotation.Keep
    public final static String VEHICLE_DELETED = "vehicle_deleted";

    /**
     * A bare single-word key with no prefix and no separator.
     */
    @androidx.annotation.Keep
    public final static String COPYRIGHT = "copyright";

    /**
     * Base key for network selection; NETWORK_SELECTION_DISMISS below is this same value with
     * "_dismiss" appended.
     */
    @androidx.annotation.Keep
    public final static String NETWORK_SELECTION = "network_selection";

    /**
     * Differs from NETWORK_SELECTION only by the trailing "_dismiss", so the two are distinct keys
     * that share a start.
     */
    @androidx.annotation.Keep
    public final static String NETWORK_SELECTION_DISMISS = "network_selection_dismiss";

    /**
     * Differs from SETTINGS_ASRLOCALE below only in its prefix: "onboarding-" here, "settings-"
     * there, with the same "asrlocale" tail.
     */
    @androidx.annotation.Keep
    public final static String ONBOARDING_ASRLOCALE = "onboarding-asrlocale";

    /**
     * Settings-side counterpart of ONBOARDING_ASRLOCALE, with the same tail and a different
     * prefix.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_ASRLOCALE = "settings-asrlocale";

    /**
     * After the prefix the words run together with no hyphen, as in the keys that follow up to
     * SETTINGS_LOVES_LOGIN.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_SAFETYCAM = "settings-safetycam";

    /**
     * Table key for dash camera placement, in the run-together form.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_DASHCAMPLACEMENT = "settings-dashcamplacement";

    /**
     * Shares its start with SETTINGS_SAFETYCAM's value and adds "checknow", but it is a separate
     * key of its own.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_SAFETYCAMCHECKNOW = "settings-safetycamchecknow";

    /**
     * Table key for the headset product tour.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_HEADSETPRODUCTTOUR = "settings-headsetproducttour";

    /**
     * Table key for driver assistance settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_DRIVERASSISTANCE = "settings-driverassistance";

    /**
     * Table key for environmental zone settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_ENVIRONMENTALZONES = "settings-environmentalzones";

    /**
     * Table key for smart notification settings.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_SMARTNOTIFICATIONS = "settings-smartnotifications";

    /**
     * Table key for the firmware check entry; DEVELOPER_RESETFIRMWARECHECK is a separate developer
     * key.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_CHECKFIRMWARE = "settings-checkfirmware";

    /**
     * Table key for vault settings; DEVELOPER_VAULTGCSSERVER is a separate developer key.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_VAULT = "settings-vault";

    /**
     * Table key whose value SETTINGS_LOVES_LOGIN below extends with "-login".
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_LOVES = "settings-loves";

    /**
     * Login counterpart of SETTINGS_LOVES. It is built the same way as the earlier
     * "settings-flyingj" / "settings-flyingj-login" pair.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_LOVES_LOGIN = "settings-loves-login";

    /**
     * Settings panel table for presenting GCS sign-in button.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_LOGIN_GCS = "log_in_gcs";

    /**
     * Settings panel table for presenting GCS logout button.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_LOGOUT_GCS = "log_out_gcs";

    /**
     * Clear merge vehicle list
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_CLEARMERGEVEHICLES = "developer-clearmergevehicles";

    /**
     * Ignore merge vehicle list
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_IGNOREMERGEVEHICLES = "developer-ignoremergevehicles";

    /**
     * Simulate crash.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_CRASH = "developer-crash";

    /**
     * Reset firmware check Info.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_RESETFIRMWARECHECK =
        "developer-resetfirmwarecheck";

    /**
     * Prioritize BT over Wi-Fi.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_PRIORITIZEBTOVERWIFI =
        "developer-prioritizebtoverwifi";

    /**
     * Max Block size for File Transfer Service.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_MAXFILETRANSFERBLOCKSIZE =
        "developer-maxblocksize";

    /**
     * Navigation Simulation.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_NAVSIMULATION = "developer-navsimulation";

    /**
     * Incident Messaging Override.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_IMOVERRIDEFIRSTTIME =
        "developer-incidentmessagingfirsttime";

    /**
     * Test User Rating Prompt.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_USERRATINGTESTER = "developer-userratingtester";

    /**
     * View Credentials.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_VIEWCREDENTIALS = "developer-viewcredentials";

    /**
     * Revoke App Credentials.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_REVOKEAPPCREDS = "developer-revokeappcreds";

    /**
     * Revoke All Credentials.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_REVOKEALLCREDS = "developer-revokeallcreds";

    /**
     * SPL GCS Server.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_SPLGCSSERVER = "developer-splgcsserver";

    /**
     * Cloud Test Video.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_CLOUDTESTVIDEO = "developer-cloudui";

    /**
     * Set Console Log Level.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_CONSOLELOGLEVEL = "developer-consoleloglevel";

    /**
     * Set Vault GCS Server.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_VAULTGCSSERVER = "developer-vaultgcsserver";

    /**
     * Immutable sync controllers.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_IMMUTABLESYNCCONTROLLERS =
        "developer-immutablesynccontrollers";

    /**
     * Theming Test UI.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_THEMINGTESTUI = "developer-themingtestui";

    /**
     * Display the application state.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_APPSTATE = "developer-appstate";

    /**
     * Text to Speech Tester.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_TEXTTOSPEECHTESTER = "developer-ttstester";

    /**
     * Clear video metadata.
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_CLEARVIDEOMETADATA = "developer-clearvideometadata";

    /**
     * Set the 'Whats New' preferences back to their default values
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_WHATSNEWRESET = "developer-whatsnewreset";

    /**
     * Override the 'Whats New' version number
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_WHATSNEWOVERRIDE = "developer-whatsnewoverride";


    /**
     * Override the 'Whats New' environment number
     */
    @androidx.annotation.Keep
    public final static String DEVELOPER_WHATSNEWENVIRONMENT = "developer-whatsnewenvironment";

    /**
     * Settings panel table for presenting DeviceLocationTrackingConfiguration.
     */
    @androidx.annotation.Keep
    public final static String DEVICETRACKINGCONFIGURATION =
            "device_location_tracking_configuration";

    /**
     * Audio Hands Free Setting section.
     */
    @androidx.annotation.Keep
    public final static String AUDIO_HFPMODESECTION = "audio-hfpmodesection";

    /**
     * Audio Hands Free Setting disable.
     */
    @androidx.annotation.Keep
    public final static String AUDIO_HFPMODENONE = "audio-hfpmodenone";

    /**
     * Audio Hands Free Setting compatability.
     */
    @androidx.annotation.Keep
    public final static String AUDIO_HFPMODECOMPATABILITY = "audio-hfpmodecompat";

    /**
     * Audio Hands Free Setting always.
     */
    @androidx.annotation.Keep
    public final static String AUDIO_HFPMODEALWAYS = "audio-hfpmodealways";

    /**
     * Audio Bluetooth.
     */
    @androidx.annotation.Keep
    public final static String AUDIO_BLUETOOTHSETTINGS = "audio-bluetoothsettings";

    /**
     * Audio Bluetooth Sub.
     */
    @androidx.annotation.Keep
    public final static String AUDIO_BLUETOOTHSETTINGSSUB = "audio-bluetoothsettingssub";

    /**
     * Audio Help.
     */
    @androidx.annotation.Keep
    public final static String AUDIO_HELP = "audio-help";

    /**
     * Is Always Append Silence enabled.
     */
    @androidx.annotation.Keep
    public final static String AUDIO_APPENDSILENCEDURATION = "audio-appendsilenceduration";

    /**
     * Is Delay Enabled.
     */
    @androidx.annotation.Keep
    public final static String AUDIO_DELAY = "audio-delay";

    /**
     * Enable Guide me audio immediateley.
     */
    @androidx.annotation.Keep
    public final static String AUDIO_GUIDEME = "audio-guideme";

    /**
     * Delay Calibration.
     */
    @androidx.annotation.Keep
    public final static String AUDIO_DELAYCALIBRATION = "audio-delaycalibration";

    /**
     * Help Audio Troubleshoot.
     */
    @androidx.annotation.Keep
    public final static String HELP_AUDIOTROUBLESHOOT = "help-troubleshoot";

    /**
     * Help Audio Troubleshoot Vehicle.
     */
    @androidx.annotation.Keep
    public final static String HELP_AUDIOTROUBLESHOOTBLVEHICLE =
        "help-troubleshootblvehicle";

    /**
     * Help Audio Troubleshoot Device.
     */
    @androidx.annotation.Keep
    public final static String HELP_AUDIOTROUBLESHOOTBLDEVICE =
        "help-troubleshootbldevice";

    /**
     * Help Support Center.
     */
    @androidx.annotation.Keep
    public final static String HELP_SUPPORTCENTER = "help-supportcenter";

    /**
     * Troubleshooting AVS.
     */
    @androidx.annotation.Keep
    public final static String TROUBLESHOOTING_AVS = "troubleshooting-avs";

    /**
     * Back.
     */
    // Shared
    @androidx.annotation.Keep
    public final static String BACK = "back";

    /**
     * About.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_ABOUT = "settings-about";

    /**
     * Row key for the app version; it shares the "about-" prefix with the rows that follow.
     */
    @androidx.annotation.Keep
    public final static String ABOUT_APPVERSION = "about-appversion";

    /**
     * Row key for open source licences, in the "about-" group.
     */
    @androidx.annotation.Keep
    public final static String ABOUT_OPENSOURCELICENSES = "about-opensourcelicenses";

    /**
     * Row key for the privacy policy, in the "about-" group.
     */
    @androidx.annotation.Keep
    public final static String ABOUT_PRIVACYPOLICY = "about-privacypolicy";

    /**
     * The constant name is spelled LICENSE, but the value is spelled "licence", and the
     * "licenceagreements-" keys below use the same spelling. When matching, go by the value, not
     * the name.
     */
    @androidx.annotation.Keep
    public final static String ABOUT_LICENSEAGREEMENTS = "about-licenceagreements";

    /**
     * First of the "licenceagreements-" keys. Their prefix is the same word that ends
     * ABOUT_LICENSEAGREEMENTS's value.
     */
    @androidx.annotation.Keep
    public final static String LICENSEAGREEMENTS_GARMIN = "licenceagreements-garmin";

    /**
     * The value is wrapped onto the next line only for length; it is still one literal, with no
     * space or separator added.
     */
    @androidx.annotation.Keep
    public final static String LICENSEAGREEMENTS_HEREPRIVACYPOLICY =
        "licenceagreements-hereprivacypolicy";

    /**
     * Service terms entry in the "licenceagreements-" group, wrapped onto the next line like the
     * one above.
     */
    @androidx.annotation.Keep
    public final static String LICENSEAGREEMENTS_HERESERVICETERMS =
        "licenceagreements-hereserviceterms";

    /**
     * Traffic services entry in the "licenceagreements-" group.
     */
    @androidx.annotation.Keep
    public final static String LICENSEAGREEMENTS_TRAFFICSERVICES =
        "licenceagreements-trafficservices";

    /**
     * Another "licenceagreements-" entry, keyed exactly as its value reads.
     */
    @androidx.annotation.Keep
    public final static String LICENSEAGREEMENTS_INTELEMATICS =
        "licenceagreements-intelematics";

    /**
     * Last "licenceagreements-" entry, keyed exactly as its value reads.
     */
    @androidx.annotation.Keep
    public final static String LICENSEAGREEMENTS_NAVTEQTRAFFIC =
        "licenceagreements-navteqtraffic";

    /**
     * Forget Device.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_FORGETDEVICE = "settings-forgetdevice";

    /**
     * Firmware number key.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_FIRMWARENUMBER = "settings-firmwarenumber";

    /**
     * Live Feed table key.
     */
    @androidx.annotation.Keep
    public final static String LIVE_FEED = "live_feed";


    /**
     * Theft Alert Mode key.
     */
    @androidx.annotation.Keep
    public final static String THEFTALERTMODE = "theft_alert_mode";


    /**
     * Add another device key.
     */
    @androidx.annotation.Keep
    public final static String ADD_ANOTHER_DEVICE = "add_another_device";


    /**
     * Vehicle setup key.
     */
    @androidx.annotation.Keep
    public final static String VEHICLE_SETUP = "vehicle_setup";

    /**
     * Media Library
     */
    @androidx.annotation.Keep
    public final static String MEDIA_LIBRARY = "media_library";

    /**
     * Table key with hyphen-split words after the "settings-" prefix.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_PROXIMITY_LINES_CONFIG = "settings-proximity-lines-config";

    /**
     * Table key for the audio quality priority setting, hyphen-split like the key above.
     */
    @androidx.annotation.Keep
    public final static String SETTINGS_PRIORITIZE_AUDIO_QUALITY = "settings-prioritize-audio-quality";

    /**
     * Map background downloads.
     */
    @androidx.annotation.Keep
    public final static String MAP_BACKGROUND_DOWNLOADS = "map_background_downloads";

    /**
     * Underscore-joined key with no prefix, the same style as MAP_BACKGROUND_DOWNLOADS just above.
     */
    @androidx.annotation.Keep
    public final static String MAP_INFO = "map_info";

    /**
     * Hyphenated, but with no "settings-" prefix, so "camera-setup" stays distinct from
     * SETTINGS_CAMERA's value "settings-camera".
     */
    @androidx.annotation.Keep
    public final static String CAMERA_SETUP = "camera-setup";

    /**
     * Private final subclass of TableIds that ties one native handle to a Java object. Its
     * constructor is private, so no Java code outside TableIds can create one.
     */
    @androidx.annotation.Keep
    private static final class CppProxy extends TableIds
    {
        /**
         * Native handle, passed back to nativeDestroy on release. A long holds a full 64-bit
         * value, and the constructor rejects zero.
         */
        private final long nativeRef;
        /**
         * Starts false and is set to true by the first destroy call. It is what limits
         * nativeDestroy to a single run per proxy.
         */
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused with a RuntimeException, so a proxy never exists whose
            // later release would hand zero to nativeDestroy.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            // The field is final, so the handle never changes for the life of the proxy.
            this.nativeRef = nativeRef;
        }

        /**
         * Implemented in native code and bound through JNI by its name and signature. It receives
         * the handle as an argument rather than reading the field.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Releases the native object. It can be called more than once, and from several threads,
         * because the destroyed flag decides which single call does the work.
         */
        public void _djinni_private_destroy()
        {
            // getAndSet(true) sets the flag and returns its old value in one atomic step, so only
            // the first caller sees false and reaches nativeDestroy. For example, an explicit
            // destroy followed by finalize: the explicit call gets false and destroys, and the
            // finalizer gets true and skips.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release: when the garbage collector finalizes the proxy, the native object is
         * freed if no one released it earlier.
         */
        protected void finalize() throws java.lang.Throwable
        {
            // Release runs before the superclass finalizer. After an explicit destroy, the flag
            // turns this call into a no-op.
            _djinni_private_destroy();
            // Chains to the superclass finalizer after the native release has been handled.
            super.finalize();
        }
    }
}
