/*
 * Declares the views of the vault subscription status layout as final fields, including the
 * included nav bar binding held in toolbar, and declares the typed view model slot. The subclass
 * maps the inflated tree into an array, passes each slot to the constructor and implements
 * setViewModel. The static inflate overloads reach that subclass through
 * ViewDataBinding.inflateInternal with one fixed layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.vault.VaultSubscriptionStatusPageViewModel;

/**
 * Base binding for a list screen: holds final references to the layout's views and an included
 * toolbar binding.
 */
public abstract class FragmentVaultSubscriptionStatusBinding extends ViewDataBinding {
    /**
     * Protected so the subclass can write it in setViewModel and read it in executeBindings. No
     * getter is declared here, and the field stays null until a model is set.
     */
    protected VaultSubscriptionStatusPageViewModel viewModel;
    public final Button actionButton;
    /**
     * Nothing in the subclass binds data to either Guideline; they only receive their view
     * references.
     */
    public final Guideline bottomGuideline;
    public final Button cancelButton;
    public final FrameLayout contentFrame;
    public final Button deleteButton;
    public final ProgressBar loadingBar;
    public final Button menuButton;
    public final Button playButton;
    public final TextView subtitleText;
    public final Guideline topGuideline;
    /**
     * This is a nested binding rather than a view. It keeps its own dirty state, so the subclass
     * forwards invalidation, the lifecycle owner and pending checks to it.
     */
    public final DefaultNavBarBinding toolbar;
    public final ImageView thumbnail;
    public final TextView detailText;
    public final TextView summaryText;
    public final RecyclerView itemList;
    public final Button backButton;
    public final Button saveButton;
    public final TextView titleText;

    /**
     * Arguments arrive in layout-index order, not in field-declaration order; each view goes to
     * one final field, so swapping two arguments of the same type compiles but wires the wrong
     * view.
     */
    protected FragmentVaultSubscriptionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, TextView textView2, Button button, FrameLayout frameLayout, ImageView imageView, Guideline guideline, ProgressBar progressBar, Button button2, Button button3, DefaultNavBarBinding navBarBinding2, TextView textView3, TextView textView4, RecyclerView recyclerView, Button button4, Button button5, Guideline guideline2, Button button6, Button button7) {
        // _localFieldCount sizes the base class's observer table. The subclass passes 25: 24
        // LiveData sources plus the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.playButton = button;
        this.contentFrame = frameLayout;
        this.thumbnail = imageView;
        this.topGuideline = guideline;
        this.loadingBar = progressBar;
        this.backButton = button2;
        this.menuButton = button3;
        this.toolbar = navBarBinding2;
        this.summaryText = textView3;
        this.detailText = textView4;
        this.itemList = recyclerView;
        this.saveButton = button4;
        this.cancelButton = button5;
        this.bottomGuideline = guideline2;
        this.deleteButton = button6;
        this.actionButton = button7;
    }

    /**
     * Calls androidx.databinding.DataBindingUtil.getDefaultComponent() before inflating, then inflates with a null binding
     * component.
     */
    public static FragmentVaultSubscriptionStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The component argument is handed to inflateInternal unchanged, and the one-argument-shorter
     * overload always passes null here.
     */
    public static FragmentVaultSubscriptionStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the resource 2131493092 and casts the result; if that layout is not a
        // data-binding layout of this type, the cast fails at runtime.
        return (FragmentVaultSubscriptionStatusBinding) ViewDataBinding.inflateInternal(inflater, 2131493092, root, attachToRoot, component);
    }

    /**
     * Subclasses store the model in viewModel, mark it dirty and schedule a rebind; nothing is
     * read from the model here.
     */
    public abstract void setViewModel(VaultSubscriptionStatusPageViewModel viewModel);
}
