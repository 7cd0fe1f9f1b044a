/*
 * Abstract binding base for a video player layout, holding the inflated text views, guidelines,
 * overlay and controls views, seek bar, root layout, zoomable video view and a protected media
 * controller field. The two static inflate methods build it from the layout resource through
 * ViewDataBinding.inflateInternal, and a concrete subclass implements setMediaController.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.media.VideoEditViewModel;
import com.garmin.android.lib.video.ZoomableVideoView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    public final TextView elapsedTimeText;
    public final Guideline endGuide;
    public final View overlayView;
    public final TextView remainingTimeText;
    protected VideoEditViewModel mediaController;
    public final SeekBar seekBar;
    public final Guideline startGuide;
    public final TextView titleText;
    public final View controlsView;
    public final ConstraintLayout rootLayout;
    public final ZoomableVideoView videoView;

    /**
     * Stores each view reference passed in by the subclass, which takes them from its mapped
     * bindings array; localFieldCount tells ViewDataBinding how many observed slots the subclass
     * uses.
     */
    protected VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount, TextView elapsedTimeText, TextView remainingTimeText, TextView titleText, View overlayView, Guideline startGuide, Guideline endGuide, View controlsView, SeekBar seekBar, ConstraintLayout rootLayout, ZoomableVideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.elapsedTimeText = elapsedTimeText;
        this.remainingTimeText = remainingTimeText;
        this.titleText = titleText;
        this.overlayView = overlayView;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.controlsView = controlsView;
        this.seekBar = seekBar;
        this.rootLayout = rootLayout;
        this.videoView = videoView;
    }

    public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Looks up the default component and passes it to the inflate that takes a component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // inflateInternal returns the binding generated for the numeric layout resource id, and
        // the cast requires that binding to be a VideoPlayerBinding subclass. attachToParent
        // decides whether the inflated root is added to parent.
        return (VideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, 2131493095, parent, attachToParent, bindingComponent);
    }

    public abstract void setMediaController(VideoEditViewModel mediaController);
}
