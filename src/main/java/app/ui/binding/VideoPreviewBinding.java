/*
 * Abstract binding for a layout that holds a single ZoomableStreamView. Its static inflate helpers
 * build the binding through the data binding runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.lib.video.livepreview.ZoomableStreamView;

public abstract class VideoPreviewBinding extends ViewDataBinding {

    public final ZoomableStreamView previewView;

    protected VideoPreviewBinding(Object bindingComponent, View root, int localFieldCount,
                                  ZoomableStreamView previewView) {
        super(bindingComponent, root, localFieldCount);
        this.previewView = previewView;
    }

    public static VideoPreviewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        // The default binding component is passed on, so it applies.
        return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The integer is the layout resource to inflate. inflateInternal returns a generic binding
     * that is cast here, so the layout must produce a VideoPreviewBinding or the cast fails.
     * attachToContainer decides whether the inflated root is added to container.
     */
    public static VideoPreviewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer, Object component) {
        return (VideoPreviewBinding) inflateInternal(inflater, 2131493031, container, attachToContainer, component);
    }
}
