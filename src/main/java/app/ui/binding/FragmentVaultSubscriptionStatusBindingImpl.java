/*
 * Keeps the subscription status layout, including its included nav bar, in step with a
 * VaultSubscriptionStatusPageViewModel. Observer callbacks go through onFieldChange to
 * onDataChanged0 to onDataChanged24, and each of these only sets one bit under the lock.
 * setViewModel and invalidateAll set shared bits, and requestRebind schedules executeBindings.
 * That pass takes and clears the flags, rereads and re-registers every LiveData whose mask
 * matches, and applies the values through ViewAdapters and CommandAdapters. It also feeds two
 * values into the toolbar's setters and finishes by running the toolbar's own pending bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.vault.VaultSubscriptionStatusPageViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Data binding for a screen whose root is a ConstraintLayout and which holds an included nav bar
 * binding (toolbar). Each of the 25 observed fields (ids 0 to 24) owns one bit of mDirtyFlags.
 * Bits 0 to 24 match those field ids, bit 25 (0x2000000) marks a new view model, and bit 26
 * (0x4000000) marks a full invalidate.
 */
public class FragmentVaultSubscriptionStatusBindingImpl extends FragmentVaultSubscriptionStatusBinding {

    /**
     * Describes the one included layout, so that mapBindings creates its binding and places it in
     * slot 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to slots 15 to 18. These views have no binding tag, so the id is how they
     * are found.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Declared here because the superclass has no field for the root view. It receives the page
     * background binding.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Pending-change bitmask. It is read and written only inside synchronized (this), because
     * observer callbacks and the rebind can run at different times.
     */
    private long mDirtyFlags;

    static {
        // The 19 slots must cover every index used below, 0 to 18. Slot 14 holds the included
        // default_nav_bar layout, and slots 15 to 18 are the views found by id rather than by
        // binding tag.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        sIncludes = includedLayouts;
        // The 0 is the slot of the view that holds the include, here the root. Slot 14 then
        // receives the DefaultNavBarBinding that the constructor casts and passes as the toolbar.
        includedLayouts.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{14}, new int[]{R.layout.default_nav_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The private constructor casts slot 15 to the top Guideline, 16 to the bottom Guideline,
        // 17 to the FrameLayout and 18 to the RecyclerView.
        sparseIntArray.put(R.id.backArrow, 15);
        sViewsWithIds.put(R.id.rightVerticalGuideline, 16);
        sViewsWithIds.put(R.id.buttonBarContent_layout, 17);
        sViewsWithIds.put(R.id.pageSection_layout, 18);
    }

    /**
     * Maps the inflated view tree into a 19-slot array. The private constructor then casts each
     * slot to the type the superclass expects.
     */
    public FragmentVaultSubscriptionStatusBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentVaultSubscriptionStatusBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 25 passed to the superclass is the number of local observable fields. It must match
        // the field ids handled in onFieldChange and updateLiveDataRegistration (0 to 24).
        super(component, root, 25
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (Button) bindings[8]
                , (FrameLayout) bindings[17]
                , (ImageView) bindings[1]
                , (Guideline) bindings[15]
                , (ProgressBar) bindings[12]
                , (Button) bindings[10]
                , (Button) bindings[9]
                , (DefaultNavBarBinding) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[18]
                , (Button) bindings[13]
                , (Button) bindings[7]
                , (Guideline) bindings[16]
                , (Button) bindings[11]
                , (Button) bindings[6]);
        // All ones only until invalidateAll below replaces the value. A pending check made in
        // between sees work to do.
        mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers left by mapBindings, so the views carry no
        // stale tag after binding.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.playButton.setTag(null);
        this.thumbnail.setTag(null);
        this.loadingBar.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        // Assigned here, not through super, because the field belongs to this class. The cast
        // fails if slot 0 is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers the included nav bar so that its changes reach this binding as field 11.
        setContainedBinding(this.toolbar);
        this.summaryText.setTag(null);
        this.detailText.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        // Starts a full first bind. After this call mDirtyFlags holds only the invalidate bit, and
        // every mask in executeBindings includes that bit.
        invalidateAll();
    }

    /**
     * True if this binding has unprocessed bits or the included toolbar has pending work of its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags. The toolbar is asked afterwards, so this
        // binding's lock is not held while that call runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 26. Every mask in executeBindings contains it, so one rebind refreshes every
     * view. The toolbar is invalidated separately because it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000000L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Called when an observed field changes. localFieldId is the id passed to
     * updateLiveDataRegistration, or 11 for the toolbar. A true return tells the framework a
     * rebind is needed. Unknown ids return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 10 and 12 to 24 are the LiveData registration ids used in executeBindings. Id
        // 11 belongs to the toolbar, so the LiveData ids skip it.
        switch (localFieldId) {
            case 0 :
                return onDataChanged0((MutableLiveData) object, fieldId);
            case 1 :
                return onDataChanged1((MutableLiveData) object, fieldId);
            case 2 :
                return onDataChanged2((MutableLiveData) object, fieldId);
            case 3 :
                return onDataChanged3((MutableLiveData) object, fieldId);
            case 4 :
                return onDataChanged4((MutableLiveData) object, fieldId);
            case 5 :
                return onDataChanged5((MutableLiveData) object, fieldId);
            case 6 :
                return onDataChanged6((MutableLiveData) object, fieldId);
            case 7 :
                return onDataChanged7((MutableLiveData) object, fieldId);
            case 8 :
                return onDataChanged8((MutableLiveData) object, fieldId);
            case 9 :
                return onDataChanged9((MutableLiveData) object, fieldId);
            case 10 :
                return onDataChanged10((MutableLiveData) object, fieldId);
            case 11 :
                // This case carries the included binding rather than a LiveData, so its cast
                // differs from every other case.
                return onDataChanged11((DefaultNavBarBinding) object, fieldId);
            case 12 :
                return onDataChanged12((MutableLiveData) object, fieldId);
            case 13 :
                return onDataChanged13((MutableLiveData) object, fieldId);
            case 14 :
                return onDataChanged14((MutableLiveData) object, fieldId);
            case 15 :
                return onDataChanged15((MutableLiveData) object, fieldId);
            case 16 :
                return onDataChanged16((MutableLiveData) object, fieldId);
            case 17 :
                return onDataChanged17((MutableLiveData) object, fieldId);
            case 18 :
                return onDataChanged18((MutableLiveData) object, fieldId);
            case 19 :
                return onDataChanged19((MutableLiveData) object, fieldId);
            case 20 :
                return onDataChanged20((MutableLiveData) object, fieldId);
            case 21 :
                return onDataChanged21((MutableLiveData) object, fieldId);
            case 22 :
                return onDataChanged22((MutableLiveData) object, fieldId);
            case 23 :
                return onDataChanged23((MutableLiveData) object, fieldId);
            case 24 :
                return onDataChanged24((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * The owner is passed down to the toolbar as well. Without it, the toolbar's LiveData bindings
     * would not follow the lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
    }

    /**
     * Only variable id 216 (the view model) is accepted. Any other id returns false so the caller
     * knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // Passing a model of another class under this id throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((VaultSubscriptionStatusPageViewModel) variable);
        } else {
            valid = false;
        }
        return valid;
    }

    /**
     * Setting bit 25 marks every field for a reread, because each LiveData has to be fetched again
     * from the new view model and re-registered.
     */
    @Override
    public void setViewModel(VaultSubscriptionStatusPageViewModel viewModel) {
        // The field is written before the bit is set, so the scheduled pass reads the new model.
        // Null is accepted: every field then unregisters and every adapter receives null.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Notifies bindings that observe this one as a property source before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, then binds from the copy. A change that arrives
     * during binding sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so the whole pass uses one model. A setViewModel
        // call made meanwhile sets bit 25 again and gets its own pass.
        VaultSubscriptionStatusPageViewModel viewModel = this.viewModel;
        // Every value variable is assigned on every path, either in its read branch, in that
        // branch's else, or in the bulk reset. Java requires that definite assignment before the
        // bind steps can use them.
        Label VM_bodyLabel23
                , VM_bodyLabel13
                , VM_pageTitle2;
        VMCommandIntf VM_viewPlansCommand, VM_retryCommand, VM_loginCommand, VM_maybeLaterCommand, VM_backPressedCommand, VM_privacyPolicyCommand, VM_vaultAccessCommand
                , VM_customerSupportCommand;
        TextButton VM_viewPlansButton2
                , VM_maybeLaterButton3
                , VM_privacyPolicyButton3
                , VM_customerSupportButton2
                , VM_retryButton2
                , VM_vaultAccessButton2
                , VM_loginButton2;
        com.garmin.android.lib.userinterface.View VM_pageBackground4, VM_headerImageBackground3;
        com.garmin.android.lib.userinterface.ImageView VM_headerImage4;
        Label VM_header;
        com.garmin.android.lib.userinterface.ProgressBar VM_progress3;
        NavigationBar VM_androidNavBar6;
        // 0x7fff7ff covers bits 0 to 26 except bit 11. A toolbar-only change therefore skips all
        // view model reads; the toolbar rebinds through executeBindingsOn below.
        if ((dirtyFlags & 0x7fff7ffL) != 0) {
            // Each mask is 0x6000000 plus one field bit. For example, 0x6000001 is bit 0 or bit 25
            // or bit 26, so a field is reread when its own LiveData fires, when the view model is
            // replaced, or on a full invalidate.
            if ((dirtyFlags & 0x6000001L) != 0) {
                // read viewModel.vaultAccessButton2
                LiveData liveData = ((viewModel != null) ? viewModel.getVaultAccessButton() : null);
                // Re-registering under the same field id replaces the old observer. A null
                // liveData (no view model) only unregisters, so that slot is no longer watched.
                updateLiveDataRegistration(0, liveData);
                // Field 0's value becomes deleteButton's text-button model in the bind steps.
                if (null == liveData) {
                    // A null view model or a null LiveData gives a null value. The adapters below
                    // receive that null.
                    VM_vaultAccessButton2 = null;
                } else {
                    // read viewModel.vaultAccessButton2.value
                    VM_vaultAccessButton2 = (TextButton) liveData.getValue();
                }
            } else {
                // A value not reread in this pass stays null. That is harmless because the
                // matching bind step below uses the same mask and is skipped too.
                VM_vaultAccessButton2 = null;
            }
            // For example, a change on the privacy policy button sets 0x2. 0x2 & 0x7fff7ff is
            // nonzero, so the reads run; 0x2 & 0x6000002 matches here, and every other mask gives
            // 0, so only saveButton's text is rebound.
            if ((dirtyFlags & 0x6000002L) != 0) {
                // read viewModel.privacyPolicyButton3
                LiveData liveData = ((viewModel != null) ? viewModel.getPrivacyPolicyButton() : null);
                updateLiveDataRegistration(1, liveData);
                if (null == liveData) {
                    VM_privacyPolicyButton3 = null;
                } else {
                    // read viewModel.privacyPolicyButton3.value
                    VM_privacyPolicyButton3 = (TextButton) liveData.getValue();
                }
            } else {
                VM_privacyPolicyButton3 = null;
            }
            // Reads run in field-id order and their order does not matter, because each block
            // touches only its own variable and its own registration id. Field 2's label goes to
            // subtitleText.
            if ((dirtyFlags & 0x6000004L) != 0) {
                // read viewModel.bodyLabel23
                LiveData liveData = ((viewModel != null) ? viewModel.getBodyLabel2() : null);
                updateLiveDataRegistration(2, liveData);
                if (null == liveData) {
                    VM_bodyLabel23 = null;
                } else {
                    // read viewModel.bodyLabel23.value
                    VM_bodyLabel23 = (Label) liveData.getValue();
                }
            } else {
                VM_bodyLabel23 = null;
            }
            // Field 3's command becomes backButton's click handler. The text on that button comes
            // from field 17.
            if ((dirtyFlags & 0x6000008L) != 0) {
                // read viewModel.loginCommand
                LiveData liveData = ((viewModel != null) ? viewModel.getLoginCommand() : null);
                updateLiveDataRegistration(3, liveData);
                if (null == liveData) {
                    VM_loginCommand = null;
                } else {
                    // read viewModel.loginCommand.value
                    VM_loginCommand = (VMCommandIntf) liveData.getValue();
                }
            } else {
                VM_loginCommand = null;
            }
            // Field 4's command becomes deleteButton's click handler. Its text comes from field 0.
            if ((dirtyFlags & 0x6000010L) != 0) {
                // read viewModel.vaultAccessCommand
                LiveData liveData = ((viewModel != null) ? viewModel.getVaultAccessCommand() : null);
                updateLiveDataRegistration(4, liveData);
                if (null == liveData) {
                    VM_vaultAccessCommand = null;
                } else {
                    // read viewModel.vaultAccessCommand.value
                    VM_vaultAccessCommand = (VMCommandIntf) liveData.getValue();
                }
            } else {
                VM_vaultAccessCommand = null;
            }
            // The nav bar model is not bound to a view of this layout; it is passed to
            // toolbar.setNavigationBar below.
            if ((dirtyFlags & 0x6000020L) != 0) {
                // read viewModel.androidNavBar6
                LiveData liveData = ((viewModel != null) ? viewModel.getAndroidNavBar() : null);
                updateLiveDataRegistration(5, liveData);
                if (null == liveData) {
                    VM_androidNavBar6 = null;
                } else {
                    // read viewModel.androidNavBar6.value
                    VM_androidNavBar6 = (NavigationBar) liveData.getValue();
                }
            } else {
                VM_androidNavBar6 = null;
            }
            // Field 6 supplies menuButton's text, and its click command comes from field 22.
            if ((dirtyFlags & 0x6000040L) != 0) {
                // read viewModel.maybeLaterButton3
                LiveData liveData = ((viewModel != null) ? viewModel.getMaybeLaterButton() : null);
                updateLiveDataRegistration(6, liveData);
                if (null == liveData) {
                    VM_maybeLaterButton3 = null;
                } else {
                    // read viewModel.maybeLaterButton3.value
                    VM_maybeLaterButton3 = (TextButton) liveData.getValue();
                }
            } else {
                VM_maybeLaterButton3 = null;
            }
            // Field 7 supplies actionButton's click command, and its text comes from field 9.
            if ((dirtyFlags & 0x6000080L) != 0) {
                // read viewModel.viewPlansCommand
                LiveData liveData = ((viewModel != null) ? viewModel.getViewPlansCommand() : null);
                updateLiveDataRegistration(7, liveData);
                if (null == liveData) {
                    VM_viewPlansCommand = null;
                } else {
                    // read viewModel.viewPlansCommand.value
                    VM_viewPlansCommand = (VMCommandIntf) liveData.getValue();
                }
            } else {
                VM_viewPlansCommand = null;
            }
            // Field 8's image and field 10's plain view model both end up on thumbnail.
            if ((dirtyFlags & 0x6000100L) != 0) {
                // read viewModel.headerImage4
                LiveData liveData = ((viewModel != null) ? viewModel.getHeaderImage() : null);
                updateLiveDataRegistration(8, liveData);
                if (null == liveData) {
                    VM_headerImage4 = null;
                } else {
                    // read viewModel.headerImage4.value
                    VM_headerImage4 = (com.garmin.android.lib.userinterface.ImageView) liveData.getValue();
                }
            } else {
                VM_headerImage4 = null;
            }
            // Field 9's text-button model goes to actionButton.
            if ((dirtyFlags & 0x6000200L) != 0) {
                // read viewModel.viewPlansButton2
                LiveData liveData = ((viewModel != null) ? viewModel.getViewPlansButton() : null);
                updateLiveDataRegistration(9, liveData);
                if (null == liveData) {
                    VM_viewPlansButton2 = null;
                } else {
                    // read viewModel.viewPlansButton2.value
                    VM_viewPlansButton2 = (TextButton) liveData.getValue();
                }
            } else {
                VM_viewPlansButton2 = null;
            }
            // Field 10's plain view model is the second binding applied to thumbnail.
            if ((dirtyFlags & 0x6000400L) != 0) {
                // read viewModel.headerImageBackground3
                LiveData liveData = ((viewModel != null) ? viewModel.getHeaderImageBackground() : null);
                updateLiveDataRegistration(10, liveData);
                if (null == liveData) {
                    VM_headerImageBackground3 = null;
                } else {
                    // read viewModel.headerImageBackground3.value
                    VM_headerImageBackground3 = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                }
            } else {
                VM_headerImageBackground3 = null;
            }
            // Id 12 follows 10 because 11 belongs to the toolbar. Reusing 11 here would send this
            // LiveData's changes into onDataChanged11 and its DefaultNavBarBinding cast.
            if ((dirtyFlags & 0x6001000L) != 0) {
                // read viewModel.pageTitle2
                LiveData liveData = ((viewModel != null) ? viewModel.getPageTitle() : null);
                updateLiveDataRegistration(12, liveData);
                if (null == liveData) {
                    VM_pageTitle2 = null;
                } else {
                    // read viewModel.pageTitle2.value
                    VM_pageTitle2 = (Label) liveData.getValue();
                }
            } else {
                VM_pageTitle2 = null;
            }
            // Field 13's label goes to detailText.
            if ((dirtyFlags & 0x6002000L) != 0) {
                // read viewModel.header
                LiveData liveData = ((viewModel != null) ? viewModel.getHeader() : null);
                updateLiveDataRegistration(13, liveData);
                if (null == liveData) {
                    VM_header = null;
                } else {
                    // read viewModel.header.value
                    VM_header = (Label) liveData.getValue();
                }
            } else {
                VM_header = null;
            }
            // The command is handed to the toolbar's setPrimaryCommand below and is not bound to
            // any view of this layout.
            if ((dirtyFlags & 0x6004000L) != 0) {
                // read viewModel.backPressedCommand
                LiveData liveData = ((viewModel != null) ? viewModel.getBackPressedCommand() : null);
                updateLiveDataRegistration(14, liveData);
                if (null == liveData) {
                    VM_backPressedCommand = null;
                } else {
                    // read viewModel.backPressedCommand.value
                    VM_backPressedCommand = (VMCommandIntf) liveData.getValue();
                }
            } else {
                VM_backPressedCommand = null;
            }
            // Field 15 supplies cancelButton's text, and its click command comes from field 24.
            if ((dirtyFlags & 0x6008000L) != 0) {
                // read viewModel.retryButton2
                LiveData liveData = ((viewModel != null) ? viewModel.getRetryButton() : null);
                updateLiveDataRegistration(15, liveData);
                if (null == liveData) {
                    VM_retryButton2 = null;
                } else {
                    // read viewModel.retryButton2.value
                    VM_retryButton2 = (TextButton) liveData.getValue();
                }
            } else {
                VM_retryButton2 = null;
            }
            // Field 16 supplies saveButton's click command, and its text comes from field 1.
            if ((dirtyFlags & 0x6010000L) != 0) {
                // read viewModel.privacyPolicyCommand
                LiveData liveData = ((viewModel != null) ? viewModel.getPrivacyPolicyCommand() : null);
                updateLiveDataRegistration(16, liveData);
                if (null == liveData) {
                    VM_privacyPolicyCommand = null;
                } else {
                    // read viewModel.privacyPolicyCommand.value
                    VM_privacyPolicyCommand = (VMCommandIntf) liveData.getValue();
                }
            } else {
                VM_privacyPolicyCommand = null;
            }
            // Field 17 supplies backButton's text.
            if ((dirtyFlags & 0x6020000L) != 0) {
                // read viewModel.loginButton2
                LiveData liveData = ((viewModel != null) ? viewModel.getLoginButton() : null);
                updateLiveDataRegistration(17, liveData);
                if (null == liveData) {
                    VM_loginButton2 = null;
                } else {
                    // read viewModel.loginButton2.value
                    VM_loginButton2 = (TextButton) liveData.getValue();
                }
            } else {
                VM_loginButton2 = null;
            }
            // Field 18's label goes to titleText.
            if ((dirtyFlags & 0x6040000L) != 0) {
                // read viewModel.bodyLabel13
                LiveData liveData = ((viewModel != null) ? viewModel.getBodyLabel1() : null);
                updateLiveDataRegistration(18, liveData);
                if (null == liveData) {
                    VM_bodyLabel13 = null;
                } else {
                    // read viewModel.bodyLabel13.value
                    VM_bodyLabel13 = (Label) liveData.getValue();
                }
            } else {
                VM_bodyLabel13 = null;
            }
            // Field 19 supplies playButton's text, and its click command comes from field 23.
            if ((dirtyFlags & 0x6080000L) != 0) {
                // read viewModel.customerSupportButton2
                LiveData liveData = ((viewModel != null) ? viewModel.getCustomerSupportButton() : null);
                updateLiveDataRegistration(19, liveData);
                if (null == liveData) {
                    VM_customerSupportButton2 = null;
                } else {
                    // read viewModel.customerSupportButton2.value
                    VM_customerSupportButton2 = (TextButton) liveData.getValue();
                }
            } else {
                VM_customerSupportButton2 = null;
            }
            // The value is a model ProgressBar type, not android.widget.ProgressBar, and it is
            // bound onto loadingBar.
            if ((dirtyFlags & 0x6100000L) != 0) {
                // read viewModel.progress3
                LiveData liveData = ((viewModel != null) ? viewModel.getProgress() : null);
                updateLiveDataRegistration(20, liveData);
                if (null == liveData) {
                    VM_progress3 = null;
                } else {
                    // read viewModel.progress3.value
                    VM_progress3 = (com.garmin.android.lib.userinterface.ProgressBar) liveData.getValue();
                }
            } else {
                VM_progress3 = null;
            }
            // Field 21's plain view model is applied to rootLayout.
            if ((dirtyFlags & 0x6200000L) != 0) {
                // read viewModel.pageBackground4
                LiveData liveData = ((viewModel != null) ? viewModel.getPageBackground() : null);
                updateLiveDataRegistration(21, liveData);
                if (null == liveData) {
                    VM_pageBackground4 = null;
                } else {
                    // read viewModel.pageBackground4.value
                    VM_pageBackground4 = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                }
            } else {
                VM_pageBackground4 = null;
            }
            // Field 22 supplies menuButton's click command.
            if ((dirtyFlags & 0x6400000L) != 0) {
                // read viewModel.maybeLaterCommand
                LiveData liveData = ((viewModel != null) ? viewModel.getMaybeLaterCommand() : null);
                updateLiveDataRegistration(22, liveData);
                if (null == liveData) {
                    VM_maybeLaterCommand = null;
                } else {
                    // read viewModel.maybeLaterCommand.value
                    VM_maybeLaterCommand = (VMCommandIntf) liveData.getValue();
                }
            } else {
                VM_maybeLaterCommand = null;
            }
            // Bit 23 is 0x800000, so its mask is 0x6000000 | 0x800000 = 0x6800000. It feeds
            // playButton's click command.
            if ((dirtyFlags & 0x6800000L) != 0) {
                // read viewModel.customerSupportCommand
                LiveData liveData = ((viewModel != null) ? viewModel.getCustomerSupportCommand() : null);
                updateLiveDataRegistration(23, liveData);
                if (null == liveData) {
                    VM_customerSupportCommand = null;
                } else {
                    // read viewModel.customerSupportCommand.value
                    VM_customerSupportCommand = (VMCommandIntf) liveData.getValue();
                }
            } else {
                VM_customerSupportCommand = null;
            }
            // 0x7000000 is bit 24 plus bits 25 and 26. The field bit and the shared bits overlap
            // here, so this mask has a different shape from the others.
            if ((dirtyFlags & 0x7000000L) != 0) {
                // read viewModel.retryCommand
                LiveData liveData = ((viewModel != null) ? viewModel.getRetryCommand() : null);
                updateLiveDataRegistration(24, liveData);
                if (null == liveData) {
                    VM_retryCommand = null;
                } else {
                    // read viewModel.retryCommand.value
                    VM_retryCommand = (VMCommandIntf) liveData.getValue();
                }
            } else {
                VM_retryCommand = null;
            }
        } else {
            // Nothing in the view model changed, so every value is null and every bind step below
            // is skipped by its mask.
            VM_bodyLabel23 = null;
            VM_vaultAccessButton2 = null;
            VM_viewPlansButton2 = null;
            VM_loginButton2 = null;
            VM_progress3 = null;
            VM_header = null;
            VM_backPressedCommand = null;
            VM_loginCommand = null;
            VM_bodyLabel13 = null;
            VM_privacyPolicyCommand = null;
            VM_customerSupportCommand = null;
            VM_privacyPolicyButton3 = null;
            VM_retryButton2 = null;
            VM_pageTitle2 = null;
            VM_vaultAccessCommand = null;
            VM_headerImage4 = null;
            VM_viewPlansCommand = null;
            VM_pageBackground4 = null;
            VM_androidNavBar6 = null;
            VM_maybeLaterButton3 = null;
            VM_customerSupportButton2 = null;
            VM_headerImageBackground3 = null;
            VM_maybeLaterCommand = null;
            VM_retryCommand = null;
        }
        // Every bind step repeats the mask of the read that fed it. A view is touched only when
        // its own value was reread.
        if ((dirtyFlags & 0x6040000L) != 0) {
            // Only these calls decide which field feeds which view. titleText takes field 18, and
            // subtitleText takes field 2.
            ViewAdapters.bindLabel(this.titleText, VM_bodyLabel13);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            ViewAdapters.bindLabel(this.subtitleText, VM_bodyLabel23);
        }
        // The command and the button content are bound separately under different bits. A change
        // to one does not rebind the other.
        if ((dirtyFlags & 0x6800000L) != 0) {
            CommandAdapters.bindClick(this.playButton, VM_customerSupportCommand);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
            // On a full pass, the click command and the content are both applied to the same
            // button, with the command first.
            ViewAdapters.bindTextButton(this.playButton, VM_customerSupportButton2);
        }
        // The thumbnail gets two independent bindings, the image from field 8 and the plain view
        // attributes from field 10.
        if ((dirtyFlags & 0x6000100L) != 0) {
            ViewAdapters.bindImage(thumbnail, VM_headerImage4);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            ViewAdapters.bindViewPlain(thumbnail, VM_headerImageBackground3);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {
            // Receives null when there is no view model or when the LiveData holds no value.
            ViewAdapters.bindProgressBar(loadingBar, VM_progress3);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            // backButton takes its click handler from field 3 and its text from field 17. A change
            // to either field rebinds only that half.
            CommandAdapters.bindClick(this.backButton, VM_loginCommand);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
            ViewAdapters.bindTextButton(this.backButton, VM_loginButton2);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {
            // menuButton takes its click handler from field 22 and its text from field 6.
            CommandAdapters.bindClick(this.menuButton, VM_maybeLaterCommand);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            ViewAdapters.bindTextButton(this.menuButton, VM_maybeLaterButton3);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            // Slot 0 is the root view, so the page background is applied to the whole screen
            // layout.
            ViewAdapters.bindViewPlain(rootLayout, VM_pageBackground4);
        }
        // The toolbar receives values through its setters and applies them in its own
        // executeBindings, not through adapters here.
        if ((dirtyFlags & 0x6004000L) != 0) {
            toolbar.setPrimaryCommand(VM_backPressedCommand);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {
            toolbar.setNavigationBar(VM_androidNavBar6);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            // summaryText takes field 12 and detailText takes field 13.
            ViewAdapters.bindLabel(this.summaryText, VM_pageTitle2);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {
            ViewAdapters.bindLabel(this.detailText, VM_header);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            // saveButton takes its click handler from field 16 and its text from field 1.
            CommandAdapters.bindClick(this.saveButton, VM_privacyPolicyCommand);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {
            ViewAdapters.bindTextButton(this.saveButton, VM_privacyPolicyButton3);
        }
        // 0x7000000 equals 0x6000000 | 0x1000000, so this is the same rule as every other step:
        // bit 24 or a shared bit.
        if ((dirtyFlags & 0x7000000L) != 0) {
            CommandAdapters.bindClick(this.cancelButton, VM_retryCommand);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {
            ViewAdapters.bindTextButton(this.cancelButton, VM_retryButton2);
        }
        // deleteButton takes its click handler from field 4 and its text from field 0.
        if ((dirtyFlags & 0x6000010L) != 0) {
            CommandAdapters.bindClick(this.deleteButton, VM_vaultAccessCommand);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            ViewAdapters.bindTextButton(this.deleteButton, VM_vaultAccessButton2);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {
            // actionButton takes its click handler from field 7 and its text from field 9.
            CommandAdapters.bindClick(this.actionButton, VM_viewPlansCommand);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {
            ViewAdapters.bindTextButton(this.actionButton, VM_viewPlansButton2);
        }
        // Runs the included binding's pending work in the same pass, so the toolbar stays in step
        // with this screen.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    /**
     * Each onDataChangedN sets the bit for field N only when fieldId is 0, which is the id used
     * for a whole-value change. Any other property id is ignored and returns false. For example,
     * field 0 sets 0x1 and field 24 sets 0x1000000 (1 << 24).
     */
    private boolean onDataChanged0(MutableLiveData<TextButton> viewModel2, int fieldId) {
        if (fieldId == 0) {
            // Each helper takes the lock for its single OR, so the OR cannot interleave with the
            // take-and-clear in executeBindings.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the framework schedule a rebind that picks up the new bit.
            return true;
        }
        return false;
    }

    /**
     * 0x2 is tested by the mask 0x6000002 in both the read and the bind step for saveButton's
     * text.
     */
    private boolean onDataChanged1(MutableLiveData<TextButton> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 is tested by 0x6000004, which rereads and rebinds subtitleText.
     */
    private boolean onDataChanged2(MutableLiveData<Label> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 is tested by 0x6000008, which rebinds backButton's click command.
     */
    private boolean onDataChanged3(MutableLiveData<VMCommandIntf> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 is tested by 0x6000010, which rebinds deleteButton's click command.
     */
    private boolean onDataChanged4(MutableLiveData<VMCommandIntf> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x20 is tested by 0x6000020, which passes a new nav bar model into the toolbar.
     */
    private boolean onDataChanged5(MutableLiveData<NavigationBar> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 is tested by 0x6000040, which rebinds menuButton's text.
     */
    private boolean onDataChanged6(MutableLiveData<TextButton> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80 is tested by 0x6000080, which rebinds actionButton's click command.
     */
    private boolean onDataChanged7(MutableLiveData<VMCommandIntf> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x100 is tested by 0x6000100, which rebinds the thumbnail image.
     */
    private boolean onDataChanged8(MutableLiveData<com.garmin.android.lib.userinterface.ImageView>
            viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x200 is tested by 0x6000200, which rebinds actionButton's text.
     */
    private boolean onDataChanged9(MutableLiveData<TextButton> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x400 is tested by 0x6000400, which rebinds the plain view attributes of thumbnail.
     */
    private boolean onDataChanged10(MutableLiveData<com.garmin.android.lib.userinterface.View>
            viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 11 is the included toolbar binding. Its bit 0x800 is outside the 0x7fff7ff mask used
     * for reads, so it only flags a pending rebind.
     */
    private boolean onDataChanged11(DefaultNavBarBinding viewModel2, int fieldId) {
        // The bit still makes hasPendingBindings true until the next pass clears it, and that pass
        // always ends by running the toolbar's own pending bind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x1000 is tested by 0x6001000, which rebinds summaryText.
     */
    private boolean onDataChanged12(MutableLiveData<Label> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2000 is tested by 0x6002000, which rebinds detailText.
     */
    private boolean onDataChanged13(MutableLiveData<Label> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4000 is tested by 0x6004000, which passes a new primary command to the toolbar.
     */
    private boolean onDataChanged14(MutableLiveData<VMCommandIntf> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8000 is tested by 0x6008000, which rebinds cancelButton's text.
     */
    private boolean onDataChanged15(MutableLiveData<TextButton> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10000 is tested by 0x6010000, which rebinds saveButton's click command.
     */
    private boolean onDataChanged16(MutableLiveData<VMCommandIntf> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x20000 is tested by 0x6020000, which rebinds backButton's text.
     */
    private boolean onDataChanged17(MutableLiveData<TextButton> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40000 is tested by 0x6040000, which rebinds titleText.
     */
    private boolean onDataChanged18(MutableLiveData<Label> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80000 is tested by 0x6080000, which rebinds playButton's text.
     */
    private boolean onDataChanged19(MutableLiveData<TextButton> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x100000 is tested by 0x6100000, which rebinds loadingBar.
     */
    private boolean onDataChanged20(MutableLiveData<com.garmin.android.lib.userinterface
            .ProgressBar> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x200000 is tested by 0x6200000, which rebinds the root layout's background.
     */
    private boolean onDataChanged21(MutableLiveData<com.garmin.android.lib.userinterface.View>
            viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x400000 is tested by 0x6400000, which rebinds menuButton's click command.
     */
    private boolean onDataChanged22(MutableLiveData<VMCommandIntf> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x800000 is tested by 0x6800000, which rebinds playButton's click command.
     */
    private boolean onDataChanged23(MutableLiveData<VMCommandIntf> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x1000000 is tested by 0x7000000, which rebinds cancelButton's click command. It is the
     * highest field bit and lies just below the shared bit 25.
     */
    private boolean onDataChanged24(MutableLiveData<VMCommandIntf> viewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
}
