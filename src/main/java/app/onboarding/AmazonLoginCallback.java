/*
 * A single callback delivers both login results, so implementers receive the client id and the
 * refresh token together.
 */
package app.onboarding;

/**
 * Told when a Login with Amazon authorization finished: the client id and the refresh token that
 * the engine registers the device's Alexa account with.
 */
public interface AmazonLoginCallback {
    void onLoginComplete(String aClientId, String aRefreshToken);
}
