/*
 * Kotlin bound function reference to DeviceOnboardingPreScanViewModelIntf.getViewState on a fixed
 * receiver, so each invoke reads the receiver's current view state.
 */
package deviceselection;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import com.garmin.android.apps.app.vm.DeviceOnboardingPreScanViewModelIntf;
import com.garmin.android.apps.app.vm.DeviceOnboardingPreScanViewState;

final class ViewStateReference extends FunctionReferenceImpl implements Function0 {
   ViewStateReference(Object receiver) {
      // Arity 0. The name and JVM signature strings identify getViewState for Kotlin reflection.
      super(0, receiver, DeviceOnboardingPreScanViewModelIntf.class, "getViewState", "getViewState()Lcom/garmin/android/apps/app/vm/DeviceOnboardingPreScanViewState;", 0);
   }

   @Override
   public final DeviceOnboardingPreScanViewState invoke() {
      // The receiver must be a DeviceOnboardingPreScanViewModelIntf, or this cast throws
      // ClassCastException.
      return ((DeviceOnboardingPreScanViewModelIntf)this.receiver).getViewState();
   }
}
