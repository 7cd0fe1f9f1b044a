/*
 * Builds an InputMerger from a class name by reflection, using its no-argument constructor. It
 * returns null, logging at debug level, when loading, construction or the cast fails.
 */
package app.work

import androidx.work.InputMerger
import androidx.work.Logger

abstract class InputMergers {
    companion object {
        private val TAG = Logger.tagWithPrefix("InputMerger")

        fun createInputMerger(className: String): InputMerger? {
            return try {
                val clazz = Class.forName(className)
                val constructor = clazz.getDeclaredConstructor()
                constructor.newInstance() as InputMerger
            } catch (e: Exception) {
                Logger.get().debug(TAG, "Trouble instantiating $className", e)
                null
            }
        }
    }
}
