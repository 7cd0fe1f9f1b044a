/*
 * Reads one remote config key as a flag. applyRemoteConfig parses the key's string with
 * Boolean.valueOf, so only "true", in any letter case, turns migration on. getValue always offers
 * false as the in-app default.
 */
package app.external;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Remote config entry that says whether users are moved over to the separate Dezl app; off
 * until remote config turns it on.
 */
final class MigrationSource extends RemoteConfigSource {
    private Boolean migrationEnabled = Boolean.FALSE;

    @Override
    public String getKey() {
        return "dezl_app_migration_enabled";
    }

    @Override
    public Object getValue() {
        return Boolean.FALSE;
    }

    @Override
    public void applyRemoteConfig(FirebaseRemoteConfig aRemoteConfig) {
        migrationEnabled = Boolean.valueOf(aRemoteConfig.getString(getKey()));
    }

    public Boolean isMigrationEnabled() {
        return migrationEnabled;
    }
}
