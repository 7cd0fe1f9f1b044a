/*
 * Splits its checks into three groups: device hardware features (the has...Feature methods),
 * runtime permissions (has...Permission and the Bluetooth scan-and-connect check), and system
 * setting states such as overlay drawing and notification access. Each check returns a plain
 * boolean, so screens can ask again whenever they are shown. getLocationSource is the one member
 * that hands back an object rather than an answer.
 */
package app.onboarding;

import com.google.android.gms.maps.LocationSource;

/**
 * Android permission and hardware feature checks that the permission screens and the engine's
 * permission checker ask. PermissionChecker answers them against the app's context.
 */
public interface AndroidPermissionsChecker {
    boolean areNotificationsEnabled();

    boolean canDrawOverlays();

    boolean hasActivityRecognitionPermission();

    boolean hasBluetoothFeature();

    boolean hasBluetoothScanAndConnect();

    boolean hasCallLogPermission();

    boolean hasCallPermissions();

    boolean hasCameraPermission();

    boolean hasCellularFeature();

    boolean hasContactsPermission();

    boolean hasLocationAccess();

    boolean hasLocationPermission();

    boolean hasLocationFeature();

    boolean hasMicrophoneFeature();

    boolean hasMicrophonePermission();

    boolean hasStoragePermission();

    boolean hasTelephonyFeature();

    boolean isNotificationListenerEnabled();

    boolean isNotificationSettingsAvailable();

    boolean isSystemAlertAvailable();

    /** Feeds the map the phone's own position while the location permission is granted. */
    LocationSource getLocationSource();
}
