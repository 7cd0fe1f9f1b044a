/*
 * Holds the views of a place detail layout: a back button, an action button, title, subtitle and
 * caption texts, an icon, a divider and four guidelines inside a root ConstraintLayout. It has no
 * binding logic of its own. A concrete subclass passes the views it found to the protected
 * constructor, which stores each one in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Being abstract, it is used only through a subclass that supplies executeBindings and the other
 * abstract ViewDataBinding methods.
 */
public abstract class PlaceDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * This is a separate field from the View passed as _root, and the constructor does not check
     * that they are the same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;

    protected PlaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, Button actionButton, TextView titleText, TextView subtitleText, ConstraintLayout rootLayout, androidx.constraintlayout.widget.Guideline guidelineStart, ImageView iconImage, androidx.constraintlayout.widget.Guideline guidelineTop, View divider, TextView captionText, androidx.constraintlayout.widget.Guideline guidelineEnd, androidx.constraintlayout.widget.Guideline guidelineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.guidelineStart = guidelineStart;
        this.iconImage = iconImage;
        this.guidelineTop = guidelineTop;
        this.divider = divider;
        this.captionText = captionText;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
    }
}
