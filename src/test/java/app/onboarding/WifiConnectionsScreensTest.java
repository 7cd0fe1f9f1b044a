/*
 * Drives the onboarding wizard's Wi-Fi screens end to end under Robolectric, against engine stubs.
 * The test fills the engine's view states, moves the onboarding delegate to the Wi-Fi step and
 * builds the real activity. It then plays the engine's side by replaying every observer the
 * screens registered with the Wi-Fi view model and calling them as the engine would. Each step
 * checks which fragment sits in the container and which engine command the UI ran. The order is
 * always: notify, let the main looper run, then tell the observers the state changed.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.vm.NavigationAction;
import com.garmin.android.apps.app.vm.WifiConnectionsNetworksViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsObserverIntf;
import com.garmin.android.apps.app.vm.WifiConnectionsViewModelIntf;
import com.garmin.android.apps.app.vm.WifiNetwork;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;
import com.garmin.android.lib.userinterface.ButtonViewComponent;
import com.garmin.android.lib.userinterface.Label;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.onboarding.EngineStates;
import stubs.screens.RunningApp;

/**
 * The dash cam's Wi-Fi setup in the onboarding wizard: the network list, where a tapped network is
 * handed to the engine; the password screen, whose connect button runs the engine's command; the
 * connecting screen; a wrong password brings the password screen back for a retry; then the
 * finished screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectionsScreensTest {

    @After
    public void forgetTheProcess() {
        // The app's Application is made anew for each test; what it set up once per process goes.
        RunningApp.forget();
    }

    /**
     * The Wi-Fi view model is a singleton interface whose stub records registerObserver and
     * unregisterObserver calls; wifiObserversNotify reads them back to find the screens'
     * observers.
     */
    private final WifiConnectionsViewModelIntf wifi = WifiConnectionsViewModelIntf.getSingleton();

    @Test
    public void networkPasswordWrongPasswordRetriedConnectingFinished() {
        // The engine's Wi-Fi screens, with one network in range.
        WifiConnectionsNetworksViewState networks = EngineStates.shown(wifi.getNetworksViewState());
        // Each of the four screen states goes through EngineStates.shown before the activity
        // exists, so whichever screen the flow reaches has its state ready.
        EngineStates.shown(wifi.getPasswordViewState());
        EngineStates.shown(wifi.getConnectingViewState());
        EngineStates.shown(wifi.getFinishedViewState());
        Label selectLabel = networks.getSelectNetworkLabel();
        // The name label reuses the select label's style, and one background serves all three
        // button states, so only the text "HomeNet" sets this row apart.
        Label name = new Label(true, false, "HomeNet", selectLabel.getStyle());
        ButtonViewComponent row = new ButtonViewComponent(networks.getNetworkListBackground(),
                networks.getNetworkListBackground(), networks.getNetworkListBackground());
        // The row goes into the same list the networks state returns, so the list screen picks it
        // up once told the state changed.
        networks.getNetworks().add(new WifiNetwork(null, row, name, selectLabel, null, null, row));

        GeckoApplication app = (GeckoApplication) RuntimeEnvironment.getApplication();
        // Set before the activity is built, so its startup finds the install check already begun.
        app.setInstallCheckStarted(true);
        OnboardingDelegateIntf engine = RunningApp.onboarding();
        // Puts the onboarding delegate on the Wi-Fi network step, with pairing as the other state
        // argument, so the activity opens on the network list.
        engine.transitionToOnboardingState(OnboardingState.WIFINETWORKSETUP, OnboardingState.PAIRING, true);
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Fragment transactions and posted work run only when the main looper is advanced.
        idle();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(String.valueOf(list), list instanceof WifiConnectionsNetworksFragment);

        // The network list shows the network; a tap hands its name to the engine.
        wifiObserversNotify(null);
        idle();
        RecyclerView rows = RunningApp.find(list.requireView(), RecyclerView.class);
        assertNotNull(rows);
        View first = rows.getChildAt(0);
        assertNotNull("network row", first);
        // Each row's tag holds its network name, which is what the tap hands on.
        assertEquals("HomeNet", first.getTag());
        first.performClick();
        // lastCall picks the latest execute on the network-selected command's stub; its first
        // argument is the name the row passed.
        EngineObject.Call selected = RunningApp.lastCall(Engine.of(wifi.getNetworkSelectedCommand()), "execute");
        assertEquals("HomeNet", selected.args[0]);

        // The engine asks for the password; connect runs its command.
        navigate(NavigationAction.PASSWORDENTRY);
        // From here on the screens sit in R.id.wrapper, not R.id.fragmentContainer where the list
        // was.
        Fragment password = activity.getSupportFragmentManager().findFragmentById(R.id.wrapper);
        assertTrue(String.valueOf(password), password instanceof WifiConnectionsPasswordFragment);
        // Counting the connect command's calls before the tap lets the later check see at least
        // one new call, however many came earlier.
        int connects = Engine.of(wifi.getPrimaryButtonCommand()).callNames().size();
        // The password screen's view is bound with the edit-form layout, whose primaryButton is
        // the connect button.
        app.ui.binding.EditFormBinding form = androidx.databinding.DataBindingUtil.getBinding(password.requireView());
        assertTrue(form.primaryButton.isShown());
        form.primaryButton.performClick();
        assertTrue(Engine.of(wifi.getPrimaryButtonCommand()).callNames().size() > connects);

        navigate(NavigationAction.CONNECTING);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.wrapper) instanceof WifiConnectionsFragment);

        // A wrong password: the engine goes back to the password screen, the same one, for a retry.
        navigate(NavigationAction.PASSWORDENTRY);
        // assertSame: the same password fragment instance comes back, not a new one.
        assertSame(password, activity.getSupportFragmentManager().findFragmentById(R.id.wrapper));
        navigate(NavigationAction.CONNECTING);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.wrapper) instanceof WifiConnectionsFragment);

        navigate(NavigationAction.FINISHING);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.wrapper) instanceof WifiConnectionsFinishedFragment);
    }

    /**
     * The engine moves the Wi-Fi flow: every observer registered with it is told, as the engine
     * tells them, and then that the screen's state is there.
     */
    private void navigate(NavigationAction action) {
        wifiObserversNotify(action);
        idle();
        wifiObserversNotify(null);
        idle();
    }

    private void wifiObserversNotify(NavigationAction action) {
        // The observer set is rebuilt from the call history each time. The LinkedHashSet keeps
        // registration order and drops an observer registered twice, and unregistered ones are
        // removed, so only observers still registered are told.
        Set<WifiConnectionsObserverIntf> observers = new LinkedHashSet<>();
        for (EngineObject.Call call : Engine.of(wifi).calls()) {
            if (call.name.equals("registerObserver")) {
                observers.add((WifiConnectionsObserverIntf) call.args[0]);
            } else if (call.name.equals("unregisterObserver")) {
                observers.remove(call.args[0]);
            }
        }
        for (WifiConnectionsObserverIntf observer : new ArrayList<>(observers)) {
            if (action == null) {
                // Observers are told in the order they registered; a null action asks them to
                // re-read their state.
                observer.viewStateChanged();
            } else {
                // navigationRequested carries the engine's move, on which the activity swaps
                // fragments.
                observer.navigationRequested(action);
            }
        }
    }

    private static void idle() {
        // idleFor runs the main looper and moves its clock 300 ms forward, so tasks posted with a
        // delay up to that also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
