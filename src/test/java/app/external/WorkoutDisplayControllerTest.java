package app.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.garmin.android.apps.app.IocContainerIntf;
import com.garmin.android.apps.app.WorkoutDisplayDelegateIntf;
import com.garmin.android.apps.app.WorkoutDisplayViewControllerIntf;
import com.garmin.android.apps.app.WorkoutViewState;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.apps.gecko.main.WorkoutDisplayActivity;
import com.garmin.android.apps.gecko.main.WorkoutDisplayFragment;
import com.garmin.android.lib.userinterface.Label;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.engine.Engine;
import stubs.start.AppProcess;

/**
 * The workout display: the engine opens it through the controller that the app handed it; with
 * the app in front on its main screen the display activity starts and shows one page per workout
 * label, and the engine's close() closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDisplayControllerTest {

    @After
    public void endTheProcess() throws Exception {
        AppProcess.forget();
        // The engine's answers set here are not the next test's.
        Engine.reset();
    }

    /**
     * Copies the engine's own view state, putting one label per text in the labels list, and
     * rebuilds the background view with its first argument true and every other property copied.
     * All other fields pass through unchanged, apart from the positional values 0, labels, 0 and
     * false.
     */
    private static WorkoutViewState withLabels(WorkoutViewState plain, String... texts) {
        ArrayList<Label> labels = new ArrayList<>();
        for (String text : texts) {
            // Each label reuses the title label's style, so only the text differs between labels.
            labels.add(new Label(true, false, text, plain.getTitleLabel().getStyle()));
        }
        com.garmin.android.lib.userinterface.View back = plain.getImageBackgroundView();
        // The engine shows the display's background, which holds the whole screen.
        com.garmin.android.lib.userinterface.View shown = new com.garmin.android.lib.userinterface.View(true, back.getBackgroundFill(),
                back.getViewShadow(), back.getBorderWidth(), back.getBorderColor(), back.getCornerRadius(), back.getClipShape(), back.getMargin());
        return new WorkoutViewState(plain.getTitleLabel(), plain.getCloseButton(), shown,
                plain.getBannerMessageLabel(), plain.getBodyTitleLabel(), plain.getContentTitleLabel(),
                plain.getContentMirrorLabel(), plain.getContentSubTitleLabel(), plain.getContentSupplementLabel(),
                plain.getDynamicContentImageViews(), 0, labels, 0, plain.getTimerLabel(), plain.getContentBackgroundView(),
                false, plain.getIntroLabel(), plain.getSecondaryIntroLabel(), plain.getIntroImage(), plain.getBrandLogo());
    }

    @Test
    public void theEngineOpensTheDisplayOverTheMainScreenAndClosesIt() {
        GeckoApplication app = (GeckoApplication) RuntimeEnvironment.getApplication();
        // The singleton's current view state is the template; the edited copy is what the display
        // shows once it opens.
        Engine.of(WorkoutDisplayViewControllerIntf.getSingleton()).setViewState(
                withLabels(WorkoutDisplayViewControllerIntf.getSingleton().getViewState(), "3 + 4 = ?", "6 x 7 = ?"));
        WorkoutDisplayDelegateIntf display = Engine.staticKept(IocContainerIntf.class, WorkoutDisplayDelegateIntf.class);

        // The app comes to the front (the process lifecycle that the app's dispatcher follows)
        // on its main screen.
        app.getObserverDispatcher().onResume(ProcessLifecycleOwner.get());
        // setup runs create, start and resume, so MainActivity is the resumed screen when open is
        // called.
        Robolectric.buildActivity(MainActivity.class).setup();
        display.open();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutDisplayActivity.class.getName(), started.getComponent().getClassName());
        // Built from the recorded intent, so the activity receives whatever open put into that
        // intent.
        ActivityController<WorkoutDisplayActivity> controller = Robolectric.buildActivity(WorkoutDisplayActivity.class, started).setup();
        // A frame passes: the pager lays out its first page.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        WorkoutDisplayActivity workout = controller.get();
        Fragment fragment = workout.getSupportFragmentManager().findFragmentById(com.garmin.android.apps.gecko.R.id.workout_display_fr);
        assertTrue(fragment instanceof WorkoutDisplayFragment);
        ViewPager2 pager = fragment.requireView().findViewById(com.garmin.android.apps.gecko.R.id.viewPager);
        // Two labels give two pages.
        assertEquals(2, pager.getAdapter().getItemCount());
        // The first child fragment is the page at position 0, and it must show only the first
        // label.
        Fragment page = fragment.getChildFragmentManager().getFragments().get(0);
        assertEquals(Arrays.asList("3 + 4 = ?"), texts(page));

        display.close();
        shadowOf(Looper.getMainLooper()).idle();
        // close finishes the activity once the work it posted runs on the main looper.
        assertTrue(workout.isFinishing());
    }

    /**
     * Walks the page's view tree breadth-first and collects the text of every TextView with
     * non-empty text, in visiting order; empty TextViews are skipped so placeholder views don't
     * count.
     */
    private static java.util.List<String> texts(Fragment page) {
        java.util.List<String> found = new ArrayList<>();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(page.requireView());
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                found.add(((TextView) view).getText().toString());
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return found;
    }
}
