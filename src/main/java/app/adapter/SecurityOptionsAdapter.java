/*
 * Styles every spinner view it hands out, closed and open alike, by passing it through applyStyle.
 * applyStyle binds the view model's background and then, if a style was given, the text color. The
 * platform's simple spinner layouts supply the views.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.bindingadapters.ViewBinder;
import app.ui.style.ColorUtils;

import com.garmin.android.lib.userinterface.TextStyle;

/**
 * Spinner adapter of the Wi-Fi security type names, drawn with the view model's background and
 * label style.
 */
public final class SecurityOptionsAdapter extends ArrayAdapter<String> {
    private final com.garmin.android.lib.userinterface.View background;
    private final TextStyle style;

    public SecurityOptionsAdapter(Context context, String[] securityOptions, com.garmin.android.lib.userinterface.View background, TextStyle style) {
        super(context, android.R.layout.simple_spinner_item, securityOptions);
        // Open rows use the platform drop-down layout, and the closed spinner uses the plain item
        // layout.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.background = background;
        this.style = style;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return applyStyle(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return applyStyle(super.getDropDownView(position, convertView, parent));
    }

    private View applyStyle(View view) {
        ViewBinder.bindViewPlain(view, background);
        // With no style the platform's text color stays, and views that are not text views get
        // only the background.
        if (style != null && view instanceof TextView) {
            ((TextView) view).setTextColor(ColorUtils.toArgb(style.getTextColor()));
        }
        return view;
    }
}
