/*
 * Callback told which device list fragment's card state changed.
 */
package app.dashboard;

public interface CardStateListener {
   void onCardStateChanged(DeviceListFragment aFragment);
}
