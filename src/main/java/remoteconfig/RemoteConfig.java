package remoteconfig;

/**
 * Remote configuration handed to the notification and music modules at init; they keep it but
 * read no value from it yet.
 */
public interface RemoteConfig {
}
