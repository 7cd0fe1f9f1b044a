/*
 * Abstract data binding for a navigation bar layout with no right-hand control. It exposes the
 * root layout, back button, two guidelines and title, and leaves to subclasses how a command and a
 * NavigationBar model reach those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public abstract class NavBarNoRhsBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final TextView title;
    protected VMCommandIntf command;
    protected NavigationBar navigationBar;

    protected NavBarNoRhsBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout root, ImageButton backButton, Guideline topGuideline, Guideline bottomGuideline, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.backButton = backButton;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.title = title;
    }

    /**
     * A containing binding such as NavBarNoRhsScreenBinding calls this during its own
     * executeBindings, and the value may be null.
     */
    public abstract void setCommand(VMCommandIntf command);

    /**
     * Receives the NavigationBar read from the containing view model, or null when that model is
     * unset.
     */
    public abstract void setNavigationBar(NavigationBar navigationBar);
}
