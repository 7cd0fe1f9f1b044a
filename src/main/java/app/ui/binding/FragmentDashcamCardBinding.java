/*
 * Keeps references to the views of a dashcam card layout: two checkbox, icon and text groups,
 * content and footer containers, and five ButtonBarBinding rows. Instances come from inflate,
 * which asks the data binding runtime to inflate one fixed layout resource and casts the result.
 * The constructor then stores every view once in a final field. The view model field starts null
 * and stays that way until a subclass assigns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.DashcamCardViewModel;

/**
 * Abstract binding for a dashcam card list item. The ButtonBarBinding fields are nested bindings,
 * and the view model is set through setViewModel.
 */
public abstract class FragmentDashcamCardBinding extends ViewDataBinding {
    protected DashcamCardViewModel viewModel;

    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final ButtonBarBinding firstItem;
    public final ConstraintLayout footerLayout;
    public final ButtonBarBinding footerItem1;
    public final ButtonBarBinding footerItem2;
    public final ButtonBarBinding footerItem3;
    public final ImageView iconImage;
    public final View bottomView;
    public final View topView;
    public final ButtonBarBinding secondItem;
    public final AppCompatCheckBox selectCheckBox;
    public final TextView titleText;
    public final View spacerView;

    /**
     * A second checkbox, icon and text, stored apart from selectCheckBox, iconImage and titleText;
     * nothing here links the two groups.
     */
    public final AppCompatCheckBox secondCheckBox;
    public final ImageView secondIcon;
    public final TextView secondText;

    /**
     * Arguments are assigned by name, not by position, so the order of the constructor parameters
     * differs from the order of the fields.
     */
    protected FragmentDashcamCardBinding(Object bindingComponent, View root, int localFieldCount,
                               View topView, View bottomView, AppCompatCheckBox selectCheckBox, ImageView iconImage,
                               TextView titleText, View dividerView, View spacerView, AppCompatCheckBox secondCheckBox,
                               ImageView secondIcon, TextView secondText, ConstraintLayout contentLayout,
                               ButtonBarBinding firstItem, ButtonBarBinding secondItem,
                               ConstraintLayout footerLayout, ButtonBarBinding footerItem1,
                               ButtonBarBinding footerItem2, ButtonBarBinding footerItem3) {
        // localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.topView = topView;
        this.bottomView = bottomView;
        this.selectCheckBox = selectCheckBox;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
        this.secondCheckBox = secondCheckBox;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.contentLayout = contentLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.footerLayout = footerLayout;
        this.footerItem1 = footerItem1;
        this.footerItem2 = footerItem2;
        this.footerItem3 = footerItem3;
    }

    /**
     * Both overloads end in the four-argument form, so inflation and the cast happen in one place.
     */
    public static FragmentDashcamCardBinding inflate(LayoutInflater inflater, ViewGroup root,
                                           boolean attachToRoot) {
        // The return value is not used. The three-argument overload passes a null binding
        // component, so the default one applies.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentDashcamCardBinding inflate(LayoutInflater inflater, ViewGroup root,
                                           boolean attachToRoot, Object bindingComponent) {
        // The numeric argument is the layout resource id. The cast only holds if the generated
        // binding for that layout extends this class.
        return (FragmentDashcamCardBinding) inflateInternal(inflater, 2131493001, root, attachToRoot, bindingComponent);
    }
    /**
     * Abstract, so the concrete binding decides how the model is stored and when the views
     * refresh.
     */
    public abstract void setViewModel(DashcamCardViewModel dashcamCardViewModel);
}
