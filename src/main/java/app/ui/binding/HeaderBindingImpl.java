/*
 * Binds a HeaderViewModel to a layout with an icon, a root ConstraintLayout, a subtitle TextView
 * and an included default nav bar. Setting the view model or invalidating sets bits in mDirtyFlags
 * and requests a rebind. A change in an observed LiveData reaches onFieldChange, which sets one
 * bit per local field id. executeBindings takes and clears those bits, re-reads and re-registers
 * only the LiveData whose masks match, and pushes the values into views through ViewAdapters and
 * the nav bar binding. It then runs the nav bar's own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewAdapters;
import app.normetro.HeaderViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class HeaderBindingImpl extends FragmentProductTourNoiseCancellationBinding {
    /**
     * Bit set of pending work: bits 1, 2, 8 and 16 follow local ids 0, 1, 3 and 4, bit 4 follows
     * id 2, bit 32 means a new view model and bit 64 means a full invalidate. After construction
     * it is only touched inside synchronized(this) blocks.
     */
    private long mDirtyFlags;

    /**
     * Six binding slots; setIncludes below places the default_nav_bar include at slot 3 under the
     * root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);

    /**
     * Maps the footer and status_icon view ids to binding slots 4 and 5, so mapBindings can find
     * those views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them under the lock. A change that arrives during this
        // pass then sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderViewModel model2 = this.model;
        com.garmin.android.lib.userinterface.View view2 = null;
        NavigationBar navigationBar;
        Label label;
        com.garmin.android.lib.userinterface.ImageView imageView;
        VMCommandIntf command;
        // 123 is 64|32|16|8|2|1, every bit except 4. A pass started only by id 2 therefore reads
        // nothing and takes the else branch.
        if ((123 & dirtyFlags) != 0) {
            // Each mask is 96 (new model or invalidate) plus one field bit, so a value is re-read
            // after a model change, a full invalidate or its own change. Example: with dirty = 2,
            // 97 & 2 is 0 here but 98 & 2 is 2 below, so only the subtitle is refreshed.
            if ((dirtyFlags & 97) != 0) {
                androidx.lifecycle.LiveData navBarLiveData;
                if (model2 != null) {
                    navBarLiveData = model2.getNavBar();
                } else {
                    navBarLiveData = null;
                }
                // Moves observer id 0 to the model's current LiveData. With a null model the null
                // argument drops any earlier observation for this id.
                updateLiveDataRegistration(0, navBarLiveData);
                if (navBarLiveData != null) {
                    navigationBar = (NavigationBar) navBarLiveData.getValue();
                } else {
                    navigationBar = null;
                }
            } else {
                navigationBar = null;
            }
            if ((dirtyFlags & 98) != 0) {
                androidx.lifecycle.LiveData subtitleLiveData;
                if (model2 != null) {
                    subtitleLiveData = model2.getMainInfoLabel();
                } else {
                    subtitleLiveData = null;
                }
                updateLiveDataRegistration(1, subtitleLiveData);
                if (subtitleLiveData != null) {
                    label = (Label) subtitleLiveData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((dirtyFlags & 104) != 0) {
                androidx.lifecycle.LiveData statusIconLiveData;
                if (model2 != null) {
                    statusIconLiveData = model2.getNoiseCancellationImage();
                } else {
                    statusIconLiveData = null;
                }
                updateLiveDataRegistration(3, statusIconLiveData);
                if (statusIconLiveData != null) {
                    imageView = (com.garmin.android.lib.userinterface.ImageView) statusIconLiveData.getValue();
                } else {
                    imageView = null;
                }
            } else {
                imageView = null;
            }
            // The dismiss command is read straight off the model with no LiveData, so it refreshes
            // only on bits 32 or 64, never on a field change.
            command = (dirtyFlags & 96) != 0 && model2 != null ? model2.getDismissCommand() : null;
            if ((dirtyFlags & 112) != 0) {
                androidx.lifecycle.LiveData contentLiveData;
                if (model2 != null) {
                    contentLiveData = model2.getPageBackground();
                } else {
                    contentLiveData = null;
                }
                // Id 4 observes the page background; when its LiveData is null, view2 keeps its
                // initial null.
                updateLiveDataRegistration(4, contentLiveData);
                if (contentLiveData != null) {
                    view2 = (com.garmin.android.lib.userinterface.View) contentLiveData.getValue();
                }
            }
        } else {
            view2 = null;
            navigationBar = null;
            label = null;
            imageView = null;
            command = null;
        }
        // A view is written only when its own mask matches. Views whose locals were left null
        // above are not touched.
        if ((104 & dirtyFlags) != 0) {
            ViewAdapters.bindImage(this.icon, imageView);
        }
        if ((dirtyFlags & 112) != 0) {
            ViewAdapters.bindViewPlain(this.root, view2);
        }
        if ((dirtyFlags & 98) != 0) {
            ViewAdapters.bindLabel(this.subtitle, label);
        }
        if ((97 & dirtyFlags) != 0) {
            this.navBar.setNavigationBar(navigationBar);
        }
        if ((dirtyFlags & 96) != 0) {
            this.navBar.setPrimaryCommand(command);
        }
        // Runs the included nav bar's pending bindings on every pass, after it has received its
        // new bar and command.
        executeBindingsOn(this.navBar);
    }

    @Override
    public void invalidateAll() {
        // Bit 64 is in every mask, so the next pass re-reads every value. The nav bar is
        // invalidated too so that its own bindings also rerun.
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        this.navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set or the included nav bar still has some.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable id is handled; any other id returns false. A non-null value
        // of another type throws ClassCastException.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((HeaderViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable HeaderViewModel ViewModel) {
        // Bit 32 is in every mask, so the next pass reads all values from the new model and moves
        // each observer to its LiveData. Listeners of BR.viewModel are notified before the rebind
        // is requested.
        this.model = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are the ones passed to updateLiveDataRegistration. Each handler sets that
        // id's bit and returns true only when fieldId is 0.
        switch (localFieldId) {
            case 0:
                return onChangeFooterLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeHeaderLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeNavBarBinding((NavBarBinding) object, fieldId);
            case 3:
                return onChangeStatusIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeCommand((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 0 is the navigation bar LiveData; it sets bit 1, which masks 123 and 97 contain.
     */
    private boolean onChangeFooterLabel(androidx.lifecycle.MutableLiveData FooterLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1 is the subtitle label LiveData; it sets bit 2 (masks 123 and 98).
     */
    private boolean onChangeHeaderLabel(androidx.lifecycle.MutableLiveData subtitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 is in no mask of executeBindings, so this reloads no local value. The pass still
     * reaches executeBindingsOn for the nav bar.
     */
    private boolean onChangeNavBarBinding(NavBarBinding navBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 3 is the icon image LiveData; it sets bit 8 (mask 104).
     */
    private boolean onChangeStatusIcon(androidx.lifecycle.MutableLiveData statusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 4 is the page background LiveData; it sets bit 16 (mask 112).
     */
    private boolean onChangeCommand(androidx.lifecycle.MutableLiveData command, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    static {
        // The include sits under root slot 0, uses layout tag default_nav_bar and fills slot 3.
        includes.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{3}, new int[]{R.layout.default_nav_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.status_icon, 5);
    }

    public HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the include and id tables above, and the private
        // constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 5 are cast to the base class's view types. The 5 is the number of observable
        // local field ids, 0 to 4, that onFieldChange handles.
        super(bindingComponent, root, 5, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (Guideline) bindings[4], (DefaultNavBarBinding) bindings[3], (Guideline) bindings[5]);
        // -1 marks every bit dirty, but invalidateAll at the end replaces it with 64.
        this.mDirtyFlags = -1;
        // Clears the tag of each view that this class binds.
        this.icon.setTag(null);
        this.root.setTag(null);
        this.subtitle.setTag(null);
        // Links the included nav bar binding to this one before the first invalidate.
        setContainedBinding(this.navBar);
        setRootTag(root);
        invalidateAll();
    }
}
