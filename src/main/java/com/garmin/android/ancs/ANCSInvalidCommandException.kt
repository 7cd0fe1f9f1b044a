/*
 * Exception for a rejected command byte; the message shows it as a signed integer, so 0xFF reads
 * as -1.
 */
package com.garmin.android.ancs

class ANCSInvalidCommandException(command: Byte) :
  Exception("Invalid command: ${command.toInt()}")
