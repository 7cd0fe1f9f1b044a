/*
 * Implements a concrete data binding that fills a camera selection panel from a
 * CameraViewStateHolder. Calling setViewModel, or a change in any of five observed LiveData
 * values, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes that mask,
 * reads only the LiveData whose bits are set, re-registers observers on them and pushes the values
 * into the inherited views through ViewAdapters. mDirtyFlags is the state these paths share, and
 * it is only touched inside synchronized (this), so a change from another thread is not lost
 * between snapshot and reset.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.binding.ViewAdapters;
import app.external.CameraViewStateHolder;

import com.garmin.android.apps.gecko.BR;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import java.util.ArrayList;

public class StatusPanelBinding extends CameraSelectionButtonListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 8 of the bindings array, so the guidelines, centre frame and
     * right scroll edge are found by id; slots 0 to 4 hold the five views that receive bound
     * values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.leftGuideline, 5);
        sViewsWithIds.put(R.id.rightGuideline, 6);
        sViewsWithIds.put(R.id.panelCenter, 7);
        sViewsWithIds.put(R.id.scrollEdgeRight, 8);
    }

    /**
     * Bits 0x1 to 0x10 mark LiveData slots 0 to 4 (camera buttons, command, background,
     * multiple-camera flag, title), 0x20 marks a new viewModel and 0x40 forces a full rebind. The
     * field starts at -1, all bits set, until invalidateAll in the constructor replaces it with
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    public StatusPanelBinding(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StatusPanelBinding(final DataBindingComponent bindingComponent,
                               final View root,
                               final Object[] bindings) {
        // The 5 is the number of LiveData slots, matching the cases in onFieldChange and the
        // registration indices in executeBindings.
        super(bindingComponent, root, 5
                , (android.widget.HorizontalScrollView) bindings[8]
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // mapBindings found these bound views through their tags; clearing them leaves only the
        // root tag, which is set next.
        scrollView.setTag(null);
        topPanel.setTag(null);
        bottomPanel.setTag(null);
        rootLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Sets the force bit so the first executeBindings runs every block, even before any
        // viewModel is set.
        invalidateAll();
    }

    private boolean onChangeData2(final MutableLiveData data2, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData1(final MutableLiveData data1, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the camera buttons LiveData. Only a BR._all notification marks its bit and returns
     * true, which makes the superclass request a rebind; any other field id is ignored. The other
     * handlers follow the same pattern, slot n setting bit 1 << n.
     */
    private boolean onChangeData0(final MutableLiveData data0, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData3(final MutableLiveData data3, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData4(MutableLiveData data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Assigns rather than ORs because 0x40 is part of every mask in executeBindings, so
            // any bits pending before are covered by it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData0((MutableLiveData) object, fieldId);
            case 1:
                return onChangeData1((MutableLiveData) object, fieldId);
            case 2:
                return onChangeData2((MutableLiveData) object, fieldId);
            case 3:
                return onChangeData3((MutableLiveData) object, fieldId);
            case 4:
                return onChangeData4((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 30 is recognised, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false, so the caller knows the variable does
        // not belong to this layout.
        if (30 == variableId) {
            setViewModel((CameraViewStateHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final CameraViewStateHolder viewModel) {
        this.viewModel = viewModel;
        // Bit 0x20 is in every mask of executeBindings, so a new view model re-reads and
        // re-registers all five LiveData values.
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under one lock, so a change that arrives while views are being
        // updated sets a fresh bit and is handled on the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final CameraViewStateHolder viewModel = this.viewModel;
        Label viewModelTitle = null;
        ArrayList viewModelCameraButtons;
        VMInt32CommandIntf viewModelCommand;
        com.garmin.android.lib.userinterface.View viewModelBackground;
        int scrollViewVisibility;
        int topPanelVisibility;
        // 0x7f covers all seven tracking bits; when none is set the locals only get defaults and
        // no apply step runs, since every later mask lies inside 0x7f.
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x63 is buttons 0x1 and command 0x2, plus 0x20 and 0x40. The two values are read
            // together because both panel adapters take the button list and the command as a pair.
            if ((dirtyFlags & 0x63L) != 0L) {
                LiveData cameraButtonsData;
                LiveData commandData;
                if (viewModel != null) {
                    cameraButtonsData = viewModel.getCameraButtons();
                    commandData = viewModel.getCommand();
                } else {
                    cameraButtonsData = null;
                    commandData = null;
                }
                // Moves observation in slots 0 and 1 to the current LiveData objects; with a null
                // view model both slots are registered with null, which drops the earlier
                // observers.
                updateLiveDataRegistration(0, cameraButtonsData);
                updateLiveDataRegistration(1, commandData);
                if (cameraButtonsData != null) {
                    viewModelCameraButtons = (ArrayList) cameraButtonsData.getValue();
                } else {
                    viewModelCameraButtons = null;
                }
                if (commandData != null) {
                    viewModelCommand = (VMInt32CommandIntf) commandData.getValue();
                } else {
                    viewModelCommand = null;
                }
            } else {
                viewModelCameraButtons = null;
                viewModelCommand = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData backgroundData;
                if (viewModel != null) {
                    backgroundData = viewModel.getBackground();
                } else {
                    backgroundData = null;
                }
                updateLiveDataRegistration(2, backgroundData);
                if (backgroundData != null) {
                    viewModelBackground = (com.garmin.android.lib.userinterface.View) backgroundData.getValue();
                } else {
                    viewModelBackground = null;
                }
            } else {
                viewModelBackground = null;
            }
            long visibilityFlags = dirtyFlags & 0x68L;
            if (visibilityFlags != 0L) {
                LiveData hasMultipleCamerasData;
                if (viewModel != null) {
                    hasMultipleCamerasData = viewModel.getHasMultipleCameras();
                } else {
                    hasMultipleCamerasData = null;
                }
                updateLiveDataRegistration(3, hasMultipleCamerasData);
                // safeUnbox turns a null LiveData or a null value into false. For example, true
                // gives scrollView VISIBLE and topPanel GONE, while false or null gives scrollView
                // GONE and topPanel VISIBLE, so exactly one of the two is shown.
                boolean viewModelHasMultipleCameras = ViewDataBinding.safeUnbox(
                        hasMultipleCamerasData != null ? (Boolean) hasMultipleCamerasData.getValue() : null);
                if (visibilityFlags != 0L) {
                    dirtyFlags |= viewModelHasMultipleCameras ? 1280L : 640L;
                }
                scrollViewVisibility = viewModelHasMultipleCameras ? View.VISIBLE : View.GONE;
                if (viewModelHasMultipleCameras) {
                    topPanelVisibility = View.GONE;
                } else {
                    topPanelVisibility = View.VISIBLE;
                }
            } else {
                // These zeros are never applied, because the visibility step below tests the same
                // 0x68 mask that was clear here.
                scrollViewVisibility = 0;
                topPanelVisibility = 0;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    viewModelTitle = (Label) titleData.getValue();
                }
            }
        } else {
            viewModelCameraButtons = null;
            viewModelTitle = null;
            viewModelCommand = null;
            viewModelBackground = null;
            topPanelVisibility = 0;
            scrollViewVisibility = 0;
        }
        if ((0x68L & dirtyFlags) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
            this.topPanel.setVisibility(topPanelVisibility);
        }
        // Both rows receive the same list and command, topPanel through the weighted row adapter
        // and bottomPanel through the wrapping one, so a change to either value rebinds both rows.
        if ((0x63L & dirtyFlags) != 0) {
            ViewAdapters.bindWeightedButtonRow(topPanel, viewModelCameraButtons, viewModelCommand);
            ViewAdapters.bindWrapButtonRow(bottomPanel, viewModelCameraButtons, viewModelCommand);
        }
        if ((0x64L & dirtyFlags) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, viewModelBackground);
        }
        if ((0x70L & dirtyFlags) != 0) {
            ViewAdapters.bindLabel(this.titleText, viewModelTitle);
        }
    }

}
