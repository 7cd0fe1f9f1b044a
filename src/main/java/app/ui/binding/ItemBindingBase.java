/*
 * Abstract data-binding base that exposes one title TextView and holds a TroubleshooterViewModel
 * and a TroubleshooterAttachmentViewModel, which concrete subclasses receive through the two
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.trouble.TroubleshooterAttachmentViewModel;
import app.trouble.TroubleshooterViewModel;

public abstract class ItemBindingBase extends ViewDataBinding {
    public final TextView title;

    /**
     * Hands the bind component, root view and observed-field count straight to ViewDataBinding,
     * then keeps the title view.
     */
    protected ItemBindingBase(Object localBindComponent, View localRoot, int localFieldCount, TextView title) {
        super(localBindComponent, localRoot, localFieldCount);
        this.title = title;
    }

    public abstract void setFirstViewModel(TroubleshooterViewModel viewModel);
    public abstract void setSecondViewModel(TroubleshooterAttachmentViewModel viewModel);

    protected TroubleshooterViewModel firstViewModel;
    protected  TroubleshooterAttachmentViewModel secondViewModel;
}
