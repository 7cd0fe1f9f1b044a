/*
 * Callback that receives the chosen option's id and its row index.
 */
package app.listener;

public interface OptionSelectedListener {
    void onOptionSelected(String aId, int aNewIndex);
}
