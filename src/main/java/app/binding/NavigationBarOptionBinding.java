/*
 * Abstract binding for one navigation bar option row: the container, spacer, name text and right
 * icon are public final fields, while the option and its string command sit in protected variables
 * that the two abstract setters replace.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NavigationBarOptionBinding extends ViewDataBinding {

    // views
    public final Space spacer;
    public final TextView nameText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final ImageView rightIcon;
    // variables
    protected com.garmin.android.lib.userinterface.NavigationBarOption option;
    protected com.garmin.android.lib.userinterface.VMStringCommandIntf command;

    /**
     * Parameters run container first, unlike the field order, so arguments must follow this list.
     */
    protected NavigationBarOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.widget.Space spacer
            , android.widget.TextView nameText
            , android.widget.ImageView rightIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.spacer = spacer;
        this.nameText = nameText;
        this.rightIcon = rightIcon;
    }
    /**
     * Code holding only this type rebinds the row through these setters.
     */
    public abstract void setOption(com.garmin.android.lib.userinterface.NavigationBarOption Option);
    public abstract void setCommand(com.garmin.android.lib.userinterface.VMStringCommandIntf Command);
}
