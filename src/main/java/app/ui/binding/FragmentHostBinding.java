/*
 * Abstract binding for the live-feed page layout. It holds final references to twenty views and
 * nested bindings, each set once by the subclass constructor, plus three protected view-model
 * fields. The static inflate methods build it from R.layout.fragment_live_feed_page and cast the
 * result to this type. The three-argument form supplies the default binding component to the
 * four-argument one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.livefeed.LiveFeedPageViewModel;
import app.livefeed.LiveFeedStatusViewModel;
import app.aldatro.CameraConnectionStatusViewModel;

import com.garmin.android.lib.userinterface.widget.ColoredScrollbarScrollView;

public abstract class FragmentHostBinding extends ViewDataBinding {

    /**
     * Three view models kept for subclasses. This class neither reads nor writes them; the
     * abstract setters at the end each take one of these types.
     */
    protected LiveFeedPageViewModel listAdapter;
    protected LiveFeedStatusViewModel listListener;
    protected CameraConnectionStatusViewModel statusViewModel;

    protected FragmentHostBinding(final Object _bindingComponent, final View _root,
                                  final int _localFieldCount, final ConstraintLayout rootLayout, final TextView titleText, final View divider,
                                  final LinearPanelBinding actionBar, final TextView subtitleText, final Button primaryButton,
                                  final Guideline topGuideline, final FragmentContainerView fragmentContainer,
                                  final LoadingButtonBinding searchBar, final ProgressBar progressBar, final DefaultNavBarBinding navBarView,
                                  final View overlayView, final TextView footerText, final TextView hintText,
                                  final Button secondaryButton, final Guideline bottomGuideline, final Button tertiaryButton,
                                  final ColoredScrollbarScrollView scrollView, final Button quaternaryButton,
                                  final FrameLayout contentFrame
    ) {
        // The local field count goes straight to ViewDataBinding as the number of observed fields.
        // Each reference is then stored without any check, so a null passed by the subclass stays
        // null in its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.actionBar = actionBar;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.topGuideline = topGuideline;
        this.fragmentContainer = fragmentContainer;
        this.searchBar = searchBar;
        this.progressBar = progressBar;
        this.navBarView = navBarView;
        this.overlayView = overlayView;
        this.footerText = footerText;
        this.hintText = hintText;
        this.secondaryButton = secondaryButton;
        this.bottomGuideline = bottomGuideline;
        this.tertiaryButton = tertiaryButton;
        this.scrollView = scrollView;
        this.quaternaryButton = quaternaryButton;
        this.contentFrame = contentFrame;
    }

    /**
     * Public and final, so callers reach the views directly. actionBar, searchBar and navBarView
     * are nested bindings rather than plain views.
     */
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final View divider;
    public final LinearPanelBinding actionBar;
    public final TextView subtitleText;
    public final Button primaryButton;
    public final Guideline topGuideline;
    public final FragmentContainerView fragmentContainer;
    public final LoadingButtonBinding searchBar;
    public final ProgressBar progressBar;
    public final DefaultNavBarBinding navBarView;
    public final View overlayView;
    public final TextView footerText;
    public final TextView hintText;
    public final Button secondaryButton;
    public final Guideline bottomGuideline;
    public final Button tertiaryButton;
    public final ColoredScrollbarScrollView scrollView;
    public final Button quaternaryButton;
    public final FrameLayout contentFrame;

    @NonNull
    public static FragmentHostBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // This call goes through DataBindingUtil and delegates with the default bindingComponent.
        // The four-argument overload skips it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The cast holds only while R.layout.fragment_live_feed_page is produced by a subclass of this type.
        return (FragmentHostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_feed_page, root, attachToRoot, bindingComponent);
    }

    public abstract void setListAdapter(@Nullable LiveFeedPageViewModel ListAdapter);

    public abstract void setListListener(@Nullable LiveFeedStatusViewModel ListListener);

    public abstract void setStatusViewModel(@Nullable CameraConnectionStatusViewModel StatusViewModel);
}
