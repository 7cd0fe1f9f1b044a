/*
 * Exception that carries only a caller-given message and has no underlying cause.
 */
package com.garmin.android.ancs

class ANCSInvalidParameterException(message: String) : Exception(message)
