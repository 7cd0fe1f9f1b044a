/*
 * Shows a live camera preview, scans it for QR codes and feeds the results to a viewfinder
 * composable. When a CameraHandle is present, an AndroidView hosts a PreviewView bound to the
 * handle's controller. A DisposableEffect installs QrCodeAnalyzer on that controller with its own
 * executor. The analyzer maps each frame's first barcode box into view coordinates and writes it
 * to the remembered detection state, which recomposes ViewFinderView. ViewFinderView's callback
 * then hands the match's barcodeInfo to onQrCodeScanned.
 */
package deviceselection

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import app.barcode.BarcodeInfoParser
import camera.CameraDetection
import camera.CameraHandle
import com.garmin.android.lib.userinterface.Color
import com.garmin.android.lib.userinterface.View
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.StateFlow

/**
 * Camera preview of the handle's camera under the viewfinder. Each frame is read for QR codes; the
 * first code found is shown to the viewfinder, and a device code held inside it is passed to
 * onQrCodeScanned. Until a handle is given, only the viewfinder is drawn.
 */
@Composable
fun QrCodeScannerView(
    cameraHandle: CameraHandle?,
    viewfinderOverlay: StateFlow<View>,
    viewfinderGuideView: StateFlow<View>,
    viewfinderCornerGuidesColor: StateFlow<Color>,
    insetsDp: Dp,
    overlayContent: @Composable () -> Unit,
    guideContent: @Composable () -> Unit,
    onQrCodeScanned: (BarcodeInfoParser.DeviceBarcodeInfo) -> Unit
) {
    // The latest frame's detection; null when the last frame held no QR code.
    var detection by remember { mutableStateOf<CameraDetection?>(null) }

    Box(Modifier.fillMaxSize()) {
        if (cameraHandle != null) {
            AndroidView(
                factory = { context ->
                    PreviewView(context).apply {
                        // COMPATIBLE mode makes PreviewView render through a TextureView, so the
                        // preview composes like a normal view under the Compose layers drawn after
                        // it.
                        implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { previewView -> previewView.controller = cameraHandle.controller }
            )
            // Keyed on the handle, so a new handle first disposes the old analyzer and executor
            // and then installs a new pair. With no handle the effect leaves composition, which
            // also clears the analyzer.
            DisposableEffect(cameraHandle) {
                // Analysis runs on its own single-thread executor, off the main thread; results
                // come back on the main thread.
                val executor = Executors.newSingleThreadExecutor()
                cameraHandle.controller.setImageAnalysisAnalyzer(
                    executor,
                    QrCodeAnalyzer { detection = it }
                )
                onDispose {
                    cameraHandle.controller.clearImageAnalysisAnalyzer()
                    executor.shutdown()
                }
            }
        }

        // Drawn after the preview in the same Box, so the viewfinder layers sit above the camera
        // image.
        ViewFinderView(
            detection,
            viewfinderOverlay,
            viewfinderGuideView,
            viewfinderCornerGuidesColor,
            insetsDp,
            overlayContent,
            guideContent
        ) { match ->
            onQrCodeScanned(match.barcodeInfo)
        }
    }
}

/**
 * Reads QR codes from camera frames with ML Kit. Each frame reports its first code, or null when
 * it holds none, with the code's box mapped into the preview view's coordinates.
 */
private class QrCodeAnalyzer(private val onDetection: (CameraDetection?) -> Unit) : ImageAnalysis.Analyzer {
    // restrict scanning to QR codes; the client is made with the first frame
    private val scanner by lazy {
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        )
    }

    // Camera sensor to preview view, given by the camera controller; null until the preview is
    // laid out.
    @Volatile
    private var sensorToView: Matrix? = null

    /**
     * Asking for view-referenced coordinates makes the camera controller deliver a sensor-to-view
     * matrix to updateTransform. analyze skips frames until that matrix has arrived.
     */
    override fun getTargetCoordinateSystem(): Int = ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED

    override fun updateTransform(matrix: Matrix?) {
        // The matrix is copied, so later changes by the caller cannot reach the analysis thread. A
        // null argument clears the transform, and scanning pauses until a new one arrives.
        sensorToView = matrix?.let { Matrix(it) }
    }

    @androidx.annotation.OptIn(androidx.camera.core.ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        // Read once into a local, so a transform update arriving mid-frame cannot swap the matrix
        // between the null check and its use.
        val sensorToView = sensorToView
        // Frames with no media image, or before the view transform is known, are not scanned.
        if (image == null || sensorToView == null) {
            imageProxy.close()
            return
        }
        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
        val analysisToView = analysisToView(imageProxy, rotationDegrees, sensorToView)
        // The proxy is closed in the complete listener, which runs after success or failure. So
        // the frame stays open until ML Kit has finished reading the media image. A failed frame
        // reports nothing and leaves the previous detection in place.
        scanner.process(InputImage.fromMediaImage(image, rotationDegrees))
            .addOnSuccessListener { barcodes ->
                val barcode = barcodes.firstOrNull()
                // Only the first barcode is kept, so any further codes in the same frame are
                // ignored. A code without a bounding box still yields a detection, with a null
                // box.
                onDetection(
                    barcode?.let {
                        CameraDetection(
                            it.boundingBox?.let { box -> mapToView(box, analysisToView) },
                            BarcodeInfoParser.instance.parse(it)
                        )
                    }
                )
            }
            .addOnCompleteListener { imageProxy.close() }
    }

    /**
     * ML Kit gives boxes in the upright (rotated) frame; this maps them back to the sensor and on
     * to the preview view.
     */
    private fun analysisToView(imageProxy: ImageProxy, rotationDegrees: Int, sensorToView: Matrix): Matrix {
        val sensorToAnalysis = Matrix(imageProxy.imageInfo.sensorToBufferTransformMatrix)
        val sourceRect = RectF(0f, 0f, imageProxy.width.toFloat(), imageProxy.height.toFloat())
        // For 90 or 270 degrees the rotated rect swaps width and height, e.g. a 640 by 480 frame
        // becomes 480 by 640. The rect-to-rect matrix then takes buffer coordinates into that
        // upright frame.
        val bufferRect = TransformUtils.rotateRect(sourceRect, rotationDegrees)
        sensorToAnalysis.postConcat(TransformUtils.getRectToRect(sourceRect, bufferRect, rotationDegrees))
        val analysisToView = Matrix()
        // Inverting the sensor-to-analysis product takes analysis coordinates back to the sensor.
        // Appending sensorToView then carries them on to the view.
        sensorToAnalysis.invert(analysisToView)
        analysisToView.postConcat(sensorToView)
        return analysisToView
    }

    private fun mapToView(box: Rect, analysisToView: Matrix): Rect {
        // A float copy keeps fractions until the final rounding. mapRect stores the bounding box
        // of the transformed rectangle, so the result stays axis-aligned after rotation.
        val mapped = RectF(box)
        analysisToView.mapRect(mapped)
        return Rect().also { mapped.round(it) }
    }
}
