/*
 * Exception that keeps a caller-given message and an underlying cause, which may be null.
 */
package com.garmin.android.ancs

class ANCSInvalidFormatException(message: String, cause: Throwable?) : Exception(message, cause) {

}
