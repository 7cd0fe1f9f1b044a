/*
 * Declares the binding base for a layout driven by a PermissionsViewModel, supplied through the
 * abstract setViewModel. The layout holds a title, an icon, scrolling text, two buttons, two
 * content columns, four guidelines and an included navigation bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.onboarding.PermissionsViewModel;
import com.garmin.android.lib.userinterface.widget.ScrollingTextView;

public abstract class ScrollTextBinding extends androidx.databinding.ViewDataBinding {

  // variables
  protected PermissionsViewModel viewModel;

  // views
  public final Button actionButton;
  public final ImageView icon;
  public final LinearLayout contentLeft;
  public final Guideline guidelineBottom;
  public final Guideline guidelineEnd;
  public final Guideline guidelineStart;
  public final Guideline guidelineTop;
  public final LinearLayout contentRight;
  public final ScrollingTextView scrollingText;
  public final Button secondaryButton;
  /**
   * A nested binding for the included toolbar layout, not a plain view.
   */
  public final DefaultNavBarBinding toolbar;
  public final TextView titleText;

  public abstract void setViewModel(PermissionsViewModel viewModel);

  /**
   * The parameter order differs from the field order, so subclasses must pass views in exactly
   * this order. Each view is stored in the field of the same name, and the local field count goes
   * to ViewDataBinding.
   */
  protected ScrollTextBinding(final Object bindingComponent, final View root,
      final int localFieldCount,
      final Guideline guidelineTop,
      final DefaultNavBarBinding toolbar, final LinearLayout contentLeft,
      final LinearLayout contentRight,
      final ScrollingTextView scrollingText,
      final Guideline guidelineStart,
      final ImageView icon,
      final Button actionButton,
      final Guideline guidelineEnd,
      final TextView titleText,
      final Button secondaryButton,
      final Guideline guidelineBottom) {
    super(bindingComponent, root, localFieldCount);

    // assign views
    this.guidelineTop = guidelineTop;
    this.toolbar = toolbar;
    this.contentLeft = contentLeft;
    this.contentRight = contentRight;
    this.scrollingText = scrollingText;
    this.guidelineStart = guidelineStart;
    this.icon = icon;
    this.actionButton = actionButton;
    this.guidelineEnd = guidelineEnd;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.guidelineBottom = guidelineBottom;
  }
}
