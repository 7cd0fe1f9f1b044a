package recognition

import app.barcode.BarcodeInfoParser
import camera.CameraDetection

/**
 * Decides whether a camera detection is a device the app can set up.
 */
object DetectionRecognizer {

    /** A recognized detection: the device that its code names. */
    data class Match(val barcodeInfo: BarcodeInfoParser.DeviceBarcodeInfo)

    /** Null for no detection or a code that names no device. */
    fun recognize(detection: CameraDetection?): Match? =
        detection?.barcodeInfo?.let { Match(it) }
}
