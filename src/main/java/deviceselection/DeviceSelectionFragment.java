/*
 * Shows the device-selection list for a group and drives what happens when a device type is
 * chosen. onCreate reads the group and an optional quick-start part number and MAC address from
 * the arguments, then observes the view model's pairing, group-transition and back events.
 * Choosing a type first checks system access. If access is missing, the enable-access screen is
 * launched and its result is fed back to the view model as a pairing request; otherwise the
 * fragment navigates straight to pairing. The view binding is held through a WeakReference, and
 * the list adapter is set in onCreateView and removed in onDestroyView.
 */
package deviceselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityOptionsCompat;

import app.permissions.SystemAccessChecker;
import app.ui.binding.FragmentDeviceSelectionBinding;
import app.onboarding.BackPressHandler;
import app.onboarding.BackPressHandler2;
import app.ui.style.ColorUtils;

import kotlin.Unit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garmin.android.apps.app.OnboardingQuickStartIntf;
import com.garmin.android.apps.app.vm.DeviceSelectionGroup;
import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.apps.gecko.onboarding.EnableSystemAccessActivity;

import java.lang.ref.WeakReference;

import app.listener.DeviceSettingsFactory;

public class DeviceSelectionFragment extends HiltFragmentBase implements BackPressHandler, BackPressHandler2 {
   protected DeviceSettingsFactory presenterModel;
   private DeviceSelectionViewModel viewModel;
   /**
    * Weak so the fragment does not keep the view hierarchy reachable, which is why every use
    * checks the result for null.
    */
   private WeakReference<FragmentDeviceSelectionBinding> binding;
   private DeviceSelectionAdapter adapter;
   private final ActivityResultLauncher enableAccessLauncher;
   /**
    * The last chosen type. requestSystemAccess reads it for the label and the extra it sends, so
    * it is assigned before each call there.
    */
   private DeviceSelectionType selectedType;
   private String quickStartMacAddress;
   private String quickStartPartNumber;

   public DeviceSelectionFragment() {
      // Registered in the constructor because the Activity Result API requires registration before
      // the fragment is created.
      this.enableAccessLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
         this.handleDeviceTypeResult(result);
      });
      this.selectedType = null;
   }

   private void handleDeviceTypeResult(ActivityResult result) {
      // Any result other than RESULT_CANCELED that carries data counts. The device_type extra is
      // parsed, so a missing or unknown name becomes SPEAK.
      if (result.getResultCode() != Activity.RESULT_CANCELED) {
         Intent data = result.getData();
         if (data != null) {
            DeviceSelectionType type = this.parseDeviceType(data.getStringExtra("device_type"));
            this.selectedType = type;
            this.viewModel.requestPairing(type);
         }
      }

   }

   private void onDeviceTypeSelected(DeviceSelectionType selectedType) {
      this.selectedType = selectedType;
      // Navigates only when access is already present. Otherwise the launcher's result later
      // drives pairing through the view model.
      if (!this.requestSystemAccess(true)) {
         TransitionUtils.navigateToPairing(this, selectedType, this.quickStartMacAddress, this.quickStartPartNumber);
      }

   }

   private void onGroupSelected(DeviceSelectionGroup group) {
      if (group != null) {
         TransitionUtils.showGroupPairing(this, group);
      }

   }

   private void onBackRequested(Unit it) {
      ComponentActivity activity = this.getActivity();
      if (activity != null) {
         activity.getOnBackPressedDispatcher().onBackPressed();
      }

   }

   public static DeviceSelectionFragment newInstance(DeviceSelectionGroup aGroupName) {
      Bundle args = new Bundle();
      // This is the key onCreate reads back to choose the group.
      args.putString("com.garmin.android.apps.gecko.onboarding.deviceselection.DEVICE_GROUP", aGroupName.name());
      DeviceSelectionFragment fragment = new DeviceSelectionFragment();
      fragment.setArguments(args);
      return fragment;
   }

   private void setupAdapter() {
      this.adapter = new DeviceSelectionAdapter(this.viewModel.getDeviceList(), this.viewModel);
      FragmentDeviceSelectionBinding listBinding = this.binding.get();
      if (listBinding != null) {
         listBinding.itemList.setAdapter(this.adapter);
      }

   }

   // Opens the system access screen when access is missing; returns whether it was opened.
   private boolean requestSystemAccess(boolean animate) {
      if (!SystemAccessChecker.hasSystemAccess(this.getActivity())) {
         // The flags passed to the access screen are fixed. The label is the readable name from
         // getDeviceTypeLabel, and the last argument is the enum's toString.
         Intent intent = EnableSystemAccessActivity.buildIntent(this.requireActivity(), true, true, false, false, true, this.getDeviceTypeLabel(this.selectedType), this.selectedType.toString());
         ActivityOptionsCompat options;
         // A tap passes true to get the scene transition, and the quick-start path passes false.
         if (animate) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(this.requireActivity());
         } else {
            options = null;
         }

         this.enableAccessLauncher.launch(intent, options);
         return true;
      } else {
         return false;
      }
   }

   // Falls back to SPEAK when the name matches no device type.
   private DeviceSelectionType parseDeviceType(String name) {
      // An exact, case-sensitive match on enum names. For example, "DCMINI" maps to DCMINI, while
      // "dcmini" or null fall through to SPEAK.
      for (DeviceSelectionType type : DeviceSelectionType.values()) {
         if (type.name().equals(name)) {
            return type;
         }
      }

      return DeviceSelectionType.SPEAK;
   }

   private String getDeviceTypeLabel(DeviceSelectionType aType) {
      if (aType != null) {
         switch(aType) {
         case SPEAK:
            return "Speak";
         case DCMINI:
            return "DC Mini";
         case DASHX6CAM:
            return "Dash Cam";
         case DASHCAMLIVE:
            return "Dash Cam Live";
         case DASHCAMTANDEM:
            return "Dash Cam Tandem";
         case DEZLHEADSET:
            return "dēzl Headset";
         default:
            break;
         }
      }

      // Null types and types without a case above use the generic string resource.
      return this.getString(R.string.onboarding_device_type);
   }

   private void applyQuickStart(String aPartNumber) {
      OnboardingQuickStartIntf quickStart = OnboardingQuickStartIntf.getSingleton();
      if (quickStart != null) {
         // A part number with no matching type leaves the fragment's state unchanged.
         DeviceSelectionType type = quickStart.deviceSelectionTypeForPartNumber(aPartNumber);
         if (type != null) {
            this.selectedType = type;
            quickStart.setOnboardingPartNumber(aPartNumber);
            if (!this.requestSystemAccess(false)) {
               // Same outcome as a tap, but without the scene transition.
               TransitionUtils.navigateToPairing(this, type, this.quickStartMacAddress, this.quickStartPartNumber);
            }
         }
      }

   }

   @Override
   public boolean canPopBack() {
      return this.viewModel.isGeneral();
   }

   @Override
   public boolean canGoBack() {
      return this.viewModel.handleBackPressed();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         String groupName = arguments.getString("com.garmin.android.apps.gecko.onboarding.deviceselection.DEVICE_GROUP");
         if (groupName != null) {
            // A group name that is present is used. The no-argument view model below applies only
            // when there are no arguments or no group name.
            this.viewModel = new DeviceSelectionViewModel(DeviceSelectionGroup.valueOf(groupName));
         }

         this.quickStartPartNumber = arguments.getString("QUICK_START_PART_NUMBER");
         // The MAC address is read before applyQuickStart runs, because that call may navigate
         // using it.
         this.quickStartMacAddress = arguments.getString("QUICK_START_MAC_ADDRESS");
         String partNumber = this.quickStartPartNumber;
         if (partNumber != null) {
            this.applyQuickStart(partNumber);
         }
      }

      if (this.viewModel == null) {
         this.viewModel = new DeviceSelectionViewModel();
      }

      // The fragment itself is the lifecycle owner, so these observers last until the fragment is
      // destroyed, not just until its view is.
      this.viewModel.getPairingEvent().observe(this, (v) -> {
         this.onDeviceTypeSelected((DeviceSelectionType)v);
      });
      this.viewModel.getGroupTransitionEvent().observe(this, (v) -> {
         this.onGroupSelected((DeviceSelectionGroup)v);
      });
      this.viewModel.getBackEvent().observe(this, (v) -> {
         this.onBackRequested((Unit)v);
      });
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      FragmentDeviceSelectionBinding elementBinding = FragmentDeviceSelectionBinding.inflate(inflater, container, false);
      this.binding = new WeakReference<>(elementBinding);
      elementBinding.setLifecycleOwner(this.getViewLifecycleOwner());
      elementBinding.setViewModel(this.viewModel);
      // Registers the view model with the fragment's lifecycle rather than the view's.
      this.getLifecycle().addObserver(this.viewModel);
      // Must come after the binding is stored, because setupAdapter reads it from the weak
      // reference.
      this.setupAdapter();
      return elementBinding.getRoot();
   }

   @Override
   public void onDestroyView() {
      FragmentDeviceSelectionBinding listBinding = this.binding.get();
      if (listBinding != null) {
         // Clears the RecyclerView's adapter while the view is being torn down.
         listBinding.itemList.setAdapter(null);
      }

      super.onDestroyView();
   }

   @Override
   public void onResume() {
      super.onResume();
      FragmentDeviceSelectionBinding listBinding = this.binding.get();
      if (listBinding != null) {
         // The color is converted to ARGB on every resume, so it picks up the view model's current
         // value.
         listBinding.itemList.setAndroidScrollbarColor(ColorUtils.toArgb(this.viewModel.getAndroidScrollbarColor()));
      }

   }
}
