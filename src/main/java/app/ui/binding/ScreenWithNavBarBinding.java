/*
 * Binds a list screen with an included navigation bar to a WhereToPresenter. There are seventeen
 * observed sources: sixteen LiveData values from the presenter plus the included nav bar binding,
 * and each owns one bit in dirtyFlags. A change reported through onFieldChange sets that source's
 * bit, and returning true asks for a rebind. setViewModel and invalidateAll set the two high bits
 * instead, which make every source be read again. executeBindings takes and clears the flags,
 * fetches the LiveData behind each set bit, registers it again under the same local id, and
 * unwraps its value. It then passes each value to a ViewBinder adapter or a visibility setter, and
 * finishes by running the nav bar's own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ViewBinder;
import whereto.WhereToPresenter;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class ScreenWithNavBarBinding extends ListScreenBinding {

    /**
     * Root slot 0 includes the nav bar layout, and its binding lands in slot 14 of the 19-slot
     * bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views that carry no binding expressions are still mapped, to fixed slots 15 to 18, so the
     * constructor can pass them to the parent along with the bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    // One bit per observed source; bit 0x20000 marks a new view model, 0x40000 a full rebind.
    private long dirtyFlags = -1L;

    static {
        // 19 is the size of the bindings array handed to mapBindings; the two sizes must agree or
        // the slot indexes below would not line up.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(0, new String[] {"default_nav_bar"}, new int[] {14}, new int[] {R.layout.default_nav_bar});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_list_root, 15);
        sViewsWithIds.put(R.id.text_id_screen_title, 16);
        sViewsWithIds.put(R.id.header_id, 17);
        sViewsWithIds.put(R.id.footer_id, 18);
    }

    /**
     * Every view under root is first located into a 19-slot array, then the private constructor
     * casts each slot to the view type the parent expects.
     */
    public ScreenWithNavBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, sViewsWithIds));
    }

    private ScreenWithNavBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 passed up is the number of local field ids, 0 to 16, that onFieldChange
        // dispatches. The order of the casts must match the parent constructor's parameter order,
        // or views would be stored under the wrong fields.
        super(
                bindingComponent,
                root,
                17,
                (RecyclerView) bindings[6],
                (ImageButton) bindings[11],
                (RelativeLayout) bindings[0],
                (Button) bindings[3],
                (DefaultNavBarBinding) bindings[14],
                (RelativeLayout) bindings[15],
                (RecyclerView) bindings[1],
                (ProgressBar) bindings[2],
                (RecyclerView) bindings[5],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[17],
                (TextView) bindings[8],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[18],
                (ImageView) bindings[10],
                (ImageView) bindings[16],
                (ProgressBar) bindings[7],
                (ProgressBar) bindings[13],
                (EditText) bindings[12]
        );
        // Tags are cleared after mapBindings has used them to find these views.
        this.recyclerView.setTag(null);
        this.backButton.setTag(null);
        this.headerLayout.setTag(null);
        this.actionButton.setTag(null);
        // Makes this binding the container of the included nav bar binding rather than treating
        // the nav bar as a plain view.
        setContainedBinding(this.toolbar);
        this.listView.setTag(null);
        this.loadingSpinner.setTag(null);
        this.gridView.setTag(null);
        this.emptyLayout.setTag(null);
        this.titleText.setTag(null);
        this.footerLayout.setTag(null);
        this.iconLeft.setTag(null);
        this.progressBar.setTag(null);
        this.bottomLayout.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // Starting from a full rebind means the first executeBindings fills every view, whether or
        // not a presenter has been set yet.
        invalidateAll();
    }

    /**
     * Only fieldId 0, a change to the nav bar binding as a whole, sets bit 64 and returns true;
     * any other field change returns false and schedules nothing. Bit 64 lies outside the 0x7ffbf
     * mask, so it reads no presenter value, and the child's work happens through executeBindingsOn
     * at the end of executeBindings.
     */
    private boolean onChangeNavBar(DefaultNavBarBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Each onChangeSourceN sets bit 1 << N when LiveData slot N reports fieldId 0, a value change;
     * here 8192 is 1 << 13. Returning true is what gets a rebind requested, while false leaves the
     * flags untouched.
     */
    private boolean onChangeSource13(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource7(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource3(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource10(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource16(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource4(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource8(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource5(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource9(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource2(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource1(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource12(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource11(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource15(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource14(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 maps to bit 1, which executeBindings reads back as the page background source.
     */
    private boolean onChangeSource0(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A set bit here means pending work; when none is set, the nav bar binding is still asked, so
     * a stale child alone counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because every per-source mask in
            // executeBindings includes 0x40000, so this one bit makes all sources be read again.
            this.dirtyFlags = 262144L;
        }
        // The child keeps its own flags, so it must be invalidated separately or its views would
        // not be fully rebound.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the same slot number passed to updateLiveDataRegistration, and case 6 is
        // reserved for the nav bar binding. An unknown id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeSource0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeSource1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeSource2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeSource3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeSource4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeSource5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeNavBar((DefaultNavBarBinding) object, fieldId);
            case 7:
                return onChangeSource7((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeSource8((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeSource9((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeSource10((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeSource11((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12:
                return onChangeSource12((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13:
                return onChangeSource13((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14:
                return onChangeSource14((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15:
                return onChangeSource15((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16:
                return onChangeSource16((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nav bar binding gets the same owner, so its LiveData observers follow the same
        // lifecycle as this binding's.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable belongs to this layout; returning false for any other id
        // tells the caller the variable was not set here.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((WhereToPresenter) variable);
        return true;
    }

    @Override
    public void setViewModel(WhereToPresenter viewModel) {
        // The field is written before the flag, so the executeBindings that the flag triggers
        // reads the new presenter.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20000 is part of every source mask, so a new presenter makes all sixteen
            // LiveData sources be fetched again from it and registered in place of the old
            // presenter's.
            this.dirtyFlags |= 131072L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Works in two phases: it first computes each value whose mask matches the snapshot of dirty
     * bits, then applies only those values to their views.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        // Copying and clearing under the lock means a change reported while views are being
        // updated sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WhereToPresenter presenter = this.viewModel;
        com.garmin.android.lib.userinterface.View emptyView;
        IconButton iconButton;
        NavigationBar navigationBar;
        int listVisibility;
        int gridVisibility;
        com.garmin.android.lib.userinterface.ProgressBar loadingBar;
        com.garmin.android.lib.userinterface.View footerView;
        com.garmin.android.lib.userinterface.View headerView;
        TextButton textButton;
        TextInput textInput;
        com.garmin.android.lib.userinterface.ProgressBar bottomBar;
        int recyclerVisibility;
        com.garmin.android.lib.userinterface.ProgressBar progress;
        Label label;
        VMCommandIntf command;
        com.garmin.android.lib.userinterface.ImageView image;
        // 0x7ffbf covers bits 0 to 18 except bit 6. With dirty equal to 0x40 (nav bar only),
        // 0x7ffbf & 0x40 is 0, so no presenter value is read and the else branch fills the
        // defaults.
        if ((0x7ffbfL & dirty) != 0L) {
            // Each test pairs one source bit with 0x60000, the new-presenter and full-rebind bits.
            // For example, 0x60001 fires on a page background change, a new presenter or
            // invalidateAll.
            if ((dirty & 0x60001L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getPageBackground();
                } else {
                    liveData = null;
                }
                // Registering under slot 0 replaces whatever LiveData that slot observed before;
                // with a null presenter, null is passed and the slot stops observing.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    // The current value is read directly, so the view reflects the LiveData's
                    // state on this pass even though no change event was received.
                    emptyView = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    emptyView = null;
                }
            } else {
                emptyView = null;
            }
            if ((dirty & 0x60002L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getSearchBarIcon();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    image = (com.garmin.android.lib.userinterface.ImageView) liveData.getValue();
                } else {
                    image = null;
                }
            } else {
                image = null;
            }
            if ((dirty & 0x60004L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getSearchBarClearButton();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    iconButton = (IconButton) liveData.getValue();
                } else {
                    iconButton = null;
                }
            } else {
                iconButton = null;
            }
            if ((dirty & 0x60008L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getAndroidNavBar();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    navigationBar = (NavigationBar) liveData.getValue();
                } else {
                    navigationBar = null;
                }
            } else {
                navigationBar = null;
            }
            long listDirty = dirty & 0x60010L;
            if (listDirty != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getSavedAndRecentVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                // safeUnbox turns a missing presenter, LiveData or value into false, which hides
                // the list.
                boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (listDirty != 0L) {
                    dirty |= visible ? 4194304L : 2097152L;
                }
                // A false value gives View.GONE (8) and a true value View.VISIBLE (0); for
                // example, Boolean.TRUE from the presenter yields 0.
                if (!visible) {
                    listVisibility = 8;
                } else {
                    listVisibility = 0;
                }
            } else {
                listVisibility = 0;
            }
            long gridDirty = dirty & 0x60020L;
            if (gridDirty != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getCandidateLocationsVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (gridDirty != 0L) {
                    dirty |= visible ? 1048576L : 524288L;
                }
                if (!visible) {
                    gridVisibility = 8;
                } else {
                    gridVisibility = 0;
                }
            } else {
                gridVisibility = 0;
            }
            // Slot 7 follows bit 128 (0x80); bit 6 is skipped in this run of sources because it
            // belongs to the nav bar.
            long recyclerDirty = dirty & 0x60080L;
            if (recyclerDirty != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getSearchResultsVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (recyclerDirty != 0L) {
                    dirty |= visible ? 16777216L : 8388608L;
                }
                if (!visible) {
                    recyclerVisibility = 8;
                } else {
                    recyclerVisibility = 0;
                }
            } else {
                recyclerVisibility = 0;
            }
            if ((dirty & 0x60100L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getAndroidSearchBarSpinner();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    loadingBar = (com.garmin.android.lib.userinterface.ProgressBar) liveData.getValue();
                } else {
                    loadingBar = null;
                }
            } else {
                loadingBar = null;
            }
            if ((dirty & 0x60200L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getSearchOverlayView();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    footerView = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    footerView = null;
                }
            } else {
                footerView = null;
            }
            if ((dirty & 0x60400L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getSearchBarBackground();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    headerView = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    headerView = null;
                }
            } else {
                headerView = null;
            }
            if ((dirty & 0x60800L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getSearchOverlaySpinner();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    bottomBar = (com.garmin.android.lib.userinterface.ProgressBar) liveData.getValue();
                } else {
                    bottomBar = null;
                }
            } else {
                bottomBar = null;
            }
            if ((dirty & 0x61000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getSearchBarInput();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    textInput = (TextInput) liveData.getValue();
                } else {
                    textInput = null;
                }
            } else {
                textInput = null;
            }
            if ((dirty & 0x62000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getBackCommand();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    command = (VMCommandIntf) liveData.getValue();
                } else {
                    command = null;
                }
            } else {
                command = null;
            }
            if ((dirty & 0x64000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getResultsSpinner();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    progress = (com.garmin.android.lib.userinterface.ProgressBar) liveData.getValue();
                } else {
                    progress = null;
                }
            } else {
                progress = null;
            }
            if ((dirty & 0x68000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getSearchOverlayMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    label = (Label) liveData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((dirty & 0x70000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (presenter != null) {
                    liveData = presenter.getResultsButton();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    textButton = (TextButton) liveData.getValue();
                } else {
                    textButton = null;
                }
            } else {
                textButton = null;
            }
        } else {
            textButton = null;
            command = null;
            label = null;
            emptyView = null;
            recyclerVisibility = 0;
            iconButton = null;
            navigationBar = null;
            listVisibility = 0;
            loadingBar = null;
            gridVisibility = 0;
            footerView = null;
            headerView = null;
            image = null;
            progress = null;
            bottomBar = null;
            textInput = null;
        }
        // Apply steps reuse each source's mask, so a view is touched only when its own source, the
        // presenter or a full rebind changed, and a null left by a skipped branch is never
        // written.
        if ((dirty & 0x60080L) != 0L) {
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((dirty & 0x60004L) != 0L) {
            // backButton shows whatever IconButton the search bar clear button LiveData holds; a
            // null value is handed to the adapter as is.
            ViewBinder.bindImageButton(this.backButton, iconButton);
        }
        if ((dirty & 0x60400L) != 0L) {
            ViewBinder.bindViewPlain(this.headerLayout, headerView);
        }
        if ((0x70000L & dirty) != 0L) {
            ViewBinder.bindTextButton(this.actionButton, textButton);
        }
        if ((dirty & 0x60008L) != 0L) {
            // Both nav bar values are passed into the included binding, and they reach its views
            // when executeBindingsOn runs at the end of this method.
            this.toolbar.setNavigationBar(navigationBar);
        }
        if ((0x62000L & dirty) != 0L) {
            this.toolbar.setPrimaryCommand(command);
        }
        if ((dirty & 0x60010L) != 0L) {
            this.listView.setVisibility(listVisibility);
        }
        if ((dirty & 0x60100L) != 0L) {
            ViewBinder.bindProgressBar(this.loadingSpinner, loadingBar);
        }
        if ((dirty & 0x60020L) != 0L) {
            this.gridView.setVisibility(gridVisibility);
        }
        if ((dirty & 0x60001L) != 0L) {
            ViewBinder.bindViewPlain(this.emptyLayout, emptyView);
        }
        if ((0x68000L & dirty) != 0L) {
            ViewBinder.bindLabel(this.titleText, label);
        }
        if ((dirty & 0x60200L) != 0L) {
            ViewBinder.bindViewPlain(this.footerLayout, footerView);
        }
        if ((dirty & 0x60002L) != 0L) {
            ViewBinder.bindImage(this.iconLeft, image);
        }
        if ((0x64000L & dirty) != 0L) {
            ViewBinder.bindProgressBar(this.progressBar, progress);
        }
        if ((dirty & 0x60800L) != 0L) {
            ViewBinder.bindProgressBar(this.secondaryProgressBar, bottomBar);
        }
        if ((dirty & 0x61000L) != 0L) {
            ViewBinder.bindTextInput(this.searchInput, textInput);
        }
        // Runs whether or not any bit was set here, so values just passed into the nav bar binding
        // and any of its own pending changes are applied in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
