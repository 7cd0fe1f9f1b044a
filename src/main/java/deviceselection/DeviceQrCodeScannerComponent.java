package deviceselection;

import K9.w_2;

import X9.a_2;
import X9.l_2;

import Y9.s_2;
import Y9.u_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.external.ScopedViewModel;
import handler.EventHandlerAdapter;
import handler.PermissionRequestHandlerAdapter;
import qrcode.QrCodeReader;
import app.startup.SingleLiveEvent;

import vb.G_2;
import vb.I_2;
import vb.t_2;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.DeviceQrCodeScannerViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Mirrors the QR scanner view state into one holder per field and forwards permission results and
 * scanned codes to the UI.
 */
public final class DeviceQrCodeScannerComponent extends ScopedViewModel {
   private final DeviceQrCodeScannerViewModelIntf viewModel;
   private final t_2 background;
   private final t_2 permissionsTitleLabel;
   private final t_2 permissionsDescriptionLabel;
   private final t_2 scanQrCodeButton;
   private final t_2 qrCodeIconOverlay;
   private final t_2 scanTitleLabel;
   private final t_2 displayCameraFeed;
   private final t_2 viewfinderOverlay;
   private final t_2 viewfinderGuideView;
   private final t_2 viewfinderCornerGuidesColor;
   private final MutableLiveData permissionGrantedSource;
   private final VMCommandIntf scanQrCodeButtonCommand;
   private final LiveData permissionGrantedData;
   private final SingleLiveEvent qrCodeEvents;

   public DeviceQrCodeScannerComponent() {
      DeviceQrCodeScannerViewModelIntf instance = DeviceQrCodeScannerViewModelIntf.CreateInstance();
      s_2.b(instance);
      this.viewModel = instance;
      // Each holder is seeded from the current view state so observers see values before the first
      // change notification.
      this.background = I_2.a(this.viewModel.getViewState().getBackground());
      this.permissionsTitleLabel = I_2.a(this.viewModel.getViewState().getPermissionsTitleLabel());
      this.permissionsDescriptionLabel = I_2.a(this.viewModel.getViewState().getPermissionsDescriptionLabel());
      this.scanQrCodeButton = I_2.a(this.viewModel.getViewState().getScanQrCodeButton());
      this.qrCodeIconOverlay = I_2.a(this.viewModel.getViewState().getQrCodeIconOverlay());
      this.scanTitleLabel = I_2.a(this.viewModel.getViewState().getScanTitleLabel());
      this.displayCameraFeed = I_2.a(this.viewModel.getViewState().getDisplayCameraFeed());
      this.viewfinderOverlay = I_2.a(this.viewModel.getViewState().getViewfinderOverlay());
      this.viewfinderGuideView = I_2.a(this.viewModel.getViewState().getViewfinderGuideView());
      this.viewfinderCornerGuidesColor = I_2.a(this.viewModel.getViewState().getViewfinderCornerGuidesColor());
      // Starts as false, so the camera is treated as not granted until a permission result
      // arrives.
      this.permissionGrantedSource = new MutableLiveData(false);
      this.scanQrCodeButtonCommand = this.viewModel.getScanQRCodeButtonCommand();
      // Exposed as read-only LiveData while writes go through the mutable source.
      this.permissionGrantedData = this.permissionGrantedSource;
      this.qrCodeEvents = new SingleLiveEvent();
   }

   public final G_2 getBackground() {
      return this.background;
   }

   public final G_2 getDisplayCameraFeed() {
      return this.displayCameraFeed;
   }

   public final G_2 getPermissionsDescriptionLabel() {
      return this.permissionsDescriptionLabel;
   }

   public final LiveData getPermissionGrantedData() {
      return this.permissionGrantedData;
   }

   public final G_2 getPermissionsTitleLabel() {
      return this.permissionsTitleLabel;
   }

   public final G_2 getQrCodeIconOverlay() {
      return this.qrCodeIconOverlay;
   }

   public final SingleLiveEvent getQrCodeEvents() {
      return this.qrCodeEvents;
   }

   public final VMCommandIntf getScanQrCodeButtonCommand() {
      return this.scanQrCodeButtonCommand;
   }

   public final G_2 getScanQrCodeButton() {
      return this.scanQrCodeButton;
   }

   public final G_2 getScanTitleLabel() {
      return this.scanTitleLabel;
   }

   public final G_2 getViewfinderCornerGuidesColor() {
      return this.viewfinderCornerGuidesColor;
   }

   public final G_2 getViewfinderGuideView() {
      return this.viewfinderGuideView;
   }

   public final G_2 getViewfinderOverlay() {
      return this.viewfinderOverlay;
   }

   public final void publishQrCode(QrCodeReader.QrInfo qrInfo) {
      // Rejects a null qrInfo before it is published.
      s_2.e(qrInfo, "qrInfo");
      this.qrCodeEvents.o(qrInfo);
   }

   @Override
   protected void onActivate() {
      DeviceQrCodeScannerComponent.ViewStateUpdater updater = new DeviceQrCodeScannerComponent.ViewStateUpdater();
      // The change handler is set before activate so updates raised during activation are not
      // missed.
      this.viewModel.setViewStateChangedHandler(new EventHandlerAdapter(updater));
      DeviceQrCodeScannerComponent.PermissionResultCallback callback = new DeviceQrCodeScannerComponent.PermissionResultCallback();
      this.viewModel.setPermissionRequestHandler(new PermissionRequestHandlerAdapter(callback));
      this.viewModel.activate();
   }

   @Override
   protected void deactivate() {
      // Handlers are cleared before deactivate, so callbacks raised while deactivating are
      // dropped.
      this.viewModel.setPermissionRequestHandler(null);
      this.viewModel.setViewStateChangedHandler(null);
      this.viewModel.deactivate();
   }

   @Override
   protected void cleanUp() {
      this.viewModel.cleanup();
   }

   final class PermissionResultCallback extends u_2 implements l_2 {
      PermissionResultCallback() {
         super(1);
      }

      public final void onPermissionResult(int permissionIndex) {
         // Only an index equal to CAMERA's ordinal counts as granted; any other index publishes
         // false, overwriting an earlier true.
         DeviceQrCodeScannerComponent.this.permissionGrantedSource.o(PermissionType.CAMERA.ordinal() == permissionIndex);
      }

      @Override
      public Object invoke(Object value) {
         this.onPermissionResult(((Number)value).intValue());
         return w_2.a;
      }
   }

   final class ViewStateUpdater extends u_2 implements a_2 {
      ViewStateUpdater() {
         super(0);
      }

      /**
       * Re-reads every field on each change; a field added to the view state needs a line here and
       * in the constructor.
       */
      public final void applyViewState() {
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
         this.applyViewState();
         return w_2.a;
      }
   }
}
