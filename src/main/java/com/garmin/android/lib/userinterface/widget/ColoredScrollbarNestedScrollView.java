/*
 * A NestedScrollView that keeps a scrollbar color and offset, both seeded from application-wide
 * resources when the view is created and replaceable through setters.
 */
package com.garmin.android.lib.userinterface.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.ColorResources;
import com.garmin.android.lib.userinterface.DimenResources;

/**
 * Simple extension of NestedScrollView, to allow colored scrollbars to be used.
 */
public class ColoredScrollbarNestedScrollView extends NestedScrollView {
    /**
     * The color is resolved through the application context and its theme rather than the
     * constructor's context, so a theme on the passed context does not change this default.
     */
    private int scrollbarColor = ApplicationContext.getContext().getApplicationContext().getResources().getColor(ColorResources.scrollbarDefault, ApplicationContext.getContext().getApplicationContext().getTheme());
    /**
     * getDimension returns a float in pixels, and the cast truncates it, so 4.75 becomes 4.
     */
    private int scrollbarOffset = (int) ApplicationContext.getContext().getApplicationContext().getResources().getDimension(DimenResources.scrollbarOffset);
    public ColoredScrollbarNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setScrollbarColor(int color) {
       scrollbarColor = color;
    }

    public void setScrollbarOffset(int offset) {
       scrollbarOffset = offset;
    }

}
