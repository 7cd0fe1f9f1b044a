/*
 * Checks that the troubleshooter's two-button layout takes its button titles from the attachment
 * state given to TroubleshooterAttachmentInputsViewModel. It also checks that a tap on the first
 * button reaches the engine's troubleshooter view model. setUp wires two objects into the binding:
 * the primary action wraps the engine-side view model, whose calls are recorded, and the secondary
 * action is the inputs handler that engineShows feeds. The first test reads the last recorded
 * call. The second checks that with no state the first button is hidden and nothing is sent.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import app.trouble.TroubleshooterAttachmentInputsViewModel;
import app.trouble.TroubleshooterViewModel;

import com.garmin.android.apps.app.trouble.TroubleshooterAttachment;
import com.garmin.android.apps.app.trouble.TroubleshooterAttachmentViewState;
import com.garmin.android.apps.app.trouble.TroubleshooterInput;
import com.garmin.android.apps.app.trouble.TroubleshooterViewModelIntf;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.ButtonFills;
import com.garmin.android.lib.userinterface.ButtonTextStyle;
import com.garmin.android.lib.userinterface.ButtonType;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.Fill;
import com.garmin.android.lib.userinterface.TextAlignment;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextWeight;
import com.garmin.android.lib.userinterface.ViewColors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The troubleshooter's two-button step (fragment_troubleshooter_restart): the binding class shows the
 * engine's attachment inputs on its buttons, and a tap on the first one sends that input's result code
 * to the engine's troubleshooter view model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TwoButtonBindingTest {
    private static final Color BLUE = new Color(0f, 0f, 1f, 1f);

    private Application app;
    private TroubleshooterViewModelIntf engineViewModel;
    /**
     * Receives the attachment state; the binding reads from it the inputs that both buttons show.
     */
    private TroubleshooterAttachmentInputsViewModel handler;
    private ButtonPairBinding binding;

    @Before
    public void setUp() {
        Engine.reset();
        app = RuntimeEnvironment.getApplication();
        ApplicationContext.setContext(app);
        // Made through the engine, so that Engine.of on it later lists each call the tap caused,
        // with its arguments.
        engineViewModel = Engine.standIn(TroubleshooterViewModelIntf.class);
        handler = new TroubleshooterAttachmentInputsViewModel();
        View root = LayoutInflater.from(app).inflate(R.layout.fragment_troubleshooter_restart, null);
        binding = new TwoButtonBinding(null, root);
        binding.setPrimaryAction(new TroubleshooterViewModel(engineViewModel));
        binding.setSecondaryAction(handler);
    }

    /**
     * Builds an enabled flat button whose fills are all blue, so buttons made here differ only in
     * their titles.
     */
    private static TextButton button(String title) {
        Fill fill = new Fill(BLUE, null, null);
        return new TextButton(true, true, title,
                new ButtonTextStyle(null, TextWeight.MEDIUM, false, (byte) 16, new ViewColors(BLUE, BLUE, BLUE), TextAlignment.CENTER),
                new ButtonFills(fill, fill, fill), ButtonType.FLATSYSTEM, null, 0f, null, null, null, null, null, null);
    }

    private void engineShows(TroubleshooterInput... inputs) {
        // Wraps the inputs in a TWOINPUT attachment state in the order given, so the first input
        // is the one the first button shows. The pending bindings then run so the views read that
        // state at once.
        handler.onAttachmentStateChanged(new TroubleshooterAttachmentViewState(TroubleshooterAttachment.TWOINPUT, null, null,
                new ArrayList<>(Arrays.asList(inputs)), null));
        binding.executePendingBindings();
    }

    @Test
    public void showsBothInputsAndSendsTheFirstInputsResultCodeOnTap() {
        // The first input carries one result code, RESTARTED, and the second carries none. Only
        // the first button is tapped, so the last recorded call must carry RESTARTED.
        engineShows(new TroubleshooterInput(button("Restart now"), new ArrayList<>(Collections.singletonList("RESTARTED"))),
                new TroubleshooterInput(button("Still not working"), new ArrayList<>()));

        assertEquals(View.VISIBLE, binding.primaryButton.getVisibility());
        assertEquals("Restart now", binding.primaryButton.getText().toString());
        assertEquals("Still not working", binding.secondaryButton.getText().toString());

        binding.primaryButton.performClick();

        EngineObject engine = Engine.of(engineViewModel);
        List<EngineObject.Call> calls = engine.calls();
        // The test reads the last call rather than searching, so the tap's call must be the most
        // recent one the view model recorded.
        assertEquals("inputButtonPressed", calls.get(calls.size() - 1).name);
        assertEquals("RESTARTED", calls.get(calls.size() - 1).args[0]);
    }

    @Test
    public void withoutAFirstInputTheFirstButtonStaysHidden() {
        // No attachment state was ever given, so the bindings run with no inputs at all.
        binding.executePendingBindings();

        assertEquals(View.GONE, binding.primaryButton.getVisibility());
        assertFalse(Engine.of(engineViewModel).callNames().contains("inputButtonPressed"));
    }
}
