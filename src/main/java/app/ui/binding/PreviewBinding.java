/*
 * Base binding for a layout with an action button and a camera preview, holding a QR scanning view
 * model. Subclasses supply setViewModel to store the model and bind it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import app.external.ScanQRCodeViewModel;

public abstract class PreviewBinding extends ViewDataBinding {
    public final Button actionButton;
    public final PreviewView previewView;
    /**
     * Kept protected so the concrete subclass can read it during binding.
     */
    protected ScanQRCodeViewModel viewModel;

    protected PreviewBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, PreviewView previewView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.previewView = previewView;
    }

    public abstract void setViewModel(ScanQRCodeViewModel viewModel);
}
