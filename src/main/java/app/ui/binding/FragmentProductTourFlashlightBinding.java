/*
 * Holds the views of a header layout (an icon, a title, a container, two guidelines and an
 * included nav bar binding) plus a NavPageViewModel reference for a subclass to bind. The views
 * are final and set once by the protected constructor. setViewModel is abstract, so the subclass
 * decides how a new view model is stored and rebound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.normetro.NavPageViewModel;

/**
 * Base binding for a header layout. The concrete subclass supplies the view model setter and
 * binding logic; the view fields are fixed at construction.
 */
public abstract class FragmentProductTourFlashlightBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView title;

  public final ConstraintLayout container;

  public final Guideline topGuide;

  public final DefaultNavBarBinding navBarBinding;

  public final Guideline bottomGuide;

  /**
   * Null until setViewModel is called; it is protected so the subclass's binding pass can read it.
   */
  protected NavPageViewModel viewModel;

  protected FragmentProductTourFlashlightBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView icon,
      TextView title,
      ConstraintLayout container,
      Guideline topGuide,
      DefaultNavBarBinding navBarBinding,
      Guideline bottomGuide) {
    // _localFieldCount sets how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.topGuide = topGuide;
    this.navBarBinding = navBarBinding;
    this.bottomGuide = bottomGuide;
  }

  public abstract void setViewModel(NavPageViewModel viewModel);
}
