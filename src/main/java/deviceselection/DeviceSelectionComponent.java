package deviceselection;

import Y9.M_2;
import Y9.j_2;
import Y9.s_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.external.ScopedViewModel;
import app.startup.LiveEventHolder;
import app.startup.SingleLiveEvent;

import vb.G_2;
import vb.I_2;
import vb.t_2;

import com.garmin.android.apps.app.vm.DeviceSelectionDelegateIntf;
import com.garmin.android.apps.app.vm.DeviceSelectionGroup;
import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.apps.app.vm.DeviceSelectionViewModelFactoryIntf;
import com.garmin.android.apps.app.vm.DeviceSelectionViewModelIntf;
import com.garmin.android.lib.base.system.AppLogger;

/**
 * Bridges a device selection view model for one group to the UI through per-field holders and
 * event streams.
 */
public final class DeviceSelectionComponent extends ScopedViewModel {
   private final DeviceSelectionGroup deviceGroup;
   private final DeviceSelectionViewModelIntf viewModel;
   private final t_2 androidNavBar;
   private final t_2 background;
   private final t_2 backgroundImage;
   private final t_2 topDisplayOption;
   private final t_2 selectionListBackground;
   private final t_2 deviceListTitleLabel;
   private final t_2 deviceList;
   private final t_2 androidScrollbarColor;
   private final MutableLiveData cancelCommand;
   private final SingleLiveEvent pairingRequests;
   private final SingleLiveEvent groupChanges;
   private final LiveEventHolder dismissRequests;
   private final LiveEventHolder selectionChanges;
   private final DeviceSelectionDelegateIntf delegate;
   public static final DeviceSelectionComponent.Companion Companion = new DeviceSelectionComponent.Companion(null);
   public static final int MAX_ITEMS = 8;
   private static final String TAG = M_2.b(DeviceSelectionComponent.class).c();

   /**
    * Both arguments are checked for null before anything is read from the view model.
    */
   public DeviceSelectionComponent(DeviceSelectionGroup deviceGroup, DeviceSelectionViewModelIntf viewModel) {
      s_2.e(deviceGroup, "deviceGroup");
      s_2.e(viewModel, "viewModel");
      this.deviceGroup = deviceGroup;
      this.viewModel = viewModel;
      this.androidNavBar = I_2.a(this.viewModel.getViewState().getAndroidNavBar());
      this.background = I_2.a(this.viewModel.getViewState().getBackground());
      this.backgroundImage = I_2.a(this.viewModel.getViewState().getBackgroundImage());
      this.topDisplayOption = I_2.a(this.viewModel.getViewState().getTopDisplayOption());
      this.selectionListBackground = I_2.a(this.viewModel.getViewState().getSelectionListBackground());
      this.deviceListTitleLabel = I_2.a(this.viewModel.getViewState().getDeviceListTitleLabel());
      this.deviceList = I_2.a(this.viewModel.getViewState().getDeviceList());
      this.androidScrollbarColor = I_2.a(this.viewModel.getViewState().getAndroidScrollbarColor());
      // Holds the command object taken once at construction; it is not refreshed on view state
      // changes.
      this.cancelCommand = new MutableLiveData(this.viewModel.getCancelCommand());
      this.pairingRequests = new SingleLiveEvent();
      this.groupChanges = new SingleLiveEvent();
      this.dismissRequests = new LiveEventHolder();
      this.selectionChanges = new LiveEventHolder();
      this.delegate = new DeviceSelectionDelegateIntf() {
         @Override
         public void beginPairing(DeviceSelectionType aDeviceType) {
            s_2.e(aDeviceType, "aDeviceType");
            // Only the device type is known here, so the other connection details are passed as
            // null.
            DeviceSelectionComponent.this.getPairingRequests().l(new DeviceConnectingInfo(aDeviceType, null, null));
         }

         @Override
         public void transitionToGroup(DeviceSelectionGroup aDeviceGroup) {
            s_2.e(aDeviceGroup, "aDeviceGroup");
            DeviceSelectionComponent.this.getGroupChanges().l(aDeviceGroup);
         }

         @Override
         public void viewStateChanged() {
            // Every holder is refreshed on each change so all fields stay consistent with one view
            // state snapshot.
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

   public final G_2 getAndroidNavBar() {
      return this.androidNavBar;
   }

   public final G_2 getBackgroundImage() {
      return this.backgroundImage;
   }

   public final MutableLiveData getCancelCommand() {
      return this.cancelCommand;
   }

   public final G_2 getAndroidScrollbarColor() {
      return this.androidScrollbarColor;
   }

   public final G_2 getDeviceList() {
      return this.deviceList;
   }

   public final G_2 getDeviceListTitleLabel() {
      return this.deviceListTitleLabel;
   }

   public final SingleLiveEvent getPairingRequests() {
      return this.pairingRequests;
   }

   public final G_2 getSelectionListBackground() {
      return this.selectionListBackground;
   }

   public final G_2 getTopDisplayOption() {
      return this.topDisplayOption;
   }

   public final SingleLiveEvent getGroupChanges() {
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

   public final boolean handleBackPressed() {
      return this.viewModel.onBackPressed();
   }

   @Override
   protected void onActivate() {
      // The delegate must be set before activate, otherwise events fired during activation are
      // lost.
      this.viewModel.setDelegate(this.delegate);
      this.viewModel.activate();
   }

   @Override
   protected void deactivate() {
      // The delegate is cleared before deactivate, so events raised while deactivating are not
      // delivered.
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
         s_2.e(modelClass, "modelClass");
         // Only DeviceSelectionComponent itself is accepted; subclasses and other types throw.
         if (!s_2.a(modelClass, DeviceSelectionComponent.class)) {
            throw new IllegalArgumentException("DezlDeviceSelectionViewModel.Factory cannot make ViewModel of type " + modelClass.getSimpleName());
         }
         String groupName = this.groupName;
         DeviceSelectionGroup group;
         // A null group name falls back to GENERAL; an unknown non-null name makes valueOf throw
         // instead of reaching the fallback.
         if (groupName == null || (group = DeviceSelectionGroup.valueOf(groupName)) == null) {
            AppLogger.warn(DeviceSelectionComponent.Companion.getTAG(), "Device group not found in arguments: defaulting to DeviceSelectionGroup.GENERAL");
            group = DeviceSelectionGroup.GENERAL;
         }
         DeviceSelectionViewModelFactoryIntf factory = DeviceSelectionViewModelFactoryIntf.getSingleton();
         s_2.b(factory);
         // The view model is created for the resolved group, so the component's group and view
         // model always agree.
         DeviceSelectionViewModelIntf instance = factory.createViewModelInstance(group);
         s_2.b(instance);
         return new DeviceSelectionComponent(group, instance);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(j_2 marker) {
         this();
      }

      public final String getTAG() {
         return DeviceSelectionComponent.TAG;
      }
   }
}
