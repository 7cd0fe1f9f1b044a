/*
 * Wraps a pair of save and restore lambdas as a Saver and offers an identity Saver that stores
 * values unchanged.
 */
package app.saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

fun <Original : Any, Saveable : Any> createSaver(
    saveFn: SaverScope.(Original) -> Saveable?,
    restoreFn: (Saveable) -> Original?
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {

    override fun SaverScope.save(value: Original): Saveable? = saveFn(value)

    override fun restore(value: Saveable): Original? = restoreFn(value)
}

/**
 * A single shared instance serves every type.
 */
private val autoSaver: Saver<Any, Any> = createSaver<Any, Any>(
    saveFn = { it },
    restoreFn = { it }
)

/**
 * The cast is unchecked, so the same object is returned whatever T is.
 */
fun <T : Any> autoSaver(): Saver<T, Any> = autoSaver as Saver<T, Any>
