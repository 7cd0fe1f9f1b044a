/*
 * Abstract binding for a photo viewer layout that leaves setMediaItem to a subclass. It exposes a
 * loading bar, previous and next buttons, a controls layout, a zoomable photo view and a
 * ViewPager. The two static inflate methods are the entry points. The shorter one supplies
 * DataBindingUtil's default component and delegates to the longer one, which has
 * ViewDataBinding.inflateInternal build both the view and its binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garmin.android.apps.gecko.media.MediaViewModel;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Base for the photo viewer: a pager of photos, a single zoomable photo, a loading bar and
 * previous/next buttons over a controls layout, bound to a MediaViewModel.
 */
public abstract class MediaPagerBinding extends ViewDataBinding {

    public final ProgressBar loadingBar;
    public final ImageButton previousButton;
    public final ConstraintLayout controlsLayout;
    public final PhotoDraweeView photoView;
    public final ImageButton nextButton;
    public final ViewPager pager;
    /**
     * Only a subclass's setMediaItem writes this field, and it stays null until then.
     */
    protected MediaViewModel mediaItem;

    protected MediaPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar loadingBar, ImageButton previousButton, ConstraintLayout controlsLayout
        , PhotoDraweeView photoView, ImageButton nextButton, ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBar = loadingBar;
        this.previousButton = previousButton;
        this.controlsLayout = controlsLayout;
        this.photoView = photoView;
        this.nextButton = nextButton;
        this.pager = pager;
    }

    public static MediaPagerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MediaPagerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast requires inflateInternal to return a MediaPagerBinding subclass for this id.
        // Any other binding type throws ClassCastException here.
        return (MediaPagerBinding) ViewDataBinding.inflateInternal(inflater, 2131493049, root, attachToRoot, bindingComponent);
    }

    public abstract void setMediaItem(MediaViewModel MediaItem);
}
