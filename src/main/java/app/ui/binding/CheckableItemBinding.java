/*
 * Abstract data-binding holder for a checkable row, exposing its label, check box and root layout
 * as fields fixed at construction; the static factories inflate the row's layout resource through
 * inflateInternal and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding
{
    public final AppCompatCheckBox checkBox;

    public final TextView label;

    public final ConstraintLayout rootLayout;

    protected CheckableItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView label, final AppCompatCheckBox checkBox, final ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
    }

    public static CheckableItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // The default component is fetched but not used, and inflate always passes a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, null);
    }

    public static CheckableItemBinding inflateWithComponent(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent, final Object bindingComponent) {
        // The cast holds only if the inflated layout produces a CheckableItemBinding subclass.
        return (CheckableItemBinding) inflateInternal(layoutInflater, 2131493232, viewGroup, attachToParent, bindingComponent);
    }
}
