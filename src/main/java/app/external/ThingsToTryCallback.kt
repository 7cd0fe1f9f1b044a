/*
 * Keeps a Compose snapshot state of a view model's view state, seeded from the getter at
 * construction. Passing handler to the view model makes each change event read the state again.
 * Under the structural policy, an equal new value causes no recomposition.
 */
package app.external

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import com.garmin.android.lib.userinterface.VMEventHandlerIntf

/**
 * Holds a view model's view state for a composable screen: the view model's view-state-changed
 * handler (getHandler) reads the state again, and each observe gives a State of one part of it.
 */
class ThingsToTryCallback<T>(private val viewStateGetter: () -> T) {
    private val viewState: MutableState<T> = mutableStateOf(viewStateGetter(), structuralEqualityPolicy())

    val handler: VMEventHandlerIntf = object : VMEventHandlerIntf() {
        override fun execute() {
            start()
        }
    }

    /**
     * Reads the current view state from the view model.
     */
    fun start() {
        viewState.value = viewStateGetter()
    }

    /**
     * A State of the selected part of the view state, remembered in the composition.
     */
    @Composable
    fun <R> observe(selector: T.() -> R): State<R> = remember {
        derivedStateOf { viewState.value.selector() }
    }
}
