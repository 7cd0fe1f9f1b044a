/*
 * A ScrollView that keeps a scrollbar color and offset, both seeded from application-wide
 * resources when the view is created and replaceable through setters.
 */
package com.garmin.android.lib.userinterface.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.ColorResources;
import com.garmin.android.lib.userinterface.DimenResources;

/**
 * Simple extension of ScrollView, to allow colored scrollbars to be used.
 */
public class ColoredScrollbarScrollView extends ScrollView {
    /**
     * The application context's theme resolves the color, so the constructor's context theme plays
     * no part in the default.
     */
    private int scrollbarColor = ApplicationContext.getContext().getApplicationContext().getResources().getColor(ColorResources.scrollbarDefault, ApplicationContext.getContext().getApplicationContext().getTheme());
    /**
     * The float pixel dimension is truncated by the cast, so 3.9 becomes 3.
     */
    private int scrollbarOffset = (int) ApplicationContext.getContext().getApplicationContext().getResources().getDimension(DimenResources.scrollbarOffset);
    public ColoredScrollbarScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setScrollbarColor(int color) {
       scrollbarColor = color;
    }

    public void setScrollbarOffset(int offset) {
       scrollbarOffset = offset;
    }

}
