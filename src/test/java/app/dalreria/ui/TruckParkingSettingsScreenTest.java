/*
 * Inflates the truck parking settings layout and binds it through ScreenDetailBinding to a
 * SettingsViewModel over the engine's settings singleton. It checks that the info label from the
 * engine's view state reaches the title text, and that the third button runs the engine's sign-in
 * command. Before each test the engine stub is reset and the app context is set. The view state is
 * set before the view model is built and before the binding runs.
 */
package app.dalreria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ScreenDetailBinding;

import com.garmin.android.apps.app.dalreria.TruckParkingEuropeSettingsViewModelIntf;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeSettingsViewState;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextAlignment;
import com.garmin.android.lib.userinterface.TextStyle;
import com.garmin.android.lib.userinterface.TextWeight;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The truck parking settings page: its layout shows the engine's info text, and tapping sign in
 * runs the engine's sign-in command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TruckParkingSettingsScreenTest {

    @Before
    public void resetEngine() {
        Engine.reset();
        // The button styling loads its fonts through the app context, as the Application sets it.
        ApplicationContext.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pageShowsTheInfoAndSignInRunsTheEngineCommand() {
        TruckParkingEuropeSettingsViewModelIntf engineModel = TruckParkingEuropeSettingsViewModelIntf.getSingleton();
        EngineObject engine = Engine.of(engineModel);
        // The label is visible and has regular weight, size 14 and centred text.
        Label info = new Label(true, false, "Find truck parking across Europe",
                new TextStyle(null, TextWeight.REGULAR, false, (byte) 14, new Color(1f, 1f, 1f, 1f), TextAlignment.CENTER));
        // Only the info text is given; the rest of the page keeps its layout look.
        engine.setViewState(new TruckParkingEuropeSettingsViewState(null, null, null, null, null, info, null,
                null, null, null, null));
        // The view model is built only once the view state holding the info label is set.
        SettingsViewModel viewModel = new SettingsViewModel(engineModel);

        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.fragment_truck_parking_europe_settings, null, false);
        ScreenDetailBinding binding = new ScreenDetailBinding(null, root);
        binding.setViewModel(viewModel);
        // executePendingBindings applies the view model to the views right away instead of on the
        // next frame, so the text can be read on the next line.
        binding.executePendingBindings();

        // The engine's info label ends up in the binding's titleText view.
        assertEquals("Find truck parking across Europe", binding.titleText.getText().toString());
        // In this layout the third button is the sign-in button.
        binding.thirdButton.performClick();
        assertTrue(engine.callNames().contains("getSignInButtonCommand.execute"));
    }
}
