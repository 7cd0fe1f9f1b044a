/*
 * Holds the views of a scrolling screen as final public fields, each set once from what a subclass
 * passes in. contentBinding is itself a binding object, not a view, so its views are reached
 * through its own fields. The view model is kept in mViewModel, which a subclass's setViewModel
 * fills.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.settings.OpenSourceViewModel;

/**
 * Abstract base for a scrolling screen with a title and a nested DefaultNavBarBinding, bound to an
 * OpenSourceViewModel.
 */
public abstract class ScrollableContentBinding extends ViewDataBinding {

  // views
  public final ConstraintLayout rootLayout;
  public final ScrollView scrollView;
  public final TextView titleText;
  public final DefaultNavBarBinding contentBinding;

  // variables
  protected OpenSourceViewModel mViewModel;

  protected ScrollableContentBinding(Object bindingComponent,
      View root,
      int localFieldCount,
      ConstraintLayout rootLayout,
      ScrollView scrollView,
      TextView titleText,
      DefaultNavBarBinding contentBinding) {

    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.contentBinding = contentBinding;
  }

  public abstract void setViewModel(OpenSourceViewModel viewModel);

}
