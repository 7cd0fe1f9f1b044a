package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.e_2;
import androidx.databinding.n_2;
import androidx.lifecycle.A_2;
import androidx.lifecycle.x_2;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds nine LiveData fields of a DashboardPresenter to the overlay views, tracking what changed
 * in one bit mask so a rebind touches only affected views.
 */
public class DashboardBindingImpl extends OverlayBinding {

    private static final n_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    // Bits 0-8: observed LiveData fields, bit 9: view model, bit 10: full rebind.
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These two views have ids but no binding expressions; their indices 7 and 8 match the
        // Guideline casts in the constructor.
        sparseIntArray.put(2131296995, 7);
        sViewsWithIds.put(2131297437, 8);
    }

    public DashboardBindingImpl(e_2 bindingComponent, View view) {
        // 9 is the number of observed local fields, one per LiveData the executor registers with
        // V(0..8).
        this(bindingComponent, view, n_2.H(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private DashboardBindingImpl(e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 9, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3],
                (Guideline) bindings[7], (ImageButton) bindings[2], (Guideline) bindings[8],
                (TextView) bindings[1], (Button) bindings[6]);
        // Starting all bits set marks everything dirty before the first binding pass.
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconButton.setTag(null);
        this.labelText.setTag(null);
        this.textButton.setTag(null);
        // Each bound view's tag is cleared before R(view) attaches this binding, then E()
        // schedules the first full rebind.
        R(view);
        E();
    }

    /**
     * Each handler only reacts to field id 0, the whole-value change, and returns true so a rebind
     * is scheduled; other ids are ignored.
     */
    private boolean onChangeViewModelFlag(A_2 mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelCommandA(x_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelFlagB(A_2 mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(A_2 mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(A_2 mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelStatus(A_2 mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLabel(A_2 mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelHint(A_2 mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelCommandB(x_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Reports pending work while any dirty bit remains, including those left by the constructor.
     */
    @Override
    public boolean C() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void E() {
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        M();
    }

    @Override
    protected boolean I(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLabel((A_2) obj, fieldId);
            case 1:
                return onChangeViewModelStatus((A_2) obj, fieldId);
            case 2:
                return onChangeViewModelCommandB((x_2) obj, fieldId);
            case 3:
                return onChangeViewModelCommandA((x_2) obj, fieldId);
            case 4:
                return onChangeViewModelSubtitle((A_2) obj, fieldId);
            case 5:
                return onChangeViewModelTitle((A_2) obj, fieldId);
            case 6:
                return onChangeViewModelHint((A_2) obj, fieldId);
            case 7:
                return onChangeViewModelFlagB((A_2) obj, fieldId);
            case 8:
                return onChangeViewModelFlag((A_2) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean S(int variableId, Object obj) {
        if (216 != variableId) {
            return false;
        }
        setViewModel((DashboardPresenter) obj);
        return true;
    }

    @Override
    public void setViewModel(DashboardPresenter dashboardPresenter) {
        this.mViewModel = dashboardPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        h(216);
        super.M();
    }

    @Override
    protected void r() {
        long dirtyFlags;
        Label statusModel;
        Label labelModel;
        VMCommandIntf textButtonCommand;
        VMCommandIntf iconButtonCommand;
        Label subtitleModel;
        com.garmin.android.lib.userinterface.View backgroundModel;
        Label titleModel;
        TextButton textButtonModel;
        IconButton iconButtonModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DashboardPresenter dashboardPresenter = this.mViewModel;
        // 2047 covers bits 0-10, i.e. any change at all.
        if ((2047 & dirtyFlags) != 0) {
            // Each mask is 1536 (view model plus full rebind) plus one field bit; for example 1537
            // = 1024 + 512 + 1 for the label.
            if ((dirtyFlags & 1537) != 0) {
                x_2 labelLiveData = dashboardPresenter != null ? dashboardPresenter.getLabel() : null;
                // Registering even a null LiveData drops the listener on a previous presenter's
                // LiveData for this slot.
                V(0, labelLiveData);
                labelModel = labelLiveData != null ? (Label) labelLiveData.e() : null;
            } else {
                labelModel = null;
            }
            if ((dirtyFlags & 1538) != 0) {
                x_2 statusLiveData = dashboardPresenter != null ? dashboardPresenter.getStatus() : null;
                V(1, statusLiveData);
                statusModel = statusLiveData != null ? (Label) statusLiveData.e() : null;
            } else {
                statusModel = null;
            }
            if ((dirtyFlags & 1540) != 0) {
                x_2 textButtonCommandLiveData = dashboardPresenter != null ? dashboardPresenter.getTextButtonCommand() : null;
                V(2, textButtonCommandLiveData);
                textButtonCommand = textButtonCommandLiveData != null ? (VMCommandIntf) textButtonCommandLiveData.e() : null;
            } else {
                textButtonCommand = null;
            }
            if ((dirtyFlags & 1544) != 0) {
                x_2 iconButtonCommandLiveData = dashboardPresenter != null ? dashboardPresenter.getIconButtonCommand() : null;
                V(3, iconButtonCommandLiveData);
                iconButtonCommand = iconButtonCommandLiveData != null ? (VMCommandIntf) iconButtonCommandLiveData.e() : null;
            } else {
                iconButtonCommand = null;
            }
            if ((dirtyFlags & 1552) != 0) {
                x_2 subtitleLiveData = dashboardPresenter != null ? dashboardPresenter.getSubtitle() : null;
                V(4, subtitleLiveData);
                subtitleModel = subtitleLiveData != null ? (Label) subtitleLiveData.e() : null;
            } else {
                subtitleModel = null;
            }
            if ((dirtyFlags & 1568) != 0) {
                x_2 titleLiveData = dashboardPresenter != null ? dashboardPresenter.getTitle() : null;
                V(5, titleLiveData);
                titleModel = titleLiveData != null ? (Label) titleLiveData.e() : null;
            } else {
                titleModel = null;
            }
            if ((dirtyFlags & 1600) != 0) {
                x_2 textButtonLiveData = dashboardPresenter != null ? dashboardPresenter.getTextButton() : null;
                V(6, textButtonLiveData);
                textButtonModel = textButtonLiveData != null ? (TextButton) textButtonLiveData.e() : null;
            } else {
                textButtonModel = null;
            }
            if ((dirtyFlags & 1664) != 0) {
                x_2 backgroundLiveData = dashboardPresenter != null ? dashboardPresenter.getBackgroundView() : null;
                V(7, backgroundLiveData);
                backgroundModel = backgroundLiveData != null
                        ? (com.garmin.android.lib.userinterface.View) backgroundLiveData.e() : null;
            } else {
                backgroundModel = null;
            }
            if ((dirtyFlags & 1792) != 0) {
                x_2 iconButtonLiveData = dashboardPresenter != null ? dashboardPresenter.getIconButton() : null;
                V(8, iconButtonLiveData);
                iconButtonModel = iconButtonLiveData != null ? (IconButton) iconButtonLiveData.e() : null;
            } else {
                iconButtonModel = null;
            }
        } else {
            iconButtonModel = null;
            labelModel = null;
            statusModel = null;
            textButtonCommand = null;
            iconButtonCommand = null;
            subtitleModel = null;
            backgroundModel = null;
            titleModel = null;
            textButtonModel = null;
        }
        if ((dirtyFlags & 1568) != 0) {
            ViewAdapters.bindLabel(this.titleText, titleModel);
        }
        if ((dirtyFlags & 1552) != 0) {
            ViewAdapters.bindLabel(this.subtitleText, subtitleModel);
        }
        if ((dirtyFlags & 1538) != 0) {
            ViewAdapters.bindLabel(this.statusText, statusModel);
        }
        if ((dirtyFlags & 1664) != 0) {
            // The root layout's appearance comes from the presenter's background view model.
            ViewAdapters.bindViewPlain(this.mboundView0, backgroundModel);
        }
        if ((dirtyFlags & 1792) != 0) {
            ViewAdapters.bindImageButton(this.iconButton, iconButtonModel);
        }
        // The icon button receives both appearance and click command, from separate LiveData and
        // dirty bits.
        if ((dirtyFlags & 1544) != 0) {
            CommandAdapters.bindClick(this.iconButton, iconButtonCommand);
        }
        if ((dirtyFlags & 1537) != 0) {
            ViewAdapters.bindLabel(this.labelText, labelModel);
        }
        if ((dirtyFlags & 1540) != 0) {
            CommandAdapters.bindClick(this.textButton, textButtonCommand);
        }
        if ((dirtyFlags & 1600) != 0) {
            ViewAdapters.bindTextButton(this.textButton, textButtonModel);
        }
    }
}
