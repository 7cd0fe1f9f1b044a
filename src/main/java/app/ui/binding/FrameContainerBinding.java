/*
 * Declares the abstract data-binding base for a layout with three FrameLayout containers and a
 * DisclaimerViewModel variable; a subclass supplies the frames through the constructor and binds
 * the model in setFrameModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.aldatro.DisclaimerViewModel;

abstract public class FrameContainerBinding extends ViewDataBinding  {
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    protected DisclaimerViewModel frameModel;
    protected FrameContainerBinding( Object _bindingComponent ,View root_ ,int localFieldCount ,FrameLayout firstFrame ,FrameLayout secondFrame ,FrameLayout thirdFrame ){
    super (_bindingComponent ,root_ ,localFieldCount );this.firstFrame = firstFrame;
this.secondFrame = secondFrame;
this.thirdFrame = thirdFrame;
}
    public abstract void setFrameModel (DisclaimerViewModel frameModel );
}
