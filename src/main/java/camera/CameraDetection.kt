package camera

import android.graphics.Rect
import app.barcode.BarcodeInfoParser

/**
 * One code read from a camera frame: where it is, in the coordinates of the preview view (null
 * when the reader gave no box), and the device it names, or null when it names none.
 */
class CameraDetection(
    val boundingBox: Rect?,
    val barcodeInfo: BarcodeInfoParser.DeviceBarcodeInfo?
)
