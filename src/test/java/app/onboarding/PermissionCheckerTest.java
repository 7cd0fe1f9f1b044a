/*
 * Checks two parts of PermissionChecker that the permission screens depend on. The location source
 * it hands out delivers fixes simulated through Robolectric's LocationManager shadow to the map's
 * listener only when location permission was held at activation, and it stops delivering after
 * deactivate. The overlay check is true only once the package manager can resolve an activity for
 * the overlay permission settings intent.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.maps.LocationSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The map's own-position source and the overlay check that the permission screens rest on: the
 * phone's position reaches the map only while location is permitted, and the overlay permission
 * step is offered only where the system has its settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionCheckerTest {

    @Test
    public void positionReachesTheMapOnlyWhileLocationIsPermitted() {
        Application app = RuntimeEnvironment.getApplication();
        // The checker is built with the test application as its context and null as its first
        // argument.
        PermissionChecker checker = new PermissionChecker(null, app);
        List<Location> shown = new ArrayList<>();
        LocationSource source = checker.getLocationSource();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(38.85);
        fix.setLongitude(-94.8);

        // Activated before any location permission is granted, so the simulated fix must not reach
        // the listener.
        source.activate(shown::add);
        shadowOf(locationManager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertTrue(shown.isEmpty());

        // The grant is recorded on the application, so permission checks made after this line see
        // both location permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // activate is called again after the grant; the earlier activation, made without
        // permission, is not relied on to pick up the change.
        source.activate(shown::add);
        shadowOf(locationManager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertEquals(1, shown.size());
        // The delivered location is the simulated fix, checked by its latitude to within 1e-9.
        assertEquals(38.85, shown.get(0).getLatitude(), 1e-9);

        source.deactivate();
        shadowOf(locationManager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        // After deactivate the count stays at one, so the third fix was not delivered.
        assertEquals(1, shown.size());
    }

    @Test
    public void overlayStepIsOfferedOnlyWhereItsSettingsScreenExists() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionChecker checker = new PermissionChecker(null, app);
        // No activity resolves the overlay settings intent yet, so the check is false.
        assertFalse(checker.isSystemAlertAvailable());

        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "OverlaySettings";
        // Registering a resolvable activity for ACTION_MANAGE_OVERLAY_PERMISSION is what turns the
        // check true; the package and class names only need to be present.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), settings);
        assertTrue(checker.isSystemAlertAvailable());
    }
}
