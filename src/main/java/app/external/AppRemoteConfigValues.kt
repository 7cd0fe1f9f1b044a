/*
 * Supplies values to the remote-config base interface. The migration flag is read from a
 * MigrationSource. registerConfigs hands that source, a MacAddressRangeConfig and a lazily built
 * TroubleshooterDeviceRetriever to one RemoteConfigManager.
 */
package app.external

import app.bluetooth.komodo.MacAddressRangeConfig
import app.bluetooth.komodo.TroubleshooterDeviceRetriever
import com.garmin.android.apps.app.FirebaseRemoteConfigValuesIntf

class AppRemoteConfigValues : FirebaseRemoteConfigValuesIntf() {

    private val appSettings = RemoteConfigManager()
    private val localOverrides = MacAddressRangeConfig()
    private val migrationSource = MigrationSource()
    /**
     * Built on first access, which registerConfigs triggers when it collects the sources.
     */
    private val lazyConfigSource by lazy {
        TroubleshooterDeviceRetriever()
    }

    override fun GetDezlAppMigrationEnabled(): Boolean {
        return migrationSource.isMigrationEnabled as Boolean
    }

    fun registerConfigs() {
        appSettings.applyConfigs(mutableSetOf(migrationSource, localOverrides, lazyConfigSource))
    }
}
