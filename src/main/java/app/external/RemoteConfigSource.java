/*
 * Describes one keyed remote config value and how to apply a fetched FirebaseRemoteConfig.
 */
package app.external;

public abstract class RemoteConfigSource {
    public abstract String getKey();
    public abstract Object getValue();
    public abstract void applyRemoteConfig(com.google.firebase.remoteconfig.FirebaseRemoteConfig aRemoteConfig);
}
