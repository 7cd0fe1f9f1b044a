package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.media.VideoEditShareViewModel;

/**
 * NavBarBinding inflates a layout which has a title, a subtitle, 4 buttons, guidelines and a
 * status text.
 */
public abstract class NavBarBinding extends ViewDataBinding {

    /**
     * Child views of the inflated layout, assigned once by the generated subclass constructor.
     */
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Guideline startGuideline;
    public final Button iconButton;
    public final Guideline endGuideline;
    public final Button actionButton;
    public final ConstraintLayout root;
    public final Guideline bottomGuideline;
    public final TextView statusView;
    /**
     * Bound view model; the subclass sets it through setViewModel.
     */
    protected VideoEditShareViewModel mViewModel;

    /**
     * Stores the child views of the layout.
     */
    protected NavBarBinding(Object bindingComponent, View root, int localFieldCount,
                            Button primaryButton, Button secondaryButton, TextView titleView,
                            TextView subtitleView, Guideline startGuideline, Button iconButton,
                            Guideline endGuideline, Button actionButton,
                            ConstraintLayout root2, Guideline bottomGuideline,
                            TextView statusView) {
        // The localFieldCount argument is the number of observable slots the base binding reserves.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.startGuideline = startGuideline;
        this.iconButton = iconButton;
        this.endGuideline = endGuideline;
        this.actionButton = actionButton;
        // The ConstraintLayout is passed separately as root2 because the name root is already
        // taken by the inflated root View parameter.
        this.root = root2;
        this.bottomGuideline = bottomGuideline;
        this.statusView = statusView;
    }

    /**
     * Sets the view model of the DataBinding
     */
    public abstract void setViewModel(VideoEditShareViewModel viewModel);

    /**
     * inflates the layout and attaches it to the root parent.
     *
     * @param inflater      layout inflater
     * @param root          parent view
     * @param attachToRoot  should attach to root
     *
     * @return DataBinding
     */
    public static NavBarBinding inflate(LayoutInflater inflater, ViewGroup root,
                                        boolean attachToRoot) {
        // The return value is not used here; the component passed on to the four-argument overload
        // is always null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot,
                null);
    }

    /**
     * Inflates the layout and attaches it to the root parent.
     *
     * @param inflater Layout inflater
     * @param root     Parent view
     * @param attachToRoot Should attach to root
     * @param component The DataBindingComponent with custom binding methods
     */
    public static NavBarBinding inflate(LayoutInflater inflater, ViewGroup root,
                                        boolean attachToRoot, Object component) {
        // The layout resource ID is fixed, so every call inflates the same layout. The cast holds
        // only if that layout's generated binding extends NavBarBinding.
        return (NavBarBinding) ViewDataBinding.inflateInternal(inflater, 2131493097, root, attachToRoot, component);
    }
}
