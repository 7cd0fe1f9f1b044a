/*
 * Binds a drop-down navigation bar: it maps the root ConstraintLayout, divider, header, footer,
 * list, two guidelines and one included option layout, and keeps a dirty mask of what needs
 * rebinding. Each local field callback sets its own bit, setViewModel sets 0x200 and invalidateAll
 * sets 0x400. executeBindings takes and clears the mask under the lock, refreshes the LiveData
 * registrations and runs each view update only when its mask overlaps that snapshot. The nested
 * NavigationBarOptionBinding is invalidated, checked and executed together with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.r8.ReferentCheck;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBinder;
import viewmodel.DropDownNavBarViewModel;

import com.garmin.android.lib.userinterface.BR;

public class DropDownNavBarBinding extends ListScreenBindingBase {

    /**
     * Sized to the eight binding slots; the static block records that the view in slot 0 includes
     * one layout whose binding goes to slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(8);
    /**
     * Views found by id rather than by tag: the start and end guidelines land in slots 6 and 7.
     */
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES.setIncludes(0, new String[]{"drop_down_nav_bar_option"},
                new int[]{5},
                new int[]{com.garmin.android.lib.userinterface.R.layout.drop_down_nav_bar_option});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.garmin.android.lib.userinterface.R.id.start_guideline, 6);
        VIEW_ID_MAP.put(com.garmin.android.lib.userinterface.R.id.end_guideline, 7);
    }

    /**
     * mapBindings walks the root and fills an eight-element array, slots 0 to 7, which the private
     * constructor unpacks by index.
     */
    public DropDownNavBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 bound views
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }
    private DropDownNavBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root, 4 the RecyclerView, 5 the nested option binding and
        // 6 and 7 the guidelines. The 9 passed up is the local field count, matching cases 0 to 8
        // in onFieldChange.
        super(bindingComponent, root, 9
                , (android.view.View) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (NavigationBarOptionBinding) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                );
        this.divider.setTag(null);
        this.headerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests are routed through this parent.
        setContainedBinding(includedBinding);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is part of every update mask in executeBindings (0x601, 0x602, 0x604, 0x690,
            // 0x760), so this one bit reruns all view updates.
            dirtyFlags = 0x400L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 and 4 to 8 are LiveData sources and id 3 is the nested option binding.
        // Id n sets bit 1 shifted left by n, from 0x1 for id 0 to 0x100 for id 8; returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelName((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeModelValue((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeModelTitle((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeOptionBinding((NavigationBarOptionBinding) object, fieldId);
            case 4 :
                return onChangeModelSubtitle((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeModelIcon((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeModelVisible((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeModelEnabled((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeModelProgress((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelName(MutableLiveData ModelName, int fieldId) {
        // Only a whole-object change, BR._all, marks the bit; any other property id returns false
        // and is ignored. The handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValue(MutableLiveData ModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(MutableLiveData ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears in no mask in executeBindings, so this change reruns none of this class's
     * view updates; the nested binding is still executed at the end of each pass.
     */
    private boolean onChangeOptionBinding(NavigationBarOptionBinding OptionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(MutableLiveData ModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIcon(MutableLiveData ModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(MutableLiveData ModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnabled(MutableLiveData ModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgress(MutableLiveData ModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the navBarViewModel id is handled; any other id returns false to tell the caller
        // this layout has no such variable.
        if (BR.navBarViewModel == variableId) {
            ReferentCheck.check(variable);
            setViewModel(null);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DropDownNavBarViewModel ViewModel) {
        synchronized(this) {
            // 0x200 is in every update mask, so a view model change reruns all view updates.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.navBarViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives during the pass sets fresh bits
        // on the field and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int recyclerViewVisibility = 0;
        int footerIconValue = 0;

        if ((dirtyFlags & 0x7f7L) != 0) {
                // Example: a name change sets 0x1, and 0x1 & 0x601 is nonzero, so this block runs;
                // a title change alone (0x4) skips it.
                if ((dirtyFlags & 0x601L) != 0) {
                        // Registering null for local field 0 drops any observer held for it, so a
                        // previous LiveData no longer calls onChangeModelName.
                        updateLiveDataRegistration(0, null);
                        boolean listVisible = ViewDataBinding.safeUnbox(false);
                        if ((dirtyFlags & 0x601L) != 0) {
                                dirtyFlags |= listVisible ? 0x1000L : 0x800L;
                        }
                        recyclerViewVisibility = listVisible ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x602L) != 0) {
                        updateLiveDataRegistration(1, null);
                }
                if ((dirtyFlags & 0x604L) != 0) {
                        updateLiveDataRegistration(2, null);
                }
                if ((dirtyFlags & 0x690L) != 0) {
                        updateLiveDataRegistration(4, null);
                        updateLiveDataRegistration(7, null);
                }
                if ((dirtyFlags & 0x760L) != 0) {
                        updateLiveDataRegistration(5, null);
                        updateLiveDataRegistration(6, null);
                        updateLiveDataRegistration(8, null);
                        footerIconValue = ViewDataBinding.safeUnbox((java.lang.Integer) null);
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {
                ViewBinder.bindViewPlain(this.divider, null);
        }
        if ((dirtyFlags & 0x690L) != 0) {
                ViewBinder.bindIconButtonRow(this.headerLayout, null, null, this.headerLayout.getResources().getDimension(com.garmin.android.lib.userinterface.R.dimen.icon_button_size), 
                            this.headerLayout.getResources().getDimension(com.garmin.android.lib.userinterface.R.dimen.icon_button_padding));
        }
        if ((dirtyFlags & 0x601L) != 0) {
                this.recyclerView.setVisibility(recyclerViewVisibility);
                // Calling setOption on the nested binding marks it dirty; its views are then
                // updated by executeBindingsOn at the end of this method.
                this.includedBinding.setOption(null);
        }
        if ((dirtyFlags & 0x602L) != 0) {
                this.includedBinding.setCommand(null);
        }
        if ((dirtyFlags & 0x760L) != 0) {
                ViewBinder.bindSingleIconButton(this.footerLayout, null, null, this.footerLayout.getResources().getDimension(com.garmin.android.lib.userinterface.R.dimen.icon_button_size), 
                            this.footerLayout.getResources().getDimension(com.garmin.android.lib.userinterface.R.dimen.icon_button_padding), 
                            footerIconValue);
        }
        // Runs the nested binding after its option and command were set above, so it binds those
        // values in this same pass.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
