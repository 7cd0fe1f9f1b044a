/*
 * now() is a second name for currentTimeMillis(), and system() and default() both return one
 * shared wall-clock instance.
 */
package app.time

/**
 * Source of the current time in milliseconds since the epoch; tests can hand in their own.
 */
interface Clock {
    fun currentTimeMillis(): Long

    fun now(): Long = currentTimeMillis()

    companion object {
        private val SYSTEM: Clock = object : Clock {
            override fun currentTimeMillis(): Long = System.currentTimeMillis()
        }

        fun system(): Clock = SYSTEM

        fun default(): Clock = SYSTEM
    }
}
