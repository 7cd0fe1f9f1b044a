/*
 * Binds a navigation-bar model and a click command onto a layout that holds a root constraint
 * layout, a back image button and a title text view. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and reapplies only the views the bits touch. The constructor maps the views, clears their
 * tags and calls invalidateAll, so the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NavBarBindingImpl extends NavBarNoRhsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two guidelines have ids but no bindings; their slots 3 and 4 follow the tagged views
        // in slots 0 to 2 of the five-slot array mapped below.
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
    }

    public NavBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero as the observed-field count because nothing here is watched for field
        // changes, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[1]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (TextView) bindings[2]
            );
        this.root.setTag(null);
        this.backButton.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id 214 is matched as a literal; any id that fits neither branch returns false, so
        // the caller knows this layout has no such variable.
        if (214 == variableId) {
            setNavigationBar((NavigationBar) variable);
        }
        else if (BR.command == variableId) {
            setCommand((VMCommandIntf) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationBar(@Nullable NavigationBar navigationBar) {
        this.navigationBar = navigationBar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setCommand(@Nullable VMCommandIntf command) {
        this.command = command;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationBar navigationBar = this.navigationBar;
        VMCommandIntf command = this.command;
        IconButton leftIconButton = null;
        com.garmin.android.lib.userinterface.View navigationBarBackground = null;
        Label navigationBarTitle = null;

        // Mask 0x5 is navigationBar plus invalidate-all; with a null navigationBar the three
        // locals stay null and the adapters below receive null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (navigationBar != null) {
                    leftIconButton = navigationBar.getLeftIconButton();
                    navigationBarBackground = navigationBar.getBackground();
                    navigationBarTitle = navigationBar.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewAdapters.bindViewPlain(this.root, navigationBarBackground);
            ViewAdapters.bindImageButton(this.backButton, leftIconButton);
            ViewAdapters.bindLabel(this.title, navigationBarTitle);
        }
        // Mask 0x6 is command plus invalidate-all, so setCommand alone rebinds only the click:
        // dirtyFlags 0x2 gives 0x2 & 0x5 = 0, which skips the background, icon and title block
        // above.
        if ((dirtyFlags & 0x6L) != 0) {
            CommandAdapters.bindClick(this.backButton, command);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationBar
        flag 1 (0x2L): command
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
