/*
 * Declares the views of a navigation bar: the root layout, back and menu image buttons, three
 * guidelines, a barrier, a confirm button and a title. It also holds three protected values that a
 * subclass binds: the NavigationBar model and a primary and a secondary command. The subclass
 * constructor passes the views in once, and the three abstract setters are the way the model and
 * commands get in. The fields they fill start null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Base binding for a navigation bar whose subclasses bind a NavigationBar and two commands.
 */
public abstract class DefaultNavBarBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final Barrier barrier;
    public final Button confirmButton;
    public final Guideline endGuideline;
    public final Guideline middleGuideline;
    public final ImageButton menuButton;
    public final ConstraintLayout rootLayout;
    /**
     * Kept alongside the two commands. None of the three is read in this class, which leaves all
     * binding to the subclass.
     */
    protected NavigationBar navigationBar;
    protected VMCommandIntf primaryCommand;
    public final Guideline startGuideline;
    public final TextView titleText;
    protected VMCommandIntf secondaryCommand;

    /**
     * Each setter replaces one value, so the bar model and each command can change independently.
     */
    public abstract void setNavigationBar(NavigationBar navigationBar2);

    public abstract void setPrimaryCommand(VMCommandIntf vMCommandIntf);

    public abstract void setSecondaryCommand(VMCommandIntf vMCommandIntf);

    /**
     * The two guidelines and two image buttons share types, so argument order must match the
     * subclass call exactly.
     */
    protected DefaultNavBarBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout2, ImageButton backButton2, Guideline startGuideline2, Barrier barrier2, Guideline middleGuideline2, ImageButton menuButton2, Guideline endGuideline2, Button confirmButton2, TextView titleText2) {
        // barrier sits between startGuideline and middleGuideline in the argument list, so the
        // three guidelines are not passed next to each other.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout2;
        this.backButton = backButton2;
        this.startGuideline = startGuideline2;
        this.barrier = barrier2;
        this.middleGuideline = middleGuideline2;
        this.menuButton = menuButton2;
        this.endGuideline = endGuideline2;
        this.confirmButton = confirmButton2;
        this.titleText = titleText2;
    }
}
