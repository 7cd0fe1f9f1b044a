/*
 * Declares storage for keys and initialization vectors, plus callback-based requests and typed
 * messages, each addressed by a device id string.
 */
package gfdi.auth;

public interface AuthStorage
{
    void storeKey(String deviceId, byte[] key);

    void sendRequest(String deviceId, AuthCallback callback);

    byte[] getKey(String deviceId);

    byte[] getIv(String deviceId);

    /**
     * Stores all three byte arrays for one device in one call.
     */
    void storeKeys(String deviceId, byte[] longTermKey, byte[] sessionKey, byte[] initVector);

    byte[] getSessionKey(String deviceId);

    boolean hasKey(String deviceId);

    void sendMessage(String deviceId, int type, AuthCallback callback);
}
