/*
 * Bridges a pre-scan onboarding view model to Android observers. The constructor creates the view
 * model and gives a holder a reference that reads its view state. onActivate installs a callback
 * that turns each integer permission request into a PermissionType, maps it through the
 * PermissionTypeHolder entries, and posts it to permissionRequests. The handler is installed
 * before activate(). deactivate detaches the handler only after the view model has been stopped,
 * and cleanUp forwards the final release.
 */
package deviceselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.lifecycle.MutableLiveData;

import app.external.ScopedViewModel;
import app.external.ThingsToTryCallback;
import app.handlers.Int32EventHandlerAdapter;
import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.DeviceOnboardingPreScanViewModelIntf;
import com.garmin.android.apps.app.vm.DeviceOnboardingPreScanViewState;

public final class DeviceOnboardingPreScanComponent extends ScopedViewModel {
   public static final Companion companion = new Companion(null);
   public static final int MAX_ITEMS = 8;
   private static final String TAG = Reflection.getOrCreateKotlinClass(DeviceOnboardingPreScanComponent.class).getSimpleName();
   private final DeviceOnboardingPreScanViewModelIntf viewModel;
   /**
    * The holder gets a reference that calls viewModel.getViewState() each time it is invoked, not
    * a state object captured in the constructor.
    */
   private final ThingsToTryCallback<DeviceOnboardingPreScanViewState> viewStateHolder;
   private final LiveEventHolder navigationEvents;
   private final LiveEventHolder dialogEvents;
   /**
    * Written with postValue, so the permission handler may fire on any thread. If several requests
    * are posted before the main thread runs, observers see only the last one.
    */
   private final MutableLiveData<PermissionType> permissionRequests;

   public DeviceOnboardingPreScanComponent() {
      // The created instance is checked by Intrinsics.checkNotNull before use and then stored in a final field.
      DeviceOnboardingPreScanViewModelIntf instance = DeviceOnboardingPreScanViewModelIntf.createInstance();
      Intrinsics.checkNotNull(instance);
      this.viewModel = instance;
      this.viewStateHolder = new ThingsToTryCallback(new ViewStateReference(this.viewModel));
      this.navigationEvents = new LiveEventHolder();
      this.dialogEvents = new LiveEventHolder();
      this.permissionRequests = new MutableLiveData();
   }

   public final LiveEventHolder getDialogEvents() {
      return this.dialogEvents;
   }

   public final MutableLiveData<PermissionType> getPermissionRequests() {
      return this.permissionRequests;
   }

   public final LiveEventHolder getNavigationEvents() {
      return this.navigationEvents;
   }

   public final ThingsToTryCallback<DeviceOnboardingPreScanViewState> getViewState() {
      return this.viewStateHolder;
   }

   @Override
   protected void onActivate() {
      DeviceOnboardingPreScanComponent.PermissionRequestCallback callback = new DeviceOnboardingPreScanComponent.PermissionRequestCallback();
      // The handler goes in before activate(), so a request raised while the view model activates
      // already has a receiver.
      this.viewModel.setPermissionRequestHandler(new Int32EventHandlerAdapter(callback));
      this.viewModel.activate();
   }

   @Override
   protected void deactivate() {
      this.viewModel.deactivate();
      this.viewModel.setPermissionRequestHandler(null);
   }

   @Override
   protected void cleanUp() {
      this.viewModel.cleanup();
   }

   // Maps the ordinal reported by the view model back to a permission type.
   public abstract static class PermissionTypeHolder {
      /**
       * Entries keep declaration order, so the element at index n is the constant whose ordinal is
       * n.
       */
      private static final EnumEntries PERMISSION_TYPES = EnumEntriesKt.enumEntries(PermissionType.values());
   }

   final class PermissionRequestCallback extends Lambda implements Function1 {
      PermissionRequestCallback() {
         super(1);
      }

      public final void onPermissionSelected(int position) {
         // A position outside 0 to size-1 makes the entries list throw IndexOutOfBoundsException
         // before anything is posted.
         PermissionType type = (PermissionType)PermissionTypeHolder.PERMISSION_TYPES.get(position);
         DeviceOnboardingPreScanComponent.this.getPermissionRequests().postValue(type);
      }

      @Override
      public Object invoke(Object value) {
         // Entry point required by Function1: it unboxes the Number argument and returns Unit.
         this.onPermissionSelected(((Number)value).intValue());
         return Unit.INSTANCE;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
