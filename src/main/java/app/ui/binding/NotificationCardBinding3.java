/*
 * Declares the abstract binding for a notification card. Its final fields hold the card's icons,
 * buttons, texts and constraint helpers, and four protected slots hold a view state plus three
 * button commands. A concrete subclass must supply the setters that fill those slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.app.vm.NotificationCardViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public abstract class NotificationCardBinding3 extends ViewDataBinding {
  /**
   * Views arrive already resolved and are only stored. _localFieldCount tells the base binding how
   * many observable slots the subclass may register.
   */
  protected NotificationCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryIcon, ImageView secondaryIcon, Barrier actionBarrier,
      Guideline topGuideline, LinearLayout buttonRow, ConstraintLayout rootLayout,
      ImageButton dismissButton, TextView titleText, Button primaryButton, Button secondaryButton,
      TextView bodyText, Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.actionBarrier = actionBarrier;
    this.topGuideline = topGuideline;
    this.buttonRow = buttonRow;
    this.rootLayout = rootLayout;
    this.dismissButton = dismissButton;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.bodyText = bodyText;
    this.bottomGuideline = bottomGuideline;
  }

  public final ImageView primaryIcon;

  public final ImageView secondaryIcon;

  public final Barrier actionBarrier;

  public final Guideline topGuideline;

  public final LinearLayout buttonRow;

  public final ConstraintLayout rootLayout;

  public final ImageButton dismissButton;

  public final TextView titleText;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView bodyText;

  public final Guideline bottomGuideline;

  /**
   * This field and the three commands below start null and change only through the abstract
   * setters, so binding code must handle any of them being unset.
   */
  protected NotificationCardViewState viewModel;

  protected VMCommandIntf primaryCommand;

  protected VMCommandIntf secondaryCommand;

  protected VMCommandIntf dismissCommand;

  /**
   * One setter per command slot: primary button, secondary button and dismiss button.
   */
  public abstract void setPrimaryCommand(VMCommandIntf primaryCommand);

  public abstract void setSecondaryCommand(VMCommandIntf secondaryCommand);

  public abstract void setDismissCommand(VMCommandIntf dismissCommand);

  public abstract void setViewModel(NotificationCardViewState viewModel);
}
