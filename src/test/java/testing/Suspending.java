/*
 * Bridges Java tests to Kotlin suspend functions by running each call inside runBlocking and
 * letting checked exceptions pass out of the lambda.
 */
package testing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Runs a suspending call of the code under test from a JUnit thread and waits for its result;
 * an exception the call ends with is thrown here as it is.
 */
public final class Suspending {
    public interface Call<T> {
        /**
         * Returns Object because a suspend function called from Java returns either its result or
         * the suspension marker, which runBlocking then waits on.
         */
        Object call(Continuation<? super T> continuation) throws Exception;
    }

    private Suspending() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T await(Call<T> call) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                // The call gets runBlocking's own continuation, so its eventual result resumes
                // this blocking coroutine.
                return call.call((Continuation<? super T>) continuation);
            } catch (Exception e) {
                throw Suspending.<RuntimeException>sneaky(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <E extends Exception> E sneaky(Exception e) throws E {
        throw (E) e;
    }
}
