/*
 * Builds a Saver that stores a value as the list its save lambda returns and rebuilds the value
 * through restore.
 */
package app.saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

fun <Original : Any> listSaver(
    save: SaverScope.(Original) -> List<Any?>,
    restore: (Any) -> Original?
): Saver<Original, Any> = createSaver(
    saveFn = { value ->
        val list = save(this, value)
        for (i in list.indices) {
            val item = list[i]
            // Null items pass, and any other item that fails canBeSaved aborts the save.
            if (item != null && !canBeSaved(item)) {
                throw IllegalArgumentException("item can't be saved")
            }
        }
        if (list.isNotEmpty()) ArrayList(list) else null
    },
    restoreFn = restore
)
