/*
 * Shared string keys for message and data fields: sender, sender person, text, MIME type and URI.
 */
package com.garmin.android.gncs

/**
 * @suppress
 */
object NotificationConstants {
    const val KEY_DATA_MIME_TYPE = "type"

    const val KEY_DATA_URI = "uri"

    const val KEY_MESSAGE_SENDER = "sender"

    const val KEY_MESSAGE_SENDER_PERSON = "sender_person"

    const val KEY_MESSAGE_TEXT = "text"
}
