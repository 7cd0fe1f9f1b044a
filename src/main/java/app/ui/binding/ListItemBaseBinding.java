/*
 * Holds the view references for a list row layout: a root layout, an action button, a title, a
 * secondary button and two guidelines. It also holds a page model that subclasses receive through
 * setPageModel. The view fields are final and are set once from the views a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.AmazonLoginCardViewModel;

public abstract class ListItemBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageButton actionButton;
    public final TextView titleText;
    public final Guideline topGuideline;
    public final Button secondaryButton;
    public final Guideline bottomGuideline;
    // variables
    protected AmazonLoginCardViewModel pageModel;
    /**
     * localFieldCount is passed unchanged to ViewDataBinding and tells it how many observable
     * fields subclasses may register.
     */
    protected ListItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageButton actionButton, TextView titleText, Guideline topGuideline, Button secondaryButton, Guideline bottomGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.topGuideline = topGuideline;
        this.secondaryButton = secondaryButton;
        this.bottomGuideline = bottomGuideline;
    }

    public abstract void setPageModel(AmazonLoginCardViewModel PageModel);
}
