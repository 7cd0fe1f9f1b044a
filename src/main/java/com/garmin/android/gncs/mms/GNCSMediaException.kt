package com.garmin.android.gncs.mms

/**
 * GNCS media exception class
 *
 * @sample GNCSMediaException(message)
 *
 * @property message Exception message
 * @property cause Throwable type of the Exception cause
 */
class GNCSMediaException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
