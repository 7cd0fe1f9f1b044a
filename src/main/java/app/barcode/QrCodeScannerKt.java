package app.barcode;

import app.ui.compose.UiElementsComposable;

import K9.w_2;

import X9.l_2;
import X9.p_2;

import Y9.u_2;

import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.Y_2;

import d9.a_2;
import d9.b_2;

import java.util.List;
import java.util.concurrent.Executors;

import p0.E0_2;
import p0.O0_2;
import p0.k_2;
import p0.n_2;

/**
 * Compose camera preview that reports scanned QR codes to the listener.
 */
public abstract class QrCodeScannerKt {

    private static final class PreviewBinder extends u_2 implements l_2 {
        final androidx.lifecycle.s_2 $lifecycleOwner;
        final l_2 $barcodeListener;

        PreviewBinder(androidx.lifecycle.s_2 lifecycleOwner, l_2 barcodeListener) {
            super(1);
            this.$lifecycleOwner = lifecycleOwner;
            this.$barcodeListener = barcodeListener;
        }

        private static final void deliverBarcode(a_2 barcodeScanner, l_2 barcodeListener, K.c_2.a_2 result) {
            List list = (List) result.b(barcodeScanner);
            // Unlike BarcodeAnalyzer, this calls the listener even when nothing was found, passing
            // null.
            barcodeListener.invoke(list != null ? (e9.a_2) L9.s_2.i0(list) : null);
        }

        public final void bind(PreviewView previewView) {
            androidx.camera.view.k_2 controller = new androidx.camera.view.k_2(previewView.getContext());
            controller.O(this.$lifecycleOwner);
            controller.y(v.n_2.d);
            previewView.setImplementationMode(PreviewView.c_2.COMPATIBLE);
            previewView.setController(controller);
            // restrict scanning to QR codes
            b_2 options = new b_2.a_2().b(256).a();
            a_2 scanner = d9.c_2.b(options);
            // Analysis runs on its own single-thread executor, off the main thread. The listener
            // is therefore invoked from that thread.
            controller.z(Executors.newSingleThreadExecutor(), new K.c_2(L9.s_2.e(scanner), 1, androidx.core.content.a_2.h(previewView.getContext()), result -> deliverBarcode(scanner, this.$barcodeListener, (K.c_2.a_2) result)));
        }

        @Override
        public Object invoke(Object obj) {
            bind((PreviewView) obj);
            return w_2.a;
        }
    }

    private static final class ScannerContent extends u_2 implements p_2 {
        final l_2 $barcodeListener;
        final int $$changed;

        ScannerContent(l_2 barcodeListener, int changed) {
            super(2);
            this.$barcodeListener = barcodeListener;
            this.$$changed = changed;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((k_2) obj, ((Number) obj2).intValue());
            return w_2.a;
        }

        public final void invoke(k_2 composer, int force) {
            // Re-enters QrCodeScanner with the stored listener and change flags; the incoming int
            // is ignored.
            QrCodeScannerKt.QrCodeScanner(this.$barcodeListener, composer, E0_2.a(this.$$changed | 1));
        }
    }

    /**
     * Composable entry point. The dirty flags, built from whether barcodeListener changed, decide
     * whether the body can be skipped. When it is skipped, the preview is not rebound.
     */
    public static final void QrCodeScanner(l_2 barcodeListener, k_2 composer, int changed) {
        k_2 restartComposer = composer.i(1073647067);
        int dirty = changed;
        if ((changed & 14) == 0) {
            int listenerFlag;
            if (restartComposer.C(barcodeListener)) {
                listenerFlag = 4;
            } else {
                listenerFlag = 2;
            }
            dirty |= listenerFlag;
        }
        if ((dirty & 11) != 2 || !restartComposer.j()) {
            if (n_2.G()) {
                n_2.S(1073647067, dirty, -1, "com.garmin.android.apps.gecko.qr.QrCodeScannerView (QrCodeScannerView.kt:28)");
            }
            androidx.lifecycle.s_2 lifecycleOwner = (androidx.lifecycle.s_2) restartComposer.P(Y_2.i());
            // PreviewBinder sets up the controller and scanner once the preview view exists.
            UiElementsComposable.CameraPreview(new PreviewBinder(lifecycleOwner, barcodeListener), restartComposer, 0);
            if (n_2.G()) {
                n_2.R();
            }
        } else {
            restartComposer.J();
        }
        // Registers ScannerContent so this scope can recompose later with the same listener and
        // the original flags.
        O0_2 scope = restartComposer.l();
        if (scope != null) {
            scope.a(new ScannerContent(barcodeListener, changed));
        }
    }
}
