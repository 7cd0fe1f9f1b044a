/*
 * Callbacks that AppMigrationCardViewModel forwards its three app-launch requests to.
 */
package app.dashboard;

public interface AppLaunchListener {
    void onDezlAppLaunch();

    void onDriveAppLaunch();

    void onTreadAppLaunch();
}
