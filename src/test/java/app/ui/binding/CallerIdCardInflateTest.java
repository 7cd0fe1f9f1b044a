/*
 * Inflates fragment_caller_id_permission_card by layout id through DataBindingUtil and checks that
 * the mapper returns ButtonRowBinding for it, attached to its root. Before inflating, the engine
 * singleton's view state is set and the model is told it changed. Once the binding has the model
 * and runs its pending bindings, the title shows the engine's label. The guideline id check
 * confirms the binding's fields point at the layout's own views.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.CallerIdPermissionCardModel;

import com.garmin.android.apps.app.vm.CallerIdPermissionCardViewModelIntf;
import com.garmin.android.apps.app.vm.CallerIdPermissionCardViewState;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextAlignment;
import com.garmin.android.lib.userinterface.TextStyle;
import com.garmin.android.lib.userinterface.TextWeight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;

/**
 * DataBindingUtil inflates the app's caller-id permission card by its layout id and gets its binding
 * class through androidx.databinding.DataBinderMapperImpl and the app's mapper; the binding then
 * shows the engine's card view state. Waits in pending/test until the app's mapper compiles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallerIdCardInflateTest {

    @Test
    public void cardLayoutInflatesToItsBindingThroughTheMapperChain() {
        // Fresh engine records, and the shared context set before the model is made.
        Engine.reset();
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.setContext(app);
        CallerIdPermissionCardModel model = new CallerIdPermissionCardModel();
        Label title = new Label(true, false, "Caller ID",
                new TextStyle(null, TextWeight.REGULAR, false, (byte) 14, new Color(0f, 0f, 1f, 1f), TextAlignment.LEADING));
        // Only the title is given; every other element of the card state is null.
        Engine.of(CallerIdPermissionCardViewModelIntf.getSingleton())
                .setViewState(new CallerIdPermissionCardViewState(null, title, null, null, null, null));
        // Calling onViewStateChanged directly makes the model take the state just set, with no
        // lifecycle owner involved.
        model.onViewStateChanged();

        // The FrameLayout only supplies layout params; false keeps the new root detached from it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app),
                R.layout.fragment_caller_id_permission_card, new FrameLayout(app), false);

        assertTrue(binding instanceof ButtonRowBinding);
        ButtonRowBinding card = (ButtonRowBinding) binding;
        assertSame(card, DataBindingUtil.getBinding(card.getRoot()));
        // startGuideline must be the view with id guide_content_start.
        assertEquals(R.id.guide_content_start, card.startGuideline.getId());
        card.setViewModel(model);
        // Runs the binding's pending pass so the title is written before it is read.
        card.executePendingBindings();
        assertEquals("Caller ID", card.titleText.getText().toString());
    }
}
