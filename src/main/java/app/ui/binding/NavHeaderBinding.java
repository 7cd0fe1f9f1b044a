/*
 * Binds a header layout to a VoiceAssistantTourViewModel: an image, title and subtitle labels, a
 * root background and an included nav bar. The subtitle, title, image, background and nav bar
 * model are observed LiveData, each in a local field slot tied to one bit of mDirtyFlags. Bit 0x40
 * marks a new view model and 0x80 a full invalidation. executeBindings snapshots and clears the
 * bits, re-reads the matching LiveData and pushes values through ViewAdapters. It hands the nav
 * bar model and dismiss command to the included binding and then runs that binding's pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.ViewAdapters;
import app.normetro.VoiceAssistantTourViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds the nav header layout to a VoiceAssistantTourViewModel, with an included nav bar binding whose
 * invalidation, pending state, lifecycle owner and execution follow this binding's own.
 */
public class NavHeaderBinding extends FragmentProductTourVoiceAssistantBinding {

    /**
     * Sized to 7, the binding slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Inside the root at slot 0, the include tagged default_nav_bar is inflated from the given
        // layout id as its own binding and stored at slot 4.
        sIncludes.setIncludes(0,
            new String[] {"default_nav_bar"},
            new int[] {4},
            new int[] {2131492938});
        // Id-only views: slots 5 and 6 become the two Guidelines.
        sViewsWithIds.put(2131296995, 5);
        sViewsWithIds.put(2131297437, 6);
    }

    /**
     * All bits set at first; the constructor's invalidateAll replaces this value.
     */
    private long mDirtyFlags = -1L;
    public NavHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NavHeaderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 6 observable local fields, matching slots 0 to 5 handled by onFieldChange.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[5]
            , (TextView) bindings[2]
            , (DefaultNavBarBinding) bindings[4]
            , (Guideline) bindings[6]
            );
        // Clears the tags mapBindings used to locate these views.
        this.imageView.setTag(null);
        this.titleLabel.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleLabel.setTag(null);
        // Makes this binding navBar's container, so navBar's rebind requests go through this
        // binding instead of scheduling their own pass.
        setContainedBinding(this.navBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every read mask, so the next pass re-reads everything.
                mDirtyFlags = 128;
        }
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending nav bar work counts even when this binding's own bits are all clear.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel id is accepted; any other id returns false and changes nothing.
            if (BR.viewModel == variableId) {
                setViewModel((VoiceAssistantTourViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VoiceAssistantTourViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every read mask, so all LiveData are re-fetched from the new model and
            // the nav bar gets the new model's nav bar value and dismiss command.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n: 0 subtitle, 1 nav bar LiveData, 2 title, 3 the nav bar
        // binding, 4 image, 5 background; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label>) object, fieldId);
            case 1 :
                return onChangeNavigationBar((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.NavigationBar>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label>) object, fieldId);
            case 3 :
                return onChangeDefaultNavBar((DefaultNavBarBinding) object, fieldId);
            case 4 :
                return onChangeImageView((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.ImageView>) object, fieldId);
            case 5 :
                return onChangeRootView((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label> Subtitle, int fieldId) {
        // As in each handler here, only fieldId 0 sets the bit, and true makes ViewDataBinding
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationBar(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.NavigationBar> NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which appears in no mask in executeBindings; the pass it triggers only reaches
     * executeBindingsOn(navBar) at the end.
     */
    private boolean onChangeDefaultNavBar(DefaultNavBarBinding localBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageView(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.ImageView> ImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRootView(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View> RootView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VMCommandIntf primaryCommand = null;
        com.garmin.android.lib.userinterface.ImageView imageViewValue = null;
        Label titleLabelValue = null;
        Label subtitleLabelValue = null;
        com.garmin.android.lib.userinterface.View rootViewValue = null;
        LiveData<com.garmin.android.lib.userinterface.ImageView> imageViewLiveData = null;
        LiveData<Label> titleLabelLiveData = null;
        LiveData<Label> subtitleLabelLiveData = null;
        NavigationBar navigationBarValue = null;
        LiveData<NavigationBar> navigationBarLiveData = null;
        LiveData<com.garmin.android.lib.userinterface.View> rootViewLiveData = null;
        // With a null model every LiveData and value below stays null, and null is what the
        // adapters and nav bar receive.
        VoiceAssistantTourViewModel viewModel = this.mViewModel;

        // 0xf7 is every bit except 0x8, the nav bar binding bit, which needs no reads here.
        if ((dirtyFlags & 0xf7L) != 0) {
            // Each mask is one LiveData bit plus 0x40 and 0x80; a title change alone gives 0x4,
            // which matches only 0xc4, so only the title is read and rebound.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitleLabelLiveData
                        subtitleLabelLiveData = viewModel.getExampleLabel();
                    }

                    // Called even with a null LiveData, so slot 0 stops observing any earlier
                    // model's LiveData.
                    updateLiveDataRegistration(0, subtitleLabelLiveData);

                    if (subtitleLabelLiveData != null) {
                        // read viewModel.subtitleLabelLiveData.value
                        subtitleLabelValue = subtitleLabelLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.navigationBarLiveData
                        navigationBarLiveData = viewModel.getNavBar();
                    }

                    updateLiveDataRegistration(1, navigationBarLiveData);

                    if (navigationBarLiveData != null) {
                        // read viewModel.navigationBarLiveData.value
                        navigationBarValue = navigationBarLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleLabelLiveData
                        titleLabelLiveData = viewModel.getMainInfoLabel();
                    }

                    updateLiveDataRegistration(2, titleLabelLiveData);

                    if (titleLabelLiveData != null) {
                        // read viewModel.titleLabelLiveData.value
                        titleLabelValue = titleLabelLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageViewLiveData
                        imageViewLiveData = viewModel.getVoiceAssistantImage();
                    }

                    updateLiveDataRegistration(4, imageViewLiveData);

                    if (imageViewLiveData != null) {
                        // read viewModel.imageViewLiveData.value
                        imageViewValue = imageViewLiveData.getValue();
                    }
            }
            // The dismiss command is read directly, not observed: 0xc0 holds only the view model
            // and invalidation bits, so the nav bar command changes only when a new model is set
            // or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    primaryCommand = viewModel.getDismissCommand();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rootViewLiveData
                        rootViewLiveData = viewModel.getPageBackground();
                    }

                    updateLiveDataRegistration(5, rootViewLiveData);

                    if (rootViewLiveData != null) {
                        // read viewModel.rootViewLiveData.value
                        rootViewValue = rootViewLiveData.getValue();
                    }
            }
        }
        // The write phase reuses the read masks, so each view is touched only when its value was
        // just read.
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewAdapters.bindImage(this.imageView, imageViewValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewAdapters.bindLabel(this.titleLabel, titleLabelValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, rootViewValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewAdapters.bindLabel(this.subtitleLabel, subtitleLabelValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The nav bar model and the dismiss command reach the included binding as variables;
            // executeBindingsOn below applies them in this same pass.
            this.navBar.setNavigationBar(navigationBarValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.navBar.setPrimaryCommand(primaryCommand);
        }
        // Runs on every pass, so pending nav bar work, including work flagged only by bit 0x8,
        // executes together with this binding's pass.
        executeBindingsOn(navBar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.subtitleLabelLiveData
        flag 1 (0x2L): viewModel.navigationBarLiveData
        flag 2 (0x4L): viewModel.titleLabelLiveData
        flag 3 (0x8L): navBar
        flag 4 (0x10L): viewModel.imageViewLiveData
        flag 5 (0x20L): viewModel.rootViewLiveData
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
