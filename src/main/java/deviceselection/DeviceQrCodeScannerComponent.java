/*
 * Exposes a QR-code scanner view model to an Android screen as StateFlows and LiveData. The
 * constructor creates the view model and seeds one MutableStateFlow per view-state field from its
 * current state. ViewStateUpdater re-reads all ten fields whenever the view model reports a
 * change, and PermissionResultCallback turns permission results into a granted flag. Scanned codes
 * are not produced here: callers push them through publishQrCode into a single-event LiveData.
 * onActivate wires both handlers before activating the view model, and deactivate removes them
 * before deactivating it.
 */
package deviceselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.external.ScopedViewModel;
import app.events.EventHandlerAdapter;
import app.handlers.Int32EventHandlerAdapter;
import app.barcode.BarcodeInfoParser;
import app.startup.SingleLiveEvent;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.DeviceQrCodeScannerViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public final class DeviceQrCodeScannerComponent extends ScopedViewModel {
   private final DeviceQrCodeScannerViewModelIntf viewModel;
   private final MutableStateFlow background;
   private final MutableStateFlow permissionsTitleLabel;
   private final MutableStateFlow permissionsDescriptionLabel;
   private final MutableStateFlow scanQrCodeButton;
   private final MutableStateFlow qrCodeIconOverlay;
   private final MutableStateFlow scanTitleLabel;
   private final MutableStateFlow displayCameraFeed;
   private final MutableStateFlow viewfinderOverlay;
   private final MutableStateFlow viewfinderGuideView;
   private final MutableStateFlow viewfinderCornerGuidesColor;
   /**
    * Starts false, so observers see "not granted" until the first permission result arrives. Only
    * PermissionResultCallback writes it.
    */
   private final MutableLiveData permissionGrantedSource;
   private final VMCommandIntf scanQrCodeButtonCommand;
   /**
    * The same object as permissionGrantedSource, published with the read-only LiveData type so
    * outside code cannot set it.
    */
   private final LiveData permissionGrantedData;
   private final SingleLiveEvent qrCodeEvents;

   public DeviceQrCodeScannerComponent() {
      DeviceQrCodeScannerViewModelIntf instance = DeviceQrCodeScannerViewModelIntf.CreateInstance();
      Intrinsics.checkNotNull(instance);
      this.viewModel = instance;
      // Each flow starts from the state present at construction, so collectors get a value even
      // before onActivate runs.
      this.background = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getBackground());
      this.permissionsTitleLabel = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getPermissionsTitleLabel());
      this.permissionsDescriptionLabel = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getPermissionsDescriptionLabel());
      this.scanQrCodeButton = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getScanQrCodeButton());
      this.qrCodeIconOverlay = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getQrCodeIconOverlay());
      this.scanTitleLabel = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getScanTitleLabel());
      this.displayCameraFeed = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getDisplayCameraFeed());
      this.viewfinderOverlay = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getViewfinderOverlay());
      this.viewfinderGuideView = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getViewfinderGuideView());
      this.viewfinderCornerGuidesColor = StateFlowKt.MutableStateFlow(this.viewModel.getViewState().getViewfinderCornerGuidesColor());
      this.permissionGrantedSource = new MutableLiveData(false);
      // The command object is read once here, and later view-state changes do not replace it.
      this.scanQrCodeButtonCommand = this.viewModel.getScanQRCodeButtonCommand();
      this.permissionGrantedData = this.permissionGrantedSource;
      this.qrCodeEvents = new SingleLiveEvent();
   }

   public final StateFlow getBackground() {
      return this.background;
   }

   public final StateFlow getDisplayCameraFeed() {
      return this.displayCameraFeed;
   }

   public final StateFlow getPermissionsDescriptionLabel() {
      return this.permissionsDescriptionLabel;
   }

   public final LiveData<Boolean> getPermissionGrantedData() {
      return this.permissionGrantedData;
   }

   public final StateFlow getPermissionsTitleLabel() {
      return this.permissionsTitleLabel;
   }

   public final StateFlow getQrCodeIconOverlay() {
      return this.qrCodeIconOverlay;
   }

   public final MutableLiveData<BarcodeInfoParser.DeviceBarcodeInfo> getQrCodeEvents() {
      return this.qrCodeEvents;
   }

   public final VMCommandIntf getScanQrCodeButtonCommand() {
      return this.scanQrCodeButtonCommand;
   }

   public final StateFlow getScanQrCodeButton() {
      return this.scanQrCodeButton;
   }

   public final StateFlow getScanTitleLabel() {
      return this.scanTitleLabel;
   }

   public final StateFlow getViewfinderCornerGuidesColor() {
      return this.viewfinderCornerGuidesColor;
   }

   public final StateFlow getViewfinderGuideView() {
      return this.viewfinderGuideView;
   }

   public final StateFlow getViewfinderOverlay() {
      return this.viewfinderOverlay;
   }

   public final void publishQrCode(BarcodeInfoParser.DeviceBarcodeInfo qrInfo) {
      Intrinsics.checkNotNullParameter(qrInfo, "qrInfo");
      // LiveData.setValue throws unless it is called on the main thread, so publishQrCode must be
      // called there too.
      this.qrCodeEvents.setValue(qrInfo);
   }

   @Override
   protected void onActivate() {
      DeviceQrCodeScannerComponent.ViewStateUpdater updater = new DeviceQrCodeScannerComponent.ViewStateUpdater();
      this.viewModel.setViewStateChangedHandler(new EventHandlerAdapter(updater));
      DeviceQrCodeScannerComponent.PermissionResultCallback callback = new DeviceQrCodeScannerComponent.PermissionResultCallback();
      this.viewModel.setPermissionRequestHandler(new Int32EventHandlerAdapter(callback));
      this.viewModel.activate();
   }

   @Override
   protected void deactivate() {
      // Handlers are detached before deactivate(), the reverse of the order used in onActivate.
      this.viewModel.setPermissionRequestHandler(null);
      this.viewModel.setViewStateChangedHandler(null);
      this.viewModel.deactivate();
   }

   @Override
   protected void cleanUp() {
      this.viewModel.cleanup();
   }

   final class PermissionResultCallback extends Lambda implements Function1 {
      PermissionResultCallback() {
         super(1);
      }

      public final void onPermissionResult(int permissionIndex) {
         // True only when the reported index equals CAMERA's ordinal, and any other index sets
         // false. Because setValue is used, the view model must raise this handler on the main
         // thread.
         DeviceQrCodeScannerComponent.this.permissionGrantedSource.setValue(PermissionType.CAMERA.ordinal() == permissionIndex);
      }

      @Override
      public Object invoke(Object value) {
         // Unboxes the Number passed through the Function1 contract and returns Unit.
         this.onPermissionResult(((Number)value).intValue());
         return Unit.INSTANCE;
      }
   }

   final class ViewStateUpdater extends Lambda implements Function0 {
      ViewStateUpdater() {
         super(0);
      }

      public final void applyViewState() {
         // Every field is re-read on each change. MutableStateFlow ignores a value equal to its
         // current one, so collectors are only notified for fields whose value actually changed.
         DeviceQrCodeScannerComponent.this.background.setValue(DeviceQrCodeScannerComponent.this.viewModel.getViewState().getBackground());
         DeviceQrCodeScannerComponent.this.permissionsTitleLabel.setValue(DeviceQrCodeScannerComponent.this.viewModel.getViewState().getPermissionsTitleLabel());
         DeviceQrCodeScannerComponent.this.permissionsDescriptionLabel.setValue(DeviceQrCodeScannerComponent.this.viewModel.getViewState().getPermissionsDescriptionLabel());
         DeviceQrCodeScannerComponent.this.scanQrCodeButton.setValue(DeviceQrCodeScannerComponent.this.viewModel.getViewState().getScanQrCodeButton());
         DeviceQrCodeScannerComponent.this.qrCodeIconOverlay.setValue(DeviceQrCodeScannerComponent.this.viewModel.getViewState().getQrCodeIconOverlay());
         DeviceQrCodeScannerComponent.this.scanTitleLabel.setValue(DeviceQrCodeScannerComponent.this.viewModel.getViewState().getScanTitleLabel());
         DeviceQrCodeScannerComponent.this.displayCameraFeed.setValue(DeviceQrCodeScannerComponent.this.viewModel.getViewState().getDisplayCameraFeed());
         DeviceQrCodeScannerComponent.this.viewfinderOverlay.setValue(DeviceQrCodeScannerComponent.this.viewModel.getViewState().getViewfinderOverlay());
         DeviceQrCodeScannerComponent.this.viewfinderGuideView.setValue(DeviceQrCodeScannerComponent.this.viewModel.getViewState().getViewfinderGuideView());
         DeviceQrCodeScannerComponent.this.viewfinderCornerGuidesColor.setValue(DeviceQrCodeScannerComponent.this.viewModel.getViewState().getViewfinderCornerGuidesColor());
      }

      @Override
      public Object invoke() {
         // Function0 entry point: applies the state and returns Unit.
         this.applyViewState();
         return Unit.INSTANCE;
      }
   }
}
