/*
 * Immutable value carrying the five float spacings a table layout uses: top spacing with or
 * without a header title, section spacing with or without a section title, and bottom spacing. The
 * constructor sets each field once, and the getters only read them. equals, hashCode and toString
 * all cover the same five fields, so two instances with identical numbers behave as one value, for
 * example in sets or maps. It is the type returned by TableViewModelIntf.getSpacing.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * The spacing to use in the table.
 */
@Keep
public final class TableViewModelSpacing
{
    /**
     * Fields are final and package-private, so code in this package can read them directly, but
     * nothing can change them after construction.
     */
    final float mNoTitleTopSpacing;
    final float mTitleTopSpacing;
    final float mTitleTableSectionSpacing;
    final float mNoTitleTableSectionSpacing;
    final float mBottomSpacing;

    /**
     * Values are stored as given; negative or very large spacings are not rejected.
     */
    public TableViewModelSpacing(
        /** Top spacing when there is no header title. */ @NonNull
        float no_title_top_spacing,
        /** Top spacing when there is a header title. */ @NonNull
        float title_top_spacing,
        /** Spacing between table sections if the table section has a title. */ @NonNull
        float title_table_section_spacing,
        /** Spacing between table sections if the table section has no title. */ @NonNull
        float no_title_table_section_spacing,
        /** Bottom spacing. */ @NonNull
        float bottom_spacing)
    {
        mNoTitleTopSpacing = no_title_top_spacing;
        mTitleTopSpacing = title_top_spacing;
        mTitleTableSectionSpacing = title_table_section_spacing;
        mNoTitleTableSectionSpacing = no_title_table_section_spacing;
        mBottomSpacing = bottom_spacing;
    }

    @Override
    public boolean equals(Object other)
    {
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof TableViewModelSpacing)) {
            return false;
        }

        TableViewModelSpacing another = (TableViewModelSpacing) other;
        // Comparison is exact per field with no tolerance, so 1.0f and 1.0000001f count as
        // different.
        return true
            && mNoTitleTopSpacing == another.mNoTitleTopSpacing
            && mTitleTopSpacing == another.mTitleTopSpacing
            && mTitleTableSectionSpacing == another.mTitleTableSectionSpacing
            && mNoTitleTableSectionSpacing == another.mNoTitleTableSectionSpacing
            && mBottomSpacing == another.mBottomSpacing;
    }

    public float getBottomSpacing()
    {
        return mBottomSpacing;
    }

    public float getNoTitleTableSectionSpacing()
    {
        return mNoTitleTableSectionSpacing;
    }

    public float getNoTitleTopSpacing()
    {
        return mNoTitleTopSpacing;
    }

    public float getTitleTableSectionSpacing()
    {
        return mTitleTableSectionSpacing;
    }

    public float getTitleTopSpacing()
    {
        return mTitleTopSpacing;
    }

    @Override
    public int hashCode()
    {
        // Standard 17/31 mixing over each field's float bit pattern. Example: all five fields 0.0f
        // give bits 0, so the result is 17 × 31^5 = 486695567; larger inputs wrap silently on int
        // overflow.
        int __result = 17;
        __result = 31 * __result + Float.floatToIntBits(mNoTitleTopSpacing);
        __result = 31 * __result + Float.floatToIntBits(mTitleTopSpacing);
        __result = 31 * __result + Float.floatToIntBits(mTitleTableSectionSpacing);
        __result = 31 * __result + Float.floatToIntBits(mNoTitleTableSectionSpacing);
        __result = 31 * __result + Float.floatToIntBits(mBottomSpacing);
        return __result;
    }

    @Override
    public String toString() {
        // Lists all five fields by name in declaration order, for logging and debugging.
        return "TableViewModelSpacing{"
                + "mNoTitleTopSpacing=" + mNoTitleTopSpacing + ","
                + "mTitleTopSpacing=" + mTitleTopSpacing + ","
                + "mTitleTableSectionSpacing=" + mTitleTableSectionSpacing + ","
                + "mNoTitleTableSectionSpacing=" + mNoTitleTableSectionSpacing + ","
                + "mBottomSpacing=" + mBottomSpacing
        + "}";
    }
}
