/*
 * Stand-in for ML Kit's barcode decoder (a Robolectric shadow of BarcodeScanning), whose native
 * library the JVM can't load, and for a frame of the phone's camera (the start command's
 * -Dstart.scan). Not app code: a client that the app gets from BarcodeScanning reads from each frame
 * one QR code holding the text set here, where the box set here puts it in the frame (else in the
 * middle; none while the text is null), answering what the app reads of it (its raw value and box);
 * frame() is a camera frame (a YUV image) as CameraX hands it to an analyzer. The shadowed package
 * must be instrumented (Config instrumentedPackages "com.google.mlkit.vision.barcode").
 */
package stubs.camera;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.mlkit.vision.barcode.BarcodeScanning", isInAndroidSdk = false)
public class QrDecoderShadow {
    /** The text of the QR code that the camera sees (null: none). */
    public static volatile String text;
    /** Where the code is in the frame, in the frame's coordinates (null: in the middle). */
    public static volatile Rect box;

    @Implementation
    protected static BarcodeScanner getClient() {
        return decoder();
    }

    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        // The options are ignored: this client reads the set text whatever formats they name,
        // while ML Kit's client finds only the formats the options list.
        return decoder();
    }

    private static BarcodeScanner decoder() {
        // Only process with an InputImage gets a task, and that task is already complete; ML Kit's
        // task completes later, once decoding has finished.
        return proxy(BarcodeScanner.class, (method, args) -> method.equals("process") && args[0] instanceof InputImage
                ? Tasks.forResult(decode((InputImage) args[0])) : null);
    }

    private static List<Barcode> decode(InputImage frame) {
        List<Barcode> found = new ArrayList<>();
        String held = text;
        if (held != null) {
            int side = Math.min(frame.getWidth(), frame.getHeight()) / 4;
            Rect at = box != null ? box : new Rect(frame.getWidth() / 2 - side / 2, frame.getHeight() / 2 - side / 2, frame.getWidth() / 2 + side / 2, frame.getHeight() / 2 + side / 2);
            found.add(new Barcode(proxy(BarcodeSource.class, (method, args) ->
                    method.equals("getRawValue") ? held : method.equals("getBoundingBox") ? new Rect(at) : null)));
        }
        return found;
    }

    /** A camera frame of that size (YUV_420_888, upright, sensor and buffer aligned). */
    public static ImageProxy frame(int width, int height) {
        Image image = new Image() {
            @Override
            public int getFormat() {
                return ImageFormat.YUV_420_888;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public long getTimestamp() {
                return 0;
            }

            @Override
            public int getTransform() {
                return 0;
            }

            @Override
            public int getScalingMode() {
                return 0;
            }

            @Override
            public Plane[] getPlanes() {
                Plane[] planes = new Plane[3];
                for (int i = 0; i < planes.length; i++) {
                    ByteBuffer bytes = ByteBuffer.allocate(i == 0 ? width * height : width * height / 4);
                    int stride = i == 0 ? width : width / 2;
                    planes[i] = new Plane() {
                        @Override
                        public int getRowStride() {
                            return stride;
                        }

                        @Override
                        public int getPixelStride() {
                            return 1;
                        }

                        @Override
                        public ByteBuffer getBuffer() {
                            return bytes;
                        }
                    };
                }
                return planes;
            }

            @Override
            public void close() {
            }
        };
        ImageInfo info = proxy(ImageInfo.class, (method, args) -> method.equals("getSensorToBufferTransformMatrix") ? new Matrix() : null);
        return proxy(ImageProxy.class, (method, args) -> method.equals("getImage") ? image : method.equals("getImageInfo") ? info
                : method.equals("getWidth") ? (Object) width : method.equals("getHeight") ? (Object) height : null);
    }

    private interface Answer {
        Object answer(String method, Object[] args);
    }

    /** An object of the interface whose methods answer as given (else null, zero or false). */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        return (T) Proxy.newProxyInstance(QrDecoderShadow.class.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? self == args[0] : method.getName().equals("hashCode")
                        ? System.identityHashCode(self) : type.getSimpleName();
            }
            Object value = answer.answer(method.getName(), args);
            if (value == null && method.getReturnType().isPrimitive() && method.getReturnType() != void.class) {
                return method.getReturnType() == boolean.class ? (Object) false : method.getReturnType() == long.class ? (Object) 0L : (Object) 0;
            }
            return value;
        });
    }
}
