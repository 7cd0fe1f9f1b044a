/*
 * Declares an abstract binding for a media library screen. It holds final references to every view
 * in the layout, from the track and album lists to guidelines, groups and action buttons, plus two
 * protected model variables that concrete subclasses fill through the abstract setters. The
 * constructor receives views a subclass has already located and stores each one once, so the
 * references never change afterwards. The static inflate overloads are the entry points: the short
 * one defers to the long one with a null component, and the long one has
 * ViewDataBinding.inflateInternal inflate a fixed layout resource, then casts the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.aldatro.CameraConnectionStatusViewModel;

import com.garmin.android.apps.gecko.medialibrary.MediaLibraryViewModel;
import com.garmin.android.lib.userinterface.widget.ColoredScrollbarNestedScrollView;

public abstract class MediaLibraryBinding extends ViewDataBinding {
    public final RecyclerView albumList;
    public final TextView albumText;
    public final TextView artistText;
    public final ImageButton backButton;
    public final Guideline bottomGuideline;
    public final ImageButton closeButton;
    public final Guideline centerGuideline;
    public final FrameLayout contentFrame;
    public final Group contentGroup;
    public final TextView countText;
    /**
     * Supplied through setDetail for the subclass's binding expressions; it is null until a value
     * is set.
     */
    protected CameraConnectionStatusViewModel detail;
    public final TextView durationText;
    public final View divider;
    public final Button deleteButton;
    public final TextView genreText;
    public final LinearPanelBinding header;
    /**
     * Supplied through setLibraryItem; like detail, it is null until a value is set.
     */
    protected MediaLibraryViewModel libraryItem;
    public final LinearLayout leftPanel;
    public final ProgressBar loadingBar;
    public final Guideline endGuideline;
    public final ImageButton nextButton;
    public final View overlayDivider;
    public final Group overlayGroup;
    public final FrameLayout overlayFrame;
    public final Button moreButton;
    public final ImageButton playButton;
    public final LinearLayout rightPanel;
    public final Button saveButton;
    public final ColoredScrollbarNestedScrollView scrollView;
    public final Guideline startGuideline;
    public final Button shareButton;
    public final Guideline topGuideline;
    public final ImageButton shuffleButton;
    public final TextView statusText;
    public final ProgressBar syncBar;
    public final View syncDivider;
    public final TextView syncText;
    public final View emptyDivider;
    public final FrameLayout emptyFrame;
    public final TextView titleText;
    public final RecyclerView trackList;
    public final TextView yearText;

    public abstract void setDetail(CameraConnectionStatusViewModel cameraConnectionStatusViewModel);

    public abstract void setLibraryItem(MediaLibraryViewModel mediaLibraryViewModel);

    /**
     * Parameters come in a different order from the field declarations, with the back button first
     * and the overlay group last. A subclass must pass each view in this signature's position:
     * swapping two views of the same type still compiles but wires the wrong widget to a field.
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
     * observed fields.
     */
    protected MediaLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButton, LinearPanelBinding linearPanelBinding, ImageButton imageButton2, ImageButton imageButton3, Guideline guideline, ImageButton imageButton4, View view, TextView textView, Guideline guideline2, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, Guideline guideline3, RecyclerView recyclerView, TextView textView2, TextView textView3, TextView textView4, Button button, FrameLayout frameLayout2, View view2, Group group, ColoredScrollbarNestedScrollView coloredScrollbarNestedScrollView, Button button2, ImageButton imageButton5, Button button3, Guideline guideline4, ProgressBar progressBar, TextView textView5, ProgressBar progressBar2, TextView textView6, View view3, Guideline guideline5, RecyclerView recyclerView2, TextView textView7, TextView textView8, TextView textView9, Button button4, FrameLayout frameLayout3, View view4, Group group2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = imageButton;
        this.header = linearPanelBinding;
        this.playButton = imageButton2;
        this.nextButton = imageButton3;
        this.topGuideline = guideline;
        this.shuffleButton = imageButton4;
        this.divider = view;
        this.titleText = textView;
        this.centerGuideline = guideline2;
        this.contentFrame = frameLayout;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.bottomGuideline = guideline3;
        this.trackList = recyclerView;
        this.countText = textView2;
        this.durationText = textView3;
        this.artistText = textView4;
        this.moreButton = button;
        this.emptyFrame = frameLayout2;
        this.emptyDivider = view2;
        this.contentGroup = group;
        this.scrollView = coloredScrollbarNestedScrollView;
        this.saveButton = button2;
        this.closeButton = imageButton5;
        this.deleteButton = button3;
        this.startGuideline = guideline4;
        this.loadingBar = progressBar;
        this.statusText = textView5;
        this.syncBar = progressBar2;
        this.syncText = textView6;
        this.syncDivider = view3;
        this.endGuideline = guideline5;
        this.albumList = recyclerView2;
        this.albumText = textView7;
        this.genreText = textView8;
        this.yearText = textView9;
        this.shareButton = button4;
        this.overlayFrame = frameLayout3;
        this.overlayDivider = view4;
        this.overlayGroup = group2;
    }

    public static MediaLibraryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // As in the other inflate helpers, calls androidx.databinding.DataBindingUtil.getDefaultComponent(), then delegates with
        // a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The layout is identified by a fixed resource id. inflateInternal inflates it into root,
     * attaching only when attachToRoot is true, and returns the binding for that layout, which the
     * cast requires to be a MediaLibraryBinding. component may be null, as the three-argument
     * overload passes.
     */
    public static MediaLibraryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (MediaLibraryBinding) ViewDataBinding.inflateInternal(inflater, 2131493039, root, attachToRoot, component);
    }
}
