/*
 * Answers the AndroidPermissionsChecker questions about runtime permissions, hardware features and
 * system settings screens by querying the Android context it was given. The context is held
 * weakly, so each check reports false once the context is gone, except
 * isNotificationSettingsAvailable on API 33 and later, which returns true without it. Several
 * checks branch on the SDK level because the governing permission differs across Android releases.
 * It also owns a map LocationSource that feeds GPS fixes from the platform LocationManager while
 * fine location is granted.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.maps.LocationSource;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class PermissionChecker implements AndroidPermissionsChecker {
    /**
     * May be null; hasBluetoothFeature then reports no Bluetooth even when the hardware features
     * are declared.
     */
    private final BluetoothAdapter bluetoothAdapter;
    /**
     * A weak reference does not keep the context alive; each check reads it afresh and treats a
     * cleared reference as not granted.
     */
    private final WeakReference context;

    public PermissionChecker(BluetoothAdapter bluetoothAdapter, Context aContext) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        this.bluetoothAdapter = bluetoothAdapter;
        this.context = new WeakReference(aContext);
    }

    @Override
    public boolean areNotificationsEnabled() {
        // From API 33 (TIRAMISU) notifications need the POST_NOTIFICATIONS runtime grant, so only
        // that is checked; older releases ask NotificationManagerCompat whether notifications are
        // turned off for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context context2 = (Context) this.context.get();
            if (context2 == null || context2.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }
        Context context3 = (Context) this.context.get();
        if (context3 != null) {
            return NotificationManagerCompat.from(context3).areNotificationsEnabled();
        }
        return false;
    }

    @Override
    public boolean canDrawOverlays() {
        // The context is checked for null, like the other checks here.
        Context context2 = (Context) this.context.get();
        return context2 != null && Settings.canDrawOverlays(context2);
    }

    @Override
    public boolean hasActivityRecognitionPermission() {
        Context context3 = (Context) this.context.get();
        // The com.google.android.gms permission is computed first but only returned below API 29
        // (Q); from Q on, the platform ACTIVITY_RECOGNITION grant alone decides.
        boolean permission = context3 != null && context3.checkSelfPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Context context2 = (Context) this.context.get();
            return context2 != null && context2.checkSelfPermission("android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED;
        }
        return permission;
    }

    @Override
    public boolean hasBluetoothFeature() {
        PackageManager packageManager;
        Context context2 = (Context) this.context.get();
        // True only when the context and its PackageManager exist, both classic Bluetooth and
        // Bluetooth LE features are declared, and an adapter was supplied; a device with classic
        // Bluetooth but no LE counts as having none.
        return (context2 == null || (packageManager = context2.getPackageManager()) == null || !packageManager.hasSystemFeature("android.hardware.bluetooth") || !packageManager.hasSystemFeature("android.hardware.bluetooth_le") || this.bluetoothAdapter == null) ? false : true;
    }

    @Override
    public boolean hasBluetoothScanAndConnect() {
        Context context3;
        // From API 31 (S) both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted; before that
        // this method reports the fine location grant instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Context context4 = (Context) this.context.get();
            if (!(context4 == null || context4.checkSelfPermission("android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED || (context3 = (Context) this.context.get()) == null || context3.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED)) {
                return true;
            }
        } else if (hasLocationPermission()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean hasCallLogPermission() {
        Context context2 = (Context) this.context.get();
        return context2 != null && context2.checkSelfPermission("android.permission.READ_CALL_LOG") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean hasCallPermissions() {
        Context context2 = (Context) this.context.get();
        // Both CALL_PHONE and ANSWER_PHONE_CALLS must be granted; either one missing gives false.
        if (context2 == null || context2.checkSelfPermission("android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Context context3 = (Context) this.context.get();
        if (context3 == null || context3.checkSelfPermission("android.permission.ANSWER_PHONE_CALLS") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasCameraPermission() {
        Context context2 = (Context) this.context.get();
        return context2 != null && context2.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean hasCellularFeature() {
        PackageManager packageManager;
        Context context2 = (Context) this.context.get();
        // Same telephony feature test as hasTelephonyFeature, so the two always agree.
        return (context2 == null || (packageManager = context2.getPackageManager()) == null || !packageManager.hasSystemFeature("android.hardware.telephony")) ? false : true;
    }

    @Override
    public boolean hasContactsPermission() {
        Context context2 = (Context) this.context.get();
        return context2 != null && context2.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean hasLocationAccess() {
        // From API 29 (Q) access counts only with ACCESS_BACKGROUND_LOCATION, whatever the
        // foreground grant; earlier releases use ACCESS_FINE_LOCATION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Context context3 = (Context) this.context.get();
            if (context3 == null || context3.checkSelfPermission("android.permission.ACCESS_BACKGROUND_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }
        Context context4 = (Context) this.context.get();
        if (context4 == null || context4.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasLocationPermission() {
        Context context2 = (Context) this.context.get();
        // Fine location only; a coarse-only grant returns false.
        return context2 != null && context2.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean hasLocationFeature() {
        PackageManager packageManager;
        Context context2 = (Context) this.context.get();
        return (context2 == null || (packageManager = context2.getPackageManager()) == null || !packageManager.hasSystemFeature("android.hardware.location")) ? false : true;
    }

    @Override
    public boolean hasMicrophoneFeature() {
        PackageManager packageManager;
        Context context2 = (Context) this.context.get();
        return (context2 == null || (packageManager = context2.getPackageManager()) == null || !packageManager.hasSystemFeature("android.hardware.microphone")) ? false : true;
    }

    @Override
    public boolean hasMicrophonePermission() {
        Context context2 = (Context) this.context.get();
        return context2 != null && context2.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean hasStoragePermission() {
        Context context2 = (Context) this.context.get();
        return context2 != null && context2.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean hasTelephonyFeature() {
        PackageManager packageManager;
        Context context2 = (Context) this.context.get();
        return (context2 == null || (packageManager = context2.getPackageManager()) == null || !packageManager.hasSystemFeature("android.hardware.telephony")) ? false : true;
    }


    @Override
    public boolean isNotificationListenerEnabled() {
        Context context2 = (Context) this.context.get();
        if (context2 != null) {
            // Enabled means this app's package is among those allowed to listen to notifications.
            Set enabledListenerPackages = NotificationManagerCompat.getEnabledListenerPackages(context2);
            Intrinsics.checkNotNullExpressionValue(enabledListenerPackages, "getEnabledListenerPackages(...)");
            return enabledListenerPackages.contains(context2.getPackageName());
        }
        return false;
    }

    @Override
    public boolean isNotificationSettingsAvailable() {
        PackageManager packageManager;
        // On API 33 and later this reports true without resolving anything; earlier it is true
        // only if some activity handles the notification listener settings action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        Context context2 = (Context) this.context.get();
        return ((context2 == null || (packageManager = context2.getPackageManager()) == null) ? null : packageManager.resolveActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 0)) != null;
    }
    @Override
    public boolean isSystemAlertAvailable() {
        // Available when an activity resolves the overlay permission settings intent.
        Context context2 = (Context) this.context.get();
        return context2 != null && context2.getPackageManager().resolveActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), 0) != null;
    }

    /**
     * Map location source tied to this checker's context; activate registers a platform listener
     * and deactivate removes it.
     */
    private final LocationSource locationSource = new LocationSource() {
        // Remembers the registered platform listener so deactivate can remove that same object.
        private LocationListener listener;

        @Override
        public void activate(LocationSource.OnLocationChangedListener aListener) {
            Context context2 = (Context) context.get();
            // Without a context or fine location permission, activate returns without registering,
            // so the map gets no fixes until it is activated again.
            if (context2 == null || !hasLocationPermission()) {
                return;
            }
            // Adapts the map's callback to a platform LocationListener through a method reference.
            listener = aListener::onLocationChanged;
            LocationManager locationManager = (LocationManager) context2.getSystemService(Context.LOCATION_SERVICE);
            // GPS provider only, with a 1000 ms minimum interval and no minimum distance,
            // delivered on the main looper.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener, Looper.getMainLooper());
        }

        @Override
        public void deactivate() {
            Context context2 = (Context) context.get();
            if (context2 != null && listener != null) {
                ((LocationManager) context2.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
            }
            // Cleared even when the context is gone, so a second deactivate does nothing.
            listener = null;
        }
    };

    @Override
    public LocationSource getLocationSource() {
        return this.locationSource;
    }
}
