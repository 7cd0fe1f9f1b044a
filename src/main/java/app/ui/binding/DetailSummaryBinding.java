/*
 * Declares the abstract data-binding base for a summary layout. It holds final references to six
 * Guideline views and eleven text, image, button and divider views, plus the
 * AlexaThingsToTryViewModel variable that a concrete subclass binds onto them. Subclasses hand the
 * views to the constructor and implement setSummaryModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.AlexaThingsToTryViewModel;

abstract public class DetailSummaryBinding extends ViewDataBinding  {
    public final Guideline topGuideline;
    public final Guideline leftGuideline;
    public final Guideline centerGuideline;
    public final Guideline rightGuideline;
    public final Guideline bottomGuideline;
    public final Guideline footerGuideline;
    public final TextView nameText;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView captionText;
    public final ImageView iconImage;
    public final TextView statusText;
    public final TextView detailText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView footnoteText;
    public final View dividerView;
    /**
     * Holds the current model for the subclass's binding pass; it is protected and has no getter
     * here, so it is read by subclasses or same-package code.
     */
    protected AlexaThingsToTryViewModel summaryModel;
    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
     * observed fields. The view arguments are stored exactly as given, so a subclass must pass
     * them in this parameter order or the fields will point at the wrong views.
     */
    protected DetailSummaryBinding( Object _bindingComponent ,View root_ ,int localFieldCount ,Guideline topGuideline ,Guideline leftGuideline ,Guideline centerGuideline ,Guideline rightGuideline ,Guideline bottomGuideline ,Guideline footerGuideline ,TextView nameText ,TextView valueText ,TextView unitText ,TextView captionText ,ImageView iconImage ,TextView statusText ,TextView detailText ,Button primaryButton ,Button secondaryButton ,TextView footnoteText ,View dividerView ){
    super (_bindingComponent ,root_ ,localFieldCount );this.topGuideline = topGuideline;
this.leftGuideline = leftGuideline;
this.centerGuideline = centerGuideline;
this.rightGuideline = rightGuideline;
this.bottomGuideline = bottomGuideline;
this.footerGuideline = footerGuideline;
this.nameText = nameText;
this.valueText = valueText;
this.unitText = unitText;
this.captionText = captionText;
this.iconImage = iconImage;
this.statusText = statusText;
this.detailText = detailText;
this.primaryButton = primaryButton;
this.secondaryButton = secondaryButton;
this.footnoteText = footnoteText;
this.dividerView = dividerView;
}
    public abstract void setSummaryModel (AlexaThingsToTryViewModel summaryModel );
}
