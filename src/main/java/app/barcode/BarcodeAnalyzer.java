package app.barcode;

import H7.j_2;

import K9.w_2;

import X9.l_2;

import Y9.u_2;

import android.media.Image;

import androidx.camera.core.o_2;

import d9.a_2;

import java.util.List;

/**
 * Camera frame analyzer. It scans each frame and passes only the first barcode found to the
 * listener.
 */
public final class BarcodeAnalyzer implements androidx.camera.core.f_2.a_2 {
    private final l_2 barcodeListener;
    private final a_2 barcode;

    public final class BarcodeResultHandler extends u_2 implements l_2 {
        BarcodeResultHandler() {
            super(1);
        }

        /**
         * When there is no first barcode, the listener is not called, so it never receives null
         * from this path.
         */
        public final void handleBarcodes(List list) {
            e9.a_2 first = (e9.a_2) L9.s_2.i0(list);
            if (first != null) {
                BarcodeAnalyzer.getBarcodeListener(BarcodeAnalyzer.this).invoke(first);
            }
        }

        @Override
        public Object invoke(Object obj) {
            handleBarcodes((List) obj);
            return w_2.a;
        }
    }

    public BarcodeAnalyzer(l_2 barcodeListener) {
        this.barcodeListener = barcodeListener;
        a_2 scanner = d9.c_2.a();
        this.barcode = scanner;
    }

    public static final l_2 getBarcodeListener(BarcodeAnalyzer barcodeAnalyzer) {
        return barcodeAnalyzer.barcodeListener;
    }

    private static final void invokeListener(l_2 listener, Object obj) {
        listener.invoke(obj);
    }

    private static final void closeImageProxy(o_2 imageProxy, j_2 task) {
        imageProxy.close();
    }

    @Override
    public void d(o_2 imageProxy) {
        Image image = imageProxy.R0();
        // Frames with no underlying media image are not scanned.
        if (image != null) {
            h9.a_2 inputImage = h9.a_2.a(image, imageProxy.K0().d());
            l_2 handler = new BarcodeResultHandler();
            j_2 task = this.barcode.B0(inputImage).g(obj -> invokeListener(handler, obj));
            // The proxy is closed in the task callback after this frame's scan, not when d
            // returns.
            task.b(completed -> closeImageProxy(imageProxy, completed));
        }
    }
}
