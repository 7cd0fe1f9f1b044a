/*
 * Adapts a device-selection view model for one DeviceSelectionGroup to Android observers. The
 * constructor copies the view model's current view state into eight MutableStateFlows and builds a
 * delegate. Once onActivate registers that delegate, the view model calls back to refresh those
 * flows, to request pairing, or to move to another group; the last two are posted as one-shot
 * LiveData events. Factory builds the component for ViewModelProvider: it resolves the group from
 * a name and gets the view model from a shared factory. The delegate is installed before
 * activate() and cleared before deactivate().
 */
package deviceselection;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.external.ScopedViewModel;
import app.startup.LiveEventHolder;
import app.startup.SingleLiveEvent;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.garmin.android.apps.app.vm.DeviceSelectionDelegateIntf;
import com.garmin.android.apps.app.vm.DeviceSelectionGroup;
import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.apps.app.vm.DeviceSelectionViewModelFactoryIntf;
import com.garmin.android.apps.app.vm.DeviceSelectionViewModelIntf;
import com.garmin.android.lib.base.system.AppLogger;

public final class DeviceSelectionComponent extends ScopedViewModel {
   /**
    * Fixed at construction, and isGeneralGroup compares against it.
    */
   private final DeviceSelectionGroup deviceGroup;
   private final DeviceSelectionViewModelIntf viewModel;
   private final MutableStateFlow androidNavBar;
   private final MutableStateFlow background;
   private final MutableStateFlow backgroundImage;
   private final MutableStateFlow topDisplayOption;
   private final MutableStateFlow selectionListBackground;
   private final MutableStateFlow deviceListTitleLabel;
   private final MutableStateFlow deviceList;
   private final MutableStateFlow androidScrollbarColor;
   /**
    * Holds the view model's cancel command as read once in the constructor. Nothing here updates
    * it afterwards.
    */
   private final MutableLiveData cancelCommand;
   private final SingleLiveEvent pairingRequests;
   private final SingleLiveEvent groupChanges;
   private final LiveEventHolder dismissRequests;
   private final LiveEventHolder selectionChanges;
   private final DeviceSelectionDelegateIntf delegate;
   public static final DeviceSelectionComponent.Companion Companion = new DeviceSelectionComponent.Companion(null);
   public static final int MAX_ITEMS = 8;
   private static final String TAG = Reflection.getOrCreateKotlinClass(DeviceSelectionComponent.class).getSimpleName();

   public DeviceSelectionComponent(DeviceSelectionGroup deviceGroup, DeviceSelectionViewModelIntf viewModel) {
      Intrinsics.checkNotNullParameter(deviceGroup, "deviceGroup");
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      this.deviceGroup = deviceGroup;
      this.viewModel = viewModel;
      // Initial values come from the state at construction, so collectors have a value before the
      // delegate is registered.
      this.androidNavBar = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getAndroidNavBar());
      this.background = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getBackground());
      this.backgroundImage = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getBackgroundImage());
      this.topDisplayOption = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getTopDisplayOption());
      this.selectionListBackground = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getSelectionListBackground());
      this.deviceListTitleLabel = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getDeviceListTitleLabel());
      this.deviceList = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getDeviceList());
      this.androidScrollbarColor = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getAndroidScrollbarColor());
      this.cancelCommand = new MutableLiveData(this.viewModel.getCancelCommand());
      this.pairingRequests = new SingleLiveEvent();
      this.groupChanges = new SingleLiveEvent();
      this.dismissRequests = new LiveEventHolder();
      this.selectionChanges = new LiveEventHolder();
      // A single delegate instance, so setDelegate in onActivate always hands the view model the
      // same object.
      this.delegate = new DeviceSelectionDelegateIntf() {
         @Override
         public void beginPairing(DeviceSelectionType aDeviceType) {
            Intrinsics.checkNotNullParameter(aDeviceType, "aDeviceType");
            // postValue lets the view model call from any thread. If two requests are posted
            // before the main thread runs, observers see only the second. Only the device type is
            // filled in; the other two fields are null.
            DeviceSelectionComponent.this.getPairingRequests().postValue(new DeviceConnectingInfo(aDeviceType, null, null));
         }

         @Override
         public void transitionToGroup(DeviceSelectionGroup aDeviceGroup) {
            Intrinsics.checkNotNullParameter(aDeviceGroup, "aDeviceGroup");
            // Posted the same way as pairing requests, so rapid transitions collapse to the last
            // group posted.
            DeviceSelectionComponent.this.getGroupChanges().postValue(aDeviceGroup);
         }

         @Override
         public void viewStateChanged() {
            // Re-reads all eight fields. MutableStateFlow ignores values equal to its current one,
            // so only fields that changed reach collectors.
            DeviceSelectionComponent.this.androidNavBar.setValue(DeviceSelectionComponent.this.viewModel.getViewState().getAndroidNavBar());
            DeviceSelectionComponent.this.background.setValue(DeviceSelectionComponent.this.viewModel.getViewState().getBackground());
            DeviceSelectionComponent.this.backgroundImage.setValue(DeviceSelectionComponent.this.viewModel.getViewState().getBackgroundImage());
            DeviceSelectionComponent.this.topDisplayOption.setValue(DeviceSelectionComponent.this.viewModel.getViewState().getTopDisplayOption());
            DeviceSelectionComponent.this.selectionListBackground.setValue(DeviceSelectionComponent.this.viewModel.getViewState().getSelectionListBackground());
            DeviceSelectionComponent.this.deviceListTitleLabel.setValue(DeviceSelectionComponent.this.viewModel.getViewState().getDeviceListTitleLabel());
            DeviceSelectionComponent.this.deviceList.setValue(DeviceSelectionComponent.this.viewModel.getViewState().getDeviceList());
            DeviceSelectionComponent.this.androidScrollbarColor.setValue(DeviceSelectionComponent.this.viewModel.getViewState().getAndroidScrollbarColor());
         }
      };
   }

   public final StateFlow getAndroidNavBar() {
      return this.androidNavBar;
   }

   public final StateFlow getBackgroundImage() {
      return this.backgroundImage;
   }

   public final MutableLiveData getCancelCommand() {
      return this.cancelCommand;
   }

   public final StateFlow getAndroidScrollbarColor() {
      return this.androidScrollbarColor;
   }

   public final StateFlow getDeviceList() {
      return this.deviceList;
   }

   public final StateFlow getDeviceListTitleLabel() {
      return this.deviceListTitleLabel;
   }

   public final MutableLiveData<DeviceConnectingInfo> getPairingRequests() {
      return this.pairingRequests;
   }

   public final StateFlow getSelectionListBackground() {
      return this.selectionListBackground;
   }

   public final StateFlow getTopDisplayOption() {
      return this.topDisplayOption;
   }

   public final MutableLiveData<DeviceSelectionGroup> getGroupChanges() {
      return this.groupChanges;
   }

   public final LiveEventHolder getSelectionChanges() {
      return this.selectionChanges;
   }

   public final LiveEventHolder getDismissRequests() {
      return this.dismissRequests;
   }

   public final boolean isGeneralGroup() {
      return this.deviceGroup == DeviceSelectionGroup.GENERAL;
   }

   /**
    * Returns whatever the view model reports; this component keeps no back-navigation state of its
    * own.
    */
   public final boolean handleBackPressed() {
      return this.viewModel.onBackPressed();
   }

   @Override
   protected void onActivate() {
      // The delegate is set before activate(), so callbacks raised during activation are received.
      this.viewModel.setDelegate(this.delegate);
      this.viewModel.activate();
   }

   @Override
   protected void deactivate() {
      // The delegate is cleared before deactivate(), reversing the order used in onActivate.
      this.viewModel.clearDelegate();
      this.viewModel.deactivate();
   }

   @Override
   protected void cleanUp() {
      this.viewModel.cleanup();
   }

   public static final class Factory implements ViewModelProvider.Factory {
      private final String groupName;

      public Factory(String groupName) {
         this.groupName = groupName;
      }

      @Override
      public ViewModel create(Class modelClass) {
         Intrinsics.checkNotNullParameter(modelClass, "modelClass");
         // Builds only this exact class. Any other class, including a subclass, throws
         // IllegalArgumentException.
         if (!Intrinsics.areEqual(modelClass, DeviceSelectionComponent.class)) {
            throw new IllegalArgumentException("DezlDeviceSelectionViewModel.Factory cannot make ViewModel of type " + modelClass.getSimpleName());
         }
         String groupName = this.groupName;
         DeviceSelectionGroup group;
         // A null name logs a warning and falls back to GENERAL. For example,
         // Factory(null).create(DeviceSelectionComponent.class) yields a component for the GENERAL
         // group.
         if (groupName == null || (group = DeviceSelectionGroup.valueOf(groupName)) == null) {
            AppLogger.warn(DeviceSelectionComponent.Companion.getTAG(), "Device group not found in arguments: defaulting to DeviceSelectionGroup.GENERAL");
            group = DeviceSelectionGroup.GENERAL;
         }
         DeviceSelectionViewModelFactoryIntf factory = DeviceSelectionViewModelFactoryIntf.getSingleton();
         // If the singleton factory or the view model it creates is null, checkNotNull throws
         // NullPointerException and no component is built.
         Intrinsics.checkNotNull(factory);
         DeviceSelectionViewModelIntf instance = factory.createViewModelInstance(group);
         Intrinsics.checkNotNull(instance);
         return new DeviceSelectionComponent(group, instance);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The simple class name, used as the log tag for the Factory's warning.
       */
      public final String getTAG() {
         return DeviceSelectionComponent.TAG;
      }
   }
}
