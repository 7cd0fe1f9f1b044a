/*
 * Exposes a flow as Compose State that holds initialValue until the first emission, collecting
 * only while the lifecycle is at least minActiveState.
 */
package ui.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Collects the flow into a State only while the lifecycle is at least at minActiveState.
@Composable
fun <T> collectFlowWithLifecycle(
    flow: Flow<T>,
    initialValue: T,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> {
    return produceState(initialValue, flow, lifecycle, minActiveState, context) {
        // repeatOnLifecycle cancels collection when the lifecycle drops below minActiveState and
        // starts a fresh collect when it returns, so cold flows restart from their beginning.
        lifecycle.repeatOnLifecycle(minActiveState) {
            // With the default empty context, collection stays in produceState's own coroutine,
            // and otherwise it switches to the given context.
            if (context == EmptyCoroutineContext) {
                flow.collect { value = it }
            } else withContext(context) {
                flow.collect { value = it }
            }
        }
    }
}
