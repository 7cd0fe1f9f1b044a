/*
 * Binds a camera screen layout to three view models and keeps it in sync with them. The
 * constructor maps the inflated views and included child bindings into fixed slots, then marks
 * everything dirty. Setters and LiveData observers only set bits in dirtyFlags and request a
 * rebind. executeBindings later snapshots those bits, re-reads and re-registers just the affected
 * LiveData sources, pushes the values into views, and then runs the pending bindings of the four
 * included child bindings. The local field ids passed to updateLiveDataRegistration must match the
 * cases in onFieldChange, and each handler's bit must match a mask in executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.external.CameraViewStateHolder;
import app.livefeed.LiveFeedPageViewModel;
import app.livefeed.LiveFeedStatusViewModel;
import app.aldatro.CameraConnectionStatusViewModel;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.widget.ColoredScrollbarScrollView;

public class CameraScreenBinding extends FragmentHostBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout4;
    private final CameraSelectionButtonListBinding cameraSelectionList;
    private final ConstraintLayout liveFeedLayout;
    private long dirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        // Slot 0 (the root) includes two layouts stored at binding indices 12 and 13, slot 1
        // includes the camera selection list at index 10, and slot 6 includes one layout at index
        // 11. The constructor casts these indices to their binding types.
        INCLUDES.setIncludes(0, new String[]{"default_nav_bar", "camera_connection_status_layout"}, new int[]{12, 13}, new int[]{R.layout.default_nav_bar, R.layout.camera_connection_status_layout});
        INCLUDES.setIncludes(1, new String[]{"camera_selection_button_list"}, new int[]{10}, new int[]{R.layout.camera_selection_button_list});
        INCLUDES.setIncludes(6, new String[]{"live_feed_status"}, new int[]{11}, new int[]{R.layout.live_feed_status});
        VIEWS_WITH_IDS = new SparseIntArray();
        // These four view ids are stored at slots 14 to 17, which the constructor reads for the
        // guidelines, the fragment container and the scroll view.
        VIEWS_WITH_IDS.put(2131296995, 14);
        VIEWS_WITH_IDS.put(2131297437, 15);
        VIEWS_WITH_IDS.put(2131297019, 16);
        VIEWS_WITH_IDS.put(2131297496, 17);
    }

    public CameraScreenBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an 18-slot array, one slot per view
        // or included binding, indexed as in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }

    private CameraScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The count 15 is the number of local fields and must cover ids 0 to 14 used in
        // onFieldChange and updateLiveDataRegistration. Nulls are passed where this layout has no
        // matching view.
        super(bindingComponent, view, 15, (ConstraintLayout) bindings[2], (TextView) bindings[4],
            (View) bindings[3], (LinearPanelBinding) bindings[13], (TextView) bindings[9],
            null, (Guideline) bindings[14], (FragmentContainerView) bindings[16],
            (LoadingButtonBinding) bindings[11], null, (DefaultNavBarBinding) bindings[12],
            (View) bindings[5], null, null, null,
            (Guideline) bindings[15], (Button) bindings[8], (ColoredScrollbarScrollView) bindings[17],
            (Button) bindings[7], (FrameLayout) bindings[1]);

        // Overwritten right away by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;

        // Clears the layout tags that mapBindings used to locate views. setContainedBinding
        // registers each included binding as a child of this one.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        setContainedBinding(this.actionBar);
        this.subtitleText.setTag(null);
        setContainedBinding(this.searchBar);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.cameraSelectionList = (CameraSelectionButtonListBinding) bindings[10];
        setContainedBinding(this.cameraSelectionList);
        this.liveFeedLayout = (ConstraintLayout) bindings[6];
        this.liveFeedLayout.setTag(null);
        setContainedBinding(this.navBarView);
        this.overlayView.setTag(null);
        this.tertiaryButton.setTag(null);
        this.quaternaryButton.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Each handler ignores notifications for a single property and marks a dirty bit only when the
     * whole observed object changed (BR._all). Returning true tells the base class a rebind is
     * needed.
     */
    private boolean onLiveFeedStatusChanged(LinearPanelBinding binding, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x40;
        }
        return true;
    }

    /**
     * Bit 0x800 makes executeBindings re-read the active lens background body and rebind
     * rootLayout.
     */
    private boolean onCameraTitleChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x800;
        }
        return true;
    }

    /**
     * Bit 0x400 re-reads the active lens label into titleText.
     */
    private boolean onCameraSelectionChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x400;
        }
        return true;
    }

    /**
     * Bit 0x4000 re-reads the back command for navBarView.
     */
    private boolean onPreviewFlagChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x4000;
        }
        return true;
    }

    /**
     * Bit 0x2000 re-reads the background view applied to rootLayout4.
     */
    private boolean onStatusBarChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x2000;
        }
        return true;
    }

    /**
     * Bit 0x10 re-reads the camera selection visibility flag, which drives the divider and
     * contentFrame visibility.
     */
    private boolean onNavBarChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        return true;
    }

    /**
     * Bit 0x1000 re-reads the full-screen hint label into subtitleText.
     */
    private boolean onShutterChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x1000;
        }
        return true;
    }

    /**
     * Bit 0x200 re-reads the navigation bar model for navBarView.
     */
    private boolean onZoomChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x200;
        }
        return true;
    }

    /**
     * Bit 0x1 re-reads the page top background applied to overlayView.
     */
    private boolean onCaptureChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        return true;
    }

    /**
     * Bit 0x8 re-reads the save-video button appearance for tertiaryButton.
     */
    private boolean onRecordChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        return true;
    }

    /**
     * Bit 0x4 re-reads the save-video click command for tertiaryButton.
     */
    private boolean onFlashChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        return true;
    }

    /**
     * Bit 0x2 re-reads the toggle-lens button appearance for quaternaryButton.
     */
    private boolean onTorchChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        return true;
    }

    /**
     * Bit 0x20 re-reads the toggle-lens click command for quaternaryButton.
     */
    private boolean onFocusChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        return true;
    }

    private boolean onConnectionStatusChanged(LoadingButtonBinding binding, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x100;
        }
        return true;
    }

    private boolean onCameraButtonsChanged(DefaultNavBarBinding binding, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x80;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the lock. The child bindings are then asked in turn, so
        // a pending change in any included layout also counts.
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        if (this.cameraSelectionList.hasPendingBindings()) return true;
        if (this.searchBar.hasPendingBindings()) return true;
        if (this.navBarView.hasPendingBindings()) return true;
        if (this.actionBar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40000 is included in every mask tested by executeBindings (for example 0x50001 and
            // 0x60000), so one full pass rebinds every view and re-registers every LiveData.
            this.dirtyFlags = 0x40000;
        }
        this.cameraSelectionList.invalidateAll();
        this.searchBar.invalidateAll();
        this.navBarView.invalidateAll();
        this.actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. For example, slot 0 holds
        // the page top background LiveData, so its change lands in onCaptureChanged, sets bit 0x1,
        // and executeBindings then reruns the blocks masked by 0x50001.
        switch (localFieldId) {
            case 0: return onCaptureChanged((MutableLiveData) object, fieldId);
            case 1: return onTorchChanged((MutableLiveData) object, fieldId);
            case 2: return onFlashChanged((MutableLiveData) object, fieldId);
            case 3: return onRecordChanged((MutableLiveData) object, fieldId);
            case 4: return onNavBarChanged((MutableLiveData) object, fieldId);
            case 5: return onFocusChanged((MutableLiveData) object, fieldId);
            case 6: return onLiveFeedStatusChanged((LinearPanelBinding) object, fieldId);
            case 7: return onCameraButtonsChanged((DefaultNavBarBinding) object, fieldId);
            case 8: return onConnectionStatusChanged((LoadingButtonBinding) object, fieldId);
            case 9: return onZoomChanged((MutableLiveData) object, fieldId);
            case 10: return onCameraSelectionChanged((MutableLiveData) object, fieldId);
            case 11: return onCameraTitleChanged((MutableLiveData) object, fieldId);
            case 12: return onShutterChanged((MutableLiveData) object, fieldId);
            case 13: return onStatusBarChanged((MutableLiveData) object, fieldId);
            case 14: return onPreviewFlagChanged((MutableLiveData) object, fieldId);
            default: return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Child bindings get the same owner so their own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.cameraSelectionList.setLifecycleOwner(lifecycleOwner);
        this.searchBar.setLifecycleOwner(lifecycleOwner);
        this.navBarView.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The ids here match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller can tell the variable does not belong to this layout.
        if (95 == variableId) {
            setListListener((LiveFeedStatusViewModel) value);
        } else if (94 == variableId) {
            setListAdapter((LiveFeedPageViewModel) value);
        } else if (29 != variableId) {
            return false;
        } else {
            setStatusViewModel((CameraConnectionStatusViewModel) value);
        }
        return true;
    }

    @Override
    public void setStatusViewModel(CameraConnectionStatusViewModel viewModel) {
        // Bit 0x20000 is tested only by the 0x60000 mask, so a new status view model only rebinds
        // actionBar.
        this.statusViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setListAdapter(LiveFeedPageViewModel adapter) {
        // Bit 0x10000 appears in every adapter-derived mask. Replacing the page view model
        // therefore re-reads and re-registers all its LiveData sources, and it also refreshes the
        // camera selection controller.
        this.listAdapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setListListener(LiveFeedStatusViewModel listener) {
        // Bit 0x8000 is tested only by the 0x48000 mask, which hands this model to searchBar.
        this.listListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive while binding
            // set fresh bits and trigger another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The three fields are read once into locals so the whole pass uses one consistent set of
        // models.
        LiveFeedStatusViewModel statusViewModel = this.listListener;
        LiveFeedPageViewModel adapter = this.listAdapter;
        CameraConnectionStatusViewModel connectionStatusViewModel = this.statusViewModel;

        int dividerVisibility = 0;
        int contentFrameVisibility = 0;
        com.garmin.android.lib.userinterface.View backgroundView = null;
        VMCommandIntf toggleLensCommand = null;
        com.garmin.android.lib.userinterface.View backgroundView2 = null;
        com.garmin.android.lib.userinterface.View overlayView = null;
        TextButton captureButton = null;
        VMCommandIntf saveVideoCommand = null;
        IconTextButton saveVideoButton = null;
        Label titleLabel = null;
        Label subtitleLabel = null;
        NavigationBar navBar = null;
        VMCommandIntf backCommand = null;
        CameraViewStateHolder cameraSelectionController = null;

        // This guard covers every bit whose data comes from the page view model. If only the
        // status or listener model changed, no LiveData is touched.
        if ((flags & 0x57E3FL) != 0) {
            if ((flags & 0x50001L) != 0) {
                LiveData<?> liveData = adapter != null ? adapter.getPageTopBackground() : null;
                // Registering under the slot id links future changes to onFieldChange. If adapter
                // is null, a null is registered, which drops the old observer, and the view is
                // later bound with null.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    overlayView = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                }
            }
            if ((flags & 0x50002L) != 0) {
                LiveData<?> liveData = adapter != null ? adapter.getToggleLensButton() : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    captureButton = (TextButton) liveData.getValue();
                }
            }
            if ((flags & 0x50004L) != 0) {
                LiveData<?> liveData = adapter != null ? adapter.getSaveVideoClickedCommand() : null;
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    saveVideoCommand = (VMCommandIntf) liveData.getValue();
                }
            }
            if ((flags & 0x50008L) != 0) {
                LiveData<?> liveData = adapter != null ? adapter.getSaveVideoButton() : null;
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    saveVideoButton = (IconTextButton) liveData.getValue();
                }
            }
            if ((flags & 0x50010L) != 0) {
                LiveData<?> liveData = adapter != null ? adapter.getCameraSelectionVisible() : null;
                updateLiveDataRegistration(4, liveData);
                Boolean selectionVisible = liveData != null ? (Boolean) liveData.getValue() : null;
                // A null or missing value unboxes to false. With true, contentFrame gets 0
                // (visible) and divider gets 8 (gone). With false, the reverse applies.
                boolean visible = ViewDataBinding.safeUnbox(selectionVisible);
                if ((flags & 0x50010L) != 0) {
                    flags |= visible ? 0x500000L : 0x280000L;
                }
                contentFrameVisibility = visible ? 0 : 8;
                dividerVisibility = visible ? 8 : 0;
            }
            if ((flags & 0x50020L) != 0) {
                LiveData<?> liveData = adapter != null ? adapter.getToggleLensButtonClickedCommand() : null;
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    toggleLensCommand = (VMCommandIntf) liveData.getValue();
                }
            }
            if ((flags & 0x50200L) != 0) {
                LiveData<?> liveData = adapter != null ? adapter.getAndroidNavBar() : null;
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    navBar = (NavigationBar) liveData.getValue();
                }
            }
            if ((flags & 0x50400L) != 0) {
                LiveData<?> liveData = adapter != null ? adapter.getActiveLensLabel() : null;
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    titleLabel = (Label) liveData.getValue();
                }
            }
            if ((flags & 0x50800L) != 0) {
                LiveData<?> liveData = adapter != null ? adapter.getActiveLensBackgroundBody() : null;
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    backgroundView = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                }
            }
            if ((flags & 0x51000L) != 0) {
                LiveData<?> liveData = adapter != null ? adapter.getFullScreenHintLabel() : null;
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    subtitleLabel = (Label) liveData.getValue();
                }
            }
            if ((flags & 0x52000L) != 0) {
                LiveData<?> liveData = adapter != null ? adapter.getBackgroundView() : null;
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    backgroundView2 = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                }
            }
            if ((flags & 0x54000L) != 0) {
                LiveData<?> liveData = adapter != null ? adapter.getNavBarBackClickedCommand() : null;
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    backCommand = (VMCommandIntf) liveData.getValue();
                }
            }
            // The controller is read directly and not observed, so it is refreshed only when the
            // page view model is replaced or on a full invalidate.
            if ((flags & 0x50000L) != 0 && adapter != null) {
                cameraSelectionController = adapter.getCameraSelectionController();
            }
        }

        // The view updates run after all values are read. Each one is guarded by the same mask as
        // its read, so a view is touched only when its source is dirty.
        if ((flags & 0x50800L) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, backgroundView);
        }
        if ((flags & 0x50400L) != 0) {
            ViewAdapters.bindLabel(this.titleText, titleLabel);
        }
        if ((flags & 0x50010L) != 0) {
            this.divider.setVisibility(dividerVisibility);
            this.contentFrame.setVisibility(contentFrameVisibility);
        }
        if ((flags & 0x60000L) != 0) {
            this.actionBar.setViewModel(connectionStatusViewModel);
        }
        if ((flags & 0x51000L) != 0) {
            ViewAdapters.bindLabel(this.subtitleText, subtitleLabel);
        }
        if ((flags & 0x48000L) != 0) {
            this.searchBar.setViewModel(statusViewModel);
        }
        if ((flags & 0x52000L) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout4, backgroundView2);
        }
        if ((flags & 0x50000L) != 0) {
            this.cameraSelectionList.setViewModel(cameraSelectionController);
        }
        if ((flags & 0x54000L) != 0) {
            this.navBarView.setPrimaryCommand(backCommand);
        }
        if ((flags & 0x50200L) != 0) {
            this.navBarView.setNavigationBar(navBar);
        }
        if ((flags & 0x50001L) != 0) {
            ViewAdapters.bindViewPlain(this.overlayView, overlayView);
        }
        if ((flags & 0x50008L) != 0) {
            ViewAdapters.bindIconTextButton(this.tertiaryButton, saveVideoButton);
        }
        // tertiaryButton takes its look and its click command from two separate LiveData sources,
        // so either can change without rebinding the other. quaternaryButton works the same way.
        if ((flags & 0x50004L) != 0) {
            CommandAdapters.bindClick(this.tertiaryButton, saveVideoCommand);
        }
        if ((flags & 0x50020L) != 0) {
            CommandAdapters.bindClick(this.quaternaryButton, toggleLensCommand);
        }
        if ((flags & 0x50002L) != 0) {
            ViewAdapters.bindTextButton(this.quaternaryButton, captureButton);
        }

        // Included bindings run after this layout's own views, so models handed to them in this
        // pass take effect right away.
        executeBindingsOn(this.cameraSelectionList);
        executeBindingsOn(this.searchBar);
        executeBindingsOn(this.navBarView);
        executeBindingsOn(this.actionBar);
    }
}
