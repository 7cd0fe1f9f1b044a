package com.garmin.android.gncs.mms

/**
 * Class representing a response to a GNCS media request
 *
 * @sample GNCSMediaResponse(notificationId, index)
 *
 * @property notificationId ANCS notification uid
 * @property index ANCS index of selected media
 * @property imageData Image data retrieved
 * @property status [Status] of the media request
 * @property type [GNCSMediaRequest.MediaType] of media
 */
data class GNCSMediaResponse(val notificationId: Int, val index: Int) {

    /**
     * Stays null until filled, so toString then prints "null bytes"; status is likewise null
     * rather than UNKNOWN until it is set.
     */
    var imageData: ByteArray? = null
    var status: Status? = null
    var type = GNCSMediaRequest.MediaType.PNG

    /**
     * Statuses indicating the result of the media request
     *
     * @param code Media response code
     */
    enum class Status(val code: Int) {
        UNKNOWN(0),
        SUCCESS(1),
        INVALID_UID(2),
        INVALID_INDEX(3)
    }

    /**
     * Reports only the byte count of imageData, never its contents, and only notificationId and
     * index take part in equality.
     */
    override fun toString(): String =
        "GNCSMediaResponse(notificationId=$notificationId, index=$index, status=${status?.name}, imageData=${imageData?.size} bytes, mediaType=${type.name})"
}
