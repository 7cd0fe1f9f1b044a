/*
 * Binds a list page layout to a DashcamPositionViewModel. Four LiveData values from the model (nav
 * bar, skip action, back action and page body) are read in executeBindings and pushed into an
 * included nav bar binding and the root layout. Each source owns one bit of dirtyFlags. LiveData
 * observers, setListViewModel and invalidateAll set bits, and executeBindings takes and clears
 * them under the object lock, then reads and applies only the values whose masks match. The
 * included nav bar binding is invalidated together with this one and is executed at the end of
 * every pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.DashcamPositionViewModel;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class ListPageBinding extends ListBaseBinding {

    @Nullable
    private static final IncludedLayouts includes;

    static {
        // The include of default_nav_bar at slot 1 of root 0 is what makes bindings[1] a
        // DefaultNavBarBinding.
        includes = new IncludedLayouts(4);
        // The size 4 matches the binding count passed to mapBindings in the constructor, so the
        // include's slot index has room in that array.
        includes.setIncludes
                (0, new String[]{"default_nav_bar"}, new int[]{1}, new int[]{R.layout.default_nav_bar});
    }

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Maps plain view ids to slots in the bindings array, so slot 2 receives the scroll view
        // and slot 3 the recycler view, which the private constructor casts to those types.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.listScrollView, 2);
        viewIdMap.put(R.id.listRecyclerView, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits are 0x1 nav bar LiveData, 0x2 skip action, 0x4 included nav bar binding, 0x8 back
     * action, 0x10 page body, 0x20 view model replaced and 0x40 full invalidation. The field
     * starts with all bits set, but the constructor's invalidateAll replaces that with 0x40 before
     * any pass.
     */
    private long dirtyFlags = -1L;

    public ListPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns four slots: the root layout, the
        // included nav bar binding, the scroll view and the recycler view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIdMap));
    }

    private ListPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 is the number of local observable field ids, 0 to 4, matching the cases in
        // onFieldChange.
        super(bindingComponent, view, 5, (DefaultNavBarBinding) bindings[1], (RecyclerView) bindings[3], (ScrollView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Marks the included nav bar binding as contained in this one, so rebinds it requests are
        // routed through this binding.
        setContainedBinding(this.navBar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and then cleared under the lock, so a LiveData change arriving
        // while views are updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DashcamPositionViewModel listViewModel = this.mListViewModel;

        com.garmin.android.lib.userinterface.View pageBody = null;

        NavigationBar navBar = null;

        VMCommandIntf backAction = null;

        VMCommandIntf skipAction = null;

        // 0x7b is the union of the four read masks below; bit 0x4, which is set only when the
        // included binding changes, is not part of it.
        if ((dirtyFlags & 0x7bL) != 0) {

            // 0x61 is invalidation, a new view model or a nav bar LiveData change. Each LiveData
            // is reread and re-registered when the model changes, because the old LiveData belongs
            // to the old model.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.LiveData navBarNull;

                navBarNull = listViewModel != null ? listViewModel.getNavBar() : null;
                // Points observation slot 0 at the current LiveData, or at none when it is null,
                // so its later emissions arrive as onFieldChange(0, ...) and set bit 0x1.
                updateLiveDataRegistration(0, navBarNull);


                // A null model or LiveData leaves the value null, and that null is passed on to
                // the nav bar.
                navBar = navBarNull != null ? (NavigationBar) navBarNull.getValue() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.LiveData skipActionNull;

                skipActionNull = listViewModel != null ? listViewModel.getSkipAction() : null;
                updateLiveDataRegistration(1, skipActionNull);


                skipAction = skipActionNull != null ? (VMCommandIntf) skipActionNull.getValue() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.LiveData backActionNull;

                backActionNull = listViewModel != null ? listViewModel.getBackAction() : null;
                updateLiveDataRegistration(3, backActionNull);


                backAction = backActionNull != null ? (VMCommandIntf) backActionNull.getValue() : null;
            }
            // Example: pageBody emits, onChangeField4 sets 0x10, and the next pass has dirtyFlags
            // 0x10. Only this block and the bindViewPlain call below run; the nav bar setters are
            // skipped.
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.lifecycle.LiveData pageBodyNull;

                pageBodyNull = listViewModel != null ? listViewModel.getPageBody() : null;
                updateLiveDataRegistration(4, pageBodyNull);


                pageBody = pageBodyNull != null ? (com.garmin.android.lib.userinterface.View) pageBodyNull.getValue() : null;
            }
        }
        // The apply steps reuse the read masks, so a view is set only from a value read in this
        // same pass.
        if ((dirtyFlags & 0x70L) != 0) {

            ViewAdapters.bindViewPlain(this.rootLayout,
                    pageBody);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.navBar.setNavigationBar(navBar);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.navBar.setPrimaryCommand(backAction);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.navBar.setSecondaryCommand(skipAction);
        }
        // This runs last, so the included binding applies the commands and bar set just above in
        // the same pass.
        executeBindingsOn(this.navBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed because 0x40 is in every mask and on its own
            // forces every read and apply.
            dirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, since its own state is not covered by these
        // bits.
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1, 3 and 4 come from the updateLiveDataRegistration calls and id 2 is the
        // included binding. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeField0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeField1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeNavBar((DefaultNavBarBinding) object, fieldId);
            case 3:
                return onChangeField3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeField4((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField0(androidx.lifecycle.MutableLiveData someObservableNavigationBar,
                                   int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other field id is ignored and
        // reports no change.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField1(androidx.lifecycle.MutableLiveData someObservableVMCommandIntf,
                                   int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNavBar(DefaultNavBarBinding NavBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField3(androidx.lifecycle.MutableLiveData someObservableVMCommandIntf,
                                   int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField4(androidx.lifecycle.MutableLiveData someObservableView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable of this layout; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setListViewModel((DashcamPositionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListViewModel(@Nullable DashcamPositionViewModel ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized (this) {
            // Bit 0x20 is in all four LiveData masks, so a new model makes the next pass reread
            // and re-register every LiveData from it.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
