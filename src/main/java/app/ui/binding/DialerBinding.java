/*
 * Declares the data-binding base type for the dialer screen. It holds one final reference for each
 * view in the layout, plus the bindable view model that a concrete subclass turns into view
 * updates. The constructor hands the binding component, root view and observed-field count to
 * ViewDataBinding, then stores each view. A concrete binding has to implement setViewModel, so the
 * view model reaches the screen only through that method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bugreport.BugReporterViewModel;

public abstract class DialerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TableLayout keypadTable;
    @NonNull
    public final Button callButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final Button backspaceButton;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EditText numberInput;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatCheckBox muteCheckBox;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @Bindable
    protected BugReporterViewModel viewModel;

    /**
     * The view parameters come in a different order from the field declarations, so callers must
     * pass views positionally in this signature's order. Otherwise a wrongly typed view would fail
     * to compile, but two views of the same type could be swapped without any error.
     */
    protected DialerBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlay2, ImageButton closeButton2, TableLayout keypadTable2, TextView titleText2, TextView subtitleText2, Button callButton2, TextView statusText2, TextView nameText2, TextView countText2, AppCompatCheckBox muteCheckBox2, EditText numberInput2, TextView hintText2, ProgressBar progressBar2, EditText searchInput2, Button backspaceButton2, TextView errorText2, FrameLayout container2) {
        // The superclass has to be set up before any view is stored, because it owns the root view
        // and the observed-field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay2;
        this.closeButton = closeButton2;
        this.keypadTable = keypadTable2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.callButton = callButton2;
        this.statusText = statusText2;
        this.nameText = nameText2;
        this.countText = countText2;
        this.muteCheckBox = muteCheckBox2;
        this.numberInput = numberInput2;
        this.hintText = hintText2;
        this.progressBar = progressBar2;
        this.searchInput = searchInput2;
        this.backspaceButton = backspaceButton2;
        this.errorText = errorText2;
        this.container = container2;
    }

    /**
     * Each concrete binding stores the model here and is expected to mark itself dirty so the
     * views rebind.
     */
    public abstract void setViewModel(@Nullable BugReporterViewModel viewModel);
}
