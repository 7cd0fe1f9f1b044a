/*
 * Binds a title label and the root layout's background to two LiveData values from a
 * TroubleshooterConnectionLaunchViewModel. Each LiveData owns one bit in dirtyFlags: 0x1 for the
 * background and 0x2 for the title. A new view model sets 0x4. executeBindings takes and clears
 * the flags under the lock, re-reads only the LiveData whose masks match, re-registers their
 * observers and passes the values to ViewAdapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.trouble.TroubleshooterConnectionLaunchViewModel;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.Label;

public class ToolbarListBinding extends ListToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 2 and 3 hold views that carry no expression. Slot 0, the root, and slot 1, the
        // title label, are located through their tags, which the constructor clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.list_section, 2);
        viewsWithIds.put(R.id.list_title_label, 3);
    }

    /**
     * The root is kept in this class rather than the superclass, and executeBindings draws the
     * background on it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    // one bit per observed field and bound variable that still has to be re-bound
    private long dirtyFlags = -1;

    public ToolbarListBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, includedLayouts, viewsWithIds
        ));
    }

    @SuppressWarnings("UnusedDeclaration")
    private ToolbarListBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // The count of 2 matches the two observed LiveData, ids 0 and 1, that onFieldChange
        // dispatches.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        this.titleLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-value change (fieldId 0) of the background LiveData sets bit 0x1 and schedules
     * a rebind; any other property id returns false.
     */
    private boolean onChangeObservable0(final androidx.lifecycle.MutableLiveData Observable0, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for the title LiveData, with bit 0x2.
     */
    private boolean onChangeObservable1(final androidx.lifecycle.MutableLiveData Observable1, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is the full-rebind flag. It is included in both masks in executeBindings(), 0xd and 0xe.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeObservable0((
                        androidx.lifecycle.MutableLiveData) object, fieldId
                );
            case 1:
                return onChangeObservable1((
                        androidx.lifecycle.MutableLiveData) object, fieldId
                );
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TroubleshooterConnectionLaunchViewModel HeaderPresenter) {
        this.viewModel = HeaderPresenter;
        synchronized(this) {
            // Bit 0x4 marks a new presenter. It is part of both masks in executeBindings().
            dirtyFlags |= 0x4L;
        }
        // Reports the new variable to listeners on this binding under the same id that setVariable
        // accepts.
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    /**
     * Only id 213 is accepted; any other id returns false, and a value of another type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (213 == variableId) {
            setViewModel((TroubleshooterConnectionLaunchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a LiveData change arriving mid-pass sets new bits
        // and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final TroubleshooterConnectionLaunchViewModel headerPresenter = this.viewModel;
        // This local shadows the titleLabel view field, which is reached as this.titleLabel below.
        // Starting it at null means it stays null when the presenter or the title LiveData is
        // missing.
        Label titleLabel = null;
        com.garmin.android.lib.userinterface.View backGroundView1;
        // Example: the title LiveData fires and sets 0x2. That bit passes 0xf and 0xe but fails
        // 0xd, so only the title is re-read and only bindLabel runs. The null left in
        // backGroundView1 never reaches bindViewPlain, because that call is guarded by the same
        // 0xd.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData backGroundView;
                if (headerPresenter != null) {
                    backGroundView = headerPresenter.getBackgroundViewLiveData();
                } else {
                    backGroundView = null;
                }
                // Swaps the observer under id 0 to the current LiveData, or drops it when that is
                // null, so a later change arrives at onChangeObservable0.
                updateLiveDataRegistration(0, backGroundView);
                if (backGroundView != null) {
                    backGroundView1 = (com.garmin.android.lib.userinterface.View) backGroundView.getValue();
                } else {
                    backGroundView1 = null;
                }
            } else {
                backGroundView1 = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData titleLabelLiveData;
                if (headerPresenter != null) {
                    titleLabelLiveData = headerPresenter.getTitleLabelLiveData();
                } else {
                    titleLabelLiveData = null;
                }
                updateLiveDataRegistration(1, titleLabelLiveData);
                if (titleLabelLiveData != null) {
                    titleLabel = (Label) titleLabelLiveData.getValue();
                }
            }
        } else {
            backGroundView1 = null;
        }
        // Each view update repeats the mask of the branch that read its value.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewAdapters.bindLabel(this.titleLabel, titleLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, backGroundView1);
        }
    }
}
