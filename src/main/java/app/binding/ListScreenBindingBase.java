/*
 * Abstract binding base for a list screen. It holds a constraint root with header and footer rows,
 * a divider, top and bottom guidelines, a RecyclerView and an included navigation-bar binding. It
 * only stores these view references, which a concrete subclass passes in, and forwards the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBindingBase extends ViewDataBinding {
    public final View divider;
    public final LinearLayout headerLayout;
    public final ConstraintLayout rootLayout;
    public final Guideline topGuide;
    public final RecyclerView recyclerView;
    public final Guideline bottomGuide;
    /**
     * Binding of an included layout, so that layout's views and variables are reached through this
     * object rather than through direct view fields.
     */
    public final NavigationBarOptionBinding includedBinding;
    public final LinearLayout footerLayout;

    protected ListScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, LinearLayout headerLayout, ConstraintLayout rootLayout, Guideline topGuide, RecyclerView recyclerView
        , Guideline bottomGuide, NavigationBarOptionBinding includedBinding, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.rootLayout = rootLayout;
        this.topGuide = topGuide;
        this.recyclerView = recyclerView;
        this.bottomGuide = bottomGuide;
        this.includedBinding = includedBinding;
        this.footerLayout = footerLayout;
    }
}
