/*
 * Abstract binding for a layout made of an included navigation-bar child binding and a FrameLayout
 * content area, tied to a VaultOverviewViewModel. The static inflate methods create the concrete
 * binding for one fixed layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.vault.VaultOverviewViewModel;

public abstract class FramedContentBinding extends androidx.databinding.ViewDataBinding {

    protected VaultOverviewViewModel viewModel;

    public final DefaultNavBarBinding includedHeader;

    public final FrameLayout contentFrame;


    protected FramedContentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            DefaultNavBarBinding includedHeader,
            FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedHeader = includedHeader;
        this.contentFrame = contentFrame;
    }

    public static FramedContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FramedContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout's generated binding extends
        // FramedContentBinding.
        return (FramedContentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493086, root, attachToRoot, component);
    }

    public abstract void setViewModel(VaultOverviewViewModel viewModel);

}
