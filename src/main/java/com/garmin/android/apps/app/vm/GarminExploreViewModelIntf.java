/*
 * Wraps a native explore-page view model: the abstract class is what Java callers see, and its
 * private CppProxy forwards every getter through JNI with a stored native handle. create asks
 * native code for a proxy. getViewState returns the current page snapshot, and the other two
 * getters return the commands behind the page's buttons.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Explore page view model.
 */
@Keep
public abstract class GarminExploreViewModelIntf {
  public static GarminExploreViewModelIntf create() {
    return CppProxy.create();
  }

  public abstract GarminExploreViewState getViewState();

  public abstract VMCommandIntf getEnableGarminExploreCommand();

  public abstract VMCommandIntf getMaybeLaterCommand();

  @Keep
  private static final class CppProxy extends GarminExploreViewModelIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle is refused at once, so every proxy that gets built holds a nonzero native
      // address.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // getAndSet reads and sets the flag in one atomic step, so nativeDestroy runs once whether
      // the finalizer or an explicit call comes first, and any later call does nothing.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      _djinni_private_destroy();
      super.finalize();
    }

    public static native GarminExploreViewModelIntf create();

    @Override
    public GarminExploreViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native GarminExploreViewState native_getViewState(long nativeRef);

    @Override
    public VMCommandIntf getEnableGarminExploreCommand() {
      return native_getEnableGarminExploreCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getEnableGarminExploreCommand(long nativeRef);

    @Override
    public VMCommandIntf getMaybeLaterCommand() {
      return native_getMaybeLaterCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getMaybeLaterCommand(long nativeRef);
  }
}
