/*
 * Declares the views of a back button, title and list screen and one bindable launch view model.
 * The observing and binding work is left to a concrete subclass, which the inflate methods obtain
 * through the library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.trouble.TroubleshooterOnboardingLaunchViewModel;

import com.garmin.android.lib.userinterface.widget.ColoredScrollbarRecyclerView;

/**
 * Base binding for a back button, title and scrolling list screen, with a launch view model as its
 * single variable.
 */
public abstract class ActivityOnboardingTroubleshooterBinding
    extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ColoredScrollbarRecyclerView recyclerView;

  /**
   * Subclasses assign this in setViewModel and read it once at the start of each binding pass.
   */
  @Bindable
  protected TroubleshooterOnboardingLaunchViewModel viewModel;

  /**
   * The local field count sizes the base class's observer slots; the views arrive already found by
   * the subclass.
   */
  protected ActivityOnboardingTroubleshooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView titleText, ColoredScrollbarRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  /**
   * Concrete bindings store the model, mark themselves dirty and request a rebind.
   */
  public abstract void setViewModel(TroubleshooterOnboardingLaunchViewModel viewModel);

  @NonNull
  public static ActivityOnboardingTroubleshooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, so any custom adapters come from there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the binding that the library creates for this layout being a subclass of
   * this type.
   */
  @NonNull
  public static ActivityOnboardingTroubleshooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so layout params from a parent are not applied;
    // the caller must add the root view itself.
    return (ActivityOnboardingTroubleshooterBinding)ViewDataBinding.<ActivityOnboardingTroubleshooterBinding>inflateInternal(inflater, 2131492901, null, false, component);
  }
}
