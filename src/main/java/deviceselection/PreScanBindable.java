/*
 * Contract for binding a model into a DeviceOnboardingPrescanFragment through a single call.
 */
package deviceselection;

public interface PreScanBindable {
   void bindModel(DeviceOnboardingPrescanFragment fragment);
}
