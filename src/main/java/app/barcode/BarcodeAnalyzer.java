/*
 * CameraX image analyzer that passes each frame to an ML Kit barcode scanner and sends the first
 * detected barcode to a listener. analyze wraps the frame's media image together with its rotation
 * and starts an asynchronous scan. Successful results go to a BarcodeResultHandler, and the frame
 * is closed when the scan task completes.
 */
package app.barcode;

import com.google.android.gms.tasks.Task;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import android.media.Image;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import java.util.List;

public final class BarcodeAnalyzer implements androidx.camera.core.ImageAnalysis.Analyzer {
    private final Function1 barcodeListener;
    private final BarcodeScanner scanner;

    /**
     * Inner class, so it can reach the listener of the enclosing analyzer.
     */
    public final class BarcodeResultHandler extends Lambda implements Function1 {
        BarcodeResultHandler() {
            super(1);
        }

        /**
         * An empty result list produces no call, so this listener only ever receives a barcode,
         * never null.
         */
        public final void handleBarcodes(List barcodes) {
            com.google.mlkit.vision.barcode.common.Barcode first = (com.google.mlkit.vision.barcode.common.Barcode) kotlin.collections.CollectionsKt.firstOrNull(barcodes);
            if (first != null) {
                BarcodeAnalyzer.getBarcodeListener(BarcodeAnalyzer.this).invoke(first);
            }
        }

        @Override
        public Object invoke(Object obj) {
            handleBarcodes((List) obj);
            return Unit.INSTANCE;
        }
    }

    public BarcodeAnalyzer(Function1 barcodeListener) {
        this.barcodeListener = barcodeListener;
        // One scanner client, created with default options, is reused for every frame.
        this.scanner = com.google.mlkit.vision.barcode.BarcodeScanning.getClient();
    }

    public static final Function1 getBarcodeListener(BarcodeAnalyzer barcodeAnalyzer) {
        return barcodeAnalyzer.barcodeListener;
    }

    private static final void invokeListener(Function1 listener, Object obj) {
        listener.invoke(obj);
    }

    private static final void closeImageProxy(ImageProxy imageProxy, Task task) {
        imageProxy.close();
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        if (image != null) {
            // Passing the rotation lets the scanner read codes however the sensor image is
            // oriented.
            com.google.mlkit.vision.common.InputImage inputImage = com.google.mlkit.vision.common.InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
            Function1 handler = new BarcodeResultHandler();
            // The success listener runs only when the scan succeeds; a failed scan skips the
            // handler and only the completion step runs.
            Task task = this.scanner.process(inputImage).addOnSuccessListener(obj -> invokeListener(handler, obj));
            // The proxy is closed in the task callback after this frame's scan, not when analyze
            // returns.
            task.addOnCompleteListener(completed -> closeImageProxy(imageProxy, completed));
        } else {
            // A frame with no backing image is closed at once; ImageAnalysis delivers no more
            // frames while a proxy stays open.
            imageProxy.close();
        }
    }
}
