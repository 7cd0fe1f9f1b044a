/*
 * Binds a page made of an image, a title, status texts, an action button and an included nav bar
 * to two view models: WifiConnectionsFinishedViewModel as primary and WifiCommonViewModel as
 * secondary. Each setter stores its model, raises that model's bit and requests a rebind.
 * executeBindings then reads the LiveData the models expose, registers each one as a local field
 * and hands its value to ViewAdapters, CommandAdapters or the nav bar binding. The included
 * DefaultNavBarBinding keeps its own flags, so invalidation, pending checks, the lifecycle owner
 * and its binding pass are all forwarded to it from here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import app.onboarding.WifiCommonViewModel;
import app.onboarding.WifiConnectionsImageLiveData;
import app.onboarding.WifiConnectionsFinishedViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds the navigation page to two view models. Each observed LiveData and the included nav bar
 * has a local field id 0..10, each with one dirty bit; bits 11 and 12 mark the two view models and
 * bit 13 marks a full invalidate.
 */
public class FragmentWifiConnectionsFinishedBindingImpl extends ItemLayoutBinding {
    /**
     * Both tables are filled in the static block at the end of the class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdsToIndex;
    // One bit per observed field or variable that needs rebinding
    private long mDirtyFlags = -1L;

    public FragmentWifiConnectionsFinishedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine view slots are mapped from the root; slots 7 and 8 come only from the id table,
        // slot 6 is the included nav bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdsToIndex));
    }

    /**
     * Slots map to parameters as follows: 1 image, 2 title, 7 and 8 the two guidelines, 6 the nav
     * bar binding, 5 the action button, 4 subtitle, 3 status text, 0 root.
     */
    private FragmentWifiConnectionsFinishedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven local fields are declared, matching the ids 0..10 dispatched in onFieldChange.
        super(bindingComponent, root, 11, bindings[1] != null ? (ImageView) bindings[1] : null, bindings[2] != null ? (TextView) bindings[2] : null, bindings[7] != null ? (Guideline) bindings[7] : null, bindings[6] != null ? (DefaultNavBarBinding) bindings[6] : null, bindings[5] != null ? (Button) bindings[5] : null, bindings[8] != null ? (Guideline) bindings[8] : null, bindings[4] != null ? (TextView) bindings[4] : null, bindings[3] != null ? (TextView) bindings[3] : null, bindings[0] != null ? (ConstraintLayout) bindings[0] : null);
        // Tags are cleared only on the views that were found by binding tag; the guidelines, which
        // come from the id table, are left alone.
        this.imageView3.setTag(null);
        this.titleText.setTag(null);
        // Registers the nav bar as a child binding so its rebinds run with this one.
        this.setContainedBinding(this.navBarBinding);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Requires the nav bar slot to be filled, since both setContainedBinding and invalidateAll
        // call into navBarBinding.
        this.invalidateAll();
    }

    /**
     * Local field 5 is the nav bar binding; any change to it sets bit 32.
     */
    private boolean onChangeButtonBinding(DefaultNavBarBinding ButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            // A true result makes ViewDataBinding request a rebind, so each handler in this group
            // only has to set its bit.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 8 (confirm command LiveData) sets bit 256.
     */
    private boolean onChangeCurrentPage(androidx.lifecycle.MutableLiveData CurrentPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 1 (header label) sets bit 2.
     */
    private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 10 (nav bar LiveData) sets bit 1024.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 4 (settings button) sets bit 16.
     */
    private boolean onChangeIconVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 9 (image) sets bit 512.
     */
    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 0 (image background) sets bit 1.
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 3 (primary button) sets bit 8.
     */
    private boolean onChangeBackButton(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 6 (primary command) sets bit 64.
     */
    private boolean onChangeNextButton(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 7 (status info) sets bit 128.
     */
    private boolean onChangeMapState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 2 (status label) sets bit 4.
     */
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Pending work can sit either in this binding or in the included nav bar, so both are checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.navBarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8192 is included in every mask tested in executeBindings, so one bit forces a
            // full rebind.
            this.mDirtyFlags = 8192L;
        }

        // The nav bar keeps its own dirty flags and must be invalidated separately.
        this.navBarBinding.invalidateAll();
        // Both bindings are marked dirty before the pass is scheduled, so that single pass
        // refreshes both.
        this.requestRebind();
    }

    /**
     * Field id 0 is the value change of the observed object; other ids are ignored and report no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeTitleText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeDescription((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeBackButton((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeIconVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeButtonBinding((DefaultNavBarBinding) object, fieldId);
            case 6:
                return this.onChangeNextButton((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return this.onChangeMapState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return this.onChangeCurrentPage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return this.onChangeProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return this.onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nav bar needs the same owner, or its LiveData would not be observed.
        this.navBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 216 and 165 are this layout's variable ids; any other id returns false so the caller
        // can try elsewhere.
        if (BR.viewModel == variableId) {
            // The cast is unchecked, so a value of any other type throws ClassCastException. Null
            // passes the cast and clears the primary model, after which all of its views are bound
            // with null.
            this.setPrimaryViewModel((WifiConnectionsFinishedViewModel) variable);
        } else {
            if (165 != variableId) {
                variableSet = false;
                return variableSet;
            }

            // Same rule for the secondary model: null clears its four values on the next pass.
            this.setSecondaryViewModel((WifiCommonViewModel) variable);
        }

        return variableSet;
    }

    @Override
    public void setSecondaryViewModel(@Nullable WifiCommonViewModel SecondaryViewModel) {
        this.secondaryViewModel = SecondaryViewModel;
        synchronized (this) {
            // Bit 4096 is included in every mask whose value comes from the secondary model.
            this.mDirtyFlags |= 4096L;
        }

        // 165 is the same id that setVariable accepts for the secondary model, so property
        // listeners hear about the change.
        this.notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setPrimaryViewModel(@Nullable WifiConnectionsFinishedViewModel PrimaryViewModel) {
        this.primaryViewModel = PrimaryViewModel;
        synchronized (this) {
            // Bit 2048 is included in every mask whose value comes from the primary model.
            this.mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so changes arriving during binding schedule
        // another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Both models are read once into locals, so the whole pass works with one pair even if a
        // setter runs during it.
        WifiConnectionsFinishedViewModel viewModel = this.primaryViewModel;
        WifiCommonViewModel secondViewModel = this.secondaryViewModel;
        // Each value starts as null and stays null when its block is skipped; the matching view
        // update below is skipped by the same mask.
        Label labelStatusLabel7 = null;
        com.garmin.android.lib.userinterface.View viewAttributesImageLiveDataImageBackground = null;
        TextButton textButtonPrimaryButton2 = null;
        VMCommandIntf primaryCommand = null;
        com.garmin.android.lib.userinterface.ImageView imageViewAttributesImageLiveDataImage = null;
        Label labelStatusInfo = null;
        Label labelHeaderLabel = null;
        com.garmin.android.lib.userinterface.View viewAttributesSettingsButton = null;
        VMCommandIntf pairCommand = null;
        NavigationBar navigationBarAndroidNavBar = null;

        // 10753 = 8192 | 2048 | 512 | 1: full invalidate, new primary model, image change or
        // background change.
        if ((dirtyFlags & 10753L) != 0L) {
            // Fetched once and shared by the background and image reads below. The holder itself
            // is not observed, so a different holder is picked up only when bit 1, 512, 2048 or
            // 8192 brings the pass here.
            WifiConnectionsImageLiveData viewModelImageLiveData = null;
            if (viewModel != null) {
                viewModelImageLiveData = viewModel.getImageLiveData();
            }

            LiveData viewAttributesImageLiveDataImageBackground1 = null;
            // 10241 = 8192 | 2048 | 1; the image LiveData is not re-read when only the background
            // changed.
            if ((dirtyFlags & 10241L) != 0L) {
                if (viewModelImageLiveData != null) {
                    viewAttributesImageLiveDataImageBackground1 = viewModelImageLiveData.getImageBackground();
                }

                // Re-registering on every pass swaps observation to the current LiveData; a null
                // model leaves field 0 with no source and the view gets null.
                this.updateLiveDataRegistration(0, viewAttributesImageLiveDataImageBackground1);
                if (viewAttributesImageLiveDataImageBackground1 != null) {
                    viewAttributesImageLiveDataImageBackground = (com.garmin.android.lib.userinterface.View) viewAttributesImageLiveDataImageBackground1.getValue();
                }
            }

            // Example: an image change sets only bit 512. 512 & 10753 is nonzero, so the holder is
            // fetched. 512 & 10241 is 0, so the background keeps its registration and its view.
            // 512 & 10752 is nonzero, so the image is re-read.
            LiveData imageViewAttributesImageLiveDataImage1 = null;
            // 10752 = 8192 | 2048 | 512.
            if ((dirtyFlags & 10752L) != 0L) {
                if (viewModelImageLiveData != null) {
                    imageViewAttributesImageLiveDataImage1 = viewModelImageLiveData.getImage();
                }

                // Field 9 tracks the image separately from field 0, so a change to either one sets
                // only its own bit.
                this.updateLiveDataRegistration(9, imageViewAttributesImageLiveDataImage1);
                if (imageViewAttributesImageLiveDataImage1 != null) {
                    imageViewAttributesImageLiveDataImage = (com.garmin.android.lib.userinterface.ImageView) imageViewAttributesImageLiveDataImage1.getValue();
                }
            }
        }

        // 10244 = 8192 | 2048 | 4.
        if ((dirtyFlags & 10244L) != 0L) {
            LiveData labelStatusLabel71 = null;
            if (viewModel != null) {
                labelStatusLabel71 = viewModel.getStatusLabel();
            }

            // With a null primary model this passes null, which drops the earlier observation of
            // field 2 and leaves statusText bound to null.
            this.updateLiveDataRegistration(2, labelStatusLabel71);
            if (labelStatusLabel71 != null) {
                labelStatusLabel7 = (Label) labelStatusLabel71.getValue();
            }
        }

        // 10248 = 8192 | 2048 | 8.
        if ((dirtyFlags & 10248L) != 0L) {
            LiveData textButtonPrimaryButton21 = null;
            if (viewModel != null) {
                textButtonPrimaryButton21 = viewModel.getPrimaryButton();
            }

            this.updateLiveDataRegistration(3, textButtonPrimaryButton21);
            if (textButtonPrimaryButton21 != null) {
                textButtonPrimaryButton2 = (TextButton) textButtonPrimaryButton21.getValue();
            }
        }

        // 10304 = 8192 | 2048 | 64.
        if ((dirtyFlags & 10304L) != 0L) {
            LiveData pairCommandPrimaryCommand = null;
            if (viewModel != null) {
                pairCommandPrimaryCommand = viewModel.getPrimaryButtonData();
            }

            // The command read here is the one CommandAdapters.bindClick attaches to actionButton
            // below.
            this.updateLiveDataRegistration(6, pairCommandPrimaryCommand);
            if (pairCommandPrimaryCommand != null) {
                primaryCommand = (VMCommandIntf) pairCommandPrimaryCommand.getValue();
            }
        }

        // 10368 = 8192 | 2048 | 128.
        if ((dirtyFlags & 10368L) != 0L) {
            LiveData labelStatusInfo1 = null;
            if (viewModel != null) {
                labelStatusInfo1 = viewModel.getStatusInfo();
            }

            this.updateLiveDataRegistration(7, labelStatusInfo1);
            if (labelStatusInfo1 != null) {
                labelStatusInfo = (Label) labelStatusInfo1.getValue();
            }
        }

        // 12290 = 8192 | 4096 | 2: values from the secondary model use bit 4096 instead of 2048.
        if ((dirtyFlags & 12290L) != 0L) {
            // Example: setSecondaryViewModel sets only bit 4096. 4096 & 12290 is nonzero, so this
            // block runs. 4096 & 10244 is 0, so none of the primary model's values are re-read.
            LiveData labelHeaderLabel1 = null;
            if (secondViewModel != null) {
                labelHeaderLabel1 = secondViewModel.getHeaderLabel();
            }

            this.updateLiveDataRegistration(1, labelHeaderLabel1);
            if (labelHeaderLabel1 != null) {
                labelHeaderLabel = (Label) labelHeaderLabel1.getValue();
            }
        }

        // 12304 = 8192 | 4096 | 16.
        if ((dirtyFlags & 12304L) != 0L) {
            LiveData viewAttributesSettingsButton1 = null;
            if (secondViewModel != null) {
                viewAttributesSettingsButton1 = secondViewModel.getPageBackground();
            }

            this.updateLiveDataRegistration(4, viewAttributesSettingsButton1);
            if (viewAttributesSettingsButton1 != null) {
                viewAttributesSettingsButton = (com.garmin.android.lib.userinterface.View) viewAttributesSettingsButton1.getValue();
            }
        }

        // 12544 = 8192 | 4096 | 256.
        if ((dirtyFlags & 12544L) != 0L) {
            LiveData pairCommand1 = null;
            if (secondViewModel != null) {
                pairCommand1 = secondViewModel.getConfirmCommandData();
            }

            // The confirm command ends up on the nav bar through setPrimaryCommand, not on any
            // view held by this binding.
            this.updateLiveDataRegistration(8, pairCommand1);
            if (pairCommand1 != null) {
                pairCommand = (VMCommandIntf) pairCommand1.getValue();
            }
        }

        // 13312 = 8192 | 4096 | 1024.
        if ((dirtyFlags & 13312L) != 0L) {
            LiveData navigationBarAndroidNavBar1 = null;
            if (secondViewModel != null) {
                navigationBarAndroidNavBar1 = secondViewModel.getAndroidNavBar();
            }

            this.updateLiveDataRegistration(10, navigationBarAndroidNavBar1);
            if (navigationBarAndroidNavBar1 != null) {
                navigationBarAndroidNavBar = (NavigationBar) navigationBarAndroidNavBar1.getValue();
            }
        }

        // View updates use the same masks as the reads above, so a view is touched only when its
        // value was re-read.
        if ((dirtyFlags & 10752L) != 0L) {
            // The image and its background both land on imageView3 but use separate masks, so
            // either one can change without redoing the other.
            ViewAdapters.bindImage(this.imageView3, imageViewAttributesImageLiveDataImage);
        }

        if ((dirtyFlags & 10241L) != 0L) {
            ViewAdapters.bindViewPlain(this.imageView3, viewAttributesImageLiveDataImageBackground);
        }

        if ((dirtyFlags & 12290L) != 0L) {
            ViewAdapters.bindLabel(this.titleText, labelHeaderLabel);
        }

        if ((dirtyFlags & 13312L) != 0L) {
            // The nav bar's values go through its own setters instead of through views held here.
            this.navBarBinding.setNavigationBar(navigationBarAndroidNavBar);
        }

        if ((dirtyFlags & 12544L) != 0L) {
            this.navBarBinding.setPrimaryCommand(pairCommand);
        }

        if ((dirtyFlags & 10248L) != 0L) {
            ViewAdapters.bindTextButton(this.actionButton, textButtonPrimaryButton2);
        }

        if ((dirtyFlags & 10304L) != 0L) {
            // The action button takes its look from field 3 and its click command from field 6, so
            // a new command leaves the button's text untouched.
            CommandAdapters.bindClick(this.actionButton, primaryCommand);
        }

        if ((dirtyFlags & 10368L) != 0L) {
            ViewAdapters.bindLabel(this.subtitleText, labelStatusInfo);
        }

        if ((dirtyFlags & 10244L) != 0L) {
            ViewAdapters.bindLabel(this.statusText, labelStatusLabel7);
        }

        if ((dirtyFlags & 12304L) != 0L) {
            ViewAdapters.bindViewPlain(this.rootLayout, viewAttributesSettingsButton);
        }

        // Runs the nav bar's pending bindings now that its variables were set.
        executeBindingsOn(this.navBarBinding);
    }

    static {
        // Nine slots; slot 6 receives the included nav bar layout.
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The first argument, 0, places the include inside the view in slot 0, which is the root.
        includes.setIncludes(0, new String[]{"default_nav_bar",}, new int[]{6}, new int[]{2131492938});
        viewIdsToIndex = new SparseIntArray();
        // These id lookups fill slots 7 and 8, which the constructor passes on as the two
        // Guideline views.
        viewIdsToIndex.put(2131296995, 7);
        viewIdsToIndex.put(2131297437, 8);
    }
}
