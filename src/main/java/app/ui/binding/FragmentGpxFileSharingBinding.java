/*
 * Abstract data-binding base that holds eleven views of the file sharing overlay as public final
 * fields, plus a protected OverlayViewModel that implementations assign through setModel. The
 * three-argument inflate fetches the default binding component and hands it to the four-argument
 * overload. That overload has ViewDataBinding.inflateInternal build the concrete subclass from a
 * fixed resource id and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gpx.share.ui.OverlayViewModel;

/**
 * Base for the file sharing overlay: a title, an image, a step count and a description, with
 * previous, next and share buttons and a confirm button, bound to an OverlayViewModel.
 */
public abstract class FragmentGpxFileSharingBinding extends ViewDataBinding {

    /**
     * These fields carry no nullability annotations; each is final and holds exactly what the
     * subclass passed, null included.
     */
    public final ImageButton prevButton;
    public final TextView subtitleText;
    public final ImageButton nextButton;
    public final ImageButton shareButton;
    public final Guideline guideMiddle;
    public final TextView titleText;
    public final Guideline guideRight;
    public final ImageView iconView;
    public final TextView countText;
    public final Button confirmButton;
    public final TextView footerText;
    /**
     * Starts out null until an implementation of setModel stores a model.
     */
    protected OverlayViewModel model;

    protected FragmentGpxFileSharingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton prevButton, TextView subtitleText, ImageButton nextButton, ImageButton shareButton
        , Guideline guideMiddle, TextView titleText, Guideline guideRight, ImageView iconView
        , TextView countText, Button confirmButton, TextView footerText
    ) {
        // The base constructor must run first, recording the root view and the number of
        // observable fields before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.prevButton = prevButton;
        this.subtitleText = subtitleText;
        this.nextButton = nextButton;
        this.shareButton = shareButton;
        this.guideMiddle = guideMiddle;
        this.titleText = titleText;
        this.guideRight = guideRight;
        this.iconView = iconView;
        this.countText = countText;
        this.confirmButton = confirmButton;
        this.footerText = footerText;
    }

    public static FragmentGpxFileSharingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Unlike FragmentGdprNoticeBinding.inflate, the default component is forwarded instead of
        // being replaced with null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGpxFileSharingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // If the layout's generated binding is not a subclass of this type, the cast throws
        // ClassCastException.
        return (FragmentGpxFileSharingBinding) ViewDataBinding.inflateInternal(inflater, 2131493023, root, attachToRoot, bindingComponent);
    }

    public abstract void setModel(OverlayViewModel Model);
}
