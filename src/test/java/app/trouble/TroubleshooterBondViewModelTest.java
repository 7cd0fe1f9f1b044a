/*
 * Tests TroubleshooterBondViewModel with a hand-written DeviceBonderIntf that records its calls in
 * calls and keeps the registered observer, so the test can play the bonder's callbacks itself. The
 * result codes come from the attachment's first input, whose list is paired, notPaired, other. The
 * view model reports one of them through the lambda, which adds it to results. onStart begins
 * bonding and onStop ends it, and the asserts check the order of bonder calls around both.
 */
package app.trouble;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import app.external.BluetoothDeviceFilter;

import com.garmin.android.apps.app.trouble.TroubleshooterAttachment;
import com.garmin.android.apps.app.trouble.TroubleshooterAttachmentViewState;
import com.garmin.android.apps.app.trouble.TroubleshooterInput;
import com.garmin.android.lib.bluetooth.BondError;
import com.garmin.android.lib.bluetooth.DeviceBonderIntf;
import com.garmin.android.lib.bluetooth.DeviceBonderObserverIntf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The troubleshooter's "pair again" step: bonding runs while the step is shown and answers its result codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TroubleshooterBondViewModelTest {
    /**
     * Names of bonder calls, in the order they were made.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    /**
     * Set by registerObserver; the tests call its methods to act as the bonder.
     */
    private DeviceBonderObserverIntf observer;
    private TroubleshooterBondViewModel viewModel;
    /**
     * The lifecycle callbacks are called directly, so this owner has no lifecycle.
     */
    private final LifecycleOwner owner = () -> null;

    private final DeviceBonderIntf bonder = new DeviceBonderIntf() {
        public void registerObserver(DeviceBonderObserverIntf o) { observer = o; calls.add("register"); }
        public void startBondDeviceWithId(HashSet<String> p, boolean s, boolean l, boolean a) { }
        // Records the size of the protocol set, which lets the tests count bond attempts.
        public void startBondDeviceWithProtocols(HashSet<String> p, boolean l) { calls.add("bond " + p.size()); }
        public void startBondLegacyWithUuids(HashSet<String> p, boolean l) { }
        public void startConnections() { calls.add("startConnections"); }
        public void stopBonding() { calls.add("stopBonding"); }
        public void stopConnections() { calls.add("stopConnections"); }
        public void unregisterObserver(DeviceBonderObserverIntf o) { calls.add("unregister"); }
    };

    @Before
    public void setUp() {
        viewModel = new TroubleshooterBondViewModel(bonder, new BluetoothDeviceFilter(), code -> { results.add((String) code); return null; });
        ArrayList<TroubleshooterInput> inputs = new ArrayList<>();
        // The order matters: the first code is the success answer and the second the failure
        // answer, as the two tests show.
        inputs.add(new TroubleshooterInput(null, new ArrayList<>(List.of("paired", "notPaired", "other"))));
        viewModel.onAttachmentStateChanged(new TroubleshooterAttachmentViewState(TroubleshooterAttachment.values()[0], null, null, inputs, null));
    }

    @Test
    public void bondingTheDeviceAnswersSuccessCode() {
        viewModel.onStart(owner);
        observer.deviceBonded("00:11:22:33:44:55");
        viewModel.onStop(owner);

        assertEquals(List.of("paired"), results);
        // Starting the step first stops connections, before any other bonder call.
        assertEquals("stopConnections", calls.get(0));
        // On stop the view model unregisters, stops bonding and restarts connections, in that
        // order, as the last three calls.
        assertEquals(List.of("unregister", "stopBonding", "startConnections"), calls.subList(calls.size() - 3, calls.size()));
    }

    @Test
    public void threeEmptySessionsAnswerFailureCode() {
        viewModel.onStart(owner);
        // A bond failure alone gives no answer; the count is driven by deviceBondSessionEnded.
        observer.deviceBondFailed(null, BondError.NODEVICESFOUND);
        observer.deviceBondSessionEnded();
        observer.deviceBondSessionEnded();
        // Two ended sessions still give no answer.
        assertEquals(List.of(), results);
        observer.deviceBondSessionEnded();

        assertEquals(List.of("notPaired"), results);
        // Each of the three sessions had its own startBondDeviceWithProtocols call.
        assertEquals(3, calls.stream().filter(c -> c.startsWith("bond ")).count());
    }
}
