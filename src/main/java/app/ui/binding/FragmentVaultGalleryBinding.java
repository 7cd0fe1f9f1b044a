/*
 * Declares the abstract binding for the gallery layout. It holds twenty-nine views of mixed types
 * as public final fields, plus two protected model slots that a subclass reads while binding. The
 * constructor takes the views in a fixed positional order and assigns each one to the field of the
 * same name, so a subclass must pass them in exactly that order. The static inflate methods create
 * the binding by inflating the layout through ViewDataBinding. The two abstract setters are the
 * only shown way to change the models.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.lib.userinterface.widget.ColoredScrollbarNestedScrollView;

import app.vault.VaultGalleryCardLiveData;
import app.vault.VaultGalleryViewModel;

/**
 * Base binding for the vault gallery layout. The public view fields are assigned once in the
 * constructor from the inflated layout, and subclasses bind listModel and itemModel into them.
 */
public abstract class FragmentVaultGalleryBinding extends ViewDataBinding {
    /**
     * The list-side model. It is protected so that the subclass can read it while binding, and it
     * stays null until setListModel is called.
     */
    protected VaultGalleryViewModel listModel;
    /**
     * The item-side model. It is read the same way and also stays null until setItemModel is
     * called.
     */
    protected VaultGalleryCardLiveData itemModel;
    /**
     * The views below are fixed at construction. Code holding the binding may read them at any
     * time, but only the subclass binds values into them.
     */
    public final ImageButton closeButton;
    public final ImageView iconView;
    public final Guideline startGuide;
    public final View divider;
    public final Guideline endGuide;
    public final ImageButton cancelButton;
    public final ImageButton settingsButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final RecyclerView itemList;
    public final Guideline topGuide;
    public final TextView titleText;
    public final Button primaryButton;
    public final TextView subtitleText;
    public final View overlayView;
    public final ColoredScrollbarNestedScrollView scrollView;
    public final FrameLayout panelFrame;
    public final LinearLayout buttonRow;
    public final Button secondaryButton;
    public final FrameLayout emptyFrame;
    public final Guideline bottomGuide;
    public final FrameLayout footerFrame;
    public final Button tertiaryButton;
    public final View shadeView;
    public final TextView statusText;
    public final Guideline trailGuide;
    public final View indicatorView;
    public final TextView hintText;
    public final TextView counterText;

    /**
     * Arguments are the views of the inflated layout in a fixed order, and each is kept in the
     * field of the same name. localFieldCount tells the base class how many observable fields the
     * subclass tracks.
     */
    protected FragmentVaultGalleryBinding(Object bindingComponent, View root, int localFieldCount,
                                     ImageButton closeButton, ImageView iconView, Guideline startGuide,
                                     View divider, Guideline endGuide, ImageButton cancelButton,
                                     ImageButton settingsButton, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
                                     RecyclerView itemList, Guideline topGuide, TextView titleText,
                                     Button primaryButton, TextView subtitleText, View overlayView, ColoredScrollbarNestedScrollView scrollView,
                                     FrameLayout panelFrame, LinearLayout buttonRow, Button secondaryButton, FrameLayout emptyFrame,
                                     Guideline bottomGuide, FrameLayout footerFrame, Button tertiaryButton, View shadeView,
                                     TextView statusText, Guideline trailGuide, View indicatorView,
                                     TextView hintText, TextView counterText) {
        // Several parameters share a type, for example three ImageButtons and five Guidelines.
        // Swapping two of them still compiles but stores the views in the wrong fields. The super
        // call runs first, as Java requires, and only then are the fields assigned.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.startGuide = startGuide;
        this.divider = divider;
        this.endGuide = endGuide;
        this.cancelButton = cancelButton;
        this.settingsButton = settingsButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.topGuide = topGuide;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.overlayView = overlayView;
        this.scrollView = scrollView;
        this.panelFrame = panelFrame;
        this.buttonRow = buttonRow;
        this.secondaryButton = secondaryButton;
        this.emptyFrame = emptyFrame;
        this.bottomGuide = bottomGuide;
        this.footerFrame = footerFrame;
        this.tertiaryButton = tertiaryButton;
        this.shadeView = shadeView;
        this.statusText = statusText;
        this.trailGuide = trailGuide;
        this.indicatorView = indicatorView;
        this.hintText = hintText;
        this.counterText = counterText;
    }

    /**
     * Convenience overload that passes a null binding component, so the default one is used.
     */
    public static FragmentVaultGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * The layout resource id is passed straight through. When attachToParent is false, parent
     * supplies only layout parameters, and the caller must add the returned root view itself.
     */
    public static FragmentVaultGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates this layout resource. When attachToParent is true, the view is
        // added to parent. The cast assumes the layout is bound to this class.
        return (FragmentVaultGalleryBinding) ViewDataBinding.inflateInternal(inflater, 2131493085, parent, attachToParent, bindingComponent);
    }

    /**
     * Subclasses store the item model and schedule a rebind. A null value leaves the bound views
     * without data.
     */
    public abstract void setItemModel(VaultGalleryCardLiveData data);

    /**
     * The list-side counterpart of setItemModel. It stores the model and schedules a rebind in the
     * same way.
     */
    public abstract void setListModel(VaultGalleryViewModel data);
}
