/*
 * Drives the onboarding wizard's pairing step end to end under Robolectric and checks that each
 * way of choosing a device ends in the same place: a started EnableSystemAccessActivity carrying
 * that device's type. The three ways are a tap on a drawn device row, a QR code held in the camera
 * viewfinder, and a quick-start part number passed in the launch intent. Each test follows the
 * same order. It marks the install check started, then shapes the engine's view state or answers,
 * then moves onboarding to PAIRING. Only then does it build OnboardingActivity, because the
 * activity reads that state as it comes up. The @After hook drops per-process setup so that each
 * test starts from a fresh application.
 */
package deviceselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingQuickStartIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.vm.DeviceQrCodeScannerViewModelIntf;
import com.garmin.android.apps.app.vm.DeviceSelectionGroup;
import com.garmin.android.apps.app.vm.DeviceSelectionInfo;
import com.garmin.android.apps.app.vm.DeviceSelectionTopDisplayOption;
import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.apps.app.vm.DeviceSelectionViewModelFactoryIntf;
import com.garmin.android.apps.app.vm.DeviceSelectionViewState;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.apps.gecko.onboarding.EnableSystemAccessActivity;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;
import com.garmin.android.lib.userinterface.ButtonImageComponent;
import com.garmin.android.lib.userinterface.ButtonTextComponent;
import com.garmin.android.lib.userinterface.ButtonViewComponent;
import com.garmin.android.lib.userinterface.Label;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.camera.QrDecoderShadow;
import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.onboarding.EngineStates;
import stubs.screens.RunningApp;

/**
 * Picking a device from the list: the onboarding wizard's pairing step shows the device selection
 * screen (Compose), which draws the engine's nav bar and device list; a tap on a device row asks
 * for pairing that device, which first opens the system access screen for it; so does a device's
 * QR code that the camera sees in the scanner's viewfinder (ML Kit's decoder: stubs/camera).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = QrDecoderShadow.class, instrumentedPackages = "com.google.mlkit.vision.barcode")
public class DeviceQrSelectionFragmentTest {

    @After
    public void forgetTheProcess() {
        // The app's Application is made anew for each test; what it set up once per process goes.
        RunningApp.forget();
    }

    /**
     * Everything this test reads from the screen (the title, the row text, the row's type) is put
     * into the engine's view state before the activity exists, so the fragment shows it on its
     * first draw.
     */
    @Test
    public void aTappedDeviceRowOpensSystemAccessForThatDevice() {
        GeckoApplication app = (GeckoApplication) RuntimeEnvironment.getApplication();
        // What the splash screen marks once the app's assets are in place.
        app.setInstallCheckStarted(true);
        OnboardingDelegateIntf engine = RunningApp.onboarding();
        // The engine's list for the general group: a title in the nav bar and one dash cam.
        Object listModel = DeviceSelectionViewModelFactoryIntf.getSingleton().createViewModelInstance(DeviceSelectionGroup.GENERAL);
        // The EngineObject wraps the list view model that the factory returned, and gives access
        // to the view state that the fragment will render.
        EngineObject list = Engine.of(listModel);
        DeviceSelectionViewState state = EngineStates.shown((DeviceSelectionViewState) list.viewState());
        EngineStates.set(state.getAndroidNavBar().getTitle(), "text", "Select Your Device");
        // The row's name is set on a copy, so the list-title label in the state keeps its own
        // text; setting "text" on the original would rename both.
        Label name = EngineStates.set(copy(state.getDeviceListTitleLabel()), "text", "Dash Cam Mini 2");
        // Each button component is given the same value for all three of its slots; the DCMINI2
        // type given last is what the started intent must carry at the end of the test.
        DeviceSelectionInfo row = new DeviceSelectionInfo(null,
                new ButtonViewComponent(state.getSelectionListBackground(), state.getSelectionListBackground(), state.getSelectionListBackground()),
                new ButtonImageComponent(state.getBackgroundImage(), state.getBackgroundImage(), state.getBackgroundImage()),
                new ButtonTextComponent(name, name, name), null, DeviceSelectionType.DCMINI2);
        // The row is added to the list inside the view state, not sent as an update, so it is only
        // seen because the activity is built afterwards.
        state.getDeviceList().add(row);

        engine.transitionToOnboardingState(OnboardingState.PAIRING, OnboardingState.INIT, true);
        // setup() takes the activity through create, start, resume and visible, so the fragment is
        // attached and laid out before idle() lets Compose compose.
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The message is the fragment's toString, or "null", so a failure names whatever was shown
        // instead.
        assertTrue(String.valueOf(shown), shown instanceof DeviceQrSelectionFragment);

        // The list is drawn by a Compose view nested in the screen's own (inside a scroll view).
        View screen = shown.requireView();
        assertNotNull("nav bar title drawn", RunningApp.node(screen, "Select Your Device"));
        SemanticsNode device = RunningApp.node(screen, "Dash Cam Mini 2");
        assertNotNull("device row drawn", device);
        // The semantics tree can hold nodes that paint nothing, so this also checks real pixels.
        // drawnPixels samples every other pixel on both axes, so 500 sampled hits stand for
        // roughly 2000 painted pixels.
        assertTrue(drawnPixels(activity.getWindow().getDecorView()) > 500);

        // The click is dispatched through the semantics node; idle() then runs the click handler
        // and the navigation it posts on the main looper.
        RunningApp.click(device);
        idle();
        // Bluetooth is off here, so pairing waits for the system access screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EnableSystemAccessActivity.class.getName(), next.getComponent().getClassName());
        // The extra holds the enum constant's name, so DCMINI2 becomes the string "DCMINI2".
        assertEquals("DCMINI2", next.getStringExtra("device_type"));
    }

    @Test
    public void aDeviceCodeHeldInTheViewfinderOpensSystemAccessForThatDevice() throws Exception {
        GeckoApplication app = (GeckoApplication) RuntimeEnvironment.getApplication();
        app.setInstallCheckStarted(true);
        OnboardingDelegateIntf engine = RunningApp.onboarding();
        // The engine: the scanner above the list, its camera feed on, the code's part number a dash cam.
        Object listModel = DeviceSelectionViewModelFactoryIntf.getSingleton().createViewModelInstance(DeviceSelectionGroup.GENERAL);
        // QRCODESCANNER is set before the activity is built, so the scanner is laid out above the
        // list from the start.
        EngineStates.set(Engine.of(listModel).viewState(), "topDisplayOption", DeviceSelectionTopDisplayOption.QRCODESCANNER);
        // The scanner view model is only created later, by the screen. This hook runs as each
        // engine object is made and turns the camera feed on for the scanner only; without the
        // feed, no frames would reach the decoder.
        Engine.whenMade(made -> {
            if (made instanceof DeviceQrCodeScannerViewModelIntf) {
                EngineStates.set(Engine.of(made).viewState(), "displayCameraFeed", true);
            }
        });
        Engine.of(OnboardingQuickStartIntf.getSingleton()).answer("deviceSelectionTypeForPartNumber", DeviceSelectionType.DCMINI3);

        // CameraX's default implementation and ML Kit's context, which their library manifests set up.
        ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig());
        // Both are set up before the activity is built, because the scanner binds the camera and
        // the barcode client as it comes up.
        MlKitContext.initializeIfNeeded(app, Collections.singletonList(new CommonComponentRegistrar()));

        engine.transitionToOnboardingState(OnboardingState.PAIRING, OnboardingState.INIT, true);
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        idle();
        // The assertion message says the camera preview must be on screen for the code to be fed
        // to it.
        assertNotNull("camera on screen", RunningApp.scan(activity.getWindow().getDecorView(),
                "https://qr.fleet.example/d?link=https%3A%2F%2Fsetup.automotive.devices.example%2Fpair%3FpartNumber%3D010-02504-00&macAddress=AA:BB:CC:DD:EE:FF"));
        Intent next = null;
        // The loop polls for up to 100 rounds of 50 ms, about 5 seconds, and stops at the first
        // started activity.
        for (int i = 0; i < 100 && next == null; i++) {
            // The screen takes a code held in its viewfinder for half a second (real time).
            Thread.sleep(50);
            // The real sleep lets wall-clock time pass for the hold timer. The looper idle then
            // runs whatever the analyzer posted back to the main thread in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(EnableSystemAccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DCMINI3", next.getStringExtra("device_type"));
    }

    @Test
    public void aQuickStartOpensSystemAccessOnceThoughTheScreenIsRecreated() {
        GeckoApplication app = (GeckoApplication) RuntimeEnvironment.getApplication();
        app.setInstallCheckStarted(true);
        OnboardingDelegateIntf engine = RunningApp.onboarding();
        // The part-number lookup gets the same fixed answer as in the scanner test, so the part
        // number in the intent leads to a known device type.
        Engine.of(OnboardingQuickStartIntf.getSingleton()).answer("deviceSelectionTypeForPartNumber", DeviceSelectionType.DCMINI3);

        engine.transitionToOnboardingState(OnboardingState.PAIRING, OnboardingState.INIT, true);
        // With QUICK_START_PART_NUMBER present, pairing is asked for straight from the launch
        // intent, with no tap or scan.
        Intent quickStart = new Intent(app, OnboardingActivity.class).putExtra("QUICK_START_PART_NUMBER", "010-02504-00");
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class, quickStart).setup();
        idle();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EnableSystemAccessActivity.class.getName(), next.getComponent().getClassName());

        // The phone is rotated while the access screen is open; the screen under it is made anew.
        controller.recreate();
        idle();
        // shadowOf now wraps the new activity instance. Nothing started from it shows that the
        // quick start is acted on once only and is not replayed from the intent.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /**
     * A new Label with the same text and style as the given one, so that later edits to it leave
     * the original untouched.
     */
    private static Label copy(Label label) {
        return new Label(true, false, label.getText(), label.getStyle());
    }

    private static void idle() {
        // Bounded: the Compose screen may animate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Pixels that differ from the corner pixel (the window background) once the view is drawn. */
    static int drawnPixels(View root) {
        // Math.max keeps each side at least 1, since createBitmap refuses a zero width or height,
        // as an unlaid-out view would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The bottom-left pixel is taken as the window background; any pixel differing from it
        // counts as drawn.
        int background = bitmap.getPixel(0, bitmap.getHeight() - 1);
        int count = 0;
        // Stepping by 2 on both axes samples a quarter of the pixels; a 1080 by 1920 view gives
        // 540 × 960 = 518400 samples.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (bitmap.getPixel(x, y) != background) {
                    count++;
                }
            }
        }
        return count;
    }
}
