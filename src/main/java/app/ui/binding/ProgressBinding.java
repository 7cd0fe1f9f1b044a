/*
 * Declares the binding base for a layout holding one ProgressBar, with a detail and a config view
 * model that subclasses store through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import app.trouble.TroubleshooterAttachmentViewModel;
import app.trouble.TroubleshooterViewModel;

public abstract class ProgressBinding extends androidx.databinding.ViewDataBinding {

  // variables
  protected TroubleshooterAttachmentViewModel configModel;
  protected TroubleshooterViewModel detailModel;

  // views
  public final ProgressBar progressBar;

  public abstract void setDetailModel(TroubleshooterViewModel model);
  public abstract void setConfigModel(TroubleshooterAttachmentViewModel model);

  /**
   * Passes the local field count to ViewDataBinding and keeps the mapped bar.
   */
  protected ProgressBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final ProgressBar progressBar) {
    super(bindingComponent, root, localFieldCount);

    // assign views
    this.progressBar = progressBar;
  }
}
