/*
 * Contract for binding a model into a DeviceQrSelectionFragment through a single call.
 */
package deviceselection;

public interface QrScannerBindable {
   void bindModel(DeviceQrSelectionFragment fragment);
}
