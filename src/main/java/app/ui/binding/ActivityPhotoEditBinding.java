/*
 * Holds the views shared by the photo edit layouts and two variables, leaving the setters to each
 * layout-specific subclass. Views are final and set once in the constructor, and a subclass may
 * pass null for views its layout lacks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.aldatro.DisclaimerViewModel;

import com.garmin.android.apps.gecko.media.PhotoEditViewModel;

/**
 * Binding with a toolbar and three frames, plus two variables that concrete subclasses bind.
 */
public abstract class ActivityPhotoEditBinding extends ViewDataBinding {
    public final FrameLayout centerFrame;
    public final FrameLayout container;
    public final FrameLayout leftFrame;
    /**
     * Set by the subclass's setMediaSession and read at the start of its binding pass.
     */
    protected PhotoEditViewModel mediaSession;
    /**
     * Holds the disclaimer model set through setMediaState.
     */
    protected DisclaimerViewModel mediaState;
    public final FrameLayout rightFrame;
    /**
     * The toolbar is a nested binding rather than a view.
     */
    public final DefaultNavBarBinding toolbar;

    /**
     * The variable is named mediaSession but holds a PhotoEditViewModel.
     */
    public abstract void setMediaSession(PhotoEditViewModel photoEditViewModel);

    public abstract void setMediaState(DisclaimerViewModel disclaimerViewModel);

    /**
     * Argument order follows the layout, not the field order: container comes first, then toolbar,
     * then left, center and right.
     */
    protected ActivityPhotoEditBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, DefaultNavBarBinding navBarBinding2, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4) {
        // The local field count sizes the base class's observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = frameLayout;
        this.toolbar = navBarBinding2;
        this.leftFrame = frameLayout2;
        this.centerFrame = frameLayout3;
        this.rightFrame = frameLayout4;
    }
}
