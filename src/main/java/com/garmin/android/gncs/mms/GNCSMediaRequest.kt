package com.garmin.android.gncs.mms

import android.graphics.Bitmap

/**
 * Class representing the state of a pending GNCS media request
 *
 * @sample GNCSMediaRequest(notificationId, index, height, width, maxSize, type, quality)
 *
 * @property notificationId ANCS notification uid
 * @property index ANCS index of selected media as indicated by the notification flags
 * @property height Maximum height of media to retrieve
 * @property width Maximum width of media to retrieve
 * @property maxSize Maximum size of media to retrieve
 * @property type [GNCSMediaRequest.MediaType] of media
 * @property quality Quality of imaage
 */
data class GNCSMediaRequest(
    val notificationId: Int,
    val index: Int,
    val height: Int,
    val width: Int,
    val maxSize: Int,
    val type: MediaType,
    val quality: Int = 100 // Image quality 0-100 -> ignored if conversion is PNG
) {

    /**
     * Types of media supported by the media manager
     *
     * @param format [Bitmap.CompressFormat] representing the desired output image format
     */
    enum class MediaType(val format: Bitmap.CompressFormat) {
        /**
         * The format is handed to Bitmap compression; with PNG the quality value has no effect
         * because PNG is lossless.
         */
        PNG(Bitmap.CompressFormat.PNG),
        JPEG(Bitmap.CompressFormat.JPEG)
     }

    /**
     * Prints the enum by name under the label mediaType, where the generated data class form would
     * print the property as type.
     */
    override fun toString(): String =
        "GNCSMediaRequest(notificationId=$notificationId, index=$index, height=$height, width=$width, maxSize=$maxSize, mediaType=${type.name}, quality=$quality)"
}
