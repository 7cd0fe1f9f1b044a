/*
 * Immutable wrapper that carries one section, stored as given, null included, and returned
 * unchanged.
 */
package app.table;

import com.garmin.android.lib.userinterface.TableSection;

/**
 * A section header of a table list.
 */
public final class SectionItem {
    private final TableSection section;

    public SectionItem(TableSection section) {
        this.section = section;
    }

    public TableSection getSection() {
        return section;
    }
}
