/*
 * Immutable holder: row, index and count are set once in the constructor and only read through
 * getters; neither null nor range is checked.
 */
package app.table;

import com.garmin.android.lib.userinterface.TableRow;

/**
 * A data row of a table list, with its index within its section and the section's row count.
 */
public final class RowItem {
    private final TableRow row;
    private final int index;
    private final int count;

    public RowItem(TableRow row, int index, int count) {
        this.row = row;
        this.index = index;
        this.count = count;
    }

    public TableRow getRow() {
        return row;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }
}
