/*
 * Abstract binding that exposes a nav bar binding, a recycler view and a scroll view as final
 * fields, each set once by a subclass constructor. Its list view model sits in a protected field
 * that this class never touches. The abstract setter is the only entry point declared for that
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.DashcamPositionViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final DefaultNavBarBinding navBar;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    protected DashcamPositionViewModel mListViewModel;

    protected ListBaseBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, DefaultNavBarBinding navBar, RecyclerView recyclerView, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    public abstract void setListViewModel(@Nullable DashcamPositionViewModel ListViewModel);

}
