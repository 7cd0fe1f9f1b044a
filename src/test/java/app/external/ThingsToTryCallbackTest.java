/*
 * Mounts a ComposeView in a Robolectric activity whose content calls ThingsToTryCallback.observe,
 * and records each value the composition reads. The view model's state is a String in an
 * AtomicReference, read through a supplier. The test changes that state, runs the holder's handler
 * and lets the looper run so the composition picks up the new value.
 */
package app.external;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.ComposeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * A composable screen shows a part of its view model's view state; when the view model reports a
 * changed view state through the handler, the screen shows the new value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThingsToTryCallbackTest {

    @Test
    public void theScreenFollowsTheViewStateThatTheViewModelReports() {
        AtomicReference<String> viewModelState = new AtomicReference<>("Title: first");
        // The holder reads state only through this supplier, so changing viewModelState has no
        // visible effect until the handler runs.
        ThingsToTryCallback holder = new ThingsToTryCallback(viewModelState::get);
        List<Object> shown = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        // A composable lambda written in Java: the composer and changed flags arrive explicitly,
        // and observe gets the composer and 0 as its own flags.
        view.setContent((composer, changed) -> {
            // substring(7) drops the seven characters of "Title: ", so "Title: first" maps to
            // "first".
            State title = holder.observe(state -> ((String) state).substring(7), composer, 0);
            // Adds one entry per composition pass; the assertions read only the newest entry.
            shown.add(title.getValue());
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first", shown.get(shown.size() - 1));

        viewModelState.set("Title: second");
        holder.getHandler().execute();
        // Advances the main looper clock so a frame passes and the screen recomposes with the new
        // value.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        assertEquals("second", shown.get(shown.size() - 1));
    }
}
