/*
 * Abstract binding for a form screen with an input field, title, submit button and included nav
 * bar, tied to a settings model through the abstract setViewModel. The short inflate form fills in
 * the default binding component. The long form inflates the layout and casts the resulting
 * binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.MaxBlockSizeViewModel;

public abstract class SearchBarBinding
    extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * An included layout, so it is a nested binding rather than a single view.
   */
  @NonNull
  public final DefaultNavBarBinding toolbarLayout;

  @NonNull
  public final EditText inputField;

  /**
   * Left for subclasses; nothing here assigns it.
   */
  @Bindable
  protected MaxBlockSizeViewModel viewModel;

  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextView titleText, DefaultNavBarBinding toolbarLayout, EditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.inputField = inputField;
  }

  public abstract void setViewModel(MaxBlockSizeViewModel viewModel);

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case the layout is inflated without a parent, and attachToRoot has
    // nothing to attach to.
    return (SearchBarBinding)ViewDataBinding.<SearchBarBinding>inflateInternal(inflater, 2131493037, root, attachToRoot, component);
  }
}
