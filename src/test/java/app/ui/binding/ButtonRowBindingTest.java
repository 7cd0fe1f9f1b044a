/*
 * Binds ButtonRowBinding over an inflated fragment_caller_id_permission_card root to a
 * CallerIdPermissionCardModel, which reads from the engine's CallerIdPermissionCardViewModelIntf
 * singleton. The first test sets a view state and resumes the model so it reads that state. It
 * then checks the texts and clicks the button through to the engine's set-up command. The second
 * test resumes first and delivers a later state through viewStateChanged. executePendingBindings
 * follows each change so the views are updated before they are read.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.dashboard.CallerIdPermissionCardModel;

import com.garmin.android.apps.app.vm.CallerIdPermissionCardViewModelIntf;
import com.garmin.android.apps.app.vm.CallerIdPermissionCardViewState;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.ButtonFills;
import com.garmin.android.lib.userinterface.ButtonTextStyle;
import com.garmin.android.lib.userinterface.ButtonType;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.Fill;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextAlignment;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextStyle;
import com.garmin.android.lib.userinterface.TextWeight;
import com.garmin.android.lib.userinterface.ViewColors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The dashboard's caller-id permission card (fragment_caller_id_permission_card): its binding class
 * shows the engine's card view state, and a tap on the set-up button runs the engine's set-up
 * command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ButtonRowBindingTest {
    /**
     * One colour is used for every style field; no test checks colours.
     */
    private static final Color BLUE = new Color(0f, 0f, 1f, 1f);

    private EngineObject engine;
    private CallerIdPermissionCardModel model;
    private ButtonRowBinding binding;

    @Before
    public void setUp() {
        // The reset comes before the model is made, so the singleton and its call record are
        // fresh.
        Engine.reset();
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.setContext(app);
        model = new CallerIdPermissionCardModel();
        engine = Engine.of(CallerIdPermissionCardViewModelIntf.getSingleton());
        View root = LayoutInflater.from(app).inflate(R.layout.fragment_caller_id_permission_card, null);
        // The binding is built directly on the inflated root with a null component, not through
        // DataBindingUtil.
        binding = new ButtonRowBinding(null, root);
        binding.setViewModel(model);
    }

    private static Label label(String text) {
        // Every label shares one style; only the text varies.
        return new Label(true, false, text, new TextStyle(null, TextWeight.REGULAR, false, (byte) 14, BLUE, TextAlignment.LEADING));
    }

    private static TextButton button(String title) {
        Fill fill = new Fill(BLUE, null, null);
        // The same fill is used in every slot; only the title is checked.
        return new TextButton(true, true, title,
                new ButtonTextStyle(null, TextWeight.MEDIUM, false, (byte) 16, new ViewColors(BLUE, BLUE, BLUE), TextAlignment.CENTER),
                new ButtonFills(fill, fill, fill), ButtonType.FLATSYSTEM, null, 0f, null, null, null, null, null, null);
    }

    /**
     * createUnsafe skips the main-thread check, and the initializer puts the owner in RESUMED
     * before the model receives it.
     */
    private static LifecycleOwner resumedOwner() {
        return new LifecycleOwner() {
            private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }

    @Test
    public void showsTheEngineCardAndRunsTheSetUpCommandOnTap() {
        // The state is set before onResume, so the model reads it on resume. Going by the asserts,
        // the second argument shows in titleText, the third in footerText and the fourth in
        // subtitleText.
        engine.setViewState(new CallerIdPermissionCardViewState(null, label("Caller ID"),
                label("Show who is calling"), label("Needs the phone permission"), null, button("Set up")));
        model.onResume(resumedOwner());
        // Pushes the model's current values into the views now, so the text asserts see them.
        binding.executePendingBindings();

        assertEquals("Caller ID", binding.titleText.getText().toString());
        assertEquals("Needs the phone permission", binding.subtitleText.getText().toString());
        assertEquals("Show who is calling", binding.footerText.getText().toString());
        assertEquals(View.VISIBLE, binding.primaryButton.getVisibility());
        assertEquals("Set up", binding.primaryButton.getText().toString());

        // The click travels through the listener the binding set on the button and on to the
        // model.
        binding.primaryButton.performClick();

        // child returns the object the engine model handed out for that getter; its own call
        // record shows the execute.
        Object setUpCommand = engine.child("getCallerIdPermissionSetUpCommand");
        assertTrue(Engine.of(setUpCommand).callNames().contains("execute"));
    }

    @Test
    public void aLaterViewStateReachesTheCardThroughTheEngineCallback() {
        // Resuming first reads the reset, empty view state, so the new state can reach the card
        // only through the callback.
        model.onResume(resumedOwner());
        engine.setViewState(new CallerIdPermissionCardViewState(null, label("Caller ID"),
                label("Updated"), label(""), null, button("Set up")));
        // Fires the handler the model registered; the footer text below can only come from this
        // call.
        engine.viewStateChanged();
        binding.executePendingBindings();

        assertEquals("Updated", binding.footerText.getText().toString());
    }
}
