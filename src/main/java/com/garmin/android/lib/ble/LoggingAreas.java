/*
 * Logging-area keys held as string constants, each prefixed "log.ble.", with most under
 * "log.ble.device." and the request-strategy keys nested one level deeper. The nested CppProxy
 * adds no behavior of its own beyond holding a non-zero native handle and releasing it at most
 * once through _djinni_private_destroy or finalize.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class LoggingAreas {
    @Keep
    public static final String BLEDEVICESCAN = "log.ble.device.scan";
    @Keep
    public static final String BLEDEVICECONNECTIONGENERAL = "log.ble.device.connection";
    @Keep
    public static final String BLEDEVICEDISCOVER = "log.ble.device.discover";
    @Keep
    public static final String BLEDEVICEPAIRING = "log.ble.device.pairing";
    @Keep
    public static final String BLEDEVICEREADWRITE = "log.ble.device.readwrite";
    @Keep
    public static final String BLEDEVICEMTU = "log.ble.device.mtu";
    @Keep
    public static final String BLEDEVICEGENERAL = "log.ble.device.general";
    @Keep
    public static final String BLEDEVICECOMMUNICATIONGENERAL = "log.ble.device.communication";

    /**
     * Although named for an autoconnect service, this key sits under the device prefix like the
     * entries above.
     */
    @Keep
    public static final String BLEAUTOCONNECTSERVICE = "log.ble.device.autoconnect";
    /**
     * The four request-strategy keys share "log.ble.device.request.strategy." as a common prefix.
     */
    @Keep
    public static final String BLEDEVICEREQUESTSTRATEGYSTATE = "log.ble.device.request.strategy.state";
    @Keep
    public static final String BLEDEVICEREQUESTSTRATEGYADDREQUEST = "log.ble.device.request.strategy.add.request";
    @Keep
    public static final String BLEDEVICEREQUESTSTRATEGYADDNOTIFICATIONREQUEST = "log.ble.device.request.strategy.add.notifiation_request";
    @Keep
    public static final String BLEDEVICEREQUESTSTRATEGYGENERAL = "log.ble.device.request.strategy.general";
    /**
     * The only key outside "log.ble.device.".
     */
    @Keep
    public static final String BLUETOOTHSTATUS = "log.ble.bluetooth.status";

    @Keep
    private static final class CppProxy extends LoggingAreas {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Construction fails on a zero handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet keeps a second call, such as finalize after an explicit destroy, from
            // reaching nativeDestroy.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
