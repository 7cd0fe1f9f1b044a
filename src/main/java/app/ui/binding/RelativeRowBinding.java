/*
 * Abstract base for a row binding that keeps five views from the inflated layout as public final
 * fields set once by the constructor; three of them are RelativeLayouts. It also carries two
 * protected variables, a place action listener and a saved place item, for a subclass to fill and
 * bind. No setter for them is declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import whereto.PlaceActionListener;
import whereto.SavedPlaceItem;

public abstract class RelativeRowBinding extends ViewDataBinding {
    public final RelativeLayout topRow;
    public final RelativeLayout bottomRow;
    public final ImageView iconView;
    public final TextView labelText;
    public final RelativeLayout containerRow;
    protected PlaceActionListener presenter;
    protected SavedPlaceItem sessionModel;

    protected RelativeRowBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout topRow, RelativeLayout bottomRow, ImageView iconView, TextView labelText, RelativeLayout containerRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.iconView = iconView;
        this.labelText = labelText;
        this.containerRow = containerRow;
    }
}
