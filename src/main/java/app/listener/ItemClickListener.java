/*
 * Callback that receives the position of a clicked list row.
 */
package app.listener;

public interface ItemClickListener {
    void onItemClicked(int aIndex);
}
