/*
 * Declares the typed view fields and inflation entry points for an editor form layout driven by a
 * CountryCodeViewModel. The constructor only stores the views handed in by a subclass and forwards
 * localFieldCount to ViewDataBinding. The view model is stored through setEditorViewModel, which a
 * subclass supplies. The static inflate methods inflate the layout resource and return its binding
 * typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.CountryCodeViewModel;

/**
 * Base for the editor form layout bound to a CountryCodeViewModel; the header is held as a nested
 * NavBarNoRhsBinding.
 */
public abstract class EditorFormBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can read it when it applies bindings.
   */
  protected CountryCodeViewModel editorViewModel;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Guideline guideline;

  /**
   * A nested binding object rather than a view; its own fields give access to the header's views.
   */
  @NonNull
  public final NavBarNoRhsBinding headerComponent;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final View divider;

  protected EditorFormBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView, EditText inputField, ConstraintLayout rootLayout, TextView labelView,
      Button saveButton, Guideline guideline, NavBarNoRhsBinding headerComponent, TextView statusView,
      TextView hintView, TextView counterView, Guideline guidelineEnd, Button cancelButton,
      View divider) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.inputField = inputField;
    this.rootLayout = rootLayout;
    this.labelView = labelView;
    this.saveButton = saveButton;
    this.guideline = guideline;
    this.headerComponent = headerComponent;
    this.statusView = statusView;
    this.hintView = hintView;
    this.counterView = counterView;
    this.guidelineEnd = guidelineEnd;
    this.cancelButton = cancelButton;
    this.divider = divider;
  }

  @NonNull
  public static EditorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static EditorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<EditorFormBinding>inflateInternal(inflater, 2131493027, root, attachToRoot, bindingComponent);
  }

  /**
   * Left to a subclass; callers use it to supply the model, which may be null.
   */
  public abstract void setEditorViewModel(@Nullable CountryCodeViewModel editorViewModel);
}
