/*
 * Base binding for a layout with a single ImageView: the constructor passes the mapping arguments
 * on to ViewDataBinding and keeps the image view, while subclasses implement setModel to attach a
 * TroubleshooterAttachmentViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.trouble.TroubleshooterAttachmentViewModel;

/**
 * Abstract base for a layout holding one image. A subclass supplies setModel and the binding
 * logic; this class only holds the view reference handed over by the constructor.
 */
abstract public class ImageOverlayBinding extends ViewDataBinding  {
    public final ImageView imageView;
    /**
     * Not assigned here, so it stays null until a subclass stores one.
     */
    protected TroubleshooterAttachmentViewModel model;
    protected ImageOverlayBinding( Object _bindingComponent ,View root_ ,int localFieldCount ,ImageView imageView ){
    super (_bindingComponent ,root_ ,localFieldCount );this.imageView = imageView;
}
    public abstract void setModel (TroubleshooterAttachmentViewModel model );
}
