/*
 * Callback that receives each Message3 passed to it.
 */
package fit.profile;

public interface MessageListener {
    void onMessage(Message3 message);
}
