/*
 * Declares the shared view fields that the concrete binding fills. The constructor passes the
 * binding component, root and local field count up to ViewDataBinding and then stores the six
 * views it is handed, so the subclass decides which mapped view lands in which field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base that holds an icon, a title, an action button and a recycler list inside a panel.
 * It declares no model variable and no setter.
 */
abstract public class FragmentDriveSelectionBinding extends ViewDataBinding  {
    public final ImageView iconImage;
    public final Button actionButton;
    public final TextView titleText;
    public final RecyclerView itemList;
    public final ConstraintLayout panelLayout;
    public final View dividerView;
    /**
     * Each view argument is stored as given in a final field, so a null passed here stays null in
     * that public field for the life of the binding.
     */
    protected FragmentDriveSelectionBinding( Object _bindingComponent ,View root_ ,int localFieldCount ,ImageView iconImage ,Button actionButton ,TextView titleText ,RecyclerView itemList ,ConstraintLayout panelLayout ,View dividerView ){
    super (_bindingComponent ,root_ ,localFieldCount );this.iconImage = iconImage;
this.actionButton = actionButton;
this.titleText = titleText;
this.itemList = itemList;
this.panelLayout = panelLayout;
this.dividerView = dividerView;
}
}
