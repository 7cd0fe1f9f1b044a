/*
 * Binds a vehicle-locating view state onto a screen with title and subtitle text, an action
 * button, and a spacer and content layout that share one page background. It also drives two
 * includes: a header built from the nav bar without a right-hand side, and a button-list footer.
 * Six LiveData values each own a low bit of dirtyFlags, and the two include bindings own 0x04 and
 * 0x40; setViewState adds 0x100 and invalidateAll sets 0x200. executeBindings snapshots and clears
 * the flags, then re-reads and re-subscribes only the values whose masks are hit. It writes those
 * values, hands the whole view state to the footer, and flushes footer then header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.R;
import app.dashboard.LocateVehicleViewModel;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class VehicleSelectionBinding extends ScreenHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    // One bit per observed field, 0x100 for the view state and 0x200 for a full rebind.
    private long dirtyFlags = -1L;

    public VehicleSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Ten slots: 0 is the root layout, 1 to 4 are directly bound views, 5 and 6 are the two
        // includes, and 7 to 9 are the guidelines and the spacer listed in viewIds.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 10, includedLayouts, viewIds));
    }

    private VehicleSelectionBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View rootView,
            @NonNull Object[] bindings) {
        // There are eight observable slots, ids 0 to 7. The casts take slots out of numeric order
        // to fit the super constructor's parameter order, so changing the order on either side
        // breaks the casts.
        super(bindingComponent, rootView, 8, (TextView) bindings[4], (TextView) bindings[2], (View) bindings[9], (NavBarNoRhsBinding) bindings[6], (View) bindings[1], (ConstraintLayout) bindings[0], (Guideline) bindings[7], (Guideline) bindings[8], (ScrollScreenBinding) bindings[5], (Button) bindings[3]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Both includes are registered as contained bindings, so their rebind requests go through
        // this binding.
        this.setContainedBinding(this.includedHeader);
        this.spacer.setTag(null);
        this.contentLayout.setTag(null);
        this.setContainedBinding(this.includedFooter);
        this.actionButton.setTag(null);
        this.setRootTag(rootView);
        // Schedules the first full bind.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The footer is checked before the header; either one being pending makes this whole
        // binding pending.
        if (this.includedFooter.hasPendingBindings()) {
            return true;
        } else {
            return this.includedHeader.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 lies in every mask, including the footer's 0x300, so this bit alone refreshes
            // every value and hands the footer the view state again.
            this.dirtyFlags = 512L;
        }

        this.includedFooter.invalidateAll();
        this.includedHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the registration slots: 0 is the view-live button, 1 the page
        // background, 3 the navigation bar, 4 the back command, 5 the bottom label and 7 the map
        // overlay label. Slots 2 and 6 receive the footer and header bindings themselves.
        // Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeScreenModel((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeHeaderModel((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeButtonListModel((ScrollScreenBinding) object, fieldId);
            case 3:
                return this.onChangeFooterModel((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeTitleModel((MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeSubtitleModel((MutableLiveData) object, fieldId);
            case 6:
                return this.onChangeNavBarNoRhsModel((NavBarNoRhsBinding) object, fieldId);
            case 7:
                return this.onChangeSelectionModel((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their LiveData observers follow this screen's
        // lifecycle.
        this.includedFooter.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // The layout variable is named viewModel but is routed into setViewState; any other id
        // returns false.
        if (BR.viewModel == variableId) {
            this.setViewState((LocateVehicleViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewState(@Nullable LocateVehicleViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // 0x100 is in every mask, so a new view state re-reads every value and re-registers
            // every observer.
            this.dirtyFlags |= 256L;
        }

        // Notifies under BR.viewModel, the same id that setVariable accepts.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshotting and clearing under one lock keeps bits set during binding for the next
            // pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        com.garmin.android.lib.userinterface.Label titleLabel = null;
        VMCommandIntf backCommand = null;
        com.garmin.android.lib.userinterface.View pageBackground = null;
        NavigationBar navigationBar = null;
        IconTextButton viewLiveButton = null;
        Label subtitleLabel = null;
        LocateVehicleViewModel viewState = this.viewState;
        // 0x3BB is the union of the six LiveData bits 0x01, 0x02, 0x08, 0x10, 0x20 and 0x80 with
        // 0x300. For example, a map overlay label change sets 0x80; only 0x380 matches, so
        // subtitleLabel alone is read and bound to subtitleText.
        if ((955L & flags) != 0L) {
            if ((flags & 769L) != 0L) {
                LiveData buttonData = null;
                if (viewState != null) {
                    buttonData = viewState.getViewLiveButtonLiveData();
                }

                // With a null view state this removes slot 0's observer and leaves the button
                // null, which is then passed to bindIconTextButton.
                this.updateLiveDataRegistration(0, buttonData);
                if (buttonData != null) {
                    viewLiveButton = (IconTextButton) buttonData.getValue();
                }
            }

            if ((flags & 770L) != 0L) {
                LiveData backgroundData = null;
                if (viewState != null) {
                    backgroundData = viewState.getPageBackgroundLiveData();
                }

                this.updateLiveDataRegistration(1, backgroundData);
                if (backgroundData != null) {
                    pageBackground = (com.garmin.android.lib.userinterface.View) backgroundData.getValue();
                }
            }

            if ((flags & 776L) != 0L) {
                LiveData navBarData = null;
                if (viewState != null) {
                    navBarData = viewState.getNavBarLiveData();
                }

                // Slot 3 gives the navigation bar dirty bit 0x08, hence its mask 0x308.
                this.updateLiveDataRegistration(3, navBarData);
                if (navBarData != null) {
                    navigationBar = (NavigationBar) navBarData.getValue();
                }
            }

            if ((flags & 784L) != 0L) {
                LiveData backCommandData = null;
                if (viewState != null) {
                    backCommandData = viewState.getBackButtonCommandLiveData();
                }

                this.updateLiveDataRegistration(4, backCommandData);
                if (backCommandData != null) {
                    backCommand = (VMCommandIntf) backCommandData.getValue();
                }
            }

            if ((flags & 800L) != 0L) {
                LiveData titleData = null;
                if (viewState != null) {
                    titleData = viewState.getBottomLabelLiveData();
                }

                // The bottom label is written to titleText, and the map overlay label read below
                // is written to subtitleText.
                this.updateLiveDataRegistration(5, titleData);
                if (titleData != null) {
                    titleLabel = (com.garmin.android.lib.userinterface.Label) titleData.getValue();
                }
            }

            if ((flags & 896L) != 0L) {
                LiveData subtitleData = null;
                if (viewState != null) {
                    subtitleData = viewState.getMapOverlayLabelLiveData();
                }

                // Slot 7 gives dirty bit 0x80, hence the mask 0x380.
                this.updateLiveDataRegistration(7, subtitleData);
                if (subtitleData != null) {
                    subtitleLabel = (com.garmin.android.lib.userinterface.Label) subtitleData.getValue();
                }
            }
        }

        // Each write uses the same mask as its read, so a local that was never read in this pass
        // is not written as null.
        if ((flags & 800L) != 0L) {
            ViewAdapters.bindLabel(this.titleText, titleLabel);
        }

        if ((flags & 896L) != 0L) {
            ViewAdapters.bindLabel(this.subtitleText, subtitleLabel);
        }

        if ((flags & 784L) != 0L) {
            this.includedHeader.setCommand(backCommand);
        }

        if ((flags & 776L) != 0L) {
            this.includedHeader.setNavigationBar(navigationBar);
        }

        if ((flags & 770L) != 0L) {
            // One mask covers both views, so the spacer and the content layout always receive the
            // same background value.
            ViewAdapters.bindViewPlain(this.spacer, pageBackground);
            ViewAdapters.bindViewPlain(this.contentLayout, pageBackground);
        }

        if ((flags & 768L) != 0L) {
            // 0x300 contains no LiveData bit, so the footer is updated only when the view state
            // object itself changes; it receives that object directly, possibly null.
            this.includedFooter.setViewModel(viewState);
        }

        if ((flags & 769L) != 0L) {
            ViewAdapters.bindIconTextButton(this.actionButton, viewLiveButton);
        }

        // Flushes the footer first, then the header, within this same pass.
        executeBindingsOn(this.includedFooter);
        executeBindingsOn(this.includedHeader);
    }

    private boolean onChangeScreenModel(MutableLiveData liveData, int fieldId) {
        // Only field id 0, the whole-value change, sets the bit; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeHeaderModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeButtonListModel(ScrollScreenBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFooterModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitleModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSubtitleModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeNavBarNoRhsModel(NavBarNoRhsBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Records a change to the header binding; hasPendingBindings treats any nonzero
                // flag as pending.
                this.dirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSelectionModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    static {
        // Size 10 matches the count given to mapBindings. The two include names pair in order with
        // slots 5 and 6 and their layouts, which the constructor casts to ScrollScreenBinding and
        // NavBarNoRhsBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[] { "vehicle_selection_button_list", "default_nav_bar_no_rhs" }, new int[] { 5, 6 }, new int[] { R.layout.vehicle_selection_button_list, R.layout.default_nav_bar_no_rhs });
        viewIds = new SparseIntArray();
        // The guidelines in slots 7 and 8 and the spacer in slot 9 are found by id rather than by
        // binding tag.
        viewIds.put(R.id.startGuideline, 7);
        viewIds.put(R.id.endGuideline, 8);
        viewIds.put(R.id.spacer, 9);
    }
}
