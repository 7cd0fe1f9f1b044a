/*
 * Connects an audio-output card presenter to a constraint-layout panel with a title view, a
 * subtitle view, a close button and an action button. Six LiveData streams from the presenter each
 * own one dirty bit, 0x1 to 0x20. The presenter itself owns 0x40, and a full invalidation owns
 * 0x80. LiveData observers and setViewModel set bits and request a rebind, and executeBindings
 * later snapshots and clears the bits so it refreshes only the affected views. The action button's
 * listener is a ClickCallback built around this binding as its ClickHandler, and handleClick
 * forwards to the presenter's fireRefresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewListeners;
import app.dashboard.AudioOutputCardPresenter;
import app.callback.ClickCallback;

public class ControlButtonsBinding extends ControlPanelBinding implements ClickCallback.ClickHandler {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two layout ids with no binding expressions map to slots 5 and 6 of the bindings array, the
     * two Guidelines cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296995, 5);
        sViewsWithIds.put(2131297437, 6);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mClickCallback;
    /**
     * Pending-work bit set. It starts at all ones, but the constructor's invalidateAll replaces it
     * with 0x80 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 7-slot array, indices 0 to 6, which the private
     * constructor then casts by position.
     */
    public ControlButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The array slots are cast positionally into the parent constructor. The 6 is the number of
     * local observable fields, matching LiveData ids 0 to 5 used by updateLiveDataRegistration and
     * onFieldChange.
     */
    private ControlButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageButton) bindings[1]
            , (Guideline) bindings[5]
            , (Button) bindings[4]
            , (Guideline) bindings[6]
            , (TextView) bindings[2]
            );
        // Clears each bound view's tag once mapBindings has located it.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.closeButton.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mClickCallback = new ClickCallback(this, 1);
        // Sets flags to 0x80 and schedules the first executeBindings. Only this full invalidation
        // bit makes that pass install the action button's click listener.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, including the initial 0x80 before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs. 0x80 alone is enough because every mask in executeBindings includes
     * 0x80, so all views are refreshed and the click listener is reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0 title, 1
     * background, 2 description, 3 output button, 4 dismiss command, 5 dismiss button. Any other
     * id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData0((LiveData<Label>) object, fieldId);
            case 1 :
                return onChangeLiveData1((LiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 2 :
                return onChangeLiveData2((LiveData<Label>) object, fieldId);
            case 3 :
                return onChangeLiveData3((LiveData<IconTextButton>) object, fieldId);
            case 4 :
                return onChangeLiveData4((LiveData<VMCommandIntf>) object, fieldId);
            case 5 :
                return onChangeLiveData5((LiveData<IconButton>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChangeLiveDataN handler sets bit 1<<N only for fieldId 0, the id used for a LiveData
     * value change, and returns true so a rebind is requested. Other field ids are ignored. For
     * example, a new description value sets 0x4, and the next pass reruns only the 0xc4 read and
     * its binding.
     */
    private boolean onChangeLiveData0(LiveData<Label> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData1(LiveData<com.garmin.android.lib.userinterface.View> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData2(LiveData<Label> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData3(LiveData<IconTextButton> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData4(LiveData<VMCommandIntf> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData5(LiveData<IconButton> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false without storing anything. The cast
     * throws ClassCastException if the object is not an AudioOutputCardPresenter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AudioOutputCardPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed. The next pass then reads every stream as null, drops all six observers and
     * hands null values to the binders.
     */
    @Override
    public void setViewModel(@Nullable AudioOutputCardPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps bits from LiveData changes still waiting for the pending pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind defers executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving while views are being
            // updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Label titleLiveDataView = null;
        com.garmin.android.lib.userinterface.View backgroundLiveDataView = null;
        Label descriptionLiveDataView = null;
        IconTextButton outputButtonLiveDataViewValue = null;
        VMCommandIntf dismissCommandLiveDataViewValue = null;
        IconButton dismissButton = null;

        AudioOutputCardPresenter viewModel = this.viewModel;
        // 0xff spans all eight bits; with none set, nothing is read or bound.
        if ((dirtyFlags & 0xffL) != 0) {

            // Mask 0xc1 reruns this block when the title stream changed (0x1), the presenter
            // changed (0x40) or everything was invalidated (0x80). After setViewModel the flags
            // are 0x40, so all six blocks run. After only a title change they are 0x1, so just
            // this block and the subtitle binding run.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.titleLiveData
                LiveData<Label> titleLiveData = viewModel != null ? viewModel.getTitleLiveData() : null;
                // Registering the current LiveData moves the observer onto a new presenter's
                // stream, and passing null drops the old observer.
                updateLiveDataRegistration(0, titleLiveData);

                if (titleLiveData != null) {
                    // read viewModel.titleLiveData.value
                    titleLiveDataView = titleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.backgroundLiveData
                LiveData<com.garmin.android.lib.userinterface.View> backgroundLiveData = viewModel != null ? viewModel.getBackgroundLiveData() : null;
                updateLiveDataRegistration(1, backgroundLiveData);

                if (backgroundLiveData != null) {
                    // read viewModel.backgroundLiveData.value
                    backgroundLiveDataView = backgroundLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.descriptionLiveData
                LiveData<Label> descriptionLiveData = viewModel != null ? viewModel.getDescriptionLiveData() : null;
                updateLiveDataRegistration(2, descriptionLiveData);

                if (descriptionLiveData != null) {
                    // read viewModel.descriptionLiveData.value
                    descriptionLiveDataView = descriptionLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.outputButtonLiveData
                LiveData<IconTextButton> outputButtonLiveDataView = viewModel != null ? viewModel.getOutputButtonLiveData() : null;
                updateLiveDataRegistration(3, outputButtonLiveDataView);

                if (outputButtonLiveDataView != null) {
                    // read viewModel.outputButtonLiveData.value
                    outputButtonLiveDataViewValue = outputButtonLiveDataView.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.dismissCommandLiveData
                LiveData<VMCommandIntf> dismissCommandLiveDataView = viewModel != null ? viewModel.getDismissCommandLiveData() : null;
                updateLiveDataRegistration(4, dismissCommandLiveDataView);

                if (dismissCommandLiveDataView != null) {
                    // read viewModel.dismissCommandLiveData.value
                    dismissCommandLiveDataViewValue = dismissCommandLiveDataView.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.dismissButtonLiveData
                LiveData<IconButton> dismissButtonLiveDataView = viewModel != null ? viewModel.getDismissButtonLiveData() : null;
                updateLiveDataRegistration(5, dismissButtonLiveDataView);

                if (dismissButtonLiveDataView != null) {
                    // read viewModel.dismissButtonLiveData.value
                    dismissButton = dismissButtonLiveDataView.getValue();
                }
            }
        }
        // Each binding below repeats the mask of its read, so a view is touched only in passes
        // where its value was re-read. When the presenter or a value is absent, the binder
        // receives null.
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBinder.bindViewPlain(this.rootLayout, backgroundLiveDataView);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBinder.bindLabel(this.titleView, descriptionLiveDataView);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBinder.bindImageButton(this.closeButton, dismissButton);
        }
        // The dismiss command is bound as the close button's click action separately from its
        // look, so a new command does not restyle the button.
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewListeners.bindClick(this.closeButton, dismissCommandLiveDataViewValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBinder.bindIconTextButton(this.actionButton, outputButtonLiveDataViewValue);
        }
        // Only a full invalidation sets the listener. A new presenter does not need a new
        // listener, because handleClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.actionButton.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBinder.bindLabel(this.subtitleView, titleLiveDataView);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AudioOutputCardPresenter viewModel = this.viewModel;

        // sourceId and the view are ignored. With no presenter set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.fireRefresh();
        }
    }
}
