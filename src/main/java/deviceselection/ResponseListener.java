/*
 * Declares one injection entry point for DeviceSelectionFragment.
 */
package deviceselection;

/**
 * Injector of the device selection fragment: the fragment component hands it its members.
 */
public interface ResponseListener {
    void inject(DeviceSelectionFragment deviceSelectionFragment);
}
