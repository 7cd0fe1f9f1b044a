/*
 * Abstract binding for a screen built around a media player view and its controls. It also holds a
 * scroll view, title, subtitle, footer and caption texts, several buttons, two frames, three
 * included button-bar bindings and an included nav bar. The static inflate methods build the
 * concrete binding for one fixed layout. Callers then supply a model through setViewModel, which
 * subclasses implement.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.vault.VaultShareViewModel;

import com.garmin.android.lib.userinterface.widget.ColoredScrollbarScrollView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerScreenBinding
    extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Included layouts appear as binding objects rather than plain views, so their inner views are
   * reached through these fields. The same applies to leftStatusView, rightStatusView and
   * toolbarLayout.
   */
  @NonNull
  public final ButtonBarBinding statusView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final DefaultNavBarBinding toolbarLayout;

  @NonNull
  public final ColoredScrollbarScrollView scrollView;

  @NonNull
  public final PlayerControlView playerControls;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ButtonBarBinding leftStatusView;

  @NonNull
  public final ButtonBarBinding rightStatusView;

  @NonNull
  public final TextView captionText;

  /**
   * Left for subclasses; nothing in this class assigns it.
   */
  @Bindable
  protected VaultShareViewModel viewModel;

  /**
   * Only stores the references it receives. _localFieldCount goes unchanged to the base class, and
   * every view argument must be non-null to match the NonNull fields.
   */
  protected PlayerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Button primaryButton, FrameLayout contentFrame,
      ButtonBarBinding statusView, TextView titleText, TextView subtitleText, TextView footerText,
      Button secondaryButton, DefaultNavBarBinding toolbarLayout,
      ColoredScrollbarScrollView scrollView, PlayerControlView playerControls,
      PlayerView playerView, Button retryButton, FrameLayout overlayFrame,
      ButtonBarBinding leftStatusView, ButtonBarBinding rightStatusView, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.contentFrame = contentFrame;
    this.statusView = statusView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.secondaryButton = secondaryButton;
    this.toolbarLayout = toolbarLayout;
    this.scrollView = scrollView;
    this.playerControls = playerControls;
    this.playerView = playerView;
    this.retryButton = retryButton;
    this.overlayFrame = overlayFrame;
    this.leftStatusView = leftStatusView;
    this.rightStatusView = rightStatusView;
    this.captionText = captionText;
  }

  /**
   * The only way this type exposes for handing in a model; how it updates the views depends on the
   * subclass.
   */
  public abstract void setViewModel(VaultShareViewModel viewModel);

  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this id into root, attaching only when attachToRoot
    // is true, and returns the layout's binding. The cast holds only while that layout's binding
    // class extends this type.
    return (PlayerScreenBinding)ViewDataBinding.<PlayerScreenBinding>inflateInternal(inflater, 2131493090, root, attachToRoot, component);
  }
}
