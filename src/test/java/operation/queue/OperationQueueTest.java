/*
 * Tests the queue's ordering with a gate. One submitted job blocks on a CompletableDeferred, so
 * everything submitted afterwards waits; opening the gate lets the waiting jobs run. Jobs run on
 * the default dispatcher in a supervisor scope and record their priority in a shared list that the
 * assertions read.
 */
package operation.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class OperationQueueTest {
    // A SupervisorJob keeps one failing child from cancelling the scope and the other submissions.
    private final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)));
    private final OperationQueue queue = new OperationQueue();
    // Synchronized because jobs append from dispatcher threads while the test thread reads.
    private final List<Integer> ran = Collections.synchronizedList(new ArrayList<>());

    // Launches a coroutine that hands its own continuation to the suspending submitWithPriority;
    // once the queue runs the job, it records its priority and counts down.
    private Job submit(int priority, CountDownLatch done) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) ->
                queue.submitWithPriority(priority, cont -> {
                    ran.add(priority);
                    done.countDown();
                    return Unit.INSTANCE;
                }, (kotlin.coroutines.Continuation) c));
    }

    /** Holds the queue until the gate completes. */
    private void hold(CompletableDeferred<Unit> gate, CountDownLatch started) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) ->
                queue.submit(cont -> {
                    started.countDown();
                    // Suspends the queued job, and with it the queue, until gate.complete is
                    // called.
                    return gate.await(cont);
                }, (kotlin.coroutines.Continuation) c));
    }

    @Test
    public void waitingJobsRunByPriorityOnceTheActiveOneEnds() throws Exception {
        CompletableDeferred<Unit> gate = CompletableDeferredKt.CompletableDeferred(null);
        CountDownLatch started = new CountDownLatch(1);
        hold(gate, started);
        // Waiting for started ensures the hold job owns the queue before any other job is
        // submitted.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        CountDownLatch done = new CountDownLatch(3);
        submit(1, done);
        submit(5, done);
        submit(3, done);
        // Gives the three launches time to reach the queue; none may run while the gate is shut.
        Thread.sleep(300);
        assertTrue(ran.isEmpty());
        gate.complete(Unit.INSTANCE);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Priorities submitted as 1, 5, 3 run as 5, 3, 1: highest first, not arrival order.
        assertEquals(Arrays.asList(5, 3, 1), ran);
    }

    @Test
    public void failedJobStillHandsOverTheTurn() throws Exception {
        CompletableDeferred<Unit> gate = CompletableDeferredKt.CompletableDeferred(null);
        CountDownLatch started = new CountDownLatch(1);
        hold(gate, started);
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // async keeps the failure in its Deferred instead of reporting it as uncaught
        BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) ->
                queue.submitWithPriority(9, cont -> {
                    // Throws before recording anything, so this job adds nothing to ran.
                    throw new IllegalStateException("job failed");
                }, (kotlin.coroutines.Continuation) c));
        CountDownLatch done = new CountDownLatch(1);
        submit(0, done);
        Thread.sleep(300);
        gate.complete(Unit.INSTANCE);
        // Priority 9 is ahead of 0, so the 0 job only finishes if the queue moves on after the
        // failure.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
