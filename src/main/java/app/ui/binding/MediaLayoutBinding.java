/*
 * Holds a layout of six FrameLayouts and an included navigation bar binding. It also has two model
 * fields that subclasses fill through setMediaHandler and setStateModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.aldatro.DisclaimerViewModel;
import com.garmin.android.apps.gecko.media.VideoEditViewModel2;

public abstract class MediaLayoutBinding extends ViewDataBinding {

    protected VideoEditViewModel2 mMediaHandler;
    protected DisclaimerViewModel mStateModel;

    /**
     * contentView is the binding of an included layout, not a View, and its own views are reached
     * through it.
     */
    @NonNull
    public final DefaultNavBarBinding contentView;
    @NonNull
    public final FrameLayout fifthFrame;
    @NonNull
    public final FrameLayout fourthFrame;
    @NonNull
    public final FrameLayout mainFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final FrameLayout sixthFrame;
    @NonNull
    public final FrameLayout thirdFrame;

    /**
     * Stores only the views after ViewDataBinding's constructor runs; the two model fields are not
     * set here.
     */
    protected MediaLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout mainFrame, FrameLayout secondFrame, DefaultNavBarBinding contentView, FrameLayout thirdFrame, FrameLayout fourthFrame, FrameLayout fifthFrame, FrameLayout sixthFrame) {
        super(bindingComponent, root, localFieldCount);
        this.mainFrame = mainFrame;
        this.secondFrame = secondFrame;
        this.contentView = contentView;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
        this.sixthFrame = sixthFrame;
    }

    public abstract void setMediaHandler(@Nullable VideoEditViewModel2 handler);

    public abstract void setStateModel(@Nullable DisclaimerViewModel model);
}
