/*
 * Binds a dashboard tile to its presenter. Five LiveData values from the presenter drive the
 * root's visibility, the icon, the title, and a click command and background on the divider view.
 * Each LiveData change or presenter swap sets one bit in dirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits under the object lock, then refreshes only
 * the views whose mask matches. Bit 32 marks a new presenter and bit 64 a full invalidation; every
 * mask includes both, so either one re-reads and re-registers all five LiveData sources.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class DashboardSummaryBinding extends TileBinding {

    /**
     * Both are null because the layout has no included layouts and no extra id-mapped views for
     * mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    // One bit per observed field and per variable; a set bit means that part still has to be bound.
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public DashboardSummaryBinding(DataBindingComponent component, View root) {
        // Maps 4 views into an array. The private constructor reads slot 0 as the root layout, 1
        // as the title, 2 as the divider and 3 as the icon.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIdMap));
    }

    private DashboardSummaryBinding(DataBindingComponent component, View root, Object[] args) {
        // Five local field slots, one per observed LiveData, numbered 0 to 4 to match the cases in
        // onFieldChange.
        super(component, root, 5, (ImageView) args[3], (TextView) args[1], (View) args[2]);
        // -1 marks every bit dirty, but invalidateAll below replaces it with 64, which still
        // selects every binding step.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) args[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show no presenter data until that pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 64 alone satisfies every mask in executeBindings, so
            // any bits already pending add nothing.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed LiveData slot to its dirty bit: 0 to 1 (image), 1 to 2 (visibility),
        // 2 to 4 (label), 3 to 8 (command), 4 to 16 (background). An unknown slot returns false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeModelImage((LiveData) object, fieldId);
            case 1:
                return onChangeModelVisible((LiveData) object, fieldId);
            case 2:
                return onChangeModelLabel((LiveData) object, fieldId);
            case 3:
                return onChangeModelCommand((LiveData) object, fieldId);
            case 4:
                return onChangeModelView((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelImage(LiveData<com.garmin.android.lib.userinterface.ImageView> liveData, int fieldId) {
        // LiveData changes report fieldId 0. Any other id is ignored and returns false, and the
        // same check appears in each handler below.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCommand(LiveData<VMCommandIntf> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabel(LiveData<Label> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelView(LiveData<com.garmin.android.lib.userinterface.View> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the viewModel variable is accepted; returning false tells the caller the id is not
        // handled here. A value of another type fails the cast with ClassCastException.
        if (BR.viewModel != variableId) {
            return false;
        }
        setItemData((DashboardPresenter) value);
        return true;
    }

    @Override
    public void setItemData(DashboardPresenter itemData) {
        // The presenter is stored before bit 32 is set, so the rebind reads the new instance. A
        // null presenter makes every value null and hides the root, because the visibility unboxes
        // to false.
        this.itemData = itemData;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long originalFlags;
        // Snapshot and clear under the lock. Changes that arrive during this pass then set fresh
        // bits and request another pass instead of being lost.
        synchronized (this) {
            originalFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardPresenter presenter = this.itemData;
        int visibility;
        VMCommandIntf command;
        com.garmin.android.lib.userinterface.View background;
        Label label;
        com.garmin.android.lib.userinterface.ImageView image;
        // 0x7f covers all seven dirty bits. Only when none is set does the else branch apply, and
        // then no apply step below matches either.
        if ((0x7fL & originalFlags) != 0L) {
            // 0x61 is the image change (1), the presenter (32) and the invalidation (64). For
            // example, flags 0x02 from a visibility change skip this block and leave image null.
            // The later apply step uses the same mask, so the icon is not touched.
            if ((originalFlags & 0x61L) != 0L) {
                LiveData<?> whereToSearchIcon;
                if (presenter != null) {
                    whereToSearchIcon = presenter.getWhereToSearchIcon();
                } else {
                    whereToSearchIcon = null;
                }
                // Moves the observer in slot 0 to the current LiveData, or drops it when null, so
                // later changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, whereToSearchIcon);
                if (whereToSearchIcon != null) {
                    image = (com.garmin.android.lib.userinterface.ImageView) whereToSearchIcon.getValue();
                } else {
                    image = null;
                }
            } else {
                image = null;
            }
            long visibleFlags = originalFlags & 0x62L;
            if (visibleFlags != 0L) {
                LiveData<?> whereToCardVisible;
                if (presenter != null) {
                    whereToCardVisible = presenter.getWhereToCardVisible();
                } else {
                    whereToCardVisible = null;
                }
                updateLiveDataRegistration(1, whereToCardVisible);
                // safeUnbox turns a missing LiveData or a null value into false.
                boolean flag = ViewDataBinding.safeUnbox(
                        whereToCardVisible != null ? (Boolean) whereToCardVisible.getValue() : null);
                if (visibleFlags != 0L) {
                    originalFlags |= flag ? 256L : 128L;
                }
                // false maps to 8 (View.GONE) and true to 0 (View.VISIBLE); for example, a null
                // presenter yields GONE.
                if (!flag) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
            } else {
                visibility = 0;
            }
            if ((originalFlags & 0x64L) != 0L) {
                LiveData<?> whereToTitleLabel;
                if (presenter != null) {
                    whereToTitleLabel = presenter.getWhereToTitleLabel();
                } else {
                    whereToTitleLabel = null;
                }
                updateLiveDataRegistration(2, whereToTitleLabel);
                if (whereToTitleLabel != null) {
                    label = (Label) whereToTitleLabel.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((originalFlags & 0x68L) != 0L) {
                LiveData<?> whereToButtonCommand;
                if (presenter != null) {
                    whereToButtonCommand = presenter.getWhereToButtonCommand();
                } else {
                    whereToButtonCommand = null;
                }
                updateLiveDataRegistration(3, whereToButtonCommand);
                if (whereToButtonCommand != null) {
                    command = (VMCommandIntf) whereToButtonCommand.getValue();
                } else {
                    command = null;
                }
            } else {
                command = null;
            }
            if ((originalFlags & 0x70L) != 0L) {
                LiveData<?> whereToSearchFieldBackground;
                if (presenter != null) {
                    whereToSearchFieldBackground = presenter.getWhereToSearchFieldBackground();
                } else {
                    whereToSearchFieldBackground = null;
                }
                updateLiveDataRegistration(4, whereToSearchFieldBackground);
                if (whereToSearchFieldBackground != null) {
                    background = (com.garmin.android.lib.userinterface.View) whereToSearchFieldBackground.getValue();
                } else {
                    background = null;
                }
            } else {
                background = null;
            }
        } else {
            label = null;
            background = null;
            visibility = 0;
            image = null;
            command = null;
        }
        // Views are written only after all values are read. Each write is guarded by the same mask
        // that read its value, so a default null never overwrites a view whose source did not
        // change.
        if ((originalFlags & 0x62L) != 0L) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((originalFlags & 0x61L) != 0L) {
            ViewAdapters.bindImage(this.icon, image);
        }
        if ((0x64L & originalFlags) != 0L) {
            ViewAdapters.bindLabel(this.title, label);
        }
        if ((originalFlags & 0x68L) != 0L) {
            // The click command here and the background below both target the divider view. The
            // command follows bit 8 and the background follows bit 16.
            CommandAdapters.bindClick(this.divider, command);
        }
        if ((originalFlags & 0x70L) != 0L) {
            ViewAdapters.bindViewPlain(this.divider, background);
        }
    }
}
