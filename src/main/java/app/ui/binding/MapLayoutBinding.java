/*
 * Abstract binding holding final references to a map screen's views: a close button, four
 * TextViews, a Google Maps MapView inside a FrameLayout, a ProgressBar and the root
 * ConstraintLayout. It has no view model field and no binding logic. The constructor passes the
 * component, root and observed-field count to ViewDataBinding and stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapLayoutBinding extends ViewDataBinding {
    public final TextView actionTitle;
    public final ImageButton closeButton;
    public final TextView distanceTitle;
    public final FrameLayout evseMapBox;
    public final MapView evseMapContainer;
    public final ProgressBar progress;
    public final ConstraintLayout rootLayout;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Four TextView parameters sit side by side, so a caller's argument order must match this one
     * exactly.
     */
    protected MapLayoutBinding(Object dataBindingComponent, View view, int numUIFieldsSetAtCompileTime, ImageButton closeButton, TextView title, TextView subtitle, TextView distanceTitle, TextView actionTitle, MapView evseMapContainer, FrameLayout evseMapBox, ConstraintLayout rootLayout, ProgressBar progress) {
        super(dataBindingComponent, view, numUIFieldsSetAtCompileTime);
        this.closeButton = closeButton;
        this.title = title;
        this.subtitle = subtitle;
        this.distanceTitle = distanceTitle;
        this.actionTitle = actionTitle;
        this.evseMapContainer = evseMapContainer;
        this.evseMapBox = evseMapBox;
        this.rootLayout = rootLayout;
        this.progress = progress;
    }
}
