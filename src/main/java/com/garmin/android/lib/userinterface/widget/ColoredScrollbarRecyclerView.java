/*
 * A RecyclerView that keeps a scrollbar color and offset, both seeded from application-wide
 * resources when the view is created and replaceable through setters.
 */
package com.garmin.android.lib.userinterface.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.ColorResources;
import com.garmin.android.lib.userinterface.DimenResources;

/**
 * Simple extension of RecyclerView, to allow colored scrollbars to be used.
 */
public class ColoredScrollbarRecyclerView extends RecyclerView {
    private int scrollbarColor = ApplicationContext.getContext().getApplicationContext().getResources().getColor(ColorResources.scrollbarDefault, ApplicationContext.getContext().getApplicationContext().getTheme());
    /**
     * getDimension yields float pixels, and the int cast drops the fraction, so 2.5 becomes 2.
     */
    private int scrollbarOffset = (int) ApplicationContext.getContext().getApplicationContext().getResources().getDimension(DimenResources.scrollbarOffset);
    public ColoredScrollbarRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * This setter is named differently from the sibling scroll views' setScrollbarColor, but it
     * likewise only replaces the stored color value.
     */
    public void setAndroidScrollbarColor(int color) {
       scrollbarColor = color;
    }

    public void setScrollbarOffset(int offset) {
       scrollbarOffset = offset;
    }

}
