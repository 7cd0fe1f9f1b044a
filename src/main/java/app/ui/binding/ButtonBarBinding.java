/*
 * Wraps a button-bar layout's views in final fields so callers reach them without repeated
 * lookups. The static bind method takes the inflated root and casts it to
 * ConstraintLayoutButtonCoordinator. It then searches beneath the root for eleven child views in a
 * fixed order. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that view's resource, so a returned binding has every field filled.
 * The private constructor only stores what bind found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garmin.android.lib.userinterface.widget.ButtonImageComponent;
import com.garmin.android.lib.userinterface.widget.ButtonTextComponent;
import com.garmin.android.lib.userinterface.widget.ButtonViewComponent;
import com.garmin.android.lib.userinterface.widget.ConstraintLayoutButtonCoordinator;

import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding {
  /**
   * Holds the root view passed to bind; it is the same object as the public coordinator field.
   */
  @NonNull
  private final ConstraintLayoutButtonCoordinator buttonCoordinator;

  @NonNull
  public final ButtonViewComponent primaryButton;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself, so it refers to the same
   * object as buttonCoordinator.
   */
  @NonNull
  public final ConstraintLayoutButtonCoordinator coordinator;

  @NonNull
  public final ButtonImageComponent iconButton;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ButtonTextComponent titleButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ButtonTextComponent textButton;

  @NonNull
  public final Guideline guidelineBaseline;

  /**
   * Private, so bind is the only way to get an instance; each argument is assigned to its field
   * without checks, after bind has already rejected nulls.
   */
  private ButtonBarBinding(@NonNull ConstraintLayoutButtonCoordinator rootView,
      @NonNull ButtonViewComponent primaryButton, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayoutButtonCoordinator coordinator,
      @NonNull ButtonImageComponent iconButton, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineCenter, @NonNull ButtonTextComponent titleButton,
      @NonNull ConstraintLayout rootLayout, @NonNull ButtonTextComponent textButton,
      @NonNull Guideline guidelineBaseline) {
    this.buttonCoordinator = rootView;
    this.primaryButton = primaryButton;
    this.guidelineTop = guidelineTop;
    this.coordinator = coordinator;
    this.iconButton = iconButton;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.titleButton = titleButton;
    this.rootLayout = rootLayout;
    this.textButton = textButton;
    this.guidelineBaseline = guidelineBaseline;
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single failure exit: each step writes id before its lookup, so a
    // break leaves id holding the view that was missing.
    missingId: {
      id = R.id.primaryButton;
      // findChildViewById searches beneath rootView rather than matching rootView itself, and
      // returns null when nothing with this ID is found.
      ButtonViewComponent primaryButton = ViewBindings.findChildViewById(rootView, R.id.primaryButton);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, R.id.guidelineTop);
      if (guidelineTop == null) {
        break missingId;
      }

      // The root is cast without a null check; a root of any other type throws ClassCastException
      // here rather than the missing-view error.
      ConstraintLayoutButtonCoordinator coordinator = (ConstraintLayoutButtonCoordinator) rootView;

      id = R.id.iconButton;
      ButtonImageComponent iconButton = ViewBindings.findChildViewById(rootView, R.id.iconButton);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guidelineStart);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, R.id.guidelineBottom);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, R.id.guidelineCenter);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.titleButton;
      ButtonTextComponent titleButton = ViewBindings.findChildViewById(rootView, R.id.titleButton);
      if (titleButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.rootLayout);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.textButton;
      ButtonTextComponent textButton = ViewBindings.findChildViewById(rootView, R.id.textButton);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.guidelineBaseline;
      Guideline guidelineBaseline = ViewBindings.findChildViewById(rootView, R.id.guidelineBaseline);
      if (guidelineBaseline == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside coordinator, so both fields hold the same root
      // object.
      return new ButtonBarBinding((ConstraintLayoutButtonCoordinator) rootView, primaryButton,
          guidelineTop, coordinator, iconButton, guidelineStart, guidelineEnd, guidelineBottom,
          guidelineCenter, titleButton, rootLayout, textButton, guidelineBaseline);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message; because lookups run in order, if both iconButton and textButton are absent
    // the message names iconButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
