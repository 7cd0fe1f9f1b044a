/*
 * Builds an activity holding a view with an 8px start margin and stubs the engine's margin answer.
 * It then attaches a ViewInsetsApplier and counts global layout passes. The test passes only if
 * the stubbed left and right margins are in place and exactly one further layout pass happens.
 */
package ui.layout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.EdgeInsets;
import com.garmin.android.lib.userinterface.LayoutInsets;
import com.garmin.android.lib.userinterface.LayoutUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;

/** The engine's margins are written once; the layouts after that find them in place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewInsetsApplierTest {

    @Test
    public void marginsOverAStartMarginAreWrittenOnceAndLayoutSettles() {
        // Engine stub state is shared across tests, so it is cleared before stubbing.
        Engine.reset();
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.setContext(app);
        // Calls to LayoutUtils.margin return these insets; the asserts below show the first value
        // lands as leftMargin and the third as rightMargin.
        Engine.answerStatic(LayoutUtils.class, "margin", new EdgeInsets(10f, 0f, 20f, 0f));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        // A layout that gives the view android:layout_marginStart.
        parent.addView(view, parent.generateLayoutParams(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "100px")
                .addAttribute(android.R.attr.layout_height, "100px")
                .addAttribute(android.R.attr.layout_marginStart, "8px").build()));
        activity.setContentView(parent);
        // Lets the activity finish its first layout before the applier exists, so only passes
        // after it are counted.
        shadowOf(Looper.getMainLooper()).idle();

        // Constructed only for its effect on the view; the reference is not kept.
        new ViewInsetsApplier(view, new LayoutInsets(new EdgeInsets(0f, 0f, 0f, 0f), null, null), null, "test");
        AtomicInteger layouts = new AtomicInteger();
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Rewriting the margins on every pass would lay the view out forever.
            if (layouts.incrementAndGet() > 5) {
                throw new IllegalStateException("layout never settles");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // 10, not the 8px start margin, must be the left margin once layout has run.
        assertEquals(10, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin);
        assertEquals(20, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin);
        // One pass after the write and no more: once the margins are in place they are not written
        // again.
        assertEquals(1, layouts.get());
    }
}
