/*
 * Drives DialogViewModel through its lifecycle against the engine's pairing view model singleton.
 * onStart registers a delegate with the engine, and the tests then play the engine's side by
 * calling that delegate directly. The first test checks that a replaced view state and a settings
 * request reach the screen's live data, and that the screen's commands are the engine's own. The
 * second checks that after onStop the same delegate no longer reaches the screen. Engine.reset
 * runs before each test so that calls recorded by one test are not seen by the next.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LifecycleOwner;

import com.garmin.android.apps.app.vm.BtcPairingDelegateIntf;
import com.garmin.android.apps.app.vm.BtcPairingViewModelIntf;
import com.garmin.android.apps.app.vm.BtcPairingViewState;
import com.garmin.android.lib.userinterface.Label;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Bluetooth Classic pairing screen: while it is shown, the engine's pairing progress reaches the
 * screen's fields, its request to open the app settings reaches the screen, and the buttons run
 * the engine's commands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogViewModelTest {
    /**
     * LifecycleOwner has a single abstract method, so a lambda returning null is enough to hand to
     * onStart and onStop.
     */
    private final LifecycleOwner owner = () -> null;

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void pairingProgressAndSettingsRequestReachTheScreen() {
        DialogViewModel viewModel = new DialogViewModel();
        EngineObject engine = Engine.of(BtcPairingViewModelIntf.getSingleton());
        viewModel.onStart(owner);
        assertTrue(engine.callNames().contains("activate"));
        // The delegate is the object onStart passed to setDelegate; calling it below imitates the
        // engine reporting changes.
        BtcPairingDelegateIntf delegate = (BtcPairingDelegateIntf) engine.kept("setDelegate");

        BtcPairingViewState old = (BtcPairingViewState) engine.viewState();
        Label pairing = new Label(true, false, "Pairing", null);
        // Every field is copied from the old state except the title slot, which becomes the
        // pairing label, so the assertion below can only pass if the title is read again after the
        // change.
        engine.setViewState(new BtcPairingViewState(old.getNavBar(), old.getAndroidNavBar(), old.getBackButton(),
                old.getPageBackground(), old.getNavTitle(), old.getDeviceImageBackground(), old.getDeviceImage(),
                old.getDeviceAnimationImageBackground(), old.getDeviceAnimation(), old.getProgress(), pairing,
                old.getStatusInfoLabel(), old.getStatusInfoLabel2(), old.getActionButton(), old.getHelpButton(),
                old.getSettingsButton(), old.getActionButtonFootnoteLabel()));
        // The view model reads the replaced state only when told; without this call the title
        // would still be the old label.
        delegate.viewStateChanged();
        // assertSame checks that the label object itself is forwarded, not an equal copy.
        assertSame(pairing, viewModel.getTitleLabel().getValue());

        AtomicInteger opened = new AtomicInteger();
        // observeForever needs no lifecycle, so the counter sees every event for the rest of the
        // test.
        viewModel.getOpenAppSettingsEvent().getEvents().observeForever(event -> opened.incrementAndGet());
        delegate.openAppSettings();
        assertEquals(1, opened.get());

        // Commands are looked up on the engine object by accessor name; the help button's command
        // is the one exposed as the close command.
        assertSame(engine.child("getActionButtonClickedCommand"), viewModel.getActionCommand().getValue());
        assertSame(engine.child("getHelpButtonClickedCommand"), viewModel.getCloseCommand().getValue());
    }

    @Test
    public void onceStoppedTheEngineNoLongerReachesTheScreen() {
        DialogViewModel viewModel = new DialogViewModel();
        EngineObject engine = Engine.of(BtcPairingViewModelIntf.getSingleton());
        viewModel.onStart(owner);
        BtcPairingDelegateIntf delegate = (BtcPairingDelegateIntf) engine.kept("setDelegate");
        viewModel.onStop(owner);
        assertTrue(engine.callNames().contains("clearDelegate"));
        assertTrue(engine.callNames().contains("deactivate"));

        AtomicInteger opened = new AtomicInteger();
        viewModel.getOpenAppSettingsEvent().getEvents().observeForever(event -> opened.incrementAndGet());
        // The delegate captured before onStop can still be called, so a count that stays at zero
        // shows that the stopped view model drops the request.
        delegate.openAppSettings();
        assertFalse(opened.get() > 0);
    }
}
