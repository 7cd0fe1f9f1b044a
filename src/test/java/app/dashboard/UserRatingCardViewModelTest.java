/*
 * Checks the user rating card view model. When it is built, it chooses the command behind its rate
 * button from the engine's rating type: the rate app command for POSITIVE, the support center
 * command otherwise. It also turns the engine delegate's primary and dismiss actions into
 * observable events. The owner starts resumed so that observers are active, and the main looper is
 * idled before the counts are read.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garmin.android.apps.app.vm.UserRatingType;
import com.garmin.android.apps.app.vm.UserRatingViewModelDelegateIntf;
import com.garmin.android.apps.app.vm.UserRatingViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The user rating card: a positive rating leads its rate button to the store rating command, any
 * other rating to the support center; the engine's actions reach the card as one-shot events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserRatingCardViewModelTest {

    /**
     * Moved to RESUMED in the initializer, since LiveData delivers only to observers whose owner
     * is at least started.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void positiveRatingRatesTheAppOtherRatingsOpenSupport() {
        EngineObject engine = Engine.of(UserRatingViewModelIntf.getSingleton());
        // Answered before the view model is built, because each view model reads the type when
        // constructed; the second one below sees NEGATIVE.
        engine.answer("getType", UserRatingType.POSITIVE);
        UserRatingCardViewModel positive = new UserRatingCardViewModel();
        // assertSame requires the LiveData to hold the engine's own rate app command object.
        assertSame(engine.child("getRateAppCommand"), positive.getRateAppCommandData().getValue());

        engine.answer("getType", UserRatingType.NEGATIVE);
        UserRatingCardViewModel other = new UserRatingCardViewModel();
        assertSame(engine.child("getSupportCenterCommand"), other.getRateAppCommandData().getValue());

        ((VMCommandIntf) other.getRateAppCommandData().getValue()).execute();
        // Executing the chosen command must record exactly one execute on the support center
        // command.
        assertEquals(1, engine.callNames().stream().filter("getSupportCenterCommand.execute"::equals).count());
    }

    @Test
    public void engineActionsBecomeCardEvents() {
        UserRatingCardViewModel viewModel = new UserRatingCardViewModel();
        EngineObject engine = Engine.of(UserRatingViewModelIntf.getSingleton());
        AtomicInteger primary = new AtomicInteger();
        AtomicInteger dismissed = new AtomicInteger();
        // Counters rather than values: each action must produce exactly one event.
        viewModel.getPrimaryEvent().observe(owner, value -> primary.incrementAndGet());
        viewModel.getDismissEvent().observe(owner, value -> dismissed.incrementAndGet());

        // The delegate that the view model handed to the engine; calling its actions plays the
        // engine's side.
        UserRatingViewModelDelegateIntf delegate = engine.kept(UserRatingViewModelDelegateIntf.class);
        delegate.primaryAction();
        delegate.dismissAction();
        // The counts are read only after the main looper has run what is queued on it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, primary.get());
        assertEquals(1, dismissed.get());
    }
}
