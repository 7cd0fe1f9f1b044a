/*
 * Holds references to a layout's action button, menu button, options list, title view and two
 * divider views, plus a TroubleshooterLauncherViewModel that concrete subclasses apply through
 * setItemModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.trouble.TroubleshooterLauncherViewModel;

/**
 * ButtonListItemBinding holds a layout which has 2 buttons, a title view, a recycler view and two
 * dividers.
 */
public abstract class ButtonListItemBinding extends ViewDataBinding {

    public final Button actionButton;
    public final View divider;
    public final ImageButton menuButton;
    public final RecyclerView optionsList;
    public final TextView titleView;
    public final View bottomDivider;

    /**
     * Only declared here; this class neither assigns nor reads it, so subclasses set it inside
     * setItemModel.
     */
    protected TroubleshooterLauncherViewModel mItemModel;

    /**
     * Stores the child views of the layout.
     */
    protected ButtonListItemBinding(Object bindingComponent, View root, int localFieldCount,
                                    Button actionButton, View divider, ImageButton menuButton,
                                    RecyclerView optionsList, TextView titleView,
                                    View bottomDivider) {
        // localFieldCount is forwarded so the base binding reserves that many observable slots
        // before the child views are stored.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.menuButton = menuButton;
        this.optionsList = optionsList;
        this.titleView = titleView;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Abstract, so the concrete binding decides how the model is stored and when its views are
     * rebound.
     */
    public abstract void setItemModel(TroubleshooterLauncherViewModel itemModel);
}
