/*
 * Connects a media library screen's views to two view models through Android data binding: a
 * MediaLibraryViewModel whose getters return LiveData, and a CameraConnectionStatusViewModel that
 * is handed to an included layout binding. Setters and LiveData callbacks do not touch views. They
 * only set bits in one shared long dirty mask under the instance lock and ask for a rebind.
 * executeBindings later snapshots and clears that mask, re-reads just the LiveData whose bits are
 * set, and writes just the matching views. The constructor must end with invalidateAll, and
 * LiveData emissions reach onFieldChange once a lifecycle owner has been set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.aldatro.CameraConnectionStatusViewModel;
import com.garmin.android.apps.gecko.medialibrary.MediaLibraryViewModel;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;
import com.garmin.android.lib.userinterface.widget.ColoredScrollbarNestedScrollView;

/**
 * Binding for the media library screen with two bindable variables: libraryItem (id 216) and
 * detail (id 177). It keeps one dirty bit per observed LiveData plus bits for each variable. Each
 * rebind updates only the views whose inputs changed.
 */
public class FragmentMediaLibraryBindingImpl extends MediaLibraryBinding {

    /**
     * Include table read by mapBindings. For each host slot it lists the layout names, the target
     * slots and the layout resource ids of the nested bindings. It is built once in the static
     * block and shared by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id (key) to its slot in the bindings array (value), for views that
     * carry an id but no binding tag. It is not changed after the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 42 is the total number of view slots, 0 to 41, that mapBindings fills. It must match the
        // slot indices used in the constructor.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(42);
        // The root (slot 0) hosts an included layout that lands in slot 31.
        sIncludes.setIncludes(0, new String[] {"camera_connection_status_layout"}, new int[] {31}, new int[] {2131492930});
        // Slot 18 (the options panel container) hosts an included layout that lands in slot 30.
        sIncludes.setIncludes(18, new String[] {"fragment_options_panel"}, new int[] {30}, new int[] {2131493045});
        // Slots 32 to 41 are views found by id only. They take part in no bindings and keep their
        // tags.
        sViewsWithIds = new SparseIntArray();
        // The values run from 32 to 41, directly after the last include slot 31, so the 42-entry
        // array is filled without gaps.
        sViewsWithIds.put(2131297668, 32);
        sViewsWithIds.put(2131296995, 33);
        sViewsWithIds.put(2131297437, 34);
        sViewsWithIds.put(2131297474, 35);
        sViewsWithIds.put(2131297469, 36);
        sViewsWithIds.put(2131297861, 37);
        sViewsWithIds.put(2131297856, 38);
        sViewsWithIds.put(2131297850, 39);
        sViewsWithIds.put(2131297225, 40);
        // Slot 41 feeds the constructor's (View) cast of bindings[41]. The position of that cast
        // in the super call decides which base field the view becomes.
        sViewsWithIds.put(2131297800, 41);
    }
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees the
     * binding as dirty.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root view from slot 0, kept privately by this class. executeBindings applies the value from
     * getBackground (observable slot 11) to it through ViewAdapters.bindView.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Binding of the layout included under the options panel container, taken from slot 30. This
     * class never gives it a view model. It is only invalidated, given the lifecycle owner and
     * flushed together with this binding.
     */
    private final RecyclerListBinding optionsPanel;

    /**
     * Public entry point that takes the inflated root. It delegates to the private constructor
     * once mapBindings has produced the slot array, so all casting and tag clearing happen in one
     * place.
     */
    public FragmentMediaLibraryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings resolves all 42 slots from the inflated tree, using the include and id
        // tables above, before the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the typed views to the base class, then clears tags, registers both included bindings
     * as children, tags the root and forces a first full pass. A mismatched cast throws here,
     * before the binding can be used.
     */
    private FragmentMediaLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 38 is the number of local observable ids (0 to 37) that onFieldChange dispatches. Each
        // cast index must match the slot the layout gives that view, or the cast fails at
        // construction.
        super(bindingComponent, root, 38
            , (ImageButton) bindings[24]
            , (LinearPanelBinding) bindings[31]
            , (ImageButton) bindings[22]
            , (ImageButton) bindings[27]
            , (Guideline) bindings[33]
            , (ImageButton) bindings[23]
            , (View) bindings[19]
            , (TextView) bindings[29]
            , (Guideline) bindings[40]
            , (FrameLayout) bindings[18]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[28]
            , (Guideline) bindings[34]
            , (RecyclerView) bindings[36]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (Button) bindings[9]
            , (FrameLayout) bindings[35]
            , (View) bindings[7]
            , (Group) bindings[5]
            , (ColoredScrollbarNestedScrollView) bindings[4]
            , (Button) bindings[26]
            , (ImageButton) bindings[21]
            , (Button) bindings[3]
            , (Guideline) bindings[32]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            , (ProgressBar) bindings[20]
            , (TextView) bindings[25]
            , (View) bindings[41]
            , (Guideline) bindings[39]
            , (RecyclerView) bindings[38]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (Button) bindings[15]
            , (FrameLayout) bindings[37]
            , (View) bindings[13]
            , (Group) bindings[12]
            );
        // Clearing the binding tags marks these views as already mapped. Only the root keeps a
        // tag, set by setRootTag below.
        this.backButton.setTag(null);
        // Registers the included binding as a child so it follows this binding's lifecycle and
        // rebinds.
        setContainedBinding(this.header);
        // playButton takes its icon from observable slot 27 and its click command from slot 10.
        // The two are bound under separate masks, so either can change without rewriting the
        // other.
        this.playButton.setTag(null);
        this.nextButton.setTag(null);
        this.shuffleButton.setTag(null);
        // Slot 0 is the inflated root. The cast requires the layout's root element to be a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 30 comes from the include under slot 18 declared in the static block.
        this.optionsPanel = (RecyclerListBinding) bindings[30];
        // The optionsPanel field must be assigned before the constructor's closing invalidateAll,
        // which calls optionsPanel.invalidateAll and would fail on a null field.
        setContainedBinding(this.optionsPanel);
        this.divider.setTag(null);
        // titleText shows the Label from getAndroidTitleLabel (slot 32). divider, set just above,
        // takes the getNavBar value (slot 16).
        this.titleText.setTag(null);
        this.contentFrame.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        // countText, durationText and artistText show the first-section labels read from slots 9,
        // 37 and 36.
        this.countText.setTag(null);
        this.durationText.setTag(null);
        this.artistText.setTag(null);
        this.moreButton.setTag(null);
        this.emptyDivider.setTag(null);
        // contentGroup is a ConstraintLayout Group, so the visibility it gets from
        // getGroup0HasItems (slot 35) is applied to the views it references.
        this.contentGroup.setTag(null);
        this.scrollView.setTag(null);
        this.saveButton.setTag(null);
        this.closeButton.setTag(null);
        this.deleteButton.setTag(null);
        this.loadingBar.setTag(null);
        this.statusText.setTag(null);
        this.syncBar.setTag(null);
        this.syncText.setTag(null);
        // albumText, genreText and yearText show the second-section labels read from slots 0, 20
        // and 19.
        this.albumText.setTag(null);
        this.genreText.setTag(null);
        this.yearText.setTag(null);
        this.shareButton.setTag(null);
        this.overlayDivider.setTag(null);
        // overlayGroup is the second-section Group, driven by getGroup1HasItems (slot 7).
        this.overlayGroup.setTag(null);
        // setRootTag must come after the view tags are cleared, so only the root ties back to this
        // binding.
        setRootTag(root);
        // Forces the first full pass so every view gets its initial value even if no variable is
        // ever set.
        invalidateAll();
    }

    /**
     * Sets only the full-invalidate bit. Every per-field mask includes bit 40, so this one bit
     * re-reads and rewrites every libraryItem field and detail. Included bindings are invalidated
     * too, so their own views refresh.
     */
    @Override
    public void invalidateAll() {
        // Plain assignment, not OR. Bits left by earlier setters or emissions are replaced, which
        // loses nothing because bit 40 is in every read mask and every write mask, including the
        // 0x18000000000 mask of the header write.
        synchronized(this) {
                mDirtyFlags = 0x10000000000l;
        }
        // Children are invalidated after the lock is released, so this binding's monitor is never
        // held while another binding's work runs.
        this.optionsPanel.invalidateAll();
        this.header.invalidateAll();
        // requestRebind schedules the pass rather than running it now. The views change only when
        // executeBindings runs.
        requestRebind();
    }

    /**
     * Pending if this binding or either included binding has unflushed changes. A clean parent
     * with a dirty child still reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the read of this binding's own flags is locked. The children are asked afterwards
        // without holding the monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.optionsPanel.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a local observable id to its dirty bit. Ids 0 to 37 match the
     * updateLiveDataRegistration slots in executeBindings, and id 26 is the included status
     * binding rather than a LiveData. An unknown id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. The
        // cast in each case must match the type registered in that slot, so moving a LiveData of
        // another type into a slot would throw ClassCastException here.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged0((LiveData) object, fieldId);
            case 1 :
                return onObservableChanged1((LiveData) object, fieldId);
            case 2 :
                return onObservableChanged2((LiveData) object, fieldId);
            case 3 :
                return onObservableChanged3((LiveData) object, fieldId);
            case 4 :
                return onObservableChanged4((LiveData) object, fieldId);
            case 5 :
                return onObservableChanged5((LiveData) object, fieldId);
            case 6 :
                return onObservableChanged6((LiveData) object, fieldId);
            case 7 :
                return onObservableChanged7((MutableLiveData) object, fieldId);
            case 8 :
                return onObservableChanged8((LiveData) object, fieldId);
            case 9 :
                return onObservableChanged9((LiveData) object, fieldId);
            case 10 :
                return onObservableChanged10((LiveData) object, fieldId);
            case 11 :
                return onObservableChanged11((LiveData) object, fieldId);
            case 12 :
                return onObservableChanged12((LiveData) object, fieldId);
            case 13 :
                return onObservableChanged13((LiveData) object, fieldId);
            case 14 :
                return onObservableChanged14((MutableLiveData) object, fieldId);
            case 15 :
                return onObservableChanged15((LiveData) object, fieldId);
            case 16 :
                return onObservableChanged16((LiveData) object, fieldId);
            case 17 :
                return onObservableChanged17((LiveData) object, fieldId);
            case 18 :
                return onObservableChanged18((LiveData) object, fieldId);
            case 19 :
                return onObservableChanged19((LiveData) object, fieldId);
            case 20 :
                return onObservableChanged20((LiveData) object, fieldId);
            case 21 :
                return onObservableChanged21((LiveData) object, fieldId);
            case 22 :
                return onObservableChanged22((LiveData) object, fieldId);
            case 23 :
                return onObservableChanged23((LiveData) object, fieldId);
            case 24 :
                return onObservableChanged24((LiveData) object, fieldId);
            case 25 :
                return onObservableChanged25((MutableLiveData) object, fieldId);
            case 26 :
                return onObservableChanged26((LinearPanelBinding) object, fieldId);
            case 27 :
                return onObservableChanged27((LiveData) object, fieldId);
            // The case labelled BR.listener dispatches to onObservableChanged28, whose bit 28
            // covers the LiveData that executeBindings registers in slot 28
            // (getGroup1TitleBackground).
            case BR.listener :
                return onObservableChanged28((LiveData) object, fieldId);
            case 29 :
                return onObservableChanged29((LiveData) object, fieldId);
            case 30 :
                return onObservableChanged30((LiveData) object, fieldId);
            case 31 :
                return onObservableChanged31((LiveData) object, fieldId);
            case 32 :
                return onObservableChanged32((LiveData) object, fieldId);
            case 33 :
                return onObservableChanged33((LiveData) object, fieldId);
            case 34 :
                return onObservableChanged34((MutableLiveData) object, fieldId);
            case 35 :
                return onObservableChanged35((MutableLiveData) object, fieldId);
            case 36 :
                return onObservableChanged36((LiveData) object, fieldId);
            case 37 :
                return onObservableChanged37((LiveData) object, fieldId);
        }
        // Returning false tells the base class that the change needs no rebind.
        return false;
    }
    /**
     * Only fieldId 0 (a whole-value change) marks slot 0 dirty. Other field ids are ignored and
     * return false.
     */
    private boolean onObservableChanged0(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Worked example: slot 0's LiveData emits, fieldId is 0, and bit 0 (0x1) is
                    // set. The next pass then re-reads only getGroup1TitleLabel and rewrites only
                    // albumText.
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getStatusButtonClicked. Bit 1 (0x2) rebinds the click command of deleteButton.
     */
    private boolean onObservableChanged1(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getDeleteButtonClicked. Bit 2 (0x4) rebinds the click command of shuffleButton.
     */
    private boolean onObservableChanged2(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getFootageLoading. Bit 3 (0x8) rewrites the syncBar progress value.
     */
    private boolean onObservableChanged3(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getDeleteButton. Bit 4 (0x10) rebinds the icon of shuffleButton.
     */
    private boolean onObservableChanged4(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getFilterButton. Bit 5 (0x20) rebinds the icon of nextButton.
     */
    private boolean onObservableChanged5(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getSelectButton. Bit 6 (0x40) rebinds the TextButton value of saveButton.
     */
    private boolean onObservableChanged6(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getGroup1HasItems, and onFieldChange casts it to MutableLiveData. Bit 7 (0x80)
     * rewrites the visibility of overlayGroup.
     */
    private boolean onObservableChanged7(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds getGroup0SelectButton. Bit 8 (0x100) rebinds the TextButton value of
     * moreButton.
     */
    private boolean onObservableChanged8(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds getGroup0TitleLabel. Bit 9 (0x200) rewrites countText.
     */
    private boolean onObservableChanged9(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds getShareButtonClicked. Bit 10 (0x400) rebinds the click command of playButton.
     */
    private boolean onObservableChanged10(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds getBackground. Bit 11 (0x800) reapplies the value to rootLayout.
     */
    private boolean onObservableChanged11(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds getCancelButtonClicked. Bit 12 (0x1000) rebinds the click command of
     * backButton.
     */
    private boolean onObservableChanged12(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 holds getAndroidBackButton. Bit 13 (0x2000) rebinds the icon of closeButton.
     */
    private boolean onObservableChanged13(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 holds getLoaded, cast to MutableLiveData. Bit 14 (0x4000) rewrites the visibility of
     * contentFrame, leftPanel and scrollView together.
     */
    private boolean onObservableChanged14(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds getGroup0TitleBackground. Bit 15 (0x8000) reapplies the value to emptyDivider.
     */
    private boolean onObservableChanged15(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 holds getNavBar. Bit 16 (0x10000) reapplies the value to divider.
     */
    private boolean onObservableChanged16(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 holds getNeedToConnectBackground. Bit 17 (0x20000) reapplies the value to
     * rightPanel.
     */
    private boolean onObservableChanged17(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 holds getFilterButtonClicked. Bit 18 (0x40000) rebinds the click command of
     * nextButton.
     */
    private boolean onObservableChanged18(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 holds getGroup1HelpLabel. Bit 19 (0x80000) rewrites yearText.
     */
    private boolean onObservableChanged19(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 holds getGroup1DetailLabel. Bit 20 (0x100000) rewrites genreText.
     */
    private boolean onObservableChanged20(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 holds getStatusButton. Bit 21 (0x200000) rebinds the TextButton value of
     * deleteButton.
     */
    private boolean onObservableChanged21(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 holds getGroupHeaderSelectClicked. Bit 22 (0x400000) rebinds the int click commands
     * of both moreButton and shareButton in one step.
     */
    private boolean onObservableChanged22(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 holds getNeedToConnectLabel. Bit 23 (0x800000) rewrites syncText.
     */
    private boolean onObservableChanged23(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 holds getLibraryEnabled. Bit 24 (0x1000000) rewrites the visibility of syncBar.
     */
    private boolean onObservableChanged24(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 holds getStatusProgress, cast to MutableLiveData. Bit 25 (0x2000000) rebinds
     * loadingBar.
     */
    private boolean onObservableChanged25(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * The included status binding reports through the same path and sets bit 26. That bit alone
     * does not re-read any libraryItem field.
     */
    private boolean onObservableChanged26(LinearPanelBinding object, int fieldId) {
        // Bit 26 lies outside the outer read mask and in no write mask. In executeBindings it
        // therefore leads only to the executeBindingsOn calls at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 holds getShareButton. Bit 27 (0x8000000) rebinds the icon of playButton.
     */
    private boolean onObservableChanged27(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 holds getGroup1TitleBackground. Bit 28 (0x10000000) reapplies the value to
     * overlayDivider.
     */
    private boolean onObservableChanged28(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29 holds getGroup1SelectButton. Bit 29 (0x20000000) rebinds the TextButton value of
     * shareButton.
     */
    private boolean onObservableChanged29(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30 holds getCancelButton. Bit 30 (0x40000000) rebinds the icon of backButton.
     */
    private boolean onObservableChanged30(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31 holds getBackButtonClicked and rebinds the click of closeButton. The literal needs
     * its l suffix: as an int, 0x80000000 is negative and would sign-extend to set bits 31 to 63.
     */
    private boolean onObservableChanged31(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32 holds getAndroidTitleLabel and rewrites titleText. Bit 32 and everything above it
     * exist only in a long, so these literals must stay long.
     */
    private boolean onObservableChanged32(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33 holds getSelectButtonClicked. Bit 33 rebinds the click command of saveButton.
     */
    private boolean onObservableChanged33(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34 holds getStatusTitle, cast to MutableLiveData. Bit 34 rewrites statusText.
     */
    private boolean onObservableChanged34(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 35 holds getGroup0HasItems, cast to MutableLiveData. Bit 35 rewrites the visibility of
     * contentGroup.
     */
    private boolean onObservableChanged35(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 36 holds getGroup0HelpLabel. Bit 36 rewrites artistText.
     */
    private boolean onObservableChanged36(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37 holds getGroup0DetailLabel. Bit 37 rewrites durationText.
     */
    private boolean onObservableChanged37(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner down so the included bindings observe their own LiveData under the same
     * lifecycle. Without it, their LiveData would not update them.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // super runs first, so this binding's own LiveData registrations use the new owner. The
        // two children then receive the same owner, and a null owner is forwarded to all three
        // unchanged.
        super.setLifecycleOwner(lifecycleOwner);
        this.optionsPanel.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any id other than 216 or 177, so the caller knows the variable does not
     * belong here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts as true and is cleared only in the final else. The result therefore reports
        // whether one of the two known ids matched, not whether the value was non-null.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException when another type is passed for this id. Null
            // passes the cast and is stored.
            setLibraryItem((MediaLibraryViewModel) variable);
        }
        else if (177 == variableId) {
            setDetail((CameraConnectionStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the item sets bit 38. Every libraryItem field mask includes that bit, so all
     * fields re-register against the new item's LiveData on the next pass. Null is accepted: every
     * field then reads as null, false or 0.
     */
    @Override
    public void setLibraryItem(MediaLibraryViewModel LibraryItem) {
        // The field is written before the bit is set, so the pass that this bit triggers reads the
        // new item.
        this.libraryItem = LibraryItem;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000l;
        }
        // Notifies observers of property 216 before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        // Bits from several setter calls made before the pass runs accumulate in mDirtyFlags and
        // are handled together by that pass.
        super.requestRebind();
    }
    /**
     * Sets bit 39, which only drives the included status binding's view model. libraryItem fields
     * are left alone.
     */
    @Override
    public void setDetail(CameraConnectionStatusViewModel Detail) {
        // Null is accepted here as well. The next pass hands whatever is stored to
        // header.setViewModel.
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x8000000000l;
        }
        // Notifies observers of property id 177, the same id that setVariable accepts for detail.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Runs in two phases. The read phase re-registers each selected LiveData and copies its value
     * into a local, and the write phase pushes those locals into views through ViewAdapters,
     * CommandAdapters or direct setters, then flushes both included bindings.
     */
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, and the views are then updated outside it.
        // A change that arrives mid-pass sets fresh bits and schedules another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once, so a concurrent setter cannot swap the view model halfway
        // through one pass. The next pass picks up the new value.
        MediaLibraryViewModel libraryItem = this.libraryItem;
        CameraConnectionStatusViewModel detail = this.detail;
        Label secondSectionTextValue = null;
        VMCommandIntf headerCommandValue = null;
        VMCommandIntf thirdActionCommandValue = null;
        int actionProgressValue = 0;
        IconButton thirdActionButtonValue = null;
        IconButton actionIconButtonValue = null;
        TextButton actionTextButtonValue = null;
        // The initial 0 equals View.VISIBLE, but it never reaches a view on its own: setVisibility
        // for this value runs only under the same mask that assigns it.
        int secondSectionVisibility = 0;
        TextButton firstSectionButtonValue = null;
        Label firstSectionTextValue = null;
        VMCommandIntf secondActionCommandValue = null;
        com.garmin.android.lib.userinterface.View rootLayoutValue = null;
        VMCommandIntf fourthActionCommandValue = null;
        IconButton firstActionButtonValue = null;
        int contentVisibility = 0;
        com.garmin.android.lib.userinterface.View firstSectionViewValue = null;
        com.garmin.android.lib.userinterface.View actionBarBackgroundValue = null;
        com.garmin.android.lib.userinterface.View messageLayoutValue = null;
        VMCommandIntf actionIconCommandValue = null;
        Label secondSectionTitleValue = null;
        Label secondSectionSubtextValue = null;
        TextButton headerButtonValue = null;
        VMInt32CommandIntf sectionButtonCommandValue = null;
        Label actionTitleValue = null;
        int actionProgressVisibility = 0;
        com.garmin.android.lib.userinterface.ProgressBar headerProgressValue = null;
        IconButton secondActionButtonValue = null;
        com.garmin.android.lib.userinterface.View secondSectionViewValue = null;
        TextButton secondSectionButtonValue = null;
        IconButton fourthActionButtonValue = null;
        VMCommandIntf firstActionCommandValue = null;
        Label messageTextValue = null;
        VMCommandIntf actionTextCommandValue = null;
        Label headerTitleValue = null;
        int firstSectionVisibility = 0;
        Label firstSectionTitleValue = null;
        Label firstSectionSubtextValue = null;

        // Bit layout of the dirty mask: bits 0 to 37 match local observable ids 0 to 37, bit 38 is
        // libraryItem, bit 39 is detail, and bit 40 is the full-invalidate flag. The outer mask
        // 0x17ffbffffff covers bits 0 to 25, 27 to 38 and 40, so it skips bit 26 (the included
        // status binding) and bit 39 (detail). A change in only those two never re-reads any
        // libraryItem LiveData.
        if ((dirtyFlags & 0x17ffbffffffl) != 0) {
            // Each per-field mask joins three bits: the field's own bit, the libraryItem bit and
            // the full-invalidate bit. For example, 0x14000000001 = (1 << 40) | (1 << 38) | (1 <<
            // 0). The field is re-read when its LiveData emits, when a new libraryItem is set, or
            // after invalidateAll.
            if ((dirtyFlags & 0x14000000001l) != 0) {
                LiveData<Label> libraryItemSecondSectionText = null;
                if (libraryItem != null) {
                    // With a null libraryItem the LiveData stays null. albumText is then bound
                    // with a null Label, and what that shows is up to ViewAdapters.bindLabel.
                    libraryItemSecondSectionText = libraryItem.getGroup1TitleLabel();
                }
                // Registration must happen even when the LiveData is null. This drops the observer
                // on the previous item's LiveData, so an old view model can no longer mark slot 0
                // dirty.
                updateLiveDataRegistration(0, libraryItemSecondSectionText);
                if (libraryItemSecondSectionText != null) {
                    // getValue reads the current value synchronously. A LiveData that has never
                    // been set yields null here.
                    secondSectionTextValue = libraryItemSecondSectionText.getValue();
                }
            }
            if ((dirtyFlags & 0x14000000002l) != 0) {
                LiveData<VMCommandIntf> libraryItemHeaderCommand = null;
                if (libraryItem != null) {
                    libraryItemHeaderCommand = libraryItem.getStatusButtonClicked();
                }
                updateLiveDataRegistration(1, libraryItemHeaderCommand);
                if (libraryItemHeaderCommand != null) {
                    // The command object is passed to CommandAdapters.bindClick exactly as read,
                    // null included.
                    headerCommandValue = libraryItemHeaderCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x14000000004l) != 0) {
                LiveData<VMCommandIntf> libraryItemThirdActionCommand = null;
                if (libraryItem != null) {
                    libraryItemThirdActionCommand = libraryItem.getDeleteButtonClicked();
                }
                updateLiveDataRegistration(2, libraryItemThirdActionCommand);
                if (libraryItemThirdActionCommand != null) {
                    thirdActionCommandValue = libraryItemThirdActionCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x14000000008l) != 0) {
                LiveData<Integer> libraryItemActionProgress = null;
                if (libraryItem != null) {
                    libraryItemActionProgress = libraryItem.getFootageLoading();
                }
                updateLiveDataRegistration(3, libraryItemActionProgress);
                // safeUnbox turns a missing LiveData or a null value into 0, so the progress bar
                // shows 0 instead of failing on unboxing.
                actionProgressValue = ViewDataBinding.safeUnbox(libraryItemActionProgress != null ? libraryItemActionProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x14000000010l) != 0) {
                LiveData<IconButton> libraryItemThirdActionButton = null;
                if (libraryItem != null) {
                    libraryItemThirdActionButton = libraryItem.getDeleteButton();
                }
                updateLiveDataRegistration(4, libraryItemThirdActionButton);
                if (libraryItemThirdActionButton != null) {
                    thirdActionButtonValue = libraryItemThirdActionButton.getValue();
                }
            }
            if ((dirtyFlags & 0x14000000020l) != 0) {
                LiveData<IconButton> libraryItemActionIconButton = null;
                if (libraryItem != null) {
                    libraryItemActionIconButton = libraryItem.getFilterButton();
                }
                updateLiveDataRegistration(5, libraryItemActionIconButton);
                if (libraryItemActionIconButton != null) {
                    actionIconButtonValue = libraryItemActionIconButton.getValue();
                }
            }
            if ((dirtyFlags & 0x14000000040l) != 0) {
                LiveData<TextButton> libraryItemActionTextButton = null;
                if (libraryItem != null) {
                    libraryItemActionTextButton = libraryItem.getSelectButton();
                }
                updateLiveDataRegistration(6, libraryItemActionTextButton);
                if (libraryItemActionTextButton != null) {
                    actionTextButtonValue = libraryItemActionTextButton.getValue();
                }
            }
            if ((dirtyFlags & 0x14000000080l) != 0) {
                LiveData<Boolean> libraryItemSecondSectionVisible = null;
                if (libraryItem != null) {
                    libraryItemSecondSectionVisible = libraryItem.getGroup1HasItems();
                }
                updateLiveDataRegistration(7, libraryItemSecondSectionVisible);
                // A null libraryItem, a null LiveData or a null value all unbox to false. The
                // second section group is then GONE, not left in its last state.
                boolean secondSectionVisible = ViewDataBinding.safeUnbox(libraryItemSecondSectionVisible != null ? libraryItemSecondSectionVisible.getValue() : null);
                // the high bits record which visibility branch was taken
                if ((dirtyFlags & 0x14000000080l) != 0) {
                    // The inner mask test repeats the enclosing one, so it always passes at this
                    // point. Which bit is added depends only on secondSectionVisible.
                    if (secondSectionVisible) {
                            // Visible adds bit 48 (0x1000000000000) and hidden adds bit 47
                            // (0x800000000000). Both go only into the local dirtyFlags and are
                            // never copied back to mDirtyFlags.
                            dirtyFlags |= 0x1000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x800000000000l;
                    }
                }
                // GONE rather than INVISIBLE, so the hidden group gives up its layout space.
                secondSectionVisibility = secondSectionVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x14000000100l) != 0) {
                LiveData<TextButton> libraryItemFirstSectionButton = null;
                if (libraryItem != null) {
                    libraryItemFirstSectionButton = libraryItem.getGroup0SelectButton();
                }
                updateLiveDataRegistration(8, libraryItemFirstSectionButton);
                if (libraryItemFirstSectionButton != null) {
                    firstSectionButtonValue = libraryItemFirstSectionButton.getValue();
                }
            }
            if ((dirtyFlags & 0x14000000200l) != 0) {
                LiveData<Label> libraryItemFirstSectionText = null;
                if (libraryItem != null) {
                    libraryItemFirstSectionText = libraryItem.getGroup0TitleLabel();
                }
                updateLiveDataRegistration(9, libraryItemFirstSectionText);
                if (libraryItemFirstSectionText != null) {
                    firstSectionTextValue = libraryItemFirstSectionText.getValue();
                }
            }
            if ((dirtyFlags & 0x14000000400l) != 0) {
                LiveData<VMCommandIntf> libraryItemSecondActionCommand = null;
                if (libraryItem != null) {
                    libraryItemSecondActionCommand = libraryItem.getShareButtonClicked();
                }
                updateLiveDataRegistration(10, libraryItemSecondActionCommand);
                if (libraryItemSecondActionCommand != null) {
                    secondActionCommandValue = libraryItemSecondActionCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x14000000800l) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> libraryItemRootLayout = null;
                if (libraryItem != null) {
                    // The background value read here goes to rootLayout through
                    // ViewAdapters.bindView in the write phase.
                    libraryItemRootLayout = libraryItem.getBackground();
                }
                updateLiveDataRegistration(11, libraryItemRootLayout);
                if (libraryItemRootLayout != null) {
                    rootLayoutValue = libraryItemRootLayout.getValue();
                }
            }
            if ((dirtyFlags & 0x14000001000l) != 0) {
                LiveData<VMCommandIntf> libraryItemFourthActionCommand = null;
                if (libraryItem != null) {
                    libraryItemFourthActionCommand = libraryItem.getCancelButtonClicked();
                }
                updateLiveDataRegistration(12, libraryItemFourthActionCommand);
                if (libraryItemFourthActionCommand != null) {
                    fourthActionCommandValue = libraryItemFourthActionCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x14000002000l) != 0) {
                LiveData<IconButton> libraryItemFirstActionButton = null;
                if (libraryItem != null) {
                    libraryItemFirstActionButton = libraryItem.getAndroidBackButton();
                }
                updateLiveDataRegistration(13, libraryItemFirstActionButton);
                if (libraryItemFirstActionButton != null) {
                    firstActionButtonValue = libraryItemFirstActionButton.getValue();
                }
            }
            if ((dirtyFlags & 0x14000004000l) != 0) {
                LiveData<Boolean> libraryItemContentVisible = null;
                if (libraryItem != null) {
                    libraryItemContentVisible = libraryItem.getLoaded();
                }
                updateLiveDataRegistration(14, libraryItemContentVisible);
                // Same null rule as the section flags: with no content flag available, the content
                // views collapse to GONE.
                boolean contentVisible = ViewDataBinding.safeUnbox(libraryItemContentVisible != null ? libraryItemContentVisible.getValue() : null);
                if ((dirtyFlags & 0x14000004000l) != 0) {
                    if (contentVisible) {
                            // Visible adds bit 44 (0x100000000000) and hidden adds bit 43
                            // (0x80000000000), again only in the local copy.
                            dirtyFlags |= 0x100000000000l;
                    }
                    else {
                            dirtyFlags |= 0x80000000000l;
                    }
                }
                // Example: getLoaded holds TRUE, so contentVisibility is View.VISIBLE. If it holds
                // FALSE or null, the value is View.GONE.
                contentVisibility = contentVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x14000008000l) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> libraryItemFirstSectionView = null;
                if (libraryItem != null) {
                    libraryItemFirstSectionView = libraryItem.getGroup0TitleBackground();
                }
                updateLiveDataRegistration(15, libraryItemFirstSectionView);
                if (libraryItemFirstSectionView != null) {
                    firstSectionViewValue = libraryItemFirstSectionView.getValue();
                }
            }
            if ((dirtyFlags & 0x14000010000l) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> libraryItemActionBarBackground = null;
                if (libraryItem != null) {
                    libraryItemActionBarBackground = libraryItem.getNavBar();
                }
                updateLiveDataRegistration(16, libraryItemActionBarBackground);
                if (libraryItemActionBarBackground != null) {
                    actionBarBackgroundValue = libraryItemActionBarBackground.getValue();
                }
            }
            if ((dirtyFlags & 0x14000020000l) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> libraryItemMessageLayout = null;
                if (libraryItem != null) {
                    libraryItemMessageLayout = libraryItem.getNeedToConnectBackground();
                }
                updateLiveDataRegistration(17, libraryItemMessageLayout);
                if (libraryItemMessageLayout != null) {
                    messageLayoutValue = libraryItemMessageLayout.getValue();
                }
            }
            if ((dirtyFlags & 0x14000040000l) != 0) {
                LiveData<VMCommandIntf> libraryItemActionIconCommand = null;
                if (libraryItem != null) {
                    libraryItemActionIconCommand = libraryItem.getFilterButtonClicked();
                }
                updateLiveDataRegistration(18, libraryItemActionIconCommand);
                if (libraryItemActionIconCommand != null) {
                    actionIconCommandValue = libraryItemActionIconCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x14000080000l) != 0) {
                LiveData<Label> libraryItemSecondSectionTitle = null;
                if (libraryItem != null) {
                    libraryItemSecondSectionTitle = libraryItem.getGroup1HelpLabel();
                }
                updateLiveDataRegistration(19, libraryItemSecondSectionTitle);
                if (libraryItemSecondSectionTitle != null) {
                    secondSectionTitleValue = libraryItemSecondSectionTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x14000100000l) != 0) {
                LiveData<Label> libraryItemSecondSectionSubtext = null;
                if (libraryItem != null) {
                    libraryItemSecondSectionSubtext = libraryItem.getGroup1DetailLabel();
                }
                updateLiveDataRegistration(20, libraryItemSecondSectionSubtext);
                if (libraryItemSecondSectionSubtext != null) {
                    secondSectionSubtextValue = libraryItemSecondSectionSubtext.getValue();
                }
            }
            if ((dirtyFlags & 0x14000200000l) != 0) {
                LiveData<TextButton> libraryItemHeaderButton = null;
                if (libraryItem != null) {
                    libraryItemHeaderButton = libraryItem.getStatusButton();
                }
                updateLiveDataRegistration(21, libraryItemHeaderButton);
                if (libraryItemHeaderButton != null) {
                    headerButtonValue = libraryItemHeaderButton.getValue();
                }
            }
            // Mask 0x14000400000 is (1 << 40) | (1 << 38) | (1 << 22), following the same pattern
            // as every other per-field mask.
            if ((dirtyFlags & 0x14000400000l) != 0) {
                LiveData<VMInt32CommandIntf> libraryItemSectionButtonCommand = null;
                if (libraryItem != null) {
                    // One VMInt32CommandIntf serves both section buttons, so a single emission on
                    // slot 22 rebinds two click handlers in the write phase.
                    libraryItemSectionButtonCommand = libraryItem.getGroupHeaderSelectClicked();
                }
                updateLiveDataRegistration(22, libraryItemSectionButtonCommand);
                if (libraryItemSectionButtonCommand != null) {
                    sectionButtonCommandValue = libraryItemSectionButtonCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x14000800000l) != 0) {
                LiveData<Label> libraryItemActionTitle = null;
                if (libraryItem != null) {
                    libraryItemActionTitle = libraryItem.getNeedToConnectLabel();
                }
                updateLiveDataRegistration(23, libraryItemActionTitle);
                if (libraryItemActionTitle != null) {
                    actionTitleValue = libraryItemActionTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x14001000000l) != 0) {
                LiveData<Boolean> libraryItemActionProgressVisible = null;
                if (libraryItem != null) {
                    libraryItemActionProgressVisible = libraryItem.getLibraryEnabled();
                }
                updateLiveDataRegistration(24, libraryItemActionProgressVisible);
                // A null or missing progress-visible value hides the action progress bar.
                boolean actionProgressVisible = ViewDataBinding.safeUnbox(libraryItemActionProgressVisible != null ? libraryItemActionProgressVisible.getValue() : null);
                if ((dirtyFlags & 0x14001000000l) != 0) {
                    if (actionProgressVisible) {
                            // Visible adds bit 42 (0x40000000000) and hidden adds bit 41
                            // (0x20000000000) to the local copy.
                            dirtyFlags |= 0x40000000000l;
                    }
                    else {
                            dirtyFlags |= 0x20000000000l;
                    }
                }
                // Example: getLibraryEnabled holds TRUE and syncBar is shown; FALSE or null hides
                // it with GONE. The progress value comes separately from slot 3.
                actionProgressVisibility = actionProgressVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x14002000000l) != 0) {
                LiveData<com.garmin.android.lib.userinterface.ProgressBar> libraryItemHeaderProgress = null;
                if (libraryItem != null) {
                    libraryItemHeaderProgress = libraryItem.getStatusProgress();
                }
                // Local id 26 belongs to the included status binding, so the header progress
                // LiveData uses slot 25 and the next LiveData resumes at 27.
                updateLiveDataRegistration(25, libraryItemHeaderProgress);
                if (libraryItemHeaderProgress != null) {
                    headerProgressValue = libraryItemHeaderProgress.getValue();
                }
            }
            if ((dirtyFlags & 0x14008000000l) != 0) {
                LiveData<IconButton> libraryItemSecondActionButton = null;
                if (libraryItem != null) {
                    libraryItemSecondActionButton = libraryItem.getShareButton();
                }
                // Slot 26 is skipped here because it is taken by the included camera status
                // binding.
                updateLiveDataRegistration(27, libraryItemSecondActionButton);
                if (libraryItemSecondActionButton != null) {
                    secondActionButtonValue = libraryItemSecondActionButton.getValue();
                }
            }
            if ((dirtyFlags & 0x14010000000l) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> libraryItemSecondSectionView = null;
                if (libraryItem != null) {
                    libraryItemSecondSectionView = libraryItem.getGroup1TitleBackground();
                }
                updateLiveDataRegistration(28, libraryItemSecondSectionView);
                if (libraryItemSecondSectionView != null) {
                    secondSectionViewValue = libraryItemSecondSectionView.getValue();
                }
            }
            if ((dirtyFlags & 0x14020000000l) != 0) {
                LiveData<TextButton> libraryItemSecondSectionButton = null;
                if (libraryItem != null) {
                    libraryItemSecondSectionButton = libraryItem.getGroup1SelectButton();
                }
                updateLiveDataRegistration(29, libraryItemSecondSectionButton);
                if (libraryItemSecondSectionButton != null) {
                    secondSectionButtonValue = libraryItemSecondSectionButton.getValue();
                }
            }
            if ((dirtyFlags & 0x14040000000l) != 0) {
                LiveData<IconButton> libraryItemFourthActionButton = null;
                if (libraryItem != null) {
                    libraryItemFourthActionButton = libraryItem.getCancelButton();
                }
                updateLiveDataRegistration(30, libraryItemFourthActionButton);
                if (libraryItemFourthActionButton != null) {
                    fourthActionButtonValue = libraryItemFourthActionButton.getValue();
                }
            }
            if ((dirtyFlags & 0x14080000000l) != 0) {
                LiveData<VMCommandIntf> libraryItemFirstActionCommand = null;
                if (libraryItem != null) {
                    libraryItemFirstActionCommand = libraryItem.getBackButtonClicked();
                }
                updateLiveDataRegistration(31, libraryItemFirstActionCommand);
                if (libraryItemFirstActionCommand != null) {
                    firstActionCommandValue = libraryItemFirstActionCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x14100000000l) != 0) {
                LiveData<Label> libraryItemMessageText = null;
                if (libraryItem != null) {
                    libraryItemMessageText = libraryItem.getAndroidTitleLabel();
                }
                updateLiveDataRegistration(32, libraryItemMessageText);
                if (libraryItemMessageText != null) {
                    messageTextValue = libraryItemMessageText.getValue();
                }
            }
            if ((dirtyFlags & 0x14200000000l) != 0) {
                LiveData<VMCommandIntf> libraryItemActionTextCommand = null;
                if (libraryItem != null) {
                    libraryItemActionTextCommand = libraryItem.getSelectButtonClicked();
                }
                updateLiveDataRegistration(33, libraryItemActionTextCommand);
                if (libraryItemActionTextCommand != null) {
                    actionTextCommandValue = libraryItemActionTextCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x14400000000l) != 0) {
                LiveData<Label> libraryItemHeaderTitle = null;
                if (libraryItem != null) {
                    libraryItemHeaderTitle = libraryItem.getStatusTitle();
                }
                updateLiveDataRegistration(34, libraryItemHeaderTitle);
                if (libraryItemHeaderTitle != null) {
                    headerTitleValue = libraryItemHeaderTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x14800000000l) != 0) {
                LiveData<Boolean> libraryItemFirstSectionVisible = null;
                if (libraryItem != null) {
                    libraryItemFirstSectionVisible = libraryItem.getGroup0HasItems();
                }
                updateLiveDataRegistration(35, libraryItemFirstSectionVisible);
                // A null or missing first-section flag collapses the first section group.
                boolean firstSectionVisible = ViewDataBinding.safeUnbox(libraryItemFirstSectionVisible != null ? libraryItemFirstSectionVisible.getValue() : null);
                if ((dirtyFlags & 0x14800000000l) != 0) {
                    if (firstSectionVisible) {
                            // Visible adds bit 46 (0x400000000000) and hidden adds bit 45
                            // (0x200000000000) to the local copy.
                            dirtyFlags |= 0x400000000000l;
                    }
                    else {
                            dirtyFlags |= 0x200000000000l;
                    }
                }
                // Example: getGroup0HasItems holds FALSE, so firstSectionVisibility is View.GONE
                // and contentGroup collapses in the write phase.
                firstSectionVisibility = firstSectionVisible ? View.VISIBLE : View.GONE;
            }
            // Bits 36 and 37 sit above bit 31, so these masks need the long literal. An int mask
            // would lose these field bits.
            if ((dirtyFlags & 0x15000000000l) != 0) {
                LiveData<Label> libraryItemFirstSectionTitle = null;
                if (libraryItem != null) {
                    libraryItemFirstSectionTitle = libraryItem.getGroup0HelpLabel();
                }
                updateLiveDataRegistration(36, libraryItemFirstSectionTitle);
                if (libraryItemFirstSectionTitle != null) {
                    firstSectionTitleValue = libraryItemFirstSectionTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x16000000000l) != 0) {
                LiveData<Label> libraryItemFirstSectionSubtext = null;
                if (libraryItem != null) {
                    libraryItemFirstSectionSubtext = libraryItem.getGroup0DetailLabel();
                }
                updateLiveDataRegistration(37, libraryItemFirstSectionSubtext);
                if (libraryItemFirstSectionSubtext != null) {
                    firstSectionSubtextValue = libraryItemFirstSectionSubtext.getValue();
                }
            }
        }
        // Each view write uses the same mask as its read above. A skipped read leaves the local
        // value null, and because the matching write is skipped too, that null never reaches the
        // view.
        if ((dirtyFlags & 0x14040000000l) != 0) {
            // bindImageButton and bindClick on the same view run under different masks. A new icon
            // does not rebind the click handler, and a new command does not rebind the icon.
            ViewAdapters.bindImageButton(this.backButton, fourthActionButtonValue);
        }
        if ((dirtyFlags & 0x14000001000l) != 0) {
            CommandAdapters.bindClick(this.backButton, fourthActionCommandValue);
        }
        // Bit 39 (detail) and bit 40 (invalidate all) are the only triggers. libraryItem changes
        // never push detail into the included binding.
        if ((dirtyFlags & 0x18000000000l) != 0) {
            // detail is passed even when null. No libraryItem LiveData feeds this call.
            this.header.setViewModel(detail);
        }
        if ((dirtyFlags & 0x14008000000l) != 0) {
            ViewAdapters.bindImageButton(this.playButton, secondActionButtonValue);
        }
        if ((dirtyFlags & 0x14000000400l) != 0) {
            CommandAdapters.bindClick(this.playButton, secondActionCommandValue);
        }
        if ((dirtyFlags & 0x14000000020l) != 0) {
            ViewAdapters.bindImageButton(this.nextButton, actionIconButtonValue);
        }
        if ((dirtyFlags & 0x14000040000l) != 0) {
            CommandAdapters.bindClick(this.nextButton, actionIconCommandValue);
        }
        if ((dirtyFlags & 0x14000000010l) != 0) {
            ViewAdapters.bindImageButton(this.shuffleButton, thirdActionButtonValue);
        }
        if ((dirtyFlags & 0x14000000004l) != 0) {
            CommandAdapters.bindClick(this.shuffleButton, thirdActionCommandValue);
        }
        if ((dirtyFlags & 0x14000000800l) != 0) {
            // rootLayout is written through ViewAdapters.bindView whenever slot 11, a new
            // libraryItem or a full invalidate is dirty.
            ViewAdapters.bindView(this.rootLayout, rootLayoutValue);
        }
        if ((dirtyFlags & 0x14000010000l) != 0) {
            ViewAdapters.bindView(this.divider, actionBarBackgroundValue);
        }
        if ((dirtyFlags & 0x14100000000l) != 0) {
            ViewAdapters.bindLabel(this.titleText, messageTextValue);
        }
        // All three content containers share one visibility value, so they always appear or
        // collapse together.
        if ((dirtyFlags & 0x14000004000l) != 0) {
            // setVisibility is called directly, not through an adapter, so View.VISIBLE and
            // View.GONE are applied exactly as computed.
            this.contentFrame.setVisibility(contentVisibility);
            this.leftPanel.setVisibility(contentVisibility);
            this.scrollView.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x14000020000l) != 0) {
            ViewAdapters.bindView(this.rightPanel, messageLayoutValue);
        }
        if ((dirtyFlags & 0x14000000200l) != 0) {
            ViewAdapters.bindLabel(this.countText, firstSectionTextValue);
        }
        if ((dirtyFlags & 0x16000000000l) != 0) {
            ViewAdapters.bindLabel(this.durationText, firstSectionSubtextValue);
        }
        if ((dirtyFlags & 0x15000000000l) != 0) {
            ViewAdapters.bindLabel(this.artistText, firstSectionTitleValue);
        }
        if ((dirtyFlags & 0x14000000100l) != 0) {
            ViewAdapters.bindTextButton(this.moreButton, firstSectionButtonValue);
        }
        // Both section buttons share one int command. The constant argument, 0 for the first
        // section and 1 for the second, tells the command which section was tapped. Keep these
        // indices stable.
        if ((dirtyFlags & 0x14000400000l) != 0) {
            // Index 0 marks the first section button.
            CommandAdapters.bindClickInt(this.moreButton, sectionButtonCommandValue, 0);
            // Index 1 marks the second section button.
            CommandAdapters.bindClickInt(this.shareButton, sectionButtonCommandValue, 1);
        }
        if ((dirtyFlags & 0x14000008000l) != 0) {
            ViewAdapters.bindView(this.emptyDivider, firstSectionViewValue);
        }
        if ((dirtyFlags & 0x14800000000l) != 0) {
            // Only contentGroup follows getGroup0HasItems. The second section's overlayGroup is
            // written at the end of the write phase.
            this.contentGroup.setVisibility(firstSectionVisibility);
        }
        if ((dirtyFlags & 0x14200000000l) != 0) {
            // On saveButton the click is bound before the TextButton value. When both masks match
            // in one pass, bindTextButton runs last.
            CommandAdapters.bindClick(this.saveButton, actionTextCommandValue);
        }
        if ((dirtyFlags & 0x14000000040l) != 0) {
            ViewAdapters.bindTextButton(this.saveButton, actionTextButtonValue);
        }
        if ((dirtyFlags & 0x14000002000l) != 0) {
            ViewAdapters.bindImageButton(this.closeButton, firstActionButtonValue);
        }
        if ((dirtyFlags & 0x14080000000l) != 0) {
            CommandAdapters.bindClick(this.closeButton, firstActionCommandValue);
        }
        if ((dirtyFlags & 0x14000000002l) != 0) {
            // deleteButton follows the same order: the click command first, then the TextButton
            // value from slot 21.
            CommandAdapters.bindClick(this.deleteButton, headerCommandValue);
        }
        if ((dirtyFlags & 0x14000200000l) != 0) {
            ViewAdapters.bindTextButton(this.deleteButton, headerButtonValue);
        }
        if ((dirtyFlags & 0x14002000000l) != 0) {
            // loadingBar receives the userinterface ProgressBar value from slot 25 through
            // ViewAdapters.bindProgressBar, not a raw integer.
            ViewAdapters.bindProgressBar(this.loadingBar, headerProgressValue);
        }
        if ((dirtyFlags & 0x14400000000l) != 0) {
            ViewAdapters.bindLabel(this.statusText, headerTitleValue);
        }
        // Progress is written before visibility, so a bar that becomes visible already shows the
        // current value.
        if ((dirtyFlags & 0x14000000008l) != 0) {
            this.syncBar.setProgress(actionProgressValue);
        }
        if ((dirtyFlags & 0x14001000000l) != 0) {
            // The visibility comes from bit 24, and the progress value just above comes from bit
            // 3.
            this.syncBar.setVisibility(actionProgressVisibility);
        }
        if ((dirtyFlags & 0x14000800000l) != 0) {
            ViewAdapters.bindLabel(this.syncText, actionTitleValue);
        }
        if ((dirtyFlags & 0x14000000001l) != 0) {
            ViewAdapters.bindLabel(this.albumText, secondSectionTextValue);
        }
        if ((dirtyFlags & 0x14000100000l) != 0) {
            ViewAdapters.bindLabel(this.genreText, secondSectionSubtextValue);
        }
        if ((dirtyFlags & 0x14000080000l) != 0) {
            ViewAdapters.bindLabel(this.yearText, secondSectionTitleValue);
        }
        if ((dirtyFlags & 0x14020000000l) != 0) {
            ViewAdapters.bindTextButton(this.shareButton, secondSectionButtonValue);
        }
        if ((dirtyFlags & 0x14010000000l) != 0) {
            ViewAdapters.bindView(this.overlayDivider, secondSectionViewValue);
        }
        if ((dirtyFlags & 0x14000000080l) != 0) {
            // Example: getGroup1HasItems emits FALSE, bit 7 is set, and this pass writes View.GONE
            // to overlayGroup without writing any other view of this binding.
            this.overlayGroup.setVisibility(secondSectionVisibility);
        }
        // Included bindings are flushed after this binding's own views. The status binding has
        // then already received any new detail view model set above.
        ViewDataBinding.executeBindingsOn(this.optionsPanel);
        // Both children are flushed on every pass of this binding, whatever bits were set,
        // including a pass triggered by bit 26 alone.
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
