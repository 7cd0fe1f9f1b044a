/*
 * Callback that receives the id of a chosen string entry.
 */
package app.listener;

public interface StringSelectedListener {
    void onStringSelected(String aId);
}
