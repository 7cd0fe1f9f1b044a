/*
 * Binds a list of AppInfo items to rows that show an app icon, a name and a switch, and lets the
 * user turn each app on or off. createView inflates a row once and attaches listeners that read
 * the row's current AppInfo from its ViewTag. Because of that, getView only has to swap that
 * AppInfo and refresh the widgets when a row is recycled. A row click or a pressed switch flips
 * AppInfo.enabled, tells the ItemCallback and saves the state through GNCSSettings. setEnabled
 * greys out every row and makes row clicks do nothing for the whole adapter.
 */
package com.garmin.android.gncs.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.notification.AppLogger;

import com.garmin.android.gncs.R;
import com.garmin.android.gncs.GNCSApplicationInfo;

class GNCSApplicationAdapter extends ArrayAdapter<AppInfo> {

    private final Context context;
    private final ItemCallback callback;
    /**
     * Colour resource ids, not colour values: each is resolved through ContextCompat.getColor when
     * a row is bound, and 0 means keep the layout's colour.
     */
    private final int textColor;
    private final int disabledTextColor;
    /**
     * Drawable and colour-state-list resource ids for the switch; 0 leaves the switch's layout
     * styling untouched.
     */
    private final int switchThumb;
    private final int switchTrack;
    private final int switchThumbTint;
    private final int switchTrackTint;
    private final Typeface typeface;
    /**
     * Adapter-wide flag: when false, rows render with disabled text and switch, and row clicks
     * return without changing anything.
     */
    private boolean enabled = true;

    /**
     * Per-row holder stored as the row view's tag. appInfo is rebound on each getView, so the
     * listeners created once in createView always act on the item the row currently shows.
     */
    private static class ViewTag {
        final View root;
        final ImageView icon;
        final TextView text;
        final SwitchCompat enabled;
        AppInfo appInfo;

        private ViewTag(View root, ImageView icon, TextView text, SwitchCompat enabled) {
            this.root = root;
            this.icon = icon;
            this.text = text;
            this.enabled = enabled;
        }
    }

    /**
     * Passing 0 for any resource id or null for the typeface opts out of that customisation.
     */
    GNCSApplicationAdapter(Context context, ItemCallback callback, int textColor, int disabledTextColor, int switchThumb, int switchTrack, int switchThumbTint, int switchTrackTint, Typeface typeface) {
        super(context, R.layout.package_item);
        this.context = context;
        this.callback = callback;
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
        this.switchThumb = switchThumb;
        this.switchTrack = switchTrack;
        this.switchThumbTint = switchThumbTint;
        this.switchTrackTint = switchTrackTint;
        this.typeface = typeface;
    }

    private View createView(final ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.package_item, parent, false);

        final ViewTag viewTag = new ViewTag(
                view,
                view.findViewById(R.id.icon),
                view.findViewById(R.id.text1),
                view.findViewById(R.id.enabled));

        view.setTag(viewTag);
        viewTag.root.setOnClickListener(null);
        viewTag.enabled.setOnCheckedChangeListener(null);
        // The switch state is read each time the node info is built, so the announcement stays
        // correct after the row is recycled for another app.
        ViewCompat.setAccessibilityDelegate(viewTag.text, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Expose the switch state on the label so it is announced as a checkable, clickable item.
                final boolean isChecked = viewTag.enabled.isChecked();
                info.setChecked(isChecked);
                info.setCheckable(true);
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            }
        });
        viewTag.root.setOnClickListener(v -> {
            // Item is clicked, toggle the enabled state.
            if (viewTag.appInfo == null || !enabled) {
                return;
            }

            // This path saves unconditionally. The following notifyDataSetChanged rebinds the row,
            // and its setChecked reaches the checked-change listener with appInfo.enabled already
            // equal, so that listener returns early and does not save or call back a second time.
            viewTag.appInfo.enabled = !viewTag.appInfo.enabled;
            AppLogger.log("" + "GNCSApplicationAdapter.setOnClickListener -> Setting package [" + viewTag.appInfo.packageName + "] to enabled " + viewTag.appInfo.enabled);

            if (callback != null) {
                callback.onItemStateChanged();
            }

            // Persist the new state.
            saveAppInfo(viewTag.appInfo);

            // Notify the list that one of its items has changed.
            notifyDataSetChanged();
        });

        // Android never issues resource id 0, so it serves as "not supplied" for these four switch
        // style overrides.
        if (switchThumb != 0) {
            viewTag.enabled.setThumbResource(switchThumb);
        }

        if (switchTrack != 0) {
            viewTag.enabled.setTrackResource(switchTrack);
        }

        if (switchThumbTint != 0) {
            viewTag.enabled.setThumbTintList(AppCompatResources.getColorStateList(context, switchThumbTint));
        }

        if (switchTrackTint != 0) {
            viewTag.enabled.setTrackTintList(AppCompatResources.getColorStateList(context, switchTrackTint));
        }

        viewTag.enabled.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Returns when the row shows no item, or when the value already matches, as it does
            // when getView calls setChecked with the item's own state; this keeps rebinding from
            // logging, calling back or saving.
            if (viewTag.appInfo == null || viewTag.appInfo.enabled == isChecked) {
                return;
            }

            viewTag.appInfo.enabled = isChecked;
            AppLogger.log("GNCSApplicationAdapter.setOnCheckedChangeListener -> Setting package [" + viewTag.appInfo.packageName + "] to enabled " + viewTag.appInfo.enabled);

            if (callback != null) {
                callback.onItemStateChanged();
            }

            // A change that does not come from a press still updates appInfo and fires the
            // callback, but is not persisted.
            if (buttonView.isPressed()) {
                // Only save the changed state if this was actually a user clicking.
                saveAppInfo(viewTag.appInfo);
            }
        });

        return view;
    }

    private void saveAppInfo(AppInfo appInfo) {
        // Sends the package name and current flag to the shared GNCSSettings instance as a new
        // GNCSApplicationInfo.
        GNCSSettings.getInstance().save(new GNCSApplicationInfo(appInfo.packageName, appInfo.enabled));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // A recycled row already has its ViewTag and listeners from createView; only the bound
        // data below changes.
        if (convertView != null) {
            view = convertView;
        } else {
            view = createView(parent);
        }

        // Every row comes from createView, so its tag is a ViewTag.
        ViewTag viewTag = (ViewTag) view.getTag();

        if (this.typeface != null) {
            viewTag.text.setTypeface(typeface);
        }

        int adapterCount = getCount();
        // With no items the row becomes a message row, and appInfo is set to null so both
        // listeners ignore input on it.
        if (adapterCount == 0) {
            // No applications in this category, so show a single placeholder item.
            viewTag.icon.setVisibility(View.GONE);
            viewTag.text.setText(context.getString(R.string.no_apps_in_category));
            if (this.textColor != 0) {
                viewTag.text.setTextColor(ContextCompat.getColor(context, this.textColor));
            }
            viewTag.enabled.setVisibility(View.GONE);
            viewTag.appInfo = null;
        } else {
            AppInfo appInfo = getItem(position);

            // Must be assigned before setChecked below, because the checked-change listener
            // compares against this item. For example, a recycled row moving from an enabled app
            // to a disabled one returns early, instead of writing false into the previous app.
            viewTag.appInfo = appInfo;

            if (appInfo != null) {
                // Apply an icon to the icon view, if one could be found.
                Drawable icon = appInfo.icon;
                if (icon == null) {
                    viewTag.icon.setVisibility(View.GONE);
                } else {
                    viewTag.icon.setImageDrawable(icon);
                    viewTag.icon.setVisibility(View.VISIBLE);
                }

                // Set the display name of the application, apply enable/disable state to text as well.
                viewTag.text.setEnabled(this.enabled);
                viewTag.text.setText(appInfo.displayName);
                if (this.enabled) {
                    if (this.textColor != 0) {
                        viewTag.text.setTextColor(ContextCompat.getColor(context, this.textColor));
                    }
                } else {
                    if (this.disabledTextColor != 0) {
                        viewTag.text.setTextColor(ContextCompat.getColor(context, this.disabledTextColor));
                    }
                }

                // Also apply enable/disable state and checked state to switch.
                viewTag.enabled.setEnabled(this.enabled);
                viewTag.enabled.setChecked(appInfo.enabled);
            }
        }

        // Applied after both branches, so every bound row ends with a transparent background and a
        // visible switch.
        view.setBackgroundColor(Color.TRANSPARENT);
        viewTag.enabled.setVisibility(View.VISIBLE);

        return view;
    }

    /**
     * Rebinds all rows so that text colour, switch enablement and click blocking follow the new
     * value.
     */
    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    /**
     * Lets the host react after any item's enabled flag changes, from a row click or a switch
     * change. It carries no arguments, so the host has to re-read the items itself.
     */
    interface ItemCallback {
        void onItemStateChanged();
    }
}
