package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsViewModel;

/**
 * Abstract binding for a list screen with header and icon; the subclass implements setViewModel.
 */
public abstract class RecyclerListBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageView iconImage;

    protected SettingsViewModel viewModel;

    public final NavBarBinding2 includedHeader;

    public final RecyclerView itemList;


    protected RecyclerListBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView iconImage,
            NavBarBinding2 includedHeader,
            RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.includedHeader = includedHeader;
        this.itemList = itemList;
    }

    public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Resource id selects the layout; the result is cast to this binding type.
        return (RecyclerListBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493060, root, attachToRoot, component);
    }

    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);

}
