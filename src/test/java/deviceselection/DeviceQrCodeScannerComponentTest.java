/*
 * Creates a DeviceQrCodeScannerComponent, finds the view model the Engine recorded as created for
 * it, and drives the component through onResume, a permission callback, a published QR code and
 * onPause. The permission handler is the one the component gave setPermissionRequestHandler. It is
 * called with PermissionType ordinals, and only CAMERA turns the granted LiveData true.
 * Engine.reset runs before each test so created objects and recorded calls start empty.
 */
package deviceselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import app.barcode.BarcodeInfoParser;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.DeviceQrCodeScannerViewModelIntf;
import com.garmin.android.lib.userinterface.VMInt32EventHandlerIntf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Selecting a device by its QR code: the scanner opens once the engine reports the camera
 * permission granted (any other permission keeps it closed), and a scanned code reaches the screen
 * with the device's part number and MAC address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceQrCodeScannerComponentTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void cameraGrantOpensTheScannerAndAScannedCodeReachesTheScreen() {
        DeviceQrCodeScannerComponent component = new DeviceQrCodeScannerComponent();
        // Index 0 is valid only because the reset leaves this component's view model as the first
        // one created.
        EngineObject engine = Engine.of(Engine.created(DeviceQrCodeScannerViewModelIntf.class).get(0));
        // LifecycleOwner has a single method, so a lambda works; its lifecycle is null.
        LifecycleOwner owner = () -> null;
        component.onResume(owner);
        // A no-op observer that keeps the LiveData active while the test reads its value.
        component.getPermissionGrantedData().observeForever(granted -> { });
        // The handler the component registered with the view model.
        VMInt32EventHandlerIntf permissionHandler = (VMInt32EventHandlerIntf) engine.kept("setPermissionRequestHandler");

        // The handler takes an int32, so permissions are sent as enum ordinals. A non-camera
        // permission sets the value false.
        permissionHandler.execute(PermissionType.CONTACTS.ordinal());
        assertFalse((Boolean) component.getPermissionGrantedData().getValue());
        permissionHandler.execute(PermissionType.CAMERA.ordinal());
        assertTrue((Boolean) component.getPermissionGrantedData().getValue());

        component.publishQrCode(new BarcodeInfoParser.DeviceBarcodeInfo("AA:BB:CC:DD:EE:FF", "010-02504-00"));
        // The scanned code is read only after the main looper runs, so its delivery may be posted
        // there.
        shadowOf(Looper.getMainLooper()).idle();
        BarcodeInfoParser.DeviceBarcodeInfo scanned = (BarcodeInfoParser.DeviceBarcodeInfo) component.getQrCodeEvents().getValue();
        assertEquals("010-02504-00", scanned.getPartNumber());
        assertEquals("AA:BB:CC:DD:EE:FF", scanned.getMacAddress());

        component.onPause(owner);
        // Pausing the component calls deactivate on its view model.
        assertTrue(engine.callNames().contains("deactivate"));
    }
}
