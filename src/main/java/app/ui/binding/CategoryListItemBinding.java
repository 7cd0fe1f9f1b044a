/*
 * Declares the five views of a button row item (a button view component, its text component, the
 * coordinator, a check box and a separator) and provides static inflate methods that build the
 * concrete binding. The three-argument inflate supplies the default binding component and defers
 * to the four-argument one. That one asks ViewDataBinding.inflateInternal for the layout by
 * resource id and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.lib.userinterface.widget.ButtonTextComponent;
import com.garmin.android.lib.userinterface.widget.ButtonViewComponent;
import com.garmin.android.lib.userinterface.widget.ConstraintLayoutButtonCoordinator;

/**
 * Data binding for button row views.
 */
public abstract class CategoryListItemBinding extends ViewDataBinding {
  /**
   * Views from the button row layout; each reference is final and set once in the constructor.
   */
  public final ButtonViewComponent buttonView;
  public final ButtonTextComponent buttonText;
  public final ConstraintLayoutButtonCoordinator buttonCoordinator;
  public final AppCompatCheckBox checkBox;
  public final View separator;

  /**
   * Arguments are positional, so the subclass constructor must pass the views in exactly this
   * order.
   */
  protected CategoryListItemBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final ButtonViewComponent buttonView,
      final ButtonTextComponent buttonText,
      final ConstraintLayoutButtonCoordinator buttonCoordinator,
      final AppCompatCheckBox checkBox,
      final View separator) {
    super(bindingComponent, root, localFieldCount);
    this.buttonView = buttonView;
    this.buttonText = buttonText;
    this.buttonCoordinator = buttonCoordinator;
    this.checkBox = checkBox;
    this.separator = separator;
  }

  /**
   * This overload passes the default binding component to the four-argument version.
   */
  public static CategoryListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root,
      final boolean attachToRoot) {
    // The default component is looked up and passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The number is the resource id of the layout to inflate; the result is cast to this type, so
   * that layout must produce a CategoryListItemBinding or the cast throws.
   */
  public static CategoryListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root,
      final boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding that data binding created for that layout.
    return (CategoryListItemBinding) ViewDataBinding
        .inflateInternal(inflater, 2131492932, root, attachToRoot, bindingComponent);
  }
}
