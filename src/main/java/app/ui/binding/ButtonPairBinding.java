/*
 * Abstract binding that exposes two Buttons from its layout as final fields and takes two view
 * models, of different types, through setters that concrete subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.trouble.TroubleshooterAttachmentInputsViewModel;
import app.trouble.TroubleshooterViewModel;

public abstract class ButtonPairBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    /**
     * Protected so a concrete subclass can keep and read the objects passed to the setters below.
     * Both may be null, as the setters' parameters allow.
     */
    protected TroubleshooterViewModel primaryAction;
    protected TroubleshooterAttachmentInputsViewModel secondaryAction;

    protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button primaryButton, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setPrimaryAction(@Nullable TroubleshooterViewModel primaryAction);

    public abstract void setSecondaryAction(@Nullable TroubleshooterAttachmentInputsViewModel secondaryAction);
}
