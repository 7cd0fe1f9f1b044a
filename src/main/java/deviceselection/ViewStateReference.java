package deviceselection;

import Y9.o_2;

import X9.a_2;

import com.garmin.android.apps.app.vm.DeviceOnboardingPreScanViewModelIntf;
import com.garmin.android.apps.app.vm.DeviceOnboardingPreScanViewState;

/**
 * Adapts the view model's getViewState call into a no-argument callable bound to one receiver.
 */
final class ViewStateReference extends o_2 implements a_2 {
   ViewStateReference(Object receiver) {
      super(0, receiver, DeviceOnboardingPreScanViewModelIntf.class, "getViewState", "getViewState()Lcom/garmin/android/apps/app/vm/DeviceOnboardingPreScanViewState;", 0);
   }

   @Override
   public final DeviceOnboardingPreScanViewState invoke() {
      // The receiver is stored as Object and cast back, so it must be a
      // DeviceOnboardingPreScanViewModelIntf.
      return ((DeviceOnboardingPreScanViewModelIntf)this.i).getViewState();
   }
}
