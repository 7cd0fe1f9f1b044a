/*
 * Builds IncidentMessagingContactViewModel, whose engine view model already exists right after
 * construction, and edits that engine object's view state in place before activate, so the screen
 * reads one phone number and no e-mails. After activation the main looper is idled, because the
 * values asserted are read only once pending main-thread work has run. The phone adapter then
 * makes and binds a real row for the number, and a click on it must reach the engine as
 * selectItem. deactivate is checked last.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garmin.android.apps.app.vm.IncidentMessagingContactItemView;
import com.garmin.android.apps.app.vm.IncidentMessagingContactViewModelIntf;
import com.garmin.android.apps.app.vm.IncidentMessagingContactViewState;
import com.garmin.android.lib.base.ApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Editing an emergency contact: once the screen is active the contact's phone numbers are listed
 * (the e-mail section stays hidden when there is none), and leaving the screen deactivates the
 * engine's view model. A number's row, tapped, selects that number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IncidentMessagingContactViewModelTest {

    @Before
    public void setUp() {
        Engine.reset();
        ApplicationContext.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void activeScreenListsTheContactsNumbers() {
        IncidentMessagingContactViewModel viewModel = new IncidentMessagingContactViewModel();
        EngineObject engine = Engine.of(Engine.created(IncidentMessagingContactViewModelIntf.class).get(0));
        IncidentMessagingContactViewState state = (IncidentMessagingContactViewState) engine.viewState();
        // Both lists are cleared so that the counts asserted below come only from the row added
        // here.
        state.getPhoneNumbers().clear();
        state.getEmails().clear();
        // The item reuses labels and backgrounds already in the state for its display fields; only
        // its id is specific to it.
        state.getPhoneNumbers().add(new IncidentMessagingContactItemView("phone-1", null, state.getNameLabel(), state.getPageBackground(), state.getPageBackground(), null, null, null, false, true));

        viewModel.activate();
        // Runs whatever activate posted to the main thread before the live data is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(engine.callNames().contains("activate"));
        assertEquals(0, viewModel.getPhoneNumbersVisibility().getValue());
        assertEquals(8, viewModel.getEmailsVisibility().getValue());
        // The live data holds the adapter itself, so its item counts show one row for numbers and
        // none for e-mails.
        assertEquals(1, ((IncidentMessagingContactAdapter) viewModel.getPhoneNumberItems().getValue()).getItemCount());
        assertEquals(0, ((IncidentMessagingContactAdapter) viewModel.getEmailItems().getValue()).getItemCount());

        // The number's row is made and bound; tapping it selects that number.
        IncidentMessagingContactAdapter phones = (IncidentMessagingContactAdapter) viewModel.getPhoneNumberItems().getValue();
        // A bare FrameLayout serves as the parent, and the view type is taken from position 0 so
        // that the holder matches the number's row.
        app.adapter.ItemViewHolder row = phones.onCreateViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), phones.getItemViewType(0));
        phones.onBindViewHolder(row, 0, new java.util.ArrayList<>());
        row.itemView.performClick();
        assertTrue(engine.callNames().contains("selectItem"));

        viewModel.deactivate();
        assertTrue(engine.callNames().contains("deactivate"));
    }
}
