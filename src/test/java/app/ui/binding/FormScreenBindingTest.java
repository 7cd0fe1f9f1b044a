/*
 * Checks the two-way text binding of FormScreenBinding over the inflated registration form. Text
 * set on each input reaches one LiveData of RegistrationViewModel, and getRegistrationData
 * assembles the engine's registration data from those values. The view model wraps an engine
 * object whose view state has every element null, so only the text path is in play. setUp binds
 * and runs the pending bindings once, before any test types.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import app.dalreria.ui.RegistrationViewModel;

import com.garmin.android.apps.app.dalreria.TruckParkingEuropeRegistrationData;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeRegistrationViewModelIntf;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeRegistrationViewState;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.base.ApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;

/**
 * The truck-parking registration form (fragment_truck_parking_europe_registration): what the user
 * types into each field reaches the matching text of the form's view model through the binding's
 * text watchers, and the registration data handed to the engine is built from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormScreenBindingTest {
    private RegistrationViewModel viewModel;
    private FormScreenBinding binding;

    @Before
    public void setUp() {
        Engine.reset();
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.setContext(app);
        TruckParkingEuropeRegistrationViewModelIntf engine = Engine.standIn(TruckParkingEuropeRegistrationViewModelIntf.class);
        // A form that the engine has not styled yet: every element is absent.
        Engine.of(engine).setViewState(new TruckParkingEuropeRegistrationViewState(null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null));
        viewModel = new RegistrationViewModel(engine);
        View root = LayoutInflater.from(app).inflate(R.layout.fragment_truck_parking_europe_registration, null);
        // The binding is built directly on the inflated root with a null component.
        binding = new FormScreenBinding(null, root);
        binding.setViewModel(viewModel);
        // This first pass wires the inputs to the view model before the tests type into them.
        binding.executePendingBindings();
    }

    @Test
    public void typedFieldsBecomeTheRegistrationData() {
        // From the asserts below: nameInput gives the first name, phoneInput the last name,
        // emailInput the email, codeInput the password and notesInput the confirmation.
        binding.nameInput.setText("Ana");
        binding.phoneInput.setText("Silva");
        binding.emailInput.setText("ana@example.com");
        binding.codeInput.setText("secret-1");
        binding.notesInput.setText("secret-1");

        // The data is read back after typing, from the values each input fed into the view model.
        TruckParkingEuropeRegistrationData data = viewModel.getRegistrationData();
        assertEquals("ana@example.com", data.getEmail());
        assertEquals("Ana", data.getFirstName());
        assertEquals("Silva", data.getLastName());
        assertEquals("secret-1", data.getPassword());
        assertEquals("secret-1", data.getPasswordConfirmation());
    }

    @Test
    public void eachFieldFeedsOnlyItsOwnText() {
        binding.emailInput.setText("ana@example.com");

        assertEquals("ana@example.com", viewModel.getEmailText().getValue());
        // Typing into one input sets no other field's LiveData.
        assertNull(viewModel.getFirstNameText().getValue());
        // The password LiveData was never set, yet the data holds an empty string for it, so an
        // unset field becomes empty when the data is built.
        assertEquals("", viewModel.getRegistrationData().getPassword());
    }

    @Test
    public void withoutAViewModelTypingIsDropped() {
        // With the view model cleared and the bindings rerun, typed text has nowhere to go.
        binding.setViewModel(null);
        binding.executePendingBindings();

        binding.emailInput.setText("ana@example.com");

        // The old view model's email stays null, so nothing still writes to it.
        assertNull(viewModel.getEmailText().getValue());
    }
}
