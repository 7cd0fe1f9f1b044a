package app.table;

import com.garmin.android.lib.userinterface.TableRow;

/**
 * Listens for user interaction with table rows.
 */
public interface TableRowListener
{
    /**
     * Notify the listener that a row has been selected.
     *
     * @param target The row selected by the user.
     */
    void onRowClick(TableRow target);

    /**
     * Notify the listener an accessory has been toggled.
     * Only applicable to checkbox accessories.
     *
     * @param target The row selected by the user.
     */
    void onAccessoryClick(TableRow target);

    /**
     * Notify the listener a slider has changed.
     * Only applicable to rows with sliders.
     *
     * @param target The row with a slider.
     * @param value The resulting value of the slider.
     */
    void onSliderChanged(TableRow target, float value);

    /**
     * An action on one of the row's accessories (checkbox, end or body button, icon); the same
     * as an accessory click unless a listener says otherwise.
     */
    default void onAction(TableRow target) {
        onAccessoryClick(target);
    }
}
