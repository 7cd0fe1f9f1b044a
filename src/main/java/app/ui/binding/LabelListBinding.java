/*
 * Binds a list card's title label and item-group view, both held as LiveData on its model, into an
 * empty-text view and a RecyclerView. setListModel stores the model and sets a dirty bit.
 * executeBindings then re-reads each LiveData, registers it in its own observer slot (0 for the
 * group, 1 for the title) and pushes its current value through ViewBinder. Observer callbacks set
 * only the matching bit, so a change in one LiveData rebinds only its own view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ViewBinder;
import app.dashboard.ThingsToTryCardViewModel;

import com.garmin.android.lib.userinterface.Label;

public class LabelListBinding extends SimpleListBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }

    public LabelListBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: 0 is the root layout, 1 is the empty text and 2 is the
        // RecyclerView, which matches the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private LabelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        this.emptyText.setTag(null);
        this.rootLayout.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting mask with the invalidate-all bit 0x8, so the first
        // pass reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if another type is bound under this id. A null
            // model is accepted, and the next pass then sends null to both views.
            setListModel((ThingsToTryCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListModel(ThingsToTryCardViewModel ListModel) {
        this.listModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers match the updateLiveDataRegistration calls in
                // executeBindings, and the unchecked casts rely on that pairing.
                return onChangeView((LiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 1 :
                return onChangeLabel((LiveData<Label>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(LiveData<Label> Label, int fieldId) {
        // LiveData reports its changes with fieldId 0, so only that id marks the title dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeView(LiveData<com.garmin.android.lib.userinterface.View> View, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThingsToTryCardViewModel listModel = this.listModel;
        LiveData<com.garmin.android.lib.userinterface.View> listModelGroup = null;
        com.garmin.android.lib.userinterface.View listModelGroupGetValue = null;
        LiveData<Label> listModelTitle = null;
        Label listModelTitleGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1: invalidate-all, model replaced or group changed. For example, a
            // title change alone sets 0x2, which fails this test, so the group is neither re-read
            // nor rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                if (listModel != null) {
                    listModelGroup = listModel.getGroupLiveData();
                }
                // When the model is null this passes null and drops the slot-0 observer, so an old
                // model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, listModelGroup);


                if (listModelGroup != null) {
                    listModelGroupGetValue = listModelGroup.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (listModel != null) {
                    listModelTitle = listModel.getTitleLiveData();
                }
                updateLiveDataRegistration(1, listModelTitle);


                if (listModelTitle != null) {
                    listModelTitleGetValue = listModelTitle.getValue();
                }
            }
        }
        // This repeats the read mask 0xe, so the label is set only in passes that actually fetched
        // the title. Without it, the label would be overwritten with an unread null.
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBinder.bindLabel(this.emptyText, listModelTitleGetValue);
        }
        // Same pairing for the list: the group view is bound only when 0xd caused it to be read
        // above.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBinder.bindViewPlain(this.itemList, listModelGroupGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listModel.group
        flag 1 (0x2L): listModel.title
        flag 2 (0x4L): listModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
