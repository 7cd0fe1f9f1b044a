/*
 * Binds a DashboardPresenter's LiveData properties to a dashboard layout: an image view, the root
 * background, a divider, back and menu image buttons with their click commands, and a title text.
 * The dirtyFlags bitmask, guarded by synchronized(this), is the shared state. Bits 0x1 to 0x80
 * each mark one observed LiveData slot, 0x100 marks a new presenter and 0x200 a full invalidation.
 * LiveData observers reach onFieldChange, while setViewModel and invalidateAll set the high bits
 * and request a rebind. executeBindings then takes and clears the mask, re-reads only the dirty
 * properties, re-registers their LiveData and pushes the values into the views through
 * ViewAdapters and CommandAdapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class DashboardFragmentBinding extends FragmentDashboardBinding {

    /**
     * Null means the layout has no include tags to resolve, so mapBindings only fills the eight
     * view slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to binding slots for views that mapBindings must find by id rather than by
     * binding tag; here the two ids fill slots 6 and 7.
     */
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(2131296618, 6);
        viewIdIndex.put(2131296617, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the mask to 0x200.
     */
    private long dirtyFlags = -1L;

    public DashboardFragmentBinding(@NonNull DataBindingComponent bindingComponent,
                          @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of eight views indexed by
        // slot, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts,
                viewIdIndex));
    }

    private DashboardFragmentBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Slot order matters here: indexes 1 to 5 and 7, 6 must match the superclass constructor's
        // parameter order, and slot 0 is kept separately as the root layout.
        super(bindingComponent, root, 8
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[7]
                , (NestedScrollView) bindings[6]
                , (View) bindings[2]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[4]
                , (TextView) bindings[5]
        );

        // Clearing the tags that mapBindings used to locate these views keeps a later lookup from
        // treating them as unbound layout views.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.title.setTag(null);
        // setRootTag lets the base class find this binding again from the root view; invalidateAll
        // must come after it so the first pass binds every property.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding of this {@link DashboardFragmentBinding} dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x200 rather than OR-ing it in is enough because 0x200 is inside every
            // section mask (0x301 to 0x380), so each property is re-read anyway.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Are there any bindings that still have to be executed?
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including a single slot bit such as 0x4, means executeBindings
            // still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the binding dirty when one of the observed {@link LiveData} fields changes.
     *
     * @param localFieldId Index of the observed field.
     * @param object       The observed object.
     * @param fieldId      Id of the changed property.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, not
        // the order of the handlers below. For example slot 1 holds getBackground although it is
        // routed to onChangeTitle. Each handler just sets that slot's bit, so routing and bit must
        // stay paired by slot.
        switch (localFieldId) {
            case 0: {
                return onChangeCommand((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeTitle((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeLabel((LiveData) object, fieldId);
            }
            case 3: {
                return onChangeSelection((LiveData) object, fieldId);
            }
            case 4: {
                return onChangeVisibility((LiveData) object, fieldId);
            }
            case 5: {
                return onChangeSubtitle((LiveData) object, fieldId);
            }
            case 6: {
                return onChangeBadge((LiveData) object, fieldId);
            }
            case 7: {
                return onChangeIcon((LiveData) object, fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Each handler sets one bit and returns true only for fieldId 0, the whole-value change a
     * LiveData reports; returning true lets the base class schedule the rebind, any other id is
     * ignored.
     */
    private boolean onChangeCommand(LiveData localCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge(LiveData localBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(LiveData localIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(LiveData localSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(LiveData localVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(LiveData localLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LiveData localTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelection(LiveData localSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids return false so the caller can tell that this layout does not
        // declare that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DashboardPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x100 is in every section mask, so a new presenter, even null, makes
            // executeBindings re-read and re-register all eight LiveData slots.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged tells observers of this binding that viewModel changed; the rebind
        // is then queued and not run inline.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared in one locked step, so a change that arrives while
            // views are being updated sets a fresh bit for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // define any local variables
        DashboardPresenter viewModel = this.viewModel;

        // Each pair is a LiveData and its current value; both stay null when the presenter or the
        // LiveData is null, so the adapters then receive null.
        LiveData<VMCommandIntf> selectionCommand4ViewModelNavBarLeftButtonCommand = null;
        VMCommandIntf selectionCommand4 = null;

        LiveData<com.garmin.android.lib.userinterface.View> background12ViewModelGetBackground1 = null;
        com.garmin.android.lib.userinterface.View background12 = null;

        LiveData<Label> title2ViewModelAndroidTitleLabel = null;
        Label title = null;

        LiveData<com.garmin.android.lib.userinterface.ImageView> backgroundImage5ViewModelGetBackgroundImage = null;
        com.garmin.android.lib.userinterface.ImageView backgroundImage = null;

        LiveData<VMCommandIntf> selectionCommand3ViewModelNavBarRightButtonCommand = null;
        VMCommandIntf selectionCommand3 = null;

        LiveData<com.garmin.android.lib.userinterface.View> navBar1ViewModelNavBar = null;
        com.garmin.android.lib.userinterface.View navBar1 = null;

        LiveData<IconButton> icon2ViewModelNavBarRightButton = null;
        IconButton menuButton = null;

        LiveData<IconButton> menuButton4ViewModelNavBarLeftButton = null;
        IconButton icon = null;

        // 0x3ff covers all ten bits, so this guard only skips the reads when nothing at all is
        // dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each section fires on its own slot bit or on either high bit. Example: a change in
            // slot 2 gives mask 0x4, so only the 0x304 section runs, and only bindLabel is called
            // below.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.navBarLeftButtonCommand
                    selectionCommand4ViewModelNavBarLeftButtonCommand = viewModel.getNavBarLeftButtonCommand();
                }
                // Registration happens even when the LiveData is null, so replacing the presenter
                // drops the observer on the old slot 0 LiveData and watches the new one.
                updateLiveDataRegistration(0, selectionCommand4ViewModelNavBarLeftButtonCommand);

                if (selectionCommand4ViewModelNavBarLeftButtonCommand != null) {
                    // read viewModel.navBarLeftButtonCommand.value
                    selectionCommand4 = selectionCommand4ViewModelNavBarLeftButtonCommand.getValue();
                }
            }
            // Slot 1 holds getBackground, so its bit 0x2 is the one onChangeTitle sets; the same
            // bit gates bindViewPlain on the root layout below.
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Background12
                    background12ViewModelGetBackground1 = viewModel.getBackground();
                }
                updateLiveDataRegistration(1, background12ViewModelGetBackground1);

                if (background12ViewModelGetBackground1 != null) {
                    // read viewModel.Background12.value
                    background12 = background12ViewModelGetBackground1.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.AndroidTitleLabel
                    title2ViewModelAndroidTitleLabel = viewModel.getAndroidTitleLabel();
                }
                // Slot numbers here must match the case labels in onFieldChange, since that is how
                // a change is traced back to its section.
                updateLiveDataRegistration(2, title2ViewModelAndroidTitleLabel);

                if (title2ViewModelAndroidTitleLabel != null) {
                    // read viewModel.AndroidTitleLabel.value
                    title = title2ViewModelAndroidTitleLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.BackgroundImage
                    backgroundImage5ViewModelGetBackgroundImage = viewModel.getBackgroundImage();
                }
                updateLiveDataRegistration(3, backgroundImage5ViewModelGetBackgroundImage);

                if (backgroundImage5ViewModelGetBackgroundImage != null) {
                    // read viewModel.BackgroundImage.value
                    backgroundImage = backgroundImage5ViewModelGetBackgroundImage.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.navBarRightButtonCommand
                    selectionCommand3ViewModelNavBarRightButtonCommand = viewModel.getNavBarRightButtonCommand();
                }
                updateLiveDataRegistration(4, selectionCommand3ViewModelNavBarRightButtonCommand);

                if (selectionCommand3ViewModelNavBarRightButtonCommand != null) {
                    // read viewModel.navBarRightButtonCommand.value
                    selectionCommand3 = selectionCommand3ViewModelNavBarRightButtonCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.NavBar
                    navBar1ViewModelNavBar = viewModel.getNavBar();
                }
                updateLiveDataRegistration(5, navBar1ViewModelNavBar);

                if (navBar1ViewModelNavBar != null) {
                    // read viewModel.NavBar.value
                    navBar1 = navBar1ViewModelNavBar.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.navBarRightButton
                    icon2ViewModelNavBarRightButton = viewModel.getNavBarRightButton();
                }
                updateLiveDataRegistration(6, icon2ViewModelNavBarRightButton);

                if (icon2ViewModelNavBarRightButton != null) {
                    // read viewModel.navBarRightButton.value
                    menuButton = icon2ViewModelNavBarRightButton.getValue();
                }
            }
            // Slot 7's value, navBarLeftButton, lands in the local named icon and is later bound
            // to backButton, not to the icon view.
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.navBarLeftButton
                    menuButton4ViewModelNavBarLeftButton = viewModel.getNavBarLeftButton();
                }
                updateLiveDataRegistration(7, menuButton4ViewModelNavBarLeftButton);

                if (menuButton4ViewModelNavBarLeftButton != null) {
                    // read viewModel.navBarLeftButton.value
                    icon = menuButton4ViewModelNavBarLeftButton.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x308L) != 0) {
            // The view updates run after all reads, each gated by the same mask as the section
            // that produced its value, so an unchanged property is not rebound.
            ViewAdapters.bindImage(this.icon, backgroundImage);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, background12);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ViewAdapters.bindViewPlain(this.divider, navBar1);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The back button gets its image from navBarLeftButton (bit 0x80) and its click
            // command from navBarLeftButtonCommand (bit 0x1), so either can change alone.
            ViewAdapters.bindImageButton(this.backButton, icon);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            CommandAdapters.bindClick(this.backButton, selectionCommand4);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The local menuButton holds navBarRightButton's value from slot 6.
            ViewAdapters.bindImageButton(this.menuButton, menuButton);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // bindClick may receive null when the presenter or its command LiveData is null.
            CommandAdapters.bindClick(this.menuButton, selectionCommand3);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The title LiveData is slot 2, bit 0x4, which onChangeLabel sets.
            ViewAdapters.bindLabel(this.title, title);
        }
    }
}
