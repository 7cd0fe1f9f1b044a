package com.garmin.android.lib.networking.exceptions

/**
 * An [UnexpectedResponseCodeException] exception is thrown when the HTTP response code is not an acceptable value.
 */
class UnexpectedResponseCodeException : Exception()
