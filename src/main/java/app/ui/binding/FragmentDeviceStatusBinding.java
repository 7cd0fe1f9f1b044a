/*
 * Holds the views of a status card: four guidelines, an icon, a badge and an arrow image, a title
 * and a subtitle, header and body containers, and two plain views. The constructor assigns every
 * view once. The two bound values, a StatusCardRowBindings and a DeviceIdCallback, are left for a
 * subclass, since nothing here sets them and no inflate helper is declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.DeviceIdCallback;
import app.dashboard.StatusCardRowBindings;

/**
 * Base binding for a status card. It holds its views and two bound variables, details and summary,
 * which subclasses set.
 */
public abstract class FragmentDeviceStatusBinding extends ViewDataBinding {
    public final ImageView arrow;
    public final ImageView badge;
    public final ConstraintLayout body;
    public final Guideline bottomGuideline;
    public final Guideline endGuideline;
    public final ConstraintLayout header;
    public final ImageView icon;
    public final Guideline middleGuideline;
    /**
     * Null after construction; this class declares no setter for it or for summary.
     */
    protected StatusCardRowBindings details;
    protected DeviceIdCallback summary;
    public final View separator;
    public final TextView title;
    public final TextView subtitle;
    public final Guideline topGuideline;
    public final View divider;

    /**
     * Several arguments share a type, such as the four Guidelines and three ImageViews. Argument
     * order must match the generated call exactly, because the compiler cannot catch a mix-up.
     */
    protected FragmentDeviceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline topGuideline2, ImageView icon2, ConstraintLayout header2, TextView title2, ImageView arrow2, View divider2, Guideline middleGuideline2, ConstraintLayout body2, Guideline bottomGuideline2, TextView subtitle2, Guideline endGuideline2, View separator2, ImageView badge2) {
        // localFieldCount is passed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter with a trailing 2 is stored in the field of the same name without the 2.
        this.topGuideline = topGuideline2;
        this.icon = icon2;
        this.header = header2;
        this.title = title2;
        this.arrow = arrow2;
        this.divider = divider2;
        this.middleGuideline = middleGuideline2;
        this.body = body2;
        this.bottomGuideline = bottomGuideline2;
        this.subtitle = subtitle2;
        this.endGuideline = endGuideline2;
        this.separator = separator2;
        this.badge = badge2;
    }

}
