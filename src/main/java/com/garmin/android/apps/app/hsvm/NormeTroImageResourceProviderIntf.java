/*
 * Exposes a native provider of image resources for the NormeTro screens, reached through a proxy
 * that forwards every call with a stored handle. Callers can set the current device id and ask for
 * the main header image, the list of selection types, or the header image for one type. Image
 * results come back as Strings whose format native code sets. The proxy frees its native object at
 * most once, either on explicit destroy or at finalization.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class NormeTroImageResourceProviderIntf {

    public static NormeTroImageResourceProviderIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract String getMainHeaderImage();

    public abstract String getSelectionTypeHeaderImage(NormeTroSelectionType pType);

    public abstract ArrayList<NormeTroSelectionType> getSelectionTypes();

    /**
     * The id is passed to native code as given; the Java side neither stores nor validates it.
     */
    public abstract void setCurrentDeviceId(String pDeviceId);

    @Keep
    private static final class CppProxy extends NormeTroImageResourceProviderIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Zero would mean there is no native object, so construction fails immediately.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // The atomic flag makes the native release run once, even if finalize races an
            // explicit destroy.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public String getMainHeaderImage() {
            return native_getMainHeaderImage(this.nativeRef);
        }

        private native String native_getMainHeaderImage(long _nativeRef);

        @Override
        public String getSelectionTypeHeaderImage(NormeTroSelectionType pType) {
            return native_getSelectionTypeHeaderImage(this.nativeRef, pType);
        }

        private native String native_getSelectionTypeHeaderImage(long _nativeRef, NormeTroSelectionType pType);

        /**
         * The list comes from native code, and this method returns it without copying.
         */
        @Override
        public ArrayList<NormeTroSelectionType> getSelectionTypes() {
            return native_getSelectionTypes(this.nativeRef);
        }

        private native ArrayList<NormeTroSelectionType> native_getSelectionTypes(long _nativeRef);

        @Override
        public void setCurrentDeviceId(String pDeviceId) {
            native_setCurrentDeviceId(this.nativeRef, pDeviceId);
        }

        private native void native_setCurrentDeviceId(long _nativeRef, String pDeviceId);

        public static native NormeTroImageResourceProviderIntf getSingleton();
    }
}
