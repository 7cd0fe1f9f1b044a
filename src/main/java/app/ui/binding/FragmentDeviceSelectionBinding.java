/*
 * Holds the views of a device selection screen: an icon, a ColoredScrollbarRecyclerView list, an
 * empty-state text, two guidelines and a nested DefaultNavBarBinding header. inflate asks
 * ViewDataBinding.inflateInternal for one fixed layout resource and casts the result, and the
 * constructor stores each view once. A DeviceSelectionViewModel is handed over afterwards through
 * setViewModel, which a concrete subclass implements.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garmin.android.lib.userinterface.widget.ColoredScrollbarRecyclerView;

import deviceselection.DeviceSelectionViewModel;

/**
 * Abstract binding for a device list screen with an empty-state text and a colored scrollbar list.
 */
public abstract class FragmentDeviceSelectionBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconImage;

    /**
     * Null after construction; this class never writes it.
     */
    protected DeviceSelectionViewModel viewModel;

    public final ColoredScrollbarRecyclerView itemList;

    public final TextView emptyText;

    public final ConstraintLayout rootLayout;

    public final Guideline startGuideline;

    /**
     * A binding object rather than a View, so the header's views are reached through its own
     * fields.
     */
    public final DefaultNavBarBinding includedHeader;

    public final Guideline endGuideline;


    /**
     * Views come from the inflated layout and are stored once as final fields.
     */
    protected FragmentDeviceSelectionBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView iconImage,
            ColoredScrollbarRecyclerView itemList,
            TextView emptyText,
            ConstraintLayout rootLayout,
            Guideline startGuideline,
            DefaultNavBarBinding includedHeader,
            Guideline endGuideline
    ) {
        // localFieldCount is passed through unchanged; this class registers no observers itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.includedHeader = includedHeader;
        this.endGuideline = endGuideline;
    }

    public static FragmentDeviceSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned component is discarded, and the null passed next leaves the choice of
        // component to ViewDataBinding.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentDeviceSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The resource id picks the layout; the cast requires it to bind to this class.
        return (FragmentDeviceSelectionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493006, root, attachToRoot, component);
    }

    /**
     * Abstract, so storing the model and refreshing the views are left to the concrete binding.
     */
    public abstract void setViewModel(DeviceSelectionViewModel viewModel);

}
