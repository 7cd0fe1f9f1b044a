/*
 * Holds a picker's column list and background view, with equality, hashing and text built from
 * both fields. The constructor stores the caller's list itself and getColumns returns that same
 * list, so later changes to it change equals and hashCode.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;

@Keep
public final class Picker {

    /*package*/ final ArrayList<PickerColumn> mColumns;

    /*package*/ final View mBackground;

    public Picker(@NonNull ArrayList<PickerColumn> columns, @NonNull View background) {
        this.mColumns = columns;
        this.mBackground = background;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof Picker))
            return false;
        Picker other = (Picker)obj;
        return this.mColumns.equals(other.mColumns)
            && this.mBackground.equals(other.mBackground);
    }

    public @NonNull View getBackground() {
        return mBackground;
    }

    public @NonNull ArrayList<PickerColumn> getColumns() {
        return mColumns;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Each field is folded in by multiplying by 31 and adding its hash. For example, with a
        // column hash of 1 and a background hash of 2: 31*17+1 = 528, then 31*528+2 = 16370.
        result = 31 * result + mColumns.hashCode();
        result = 31 * result + mBackground.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Picker{");
        builder.append("mColumns=");
        builder.append(this.mColumns);
        builder.append(',');
        builder.append("mBackground=");
        builder.append(this.mBackground);
        return builder.append('}').toString();
    }
}
