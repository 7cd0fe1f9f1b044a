/*
 * Gives typed access to a linear panel's container, title and loading bar, and declares
 * setViewModel as the hook for binding a CameraConnectionStatusViewModel. The subclass
 * implementing it is expected to fill the protected viewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.aldatro.CameraConnectionStatusViewModel;

public abstract class LinearPanelBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ProgressBar loadingBar;
    protected CameraConnectionStatusViewModel viewModel;
    public final TextView titleView;

    /**
     * Each view is stored as given, without null checks.
     */
    protected LinearPanelBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView titleView, ProgressBar loadingBar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.loadingBar = loadingBar;
    }

    public abstract void setViewModel(CameraConnectionStatusViewModel cameraConnectionStatusViewModel);
}
