/*
 * Abstract binding for the layout R.layout.fragment_photo_edit_export_progress. It holds eight of
 * that layout's views as final fields, among them a progress bar, two guidelines and three text
 * views, plus one view model slot that an abstract setter fills. The static inflate methods build
 * the concrete binding from that fixed layout, so callers never choose the layout themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.aldatro.PhotoEditExportViewModel;

public abstract class InfoBinding extends ViewDataBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    protected PhotoEditExportViewModel mViewModel;

    /**
     * Only assigns. The first three arguments go to ViewDataBinding, and each view argument lands
     * in the final field of the same position, so callers must pass views in parameter order.
     */
    protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View rootView, Guideline topGuideline, ProgressBar progressBar, ConstraintLayout container,
        TextView titleText, Guideline bottomGuideline, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.topGuideline = topGuideline;
        this.progressBar = progressBar;
        this.container = container;
        this.titleText = titleText;
        this.bottomGuideline = bottomGuideline;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(@Nullable PhotoEditExportViewModel viewModel);

    @NonNull
    public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // This overload inflates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout resource is fixed here. Root and attachToRoot pass through with LayoutInflater's
     * usual meaning, and the caller's component, which may be null, is used in place of the
     * default one.
     */
    @NonNull
    public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InfoBinding>inflateInternal(inflater, R.layout.fragment_photo_edit_export_progress, root, attachToRoot, component);
    }
}
