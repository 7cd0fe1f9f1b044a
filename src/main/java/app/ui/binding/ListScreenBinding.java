/*
 * Holds typed references to the views of a list-style screen, plus the presenter it is bound to,
 * so callers reach each widget through a public final field instead of looking it up by id. A
 * concrete subclass passes the views in through the protected constructor and implements
 * setViewModel. The base class itself only stores references and runs no binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import whereto.WhereToPresenter;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageButton backButton;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout contentLayout;
    public final RelativeLayout emptyLayout;
    public final RelativeLayout errorLayout;
    public final RelativeLayout footerLayout;
    public final RelativeLayout headerLayout;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final RecyclerView listView;

    /**
     * Protected and not final, so a subclass's setViewModel can store the presenter here. It stays
     * null until something assigns it.
     */
    protected WhereToPresenter viewModel;

    public final ProgressBar loadingSpinner;
    public final RecyclerView gridView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final EditText searchInput;
    public final ProgressBar secondaryProgressBar;
    public final DefaultNavBarBinding toolbar;
    public final TextView titleText;

    public abstract void setViewModel(WhereToPresenter presenter);

    /**
     * The parameter order differs from the field declaration order, so a subclass must pass each
     * view by its position here. Swapping two views of the same type, such as the three
     * RecyclerViews or the three ProgressBars, still compiles but binds the wrong widget.
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register.
     */
    protected ListScreenBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, ImageButton backButton, RelativeLayout headerLayout, Button actionButton, DefaultNavBarBinding toolbar, RelativeLayout contentLayout, RecyclerView listView, ProgressBar loadingSpinner, RecyclerView gridView, RelativeLayout emptyLayout, RelativeLayout errorLayout, TextView titleText, RelativeLayout footerLayout, RelativeLayout bottomLayout, ImageView iconLeft, ImageView iconRight, ProgressBar progressBar, ProgressBar secondaryProgressBar, EditText searchInput) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.footerLayout = footerLayout;
        this.gridView = gridView;
        this.headerLayout = headerLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.listView = listView;
        this.loadingSpinner = loadingSpinner;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.secondaryProgressBar = secondaryProgressBar;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
