/*
 * Composable that shows a back-camera preview and sends what ML Kit finds in each analyzed frame
 * to a listener supplied by the caller. QrCodeScanner reads the current lifecycle owner from the
 * composition and gives CameraPreview a PreviewBinder. When that binder receives a PreviewView, it
 * builds a camera controller bound to the lifecycle, attaches it to the view and installs an ML
 * Kit analyzer whose results reach the listener through deliverBarcode. ScannerContent lets
 * Compose rerun QrCodeScanner with the same listener when its scope is invalidated.
 */
package app.barcode;

import app.ui.compose.UiElementsComposable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import java.util.List;
import java.util.concurrent.Executors;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class QrCodeScannerKt {

    /**
     * Callback given to CameraPreview; it captures the lifecycle owner and the listener so bind
     * can wire up the camera once the preview view exists.
     */
    private static final class PreviewBinder extends Lambda implements Function1 {
        final androidx.lifecycle.LifecycleOwner $lifecycleOwner;
        final Function1 $barcodeListener;

        PreviewBinder(androidx.lifecycle.LifecycleOwner lifecycleOwner, Function1 barcodeListener) {
            super(1);
            this.$lifecycleOwner = lifecycleOwner;
            this.$barcodeListener = barcodeListener;
        }

        /**
         * Takes this scanner's result list from the analyzer output and forwards its first
         * barcode. The listener gets null both when no list is present and when the list is empty,
         * so it is also called for frames that contain no code.
         */
        private static final void deliverBarcode(BarcodeScanner barcodeScanner, Function1 barcodeListener, androidx.camera.mlkit.vision.MlKitAnalyzer.Result result) {
            List list = (List) result.getValue(barcodeScanner);
            barcodeListener.invoke(list != null ? (com.google.mlkit.vision.barcode.common.Barcode) kotlin.collections.CollectionsKt.firstOrNull(list) : null);
        }

        public final void bind(PreviewView previewView) {
            androidx.camera.view.LifecycleCameraController controller = new androidx.camera.view.LifecycleCameraController(previewView.getContext());
            // Binding to the owner lets the controller start and stop the camera with that
            // lifecycle, instead of being started and stopped by hand.
            controller.bindToLifecycle(this.$lifecycleOwner);
            controller.setCameraSelector(androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA);
            previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            previewView.setController(controller);
            // restrict scanning to QR codes
            BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(256).build();
            BarcodeScanner scanner = com.google.mlkit.vision.barcode.BarcodeScanning.getClient(options);
            // Frames are analyzed on their own single-thread executor, but the result callback is
            // posted to the main executor of the view's context, so the listener always runs on
            // the main thread.
            controller.setImageAnalysisAnalyzer(Executors.newSingleThreadExecutor(), new androidx.camera.mlkit.vision.MlKitAnalyzer(kotlin.collections.CollectionsKt.listOf(scanner), 1, androidx.core.content.ContextCompat.getMainExecutor(previewView.getContext()), result -> deliverBarcode(scanner, this.$barcodeListener, (androidx.camera.mlkit.vision.MlKitAnalyzer.Result) result)));
        }

        @Override
        public Object invoke(Object obj) {
            // Throws ClassCastException if anything other than a PreviewView is passed.
            bind((PreviewView) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda registered with the recompose scope; Compose calls it to run QrCodeScanner
     * again.
     */
    private static final class ScannerContent extends Lambda implements Function2 {
        final Function1 $barcodeListener;
        final int $$changed;

        ScannerContent(Function1 barcodeListener, int changed) {
            super(2);
            this.$barcodeListener = barcodeListener;
            this.$$changed = changed;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int force) {
            // Reuses the listener and the changed flags captured when the group ended; the force
            // argument is ignored.
            QrCodeScannerKt.QrCodeScanner(this.$barcodeListener, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        }
    }

    public static final void QrCodeScanner(Function1 barcodeListener, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1073647067);
        int dirty = changed;
        // When the caller's flags say nothing about the listener (bits 14 all clear), the composer
        // is asked whether the instance differs from the last composition. It records 4 if it does
        // and 2 if not.
        if ((changed & 14) == 0) {
            int listenerFlag;
            if (restartComposer.changedInstance(barcodeListener)) {
                listenerFlag = 4;
            } else {
                listenerFlag = 2;
            }
            dirty |= listenerFlag;
        }
        // The body is skipped only when the listener flags show it unchanged and the composer
        // allows skipping. Otherwise the preview is emitted again with a new PreviewBinder.
        if ((dirty & 11) != 2 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1073647067, dirty, -1, "com.garmin.android.apps.gecko.qr.QrCodeScannerView (QrCodeScannerView.kt:28)");
            }
            androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            UiElementsComposable.CameraPreview(new PreviewBinder(lifecycleOwner, barcodeListener), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no recomposition scope was needed; in that case no
        // restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScannerContent(barcodeListener, changed));
        }
    }
}
