/*
 * Holds the single bound LinearLayout and declares setItem for subclasses to implement; mItem is
 * the protected field where the TroubleshooterViewModel item is kept for them to bind from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.trouble.TroubleshooterViewModel;

public abstract class LinearContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    protected LinearContainerBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
    public abstract void setItem(@Nullable TroubleshooterViewModel Item);
    protected TroubleshooterViewModel mItem;
}
