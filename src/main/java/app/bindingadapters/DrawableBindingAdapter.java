/*
 * Thin static adapters that forward to the data-binding library's ViewBindingAdapter and
 * TextViewBindingAdapter, so each attribute name here behaves exactly like the library adapter it
 * calls.
 */
package app.bindingadapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Drawable and click attributes of the settings rows and item layouts, handed to the data-binding
 * library's own adapters.
 */
public abstract class DrawableBindingAdapter {

    /** Sets the click listener and whether the view is clickable at all. */
    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        ViewBindingAdapter.setOnClick(view, listener, clickable);
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewBindingAdapter.setBackground(view, drawable);
    }

    /**
     * setBackground, setBackgroundDrawable and bindDrawable all end in the same library call, so
     * they differ only in the attribute name that a layout writes.
     */
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        ViewBindingAdapter.setBackground(view, drawable);
    }

    public static void bindDrawable(View view, Drawable drawable) {
        ViewBindingAdapter.setBackground(view, drawable);
    }

    /** The drawable beside the text, at its start. */
    public static void setDrawable(TextView view, Drawable drawable) {
        TextViewBindingAdapter.setDrawableStart(view, drawable);
    }
}
