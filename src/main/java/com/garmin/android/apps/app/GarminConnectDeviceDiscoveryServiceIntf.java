/*
 * create asks native code for an instance, which comes back as a CppProxy wrapping a native
 * pointer. Each abstract method is implemented by passing that pointer, together with the
 * arguments, to a matching native method. The native object is freed at most once, either through
 * _djinni_private_destroy or when the proxy is finalized. The CppProxy constructor is private and
 * nothing here calls it, so instances come only from the native create.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

import com.garmin.android.lib.ble.BleDeviceIntf;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native list of devices that came from the Connect app.
 */
@Keep
public abstract class GarminConnectDeviceDiscoveryServiceIntf {
  public static GarminConnectDeviceDiscoveryServiceIntf create() {
    return CppProxy.create();
  }

  public abstract void deviceFound(BleDeviceIntf device, GarminConnectDeviceInfo info);

  public abstract void removeDevice(String unitId);

  public abstract ArrayList<GarminConnectDeviceInfo> onboardedDevices();

  @Keep
  private static final class CppProxy extends GarminConnectDeviceDiscoveryServiceIntf {
    /**
     * The native pointer; every forwarded call passes it back so native code can find its object.
     */
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero pointer is refused here rather than being handed to native calls later.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // getAndSet returns the old flag atomically. Only the first caller, an explicit call or the
      // finalizer, sees false and reaches nativeDestroy; later callers skip it.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Frees the native object when the proxy is collected if nothing freed it earlier.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native GarminConnectDeviceDiscoveryServiceIntf create();

    @Override
    public void deviceFound(BleDeviceIntf device, GarminConnectDeviceInfo info) {
      native_deviceFound(this.nativeRef, device, info);
    }

    private native void native_deviceFound(long nativeRef, BleDeviceIntf device, GarminConnectDeviceInfo info);

    @Override
    public void removeDevice(String unitId) {
      native_removeDevice(this.nativeRef, unitId);
    }

    private native void native_removeDevice(long nativeRef, String unitId);

    @Override
    public ArrayList<GarminConnectDeviceInfo> onboardedDevices() {
      // The list is built by native code and returned as it is.
      return native_onboardedDevices(this.nativeRef);
    }

    private native ArrayList<GarminConnectDeviceInfo> native_onboardedDevices(long nativeRef);
  }
}
