/*
 * Groups a section's optional title, optional background View, identifier and list of TableRow
 * items into one value. equals, hashCode and toString cover all four fields in declaration order.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Section of a table: an optional title, its background and its rows.
 */
@Keep
public final class TableSection {
    final Label mTitle;
    final View mSectionBackground;
    final String mId;
    /**
     * The list reference is kept as given, not copied, and getRows returns that same list. Adding
     * or removing rows afterwards therefore changes what equals and hashCode report.
     */
    final ArrayList<TableRow> mRows;

    public TableSection(final Label title, final View sectionBackground, final String id, final ArrayList<TableRow> rows) {
        mTitle = title;
        mSectionBackground = sectionBackground;
        mId = id;
        mRows = rows;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof TableSection)) {
            return false;
        }

        final TableSection that = (TableSection)other;

        // mId and mRows are dereferenced without null checks, so a section built with either one
        // null throws NullPointerException here and in hashCode. Rows compare element by element,
        // in order, through ArrayList.equals.
        return (mTitle == null && that.mTitle == null || mTitle != null && mTitle.equals(that.mTitle)) &&
               (mSectionBackground == null && that.mSectionBackground == null || mSectionBackground != null && mSectionBackground.equals(that.mSectionBackground)) &&
               mId.equals(that.mId) &&
               mRows.equals(that.mRows);
    }

    @NonNull
    public String getId() { return mId; }

    @NonNull
    public ArrayList<TableRow> getRows() { return mRows; }

    @Nullable
    public View getSectionBackground() { return mSectionBackground; }

    @Nullable
    public Label getTitle() { return mTitle; }

    @Override
    public int hashCode() {
        int result = 17;

        result = 31 * result + (mTitle == null ? 0 : mTitle.hashCode());
        result = 31 * result + (mSectionBackground == null ? 0 : mSectionBackground.hashCode());
        result = 31 * result + mId.hashCode();
        result = 31 * result + mRows.hashCode();

        return result;
    }

    @Override
    public String toString() {
        String description = "TableSection{";
        description += "mTitle=" + mTitle;
        description += ",mSectionBackground=" + mSectionBackground;
        description += ",mId=" + mId;
        description += ",mRows=" + mRows;
        description += "}";

        return description;
    }
}
