/*
 * Keeps a detail panel's views in step with a MediaItemBinder model by means of a 64-bit dirty
 * mask. Setting the model, or getting a change callback from it, only sets bits under the object
 * lock and asks for a rebind. executeBindings later copies and clears the mask, calls only the
 * getters whose bits are set, and pushes each value to one view through ViewBinder. Bit 0 means
 * the whole model changed, bits 1 to 13 each stand for one observed property, and bit 14 is the
 * full-refresh bit from invalidateAll. Each view's mask is therefore bit 0 plus bit 14 plus that
 * view's own property bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ViewBinder;
import app.vault.MediaItemBinder;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

public class FeatureDetailBinding extends DetailPanelBinding {

    /**
     * Both lookups are null, so mapBindings gets no included layouts and no id table, and it finds
     * all 14 views through the binding tags in the layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 of the mapped bindings is the layout root; it is kept here because the superclass
     * receives only slots 1 to 13.
     */
    private final ConstraintLayout rootLayout2;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's final invalidateAll replaces it with the
     * full-refresh bit before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FeatureDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        // Resolves the 14 tagged views under root into an array indexed by slot and passes that
        // array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private FeatureDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The literal 1 is the local field count and matches the single observable slot 0 that
        // setViewModel registers the model in. Slots 1 to 13 are cast to the view types the
        // superclass expects.
        super(bindingComponent, root, 1, (TextView) bindings[11], (TextView) bindings[13], (ImageView) bindings[5], (ImageView) bindings[3], (View) bindings[4], (ConstraintLayout) bindings[7], (TextView) bindings[10], (ImageView) bindings[6], (ProgressBar) bindings[2], (View) bindings[1], (TextView) bindings[12], (Button) bindings[9], (ProgressBar) bindings[8]);
        // Clears the binding tags once each view has been located, since the views are now reached
        // through fields.
        titleView.setTag(null);
        subtitleView.setTag(null);
        iconView.setTag(null);
        badgeView.setTag(null);
        rootLayout2 = (ConstraintLayout) bindings[0];
        rootLayout2.setTag(null);
        divider.setTag(null);
        rootLayout.setTag(null);
        statusText.setTag(null);
        chevronIcon.setTag(null);
        loadingBar.setTag(null);
        footerDivider.setTag(null);
        actionText.setTag(null);
        actionButton.setTag(null);
        sectionProgress.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks every view for a first pass even before a model is set. With a null model, every
        // view is bound with null, and the divider gets visibility 0, which is View.VISIBLE.
        invalidateAll();
    }

    /**
     * Determines if any bindings have changed.
     *
     * @return true if bindings have changed; false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-refresh bit left by construction, counts as pending
        // until executeBindings clears the mask.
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
            // Only bit 14 is set, and every view mask in executeBindings includes it, so all
            // thirteen bound views are refreshed; overwriting instead of OR-ing therefore loses
            // nothing.
            mDirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local slot 0 is ever registered, so any other slot id reports no change.
        switch (localFieldId) {
            case 0: {
                return onViewModelChanged((app.vault.MediaItemBinder) object, fieldId);
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean isVariableSet = true;
        // Only variable id 203 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (203 == variableId) {
            setViewModel((app.vault.MediaItemBinder) variable);
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }

    public void setViewModel(final app.vault.MediaItemBinder ViewModel) {
        // Ties the model to observable slot 0, so its property change callbacks arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0 is part of every view mask, so a new model, or null, causes every value to be
            // reread and all thirteen views to be rebound.
            mDirtyFlags |= 1L;
        }
        // Reports the change to listeners on this binding under the same id, 203, that setVariable
        // accepts.
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change arriving during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.garmin.android.lib.userinterface.View footerDividerValue = null;
        Label actionTextValue = null;
        Label statusTextValue = null;
        TextButton actionButtonValue = null;
        com.garmin.android.lib.userinterface.ProgressBar loadingBarValue = null;
        Label detailTextValue = null;
        Label subtitleValue = null;
        com.garmin.android.lib.userinterface.ProgressBar sectionProgressValue = null;
        // calculated binding values from view model
        com.garmin.android.lib.userinterface.ImageView dividerValue = null;
        com.garmin.android.lib.userinterface.View statusBackgroundValue = null;
        int iconImageValue = 0;
        String badgeUrl = null;
        com.garmin.android.lib.userinterface.ImageView iconValue = null;
        MediaItemBinder viewModel = this.viewModel;

        // 32767 is 0x7FFF, bits 0 to 14, so this block is skipped only when none of the known bits
        // is set.
        if ((dirtyFlags & 32767L) != 0) {
            // 16387 is 0x4000 | 0x2 | 0x1, so a full refresh, a new model, or fieldId 193 (bit
            // 0x2) rereads this value. For example, a lone 193 callback leaves dirtyFlags at 2; 2
            // & 16387 is nonzero while 2 & 16513 is zero, so only this value and the footer
            // divider are touched.
            if ((dirtyFlags & 16387L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thumbnailPlaceholder2
                    footerDividerValue = viewModel.getThumbnailPlaceholder();
                }
            }
            if ((dirtyFlags & 16513L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusBackground2
                    statusBackgroundValue = viewModel.getStatusBackground();
                }
            }
            if ((dirtyFlags & 16641L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uploadProgress2
                    sectionProgressValue = viewModel.getUploadProgress();
                }
            }
            // The other masks follow the same pattern of bits 0 and 14 plus one property bit; here
            // 20481 is 0x4000 | 0x1000 | 0x1, matching fieldId 194.
            if ((dirtyFlags & 20481L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time2
                    actionTextValue = viewModel.getTime();
                }
            }
            if ((dirtyFlags & 24577L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deviceName2
                    subtitleValue = viewModel.getDeviceName();
                }
            }
            if ((dirtyFlags & 17409L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusLabel2
                    statusTextValue = viewModel.getStatusLabel();
                }
            }
            if ((dirtyFlags & 16449L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtypeIcon2
                    iconValue = viewModel.getSubtypeIcon();
                }
            }
            if ((dirtyFlags & 16897L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uploadButton2
                    actionButtonValue = viewModel.getUploadButton();
                }
            }
            if ((dirtyFlags & 16389L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thumbnailLoadingProgress2
                    loadingBarValue = viewModel.getThumbnailLoadingProgress();
                }
            }
            if ((dirtyFlags & 18433L) != 0) {
                if (viewModel != null) {
                    // read viewModel.date2
                    detailTextValue = viewModel.getDate();
                }
            }
            // If the model is null, the visibility stays 0, and the divider is still set visible
            // in the pass below.
            if ((dirtyFlags & 16401L) != 0) {
                // read viewModel.selectedVisibility
                if (viewModel != null) {
                    iconImageValue = viewModel.getSelectedVisibility();
                }
            }
            if ((dirtyFlags & 16393L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thumbnailPath2
                    badgeUrl = viewModel.getThumbnailPath();
                }
            }
            // The link icon read here is bound to iconView below, not to the divider.
            if ((dirtyFlags & 16417L) != 0) {
                if (viewModel != null) {
                    // read viewModel.linkIcon2
                    dividerValue = viewModel.getLinkIcon();
                }
            }
        }

        // The second pass uses the same masks, so a view is touched only when its value was just
        // read, and a null value is still passed to ViewBinder whenever the bit is set. Views
        // whose bits are clear keep their last bound state.
        if ((dirtyFlags & 18433L) != 0) {
            ViewBinder.bindLabel(this.titleView, detailTextValue);
        }
        if ((dirtyFlags & 24577L) != 0) {
            ViewBinder.bindLabel(this.subtitleView, subtitleValue);
        }
        if ((dirtyFlags & 16417L) != 0) {
            ViewBinder.bindImage(this.iconView, dividerValue);
        }
        if ((dirtyFlags & 16393L) != 0) {
            ViewBinder.loadImageUrl(this.badgeView, badgeUrl);
        }
        if ((dirtyFlags & 16401L) != 0) {
            // The int from getSelectedVisibility is used directly as a View visibility constant.
            this.divider.setVisibility(iconImageValue);
        }
        if ((dirtyFlags & 16513L) != 0) {
            // The status background is applied to the whole panel layout rather than to a single
            // child view.
            ViewBinder.bindViewPlain(this.rootLayout, statusBackgroundValue);
        }
        if ((dirtyFlags & 17409L) != 0) {
            ViewBinder.bindLabel(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 16449L) != 0) {
            ViewBinder.bindImage(this.chevronIcon, iconValue);
        }
        if ((dirtyFlags & 16389L) != 0) {
            ViewBinder.bindProgressBar(this.loadingBar, loadingBarValue);
        }
        if ((dirtyFlags & 16387L) != 0) {
            ViewBinder.bindViewPlain(this.footerDivider, footerDividerValue);
        }
        if ((dirtyFlags & 20481L) != 0) {
            ViewBinder.bindLabel(this.actionText, actionTextValue);
        }
        if ((dirtyFlags & 16897L) != 0) {
            ViewBinder.bindTextButton(this.actionButton, actionButtonValue);
        }
        if ((dirtyFlags & 16641L) != 0) {
            ViewBinder.bindProgressBar(this.sectionProgress, sectionProgressValue);
        }
    }

    /**
     * Turns a property id reported by the model into one dirty bit. fieldId 0 sets bit 0, the same
     * bit as a new model, so every view refreshes. Returning true makes ViewDataBinding schedule a
     * rebind; ids this layout does not use return false and cause no work.
     */
    private boolean onViewModelChanged(app.vault.MediaItemBinder ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 191) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 192) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 159) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 184) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 201) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 194) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
}
