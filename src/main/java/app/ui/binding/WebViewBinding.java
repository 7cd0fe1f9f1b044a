/*
 * Binds a web view layout that has no variables and no binding expressions. Nine views are found
 * by id and handed to WebViewBaseBinding. The only state is one dirty bit, which executeBindings
 * clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding extends WebViewBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight id-only views fill slots 1 to 8, and slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296995, 1);
        sViewsWithIds.put(2131297437, 2);
        sViewsWithIds.put(2131296448, 3);
        sViewsWithIds.put(2131297919, 4);
        sViewsWithIds.put(2131296325, 5);
        sViewsWithIds.put(2131297187, 6);
        sViewsWithIds.put(2131296413, 7);
        sViewsWithIds.put(2131297191, 8);
    }
    private long mDirtyFlags = -1L;

    public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array that the private constructor casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, since nothing is observed.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ImageButton) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[3]
            , (Guideline) bindings[1]
            , (View) bindings[6]
            , (TextView) bindings[8]
            , (Guideline) bindings[2]
            , (WebView) bindings[4]
            );
        // Only the background view's tag is cleared here.
        this.background.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is nothing to bind. It keeps hasPendingBindings true
            // until the next pass runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observables are registered, so every field change reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; nothing is read or bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
