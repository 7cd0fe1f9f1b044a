/*
 * Binds a vault-setup view model to a page layout that has an included navigation-bar layout. Each
 * LiveData the view model exposes gets one bit in mDirtyFlags (bits 0 to 13). Bit 14 marks a new
 * view model and bit 15 marks a full invalidation. Change callbacks and setters only set bits and
 * request a rebind. executeBindings later takes the bits, re-registers observers on the current
 * LiveData objects, and pushes only the affected values into the views through ViewAdapters and
 * CommandAdapters. It ends by running the included navigation-bar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.vault.VaultSetupViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * The view fields used here (saveButton, titleText, sectionView and the others) are declared by
 * DetailBinding and filled in by the private constructor from the mapped slot array.
 */
public class PageBinding extends DetailBinding {

    /**
     * Sized for the same 17 binding slots that mapBindings fills in the public constructor.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(17);
    /**
     * Maps the view IDs of the guidelines and the body container to slots 10 to 16, so mapBindings
     * locates those views by ID.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include at slot 8 (the nav bar container) inflates default_nav_bar into slot 9. Slot
        // 9 becomes the DefaultNavBarBinding passed to the superclass.
        sIncludes.setIncludes(8, new String[]{"default_nav_bar"}, new int[]{9}, new int[]{R.layout.default_nav_bar});
        // Slots 0 to 9 are taken by the root, the tagged views and the include, so the ID-only
        // views start at slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeGuideline, 10);
        sViewsWithIds.put(R.id.contentGuideline, 11);
        sViewsWithIds.put(R.id.buttonGuideline, 12);
        sViewsWithIds.put(R.id.saveGuideline, 13);
        sViewsWithIds.put(R.id.bodyContainer, 14);
        sViewsWithIds.put(R.id.editGuideline, 15);
        sViewsWithIds.put(R.id.footerGuideline, 16);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with the
     * single full-invalidation bit before any binding runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated view tree into a 17-element array, then hands that array to the private
     * constructor, which casts each slot to its view type.
     */
    public PageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * The value 14 passed to super is the number of local observable slots, matching localFieldId
     * 0 to 13 in onFieldChange.
     */
    private PageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot index here that differs from the layout's tag or ID order would produce a
        // ClassCastException or bind the wrong view.
        super(bindingComponent, root, 14, (Button) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[14], (ImageView) bindings[1], (Button) bindings[6], (Guideline) bindings[10], (Guideline) bindings[15], (Guideline) bindings[12], (DefaultNavBarBinding) bindings[9], (FrameLayout) bindings[8], (Button) bindings[7], (Guideline) bindings[11], (Guideline) bindings[16], (Guideline) bindings[13], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        // Clears the tags that mapBindings used to locate these views, so the views hold no
        // leftover binding tags.
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.editButton.setTag(null);
        // Registers the included navigation-bar binding as a child, so it is tracked together with
        // this binding.
        setContainedBinding(this.sectionView);
        this.contentFrame.setTag(null);
        this.closeButton.setTag(null);
        this.footerText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to read every view-model value.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing them. Bit 15 (32768 = 0x8000) is part of every field
     * mask in executeBindings, so one full pass follows.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        this.sectionView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, or else if the included navigation-bar
     * binding has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.sectionView.hasPendingBindings();
    }

    /**
     * Accepts only BR.viewModel and returns false for any other ID. A value of the wrong type
     * fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VaultSetupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new model first, so the rebind it requests reads the new model's LiveData.
     */
    @Override
    public void setViewModel(@Nullable VaultSetupViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 14 is 16384 = 0x4000. Every field mask in executeBindings includes 0x4000, so a
            // new model refreshes all fields.
            this.mDirtyFlags |= 16384;
        }
        // Notifies observers of this binding's viewModel property, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to the included binding, so its LiveData observers follow
     * the same lifecycle as this page.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId matches the ID passed to updateLiveDataRegistration in executeBindings. The
     * callback returns true only when it set a dirty bit, which tells the caller a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChanged0((MutableLiveData) object, fieldId);
            case 1:
                return onFieldChanged1((MutableLiveData) object, fieldId);
            case 2:
                return onFieldChanged2((MutableLiveData) object, fieldId);
            case 3:
                return onFieldChanged3((MutableLiveData) object, fieldId);
            case 4:
                return onFieldChanged4((MutableLiveData) object, fieldId);
            case 5:
                return onFieldChanged5((MutableLiveData) object, fieldId);
            case 6:
                return onFieldChanged6((MutableLiveData) object, fieldId);
            case 7:
                return onFieldChanged7((MutableLiveData) object, fieldId);
            case 8:
                return onFieldChanged8((MutableLiveData) object, fieldId);
            case 9:
                return onFieldChanged9((MutableLiveData) object, fieldId);
            case 10:
                return onFieldChanged10((MutableLiveData) object, fieldId);
            // Slot 11 holds the included navigation-bar binding instead of a LiveData, so its
            // callback takes the binding type.
            case 11:
                return onFieldChanged11((DefaultNavBarBinding) object, fieldId);
            case 12:
                return onFieldChanged12((MutableLiveData) object, fieldId);
            case 13:
                return onFieldChanged13((MutableLiveData) object, fieldId);
            // An unknown slot is ignored and no rebind happens.
            default:
                return false;
        }
    }

    /**
     * Each onFieldChangedN follows the same pattern. It reacts only to fieldId 0 and sets bit N,
     * so slot 0 sets 1, slot 5 sets 32, and slot 13 sets 8192.
     */
    private boolean onFieldChanged0(MutableLiveData<TextButton> MutableLiveData, int fieldId) {
        // Any other fieldId leaves the flags untouched, and the method returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onFieldChanged1(MutableLiveData<VMCommandIntf> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onFieldChanged2(MutableLiveData<Label> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onFieldChanged3(MutableLiveData<Label> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onFieldChanged4(MutableLiveData<Label> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onFieldChanged5(MutableLiveData<com.garmin.android.lib.userinterface.View> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onFieldChanged6(MutableLiveData<VMCommandIntf> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onFieldChanged7(MutableLiveData<NavigationBar> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onFieldChanged8(MutableLiveData<TextButton> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onFieldChanged9(MutableLiveData<com.garmin.android.lib.userinterface.ImageView> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onFieldChanged10(MutableLiveData<com.garmin.android.lib.userinterface.View> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Sets bit 11 (2048 = 0x800). executeBindings leaves that bit out of its value-reading mask,
     * and only executeBindingsOn for the included binding acts on it.
     */
    private boolean onFieldChanged11(DefaultNavBarBinding navBarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onFieldChanged12(MutableLiveData<TextButton> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onFieldChanged13(MutableLiveData<VMCommandIntf> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Reads the LiveData values chosen by the dirty bits and applies them to the views, then runs
     * the included binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies the flags and clears them in one locked step, so a change that arrives during
        // binding sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // May be null. Every lookup then yields a null LiveData, which unregisters the slot, and
        // each view is bound with null.
        VaultSetupViewModel viewModel = this.mViewModel;
        VMCommandIntf activateCommand = null;
        Label bodyLabel2;
        Label bodyLabel1;
        VMCommandIntf maybeLaterCommand;
        NavigationBar navigationBar;
        TextButton maybeLaterButton;
        TextButton activateButton;
        Label titleLabel;
        VMCommandIntf privacyPolicyCommand;
        TextButton privacyPolicyButton;
        com.garmin.android.lib.userinterface.View headerImageBackground;
        com.garmin.android.lib.userinterface.ImageView headerImage;
        com.garmin.android.lib.userinterface.View pageBackground;
        // bit 0x800 (the included nav bar) is handled by the contained binding itself
        if ((dirtyFlags & 0xf7ffL) != 0) {
            // Each field mask is its own bit OR 0xc000 (the new-model and full-invalidation bits).
            // For example, the privacy-policy button uses 0x1 | 0xc000 = 0xc001.
            if ((dirtyFlags & 0xc001L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPrivacyPolicyButton();
                } else {
                    liveData = null;
                }
                // Rebinds slot 0 to the current LiveData object, so later changes on it reach
                // onFieldChanged0. A null LiveData clears the slot.
                updateLiveDataRegistration(0, liveData);
                // The value is read at bind time. A LiveData with no value set yet gives null to
                // the adapter.
                if (liveData != null) {
                    privacyPolicyButton = (TextButton) liveData.getValue();
                } else {
                    privacyPolicyButton = null;
                }
            } else {
                privacyPolicyButton = null;
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPrivacyPolicyCommand();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    privacyPolicyCommand = (VMCommandIntf) liveData.getValue();
                } else {
                    privacyPolicyCommand = null;
                }
            } else {
                privacyPolicyCommand = null;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTitleLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    titleLabel = (Label) liveData.getValue();
                } else {
                    titleLabel = null;
                }
            } else {
                titleLabel = null;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBodyLabel2();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    bodyLabel2 = (Label) liveData.getValue();
                } else {
                    bodyLabel2 = null;
                }
            } else {
                bodyLabel2 = null;
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBodyLabel1();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    bodyLabel1 = (Label) liveData.getValue();
                } else {
                    bodyLabel1 = null;
                }
            } else {
                bodyLabel1 = null;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPageBackground();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    pageBackground = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    pageBackground = null;
                }
            } else {
                pageBackground = null;
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMaybeLaterCommand();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    maybeLaterCommand = (VMCommandIntf) liveData.getValue();
                } else {
                    maybeLaterCommand = null;
                }
            } else {
                maybeLaterCommand = null;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAndroidNavBar();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    navigationBar = (NavigationBar) liveData.getValue();
                } else {
                    navigationBar = null;
                }
            } else {
                navigationBar = null;
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMaybeLaterButton();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    maybeLaterButton = (TextButton) liveData.getValue();
                } else {
                    maybeLaterButton = null;
                }
            } else {
                maybeLaterButton = null;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHeaderImage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    headerImage = (com.garmin.android.lib.userinterface.ImageView) liveData.getValue();
                } else {
                    headerImage = null;
                }
            } else {
                headerImage = null;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHeaderImageBackground();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    headerImageBackground = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    headerImageBackground = null;
                }
            } else {
                headerImageBackground = null;
            }
            // Slot 11 has no branch here. The activate button uses bit 12: 0x1000 | 0xc000 =
            // 0xd000.
            if ((dirtyFlags & 0xd000L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getActivateButton();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    activateButton = (TextButton) liveData.getValue();
                } else {
                    activateButton = null;
                }
            } else {
                activateButton = null;
            }
            // The activate command uses bit 13: 0x2000 | 0xc000 = 0xe000. Its variable was
            // initialised to null earlier, so a missing LiveData leaves it null.
            if ((dirtyFlags & 0xe000L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getActivateCommand();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    activateCommand = (VMCommandIntf) liveData.getValue();
                }
            }
        } else {
            // Reached when no bit other than 0x800 is set. The bind steps below then all skip,
            // because none of their masks contain 0x800.
            activateCommand = null;
            activateButton = null;
            headerImage = null;
            headerImageBackground = null;
            privacyPolicyButton = null;
            privacyPolicyCommand = null;
            bodyLabel2 = null;
            bodyLabel1 = null;
            titleLabel = null;
            maybeLaterCommand = null;
            navigationBar = null;
            maybeLaterButton = null;
            pageBackground = null;
        }
        // Each adapter call reuses the mask of the value it consumes, so a view is touched only
        // when its source changed or the whole page was refreshed.
        if ((dirtyFlags & 0xd000L) != 0) {
            ViewAdapters.bindTextButton(this.saveButton, activateButton);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            CommandAdapters.bindClick(this.saveButton, activateCommand);
        }
        // titleText shows bodyLabel1 and subtitleText shows bodyLabel2, while footerText, bound
        // below, shows titleLabel.
        if ((dirtyFlags & 0xc010L) != 0) {
            ViewAdapters.bindLabel(this.titleText, bodyLabel1);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            ViewAdapters.bindLabel(this.subtitleText, bodyLabel2);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // iconImage is written by two adapters, first with the header image content and then
            // with the header background view properties. Each runs only when its own bit is
            // dirty.
            ViewAdapters.bindImage(this.iconImage, headerImage);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            ViewAdapters.bindViewPlain(this.iconImage, headerImageBackground);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            ViewAdapters.bindTextButton(this.editButton, maybeLaterButton);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            CommandAdapters.bindClick(this.editButton, maybeLaterCommand);
        }
        // The navigation bar value goes to the included binding's setter instead of to an adapter
        // on a view in this layout.
        if ((dirtyFlags & 0xc080L) != 0) {
            this.sectionView.setNavigationBar(navigationBar);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            ViewAdapters.bindTextButton(this.closeButton, privacyPolicyButton);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            CommandAdapters.bindClick(this.closeButton, privacyPolicyCommand);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            ViewAdapters.bindLabel(this.footerText, titleLabel);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // footerLayout, the root ConstraintLayout from slot 0, takes the page background view
            // properties.
            ViewAdapters.bindViewPlain(this.footerLayout, pageBackground);
        }
        // Runs the included binding last, so its own pending changes, including any
        // setNavigationBar call just made, are applied in this same pass.
        executeBindingsOn(this.sectionView);
    }

}
