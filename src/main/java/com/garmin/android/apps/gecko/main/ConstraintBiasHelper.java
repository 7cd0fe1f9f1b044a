/*
 * Sets the horizontal bias on a TextView whose layout params are ConstraintLayout params. A null
 * view leaves nothing changed.
 */
package com.garmin.android.apps.gecko.main;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintBiasHelper {
    public static final void setHorizontalBias(TextView textView, float horizontalBias) {
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) (textView != null ? textView.getLayoutParams() : null);
        if (layoutParams != null)
            layoutParams.horizontalBias = horizontalBias;
    }
}
