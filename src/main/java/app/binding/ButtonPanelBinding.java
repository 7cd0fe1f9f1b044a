/*
 * Holds typed references to the views of a button panel layout under Android data binding:
 * checkboxes, icons, plain and component buttons, relative-layout containers, texts, a seek bar, a
 * progress bar, a divider and one nested binding. Every reference is public and final and is set
 * once by the protected constructor, so callers reach any view directly instead of looking it up
 * by id. The class adds no binding logic of its own; an extending class supplies the views and may
 * fill the protected row view model and listener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.table.TableRowListener;
import app.table.TableRowViewModel;

import com.garmin.android.lib.userinterface.widget.ButtonTextComponent;
import com.garmin.android.lib.userinterface.widget.ButtonViewComponent;
import com.garmin.android.lib.userinterface.widget.ConstraintLayoutButtonCoordinator;

/**
 * Extending ViewDataBinding gives this class the base's dirty tracking, rebind scheduling and root
 * view; nothing here overrides them.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {

    // views
    public final AppCompatCheckBox checkBox;
    public final ImageView leftIcon;
    public final Button actionButton;
    public final ImageView rightIconButton;
    public final RelativeLayout leadContainer;
    public final ImageView trailingIcon;
    /**
     * Kept as the library's button coordinator type rather than a generic layout, so its own
     * methods are available without a cast.
     */
    public final ConstraintLayoutButtonCoordinator buttonCoordinator;
    public final ButtonViewComponent buttonView;
    public final RelativeLayout bottomContainer;
    /**
     * Not a view: this is the binding object of a nested layout, whose child is reached through
     * its own fields, for example innerBinding.rootView.
     */
    public final SingleViewBinding innerBinding;
    public final RelativeLayout topContainer;
    public final RelativeLayout middleContainer;
    public final RelativeLayout footerContainer;
    public final ButtonTextComponent primaryButton;
    public final ButtonTextComponent secondaryButton;
    public final TextView titleText;
    public final RelativeLayout startContainer;
    public final RelativeLayout rightContainer;
    public final ImageView startImage;
    public final ImageView endImage;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    public final AppCompatCheckBox secondaryCheckBox;
    public final ImageView badgeIcon;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View divider;
    public final Button secondaryAction;
    public final ImageView overlayIcon;
    public final ConstraintLayout contentLayout;
    public final ImageView arrowIcon;
    public final SeekBar slider;
    public final TextView subtitleText;
    public final RelativeLayout progressContainer;
    public final TextView valueText;
    public final ProgressBar progressBar;
    public final ImageView statusIcon;
    public final ButtonTextComponent tertiaryButton;
    public final ButtonTextComponent quaternaryButton;
    // variables
    protected TableRowViewModel viewModel;
    /**
     * Neither variable is assigned anywhere in this class, so both start as null until an
     * extending class sets them, and reads must allow for null.
     */
    protected TableRowListener extraModel;

    /**
     * Parameters arrive in the same order as the fields are declared. Many slots share a type,
     * such as the RelativeLayouts, ImageViews and ButtonTextComponents, so a swapped argument
     * still compiles but attaches the wrong view to a field.
     */
    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatCheckBox checkBox
            , android.widget.ImageView leftIcon
            , android.widget.Button actionButton
            , android.widget.ImageView rightIconButton
            , android.widget.RelativeLayout leadContainer
            , android.widget.ImageView trailingIcon
            , com.garmin.android.lib.userinterface.widget.ConstraintLayoutButtonCoordinator buttonCoordinator
            , com.garmin.android.lib.userinterface.widget.ButtonViewComponent buttonView
            , android.widget.RelativeLayout bottomContainer
            , SingleViewBinding innerBinding
            , android.widget.RelativeLayout topContainer
            , android.widget.RelativeLayout middleContainer
            , android.widget.RelativeLayout footerContainer
            , com.garmin.android.lib.userinterface.widget.ButtonTextComponent primaryButton
            , com.garmin.android.lib.userinterface.widget.ButtonTextComponent secondaryButton
            , android.widget.TextView titleText
            , android.widget.RelativeLayout startContainer
            , android.widget.RelativeLayout rightContainer
            , android.widget.ImageView startImage
            , android.widget.ImageView endImage
            , android.widget.RelativeLayout leftPanel
            , android.widget.RelativeLayout rightPanel
            , androidx.appcompat.widget.AppCompatCheckBox secondaryCheckBox
            , android.widget.ImageView badgeIcon
            , android.view.View divider
            , android.widget.Button secondaryAction
            , android.widget.ImageView overlayIcon
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.ImageView arrowIcon
            , android.widget.SeekBar slider
            , android.widget.TextView subtitleText
            , android.widget.RelativeLayout progressContainer
            , android.widget.TextView valueText
            , android.widget.ProgressBar progressBar
            , android.widget.ImageView statusIcon
            , com.garmin.android.lib.userinterface.widget.ButtonTextComponent tertiaryButton
            , com.garmin.android.lib.userinterface.widget.ButtonTextComponent quaternaryButton
    ) {
        // The base constructor must run first; _localFieldCount tells ViewDataBinding how many
        // observable fields the extending class can register, by local ids 0 up to the count minus
        // one.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once here with no null check, so a slot passed as
        // null stays null for the life of the binding.
        this.checkBox = checkBox;
        this.leftIcon = leftIcon;
        this.actionButton = actionButton;
        this.rightIconButton = rightIconButton;
        this.leadContainer = leadContainer;
        this.trailingIcon = trailingIcon;
        this.buttonCoordinator = buttonCoordinator;
        this.buttonView = buttonView;
        this.bottomContainer = bottomContainer;
        this.innerBinding = innerBinding;
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.footerContainer = footerContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.startContainer = startContainer;
        this.rightContainer = rightContainer;
        this.startImage = startImage;
        this.endImage = endImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.secondaryCheckBox = secondaryCheckBox;
        this.badgeIcon = badgeIcon;
        this.divider = divider;
        this.secondaryAction = secondaryAction;
        this.overlayIcon = overlayIcon;
        this.contentLayout = contentLayout;
        this.arrowIcon = arrowIcon;
        this.slider = slider;
        this.subtitleText = subtitleText;
        this.progressContainer = progressContainer;
        this.valueText = valueText;
        this.progressBar = progressBar;
        this.statusIcon = statusIcon;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
    }
}
