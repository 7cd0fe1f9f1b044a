/*
 * Abstract data binding that holds the views of a page layout, including an included bottom bar
 * binding, and two protected variable slots, mNavModel and mSettingsModel, for concrete subclasses
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.SingleViewBinding;
import app.onboarding.ContactItemViewModel;
import app.onboarding.TextCallback;

public abstract class PageBaseBinding extends ViewDataBinding {
    public final SingleViewBinding bottomBar;

    public final ImageButton closeButton;

    public final ImageView icon;

    public final ImageView image;

    public final ProgressBar progress;

    public final TextView subtitle;

    public final TextView title;

    protected ContactItemViewModel mNavModel;

    protected TextCallback mSettingsModel;

    /**
     * The parameters come in a different order than the fields. Because icon and image share a
     * type, as do title and subtitle, a swapped argument compiles without error.
     */
    protected PageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, SingleViewBinding bottomBar, ProgressBar progress, TextView title, ImageView image, TextView subtitle, ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.bottomBar = bottomBar;
        this.progress = progress;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
        this.closeButton = closeButton;
    }

}
