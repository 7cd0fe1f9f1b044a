/*
 * Abstract view binding with no view model: it passes the construction arguments straight to
 * ViewDataBinding and keeps the layout's RelativeLayout and two FrameLayout containers in final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final RelativeLayout relativeLayout;

    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;
    protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout relativeLayout
        , FrameLayout firstFrame
        , FrameLayout secondFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
    }
}
