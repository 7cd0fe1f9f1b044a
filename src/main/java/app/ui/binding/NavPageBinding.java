/*
 * Keeps a login screen layout and its included navigation bar binding in step with a view model
 * whose state arrives as thirteen LiveData values. Each LiveData is registered under a local field
 * index. When one changes, onFieldChange sets the matching bit in mDirtyFlags and a rebind
 * follows. executeBindings snapshots and clears those bits, re-reads only the LiveData whose bit,
 * or the view-model or full-refresh bit, is set, and then writes views. Clicks go through two
 * ClickCallback listeners to handleClick, which calls the view model. navBar is invalidated,
 * checked, given the lifecycle owner and executed along with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.bindingadapters.ViewBinder;
import app.callback.ClickCallback;
import garmin.login.LoginWithGarminScreenViewModel;

/**
 * Implements ClickHandler so the two ClickCallback listeners can route clicks back here by their
 * source id.
 */
public class NavPageBinding extends ModeSelectBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView1;
    /**
     * Both listeners are built once in the constructor. They are attached to the buttons only on a
     * full refresh, bit 0x8000.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * Bits 0x1 to 0x800 belong to LiveData fields 0 to 11, 0x1000 to field 12 and 0x2000 to field
     * 13. 0x4000 marks a new view model and 0x8000 a full refresh. The field starts at -1, all
     * bits set, until the constructor's invalidateAll replaces it with 0x8000.
     */
    private long mDirtyFlags = -1L;

    static {
        // Fifteen slots match the fifteen binding indices that mapBindings fills in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The included toolbar sits at binding index 11, which is why the constructor casts
        // bindings[11] to DefaultNavBarBinding.
        sIncludes.setIncludes(0, new String[] {"default_nav_bar"}, new int[] {11}, new int[] {R.layout.default_nav_bar});
        // These three views are located by resource id at indices 12, 13 and 14. None of them is
        // written in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outer_guideline_left_top, 12);
        sViewsWithIds.put(R.id.outer_guideline_left_bottom, 13);
        sViewsWithIds.put(R.id.mode_select_option_1, 14);
    }

    /**
     * mapBindings walks root and returns a fifteen-slot array. Slot 0 is the root ConstraintLayout
     * and slot 11 is the included bar's binding.
     */
    public NavPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private NavPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 14 gives observer slots 0 to 13, matching the cases in onFieldChange.
        // The order of this argument list decides which array slot becomes which view field, so
        // reordering it would swap views.
        super(bindingComponent, root, 14, (RadioGroup) bindings[14], (LinearLayout) bindings[4],
                (TextView) bindings[5], (Button) bindings[6], (Guideline) bindings[13], (ImageView) bindings[2],
                (TextView) bindings[3], (ProgressBar) bindings[9], (Button) bindings[7], (Guideline) bindings[12],
                (DefaultNavBarBinding) bindings[11], (WebView) bindings[8], (View) bindings[10]);
        // The located views' tags are reset to null. setRootTag below then tags the root with this
        // binding so it can be looked up from the view.
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Group) bindings[1];
        this.mboundView1.setTag(null);
        this.confirmButton.setTag(null);
        this.logoView.setTag(null);
        this.subtitleView.setTag(null);
        this.loadingBar.setTag(null);
        this.cancelButton.setTag(null);
        // Registers navBar as a child of this binding.
        setContainedBinding(this.navBar);
        this.webView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback8 = new ClickCallback(this, 2);
        this.mCallback7 = new ClickCallback(this, 1);
        // Sets 0x8000 so the first executeBindings reads every LiveData and attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8000 rather than ORing it in. Every read mask includes that bit,
     * so the next pass is complete. navBar is invalidated too, so executeBindingsOn redoes its
     * bindings in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        navBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any own bit is set or when navBar still has bindings to run. Only
     * the own flag check needs the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Field id 0 signals a new LiveData value. Setting 0x1 makes the next pass re-read only the
     * logo, and returning true lets a rebind be requested. Any other id changes nothing and
     * returns false.
     */
    private boolean onFieldChanged0(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged1(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged2(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged3(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged4(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged5(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged6(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged7(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged8(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the login-in-progress value, which is a MediatorLiveData, using bit 0x200.
     */
    private boolean onFieldChanged9(androidx.lifecycle.MediatorLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged10(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged11(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 12 is typed as the included bar's binding. Its bit 0x1000 lies outside mask 61439 in
     * executeBindings, so on its own it causes no re-reads there.
     */
    private boolean onFieldChanged12(DefaultNavBarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 13 holds the background LiveData, bit 0x2000, read under mask 57344.
     */
    private boolean onFieldChanged13(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The local field index equals the first argument passed to updateLiveDataRegistration for
     * that LiveData. An index with no case returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onFieldChanged1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onFieldChanged2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onFieldChanged3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onFieldChanged4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onFieldChanged5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onFieldChanged6((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onFieldChanged7((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onFieldChanged8((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onFieldChanged9((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 10 :
                return onFieldChanged10((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onFieldChanged11((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onFieldChanged12((DefaultNavBarBinding) object, fieldId);
            case 13 :
                return onFieldChanged13((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * The included binding gets the same owner as this one, so its observations follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 213 is accepted, the same id setViewModel notifies. Any other id returns false and
     * leaves state unchanged. A non-null value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (213 == variableId) {
            setViewModel((LoginWithGarminScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, then sets 0x4000. Every LiveData read mask includes that bit, so all
     * thirteen values are re-read from the new model and observers move to its LiveData. The
     * listener mask 32768 lacks that bit, so the listeners stay in place, and handleClick finds
     * the new model when a click happens.
     */
    @Override
    public void setViewModel(@Nullable LoginWithGarminScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so bits set by changes arriving during this
     * pass are kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garmin.android.lib.userinterface.ImageView logo2ImageView = null;
        VMCommandIntf backCommandDataValue = null;
        TextButton createAccountButton2AndroidViewUserinterfaceTextButton = null;
        TextButton signInButton2AndroidViewUserinterfaceTextButton = null;
        Label productionEnvironmentLabel2Value = null;
        com.garmin.android.lib.userinterface.View backgroundAndroidUserinterfaceView = null;
        com.garmin.android.lib.userinterface.View veilViewAndroidUserinterfaceView = null;
        LoginWithGarminScreenViewModel viewModel = this.viewModel;
        Label infoText2Value = null;
        Integer modeSelectContainerVisibilityValues = null;
        int modeSelectContainerVisibilityValuesLevelBar = 0;
        Boolean webViewSsoVeilLoginInProgressAndroidDataBooleanValues = null;
        int webViewSsoVeilLoginInProgressAndroidDataBooleanGCommonLibUtilVisibility = 0;
        NavigationBar toolbarNavigationBar = null;
        int webViewSsoTextVisibile = 0;
        String webViewSsoUrl2JavaLangString = null;
        boolean webViewSsoVeilLoginInProgressAndroidDataBooleanGCommonLibUtilVisibleInvisible = false;
        com.garmin.android.lib.userinterface.ProgressBar progressSpinnerProgressBarPropertyValues = null;
        // 61439 is 0xEFFF, which covers every bit in use except 0x1000.
        if ((dirtyFlags & 61439) != 0) {
            // Each read mask is 0xC000 plus one field bit. For example, 49153 is
            // 0x8000|0x4000|0x1, so the logo is re-read on a full refresh, on a new view model or
            // on a change to field 0.
            if ((dirtyFlags & 49153) != 0) {
                {
                    LiveData<com.garmin.android.lib.userinterface.ImageView> ldataLogo2 = null;
                    if (viewModel != null) {
                        //read viewModel.logo2
                        ldataLogo2 = viewModel.getGarminLogo();
                    }
                    // Registering under index 0 observes this LiveData, or drops the old
                    // observation when it is null, so later changes reach onFieldChanged0.
                    updateLiveDataRegistration(0, ldataLogo2);

                    // A null view model leaves the LiveData null. The value then stays null and is
                    // still passed to ViewBinder below.
                    if (ldataLogo2 != null) {
                        //read viewModel.logo2.getValue()
                        logo2ImageView = ldataLogo2.getValue();
                    }
                }
            }
            if ((dirtyFlags & 49154) != 0) {
                {
                    LiveData<? extends VMCommandIntf> ldatabackCommandData = null;
                    if (viewModel != null) {
                        //read viewModel.backCommandData
                        ldatabackCommandData = viewModel.getBackCommandData();
                    }
                    // Index 1, bit 0x2, mask 49154. The same register-then-read pattern repeats
                    // for indices 2 to 11 and 13.
                    updateLiveDataRegistration(1, ldatabackCommandData);

                    if (ldatabackCommandData != null) {
                        //read viewModel.backCommandData.getValue()
                        backCommandDataValue = ldatabackCommandData.getValue();
                    }
                }
            }
            if ((dirtyFlags & 49156) != 0) {
                {
                    LiveData<TextButton> ldatacreateAccountButton2 = null;
                    if (viewModel != null) {
                        //read viewModel.createAccountButton2
                        ldatacreateAccountButton2 = viewModel.getCreateAccountButton();
                    }
                    updateLiveDataRegistration(2, ldatacreateAccountButton2);

                    if (ldatacreateAccountButton2 != null) {
                        //read viewModel.createAccountButton2.getValue()
                        createAccountButton2AndroidViewUserinterfaceTextButton = ldatacreateAccountButton2.getValue();
                    }
                }
            }
            if ((dirtyFlags & 49160) != 0) {
                {
                    LiveData<TextButton> ldatasignInButton2 = null;
                    if (viewModel != null) {
                        //read viewModel.signInButton2
                        ldatasignInButton2 = viewModel.getSignInButton();
                    }
                    updateLiveDataRegistration(3, ldatasignInButton2);

                    if (ldatasignInButton2 != null) {
                        //read viewModel.signInButton2.getValue()
                        signInButton2AndroidViewUserinterfaceTextButton = ldatasignInButton2.getValue();
                    }
                }
            }
            if ((dirtyFlags & 49168) != 0) {
                {
                    LiveData<com.garmin.android.lib.userinterface.View> ldataveilView2 = null;
                    if (viewModel != null) {
                        //read viewModel.veilView2
                        ldataveilView2 = viewModel.getVeilView();
                    }
                    updateLiveDataRegistration(4, ldataveilView2);

                    if (ldataveilView2 != null) {
                        //read viewModel.veilView2.getValue()
                        veilViewAndroidUserinterfaceView = ldataveilView2.getValue();
                    }
                }
            }
            if ((dirtyFlags & 49184) != 0) {
                {
                    LiveData<Label> ldatainfoText2 = null;
                    if (viewModel != null) {
                        //read viewModel.infoText2
                        ldatainfoText2 = viewModel.getInfoText();
                    }
                    updateLiveDataRegistration(5, ldatainfoText2);

                    if (ldatainfoText2 != null) {
                        //read viewModel.infoText2.getValue()
                        infoText2Value = ldatainfoText2.getValue();
                    }
                }
            }
            if ((dirtyFlags & 49216) != 0) {
                {
                    LiveData<Integer> ldataproductionEnvironmentVisibility = null;
                    if (viewModel != null) {
                        //read viewModel.productionEnvironmentVisibility
                        ldataproductionEnvironmentVisibility = viewModel.getProductionEnvironmentVisibility();
                    }
                    updateLiveDataRegistration(6, ldataproductionEnvironmentVisibility);

                    // If the LiveData or its value is null, safeUnbox yields 0, which equals
                    // View.VISIBLE, so contentLayout is shown.
                    if (ldataproductionEnvironmentVisibility != null) {
                        //read viewModel.productionEnvironmentVisibility.getValue()
                        modeSelectContainerVisibilityValues = ldataproductionEnvironmentVisibility.getValue();
                    }


                    //read safeUnbox(viewModel.productionEnvironmentVisibility.getValue())
                    modeSelectContainerVisibilityValuesLevelBar = ViewDataBinding.safeUnbox(modeSelectContainerVisibilityValues);
                }
            }
            if ((dirtyFlags & 49280) != 0) {
                {
                    LiveData<Label> ldataproductionEnvironmentLabel2 = null;
                    if (viewModel != null) {
                        //read viewModel.productionEnvironmentLabel2
                        ldataproductionEnvironmentLabel2 = viewModel.getProductionEnvironmentLabel();
                    }
                    updateLiveDataRegistration(7, ldataproductionEnvironmentLabel2);

                    if (ldataproductionEnvironmentLabel2 != null) {
                        //read viewModel.productionEnvironmentLabel2.getValue()
                        productionEnvironmentLabel2Value = ldataproductionEnvironmentLabel2.getValue();
                    }
                }
            }
            if ((dirtyFlags & 49408) != 0) {
                {
                    LiveData<String> ldatassoUrl2 = null;
                    if (viewModel != null) {
                        //read viewModel.ssoUrl2
                        ldatassoUrl2 = viewModel.getSsoUrl();
                    }
                    updateLiveDataRegistration(8, ldatassoUrl2);

                    if (ldatassoUrl2 != null) {
                        //read viewModel.ssoUrl2.getValue()
                        webViewSsoUrl2JavaLangString = ldatassoUrl2.getValue();
                    }
                }
            }
            // 49664 is 0xC200, which combines the login-in-progress bit with the view model and
            // refresh bits.
            if ((dirtyFlags & 49664) != 0) {
                {
                    LiveData<Boolean> ldataloginInProgress = null;
                    if (viewModel != null) {
                        //read viewModel.loginInProgress
                        ldataloginInProgress = viewModel.getLoginInProgress();
                    }
                    // Index 9 is the MediatorLiveData case in onFieldChange.
                    updateLiveDataRegistration(9, ldataloginInProgress);

                    if (ldataloginInProgress != null) {
                        //read viewModel.loginInProgress.getValue()
                        webViewSsoVeilLoginInProgressAndroidDataBooleanValues = ldataloginInProgress.getValue();
                    }


                    //read safeUnbox(viewModel.loginInProgress.getValue())
                    webViewSsoVeilLoginInProgressAndroidDataBooleanGCommonLibUtilVisibleInvisible = ViewDataBinding.safeUnbox(webViewSsoVeilLoginInProgressAndroidDataBooleanValues);
                    if((dirtyFlags & 49664) != 0) {
                        if(webViewSsoVeilLoginInProgressAndroidDataBooleanGCommonLibUtilVisibleInvisible) {
                                dirtyFlags |= 0xa0000L /* 655360 */;
                        }
                        else {
                                dirtyFlags |= 0x50000L /* 327680 */;
                        }
                    }


                        // group is hidden while login is in progress, the web view is shown
                        webViewSsoVeilLoginInProgressAndroidDataBooleanGCommonLibUtilVisibility = ((webViewSsoVeilLoginInProgressAndroidDataBooleanGCommonLibUtilVisibleInvisible) ? (View.GONE) : (View.VISIBLE));
                        // A null or false value unboxes to false, so the group is VISIBLE and the
                        // web view is GONE.
                        webViewSsoTextVisibile = ((webViewSsoVeilLoginInProgressAndroidDataBooleanGCommonLibUtilVisibleInvisible) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // 50176 is 0xC400, bit 0x400 for the navigation bar value.
            if ((dirtyFlags & 50176) != 0) {
                {
                    LiveData<NavigationBar> ldataandroidNavBar2 = null;
                    if (viewModel != null) {
                        //read viewModel.androidNavBar2
                        ldataandroidNavBar2 = viewModel.getAndroidNavBar();
                    }
                    updateLiveDataRegistration(10, ldataandroidNavBar2);

                    if (ldataandroidNavBar2 != null) {
                        //read viewModel.androidNavBar2.getValue()
                        toolbarNavigationBar = ldataandroidNavBar2.getValue();
                    }
                }
            }
            // 51200 is 0xC800, bit 0x800 for the progress bar value.
            if ((dirtyFlags & 51200) != 0) {
                {
                    LiveData<com.garmin.android.lib.userinterface.ProgressBar> ldataprogressBar2 = null;
                    if (viewModel != null) {
                        //read viewModel.progressBar2
                        ldataprogressBar2 = viewModel.getProgressBar();
                    }
                    updateLiveDataRegistration(11, ldataprogressBar2);

                    if (ldataprogressBar2 != null) {
                        //read viewModel.progressBar2.getValue()
                        progressSpinnerProgressBarPropertyValues = ldataprogressBar2.getValue();
                    }
                }
            }
            // 57344 is 0xE000. The background uses bit 0x2000 under index 13, and no LiveData here
            // is registered under index 12.
            if ((dirtyFlags & 57344) != 0) {
                {
                    LiveData<com.garmin.android.lib.userinterface.View> ldatabackground2 = null;
                    if (viewModel != null) {
                        //read viewModel.background2
                        ldatabackground2 = viewModel.getBackground();
                    }
                    updateLiveDataRegistration(13, ldatabackground2);

                    if (ldatabackground2 != null) {
                        //read viewModel.background2.getValue()
                        backgroundAndroidUserinterfaceView = ldatabackground2.getValue();
                    }
                }
            }
        }
        // Each view is written under the same mask as its read. A local left null because its read
        // was skipped is therefore never pushed to a view.
        if ((dirtyFlags & 49280) != 0) {
            ViewBinder.bindLabel(this.titleView, productionEnvironmentLabel2Value);
        }
        if ((dirtyFlags & 49216) != 0) {
            this.contentLayout.setVisibility(modeSelectContainerVisibilityValuesLevelBar);
        }
        if ((dirtyFlags & 57344) != 0) {
            ViewBinder.bindViewPlain(this.mboundView0, backgroundAndroidUserinterfaceView);
        }
        // Both visibilities come from the one login-in-progress value, so the group and the web
        // view always switch together.
        if ((dirtyFlags & 49664) != 0) {
            this.mboundView1.setVisibility(webViewSsoVeilLoginInProgressAndroidDataBooleanGCommonLibUtilVisibility);
            this.webView.setVisibility(webViewSsoTextVisibile);
        }
        // confirmButton shows the create-account button value and cancelButton, below, shows the
        // sign-in value.
        if ((dirtyFlags & 49156) != 0) {
            ViewBinder.bindTextButton(this.confirmButton, createAccountButton2AndroidViewUserinterfaceTextButton);
        }
        // Only the full-refresh bit attaches listeners, so they are set once per invalidateAll.
        if ((dirtyFlags & 32768) != 0) {
            this.confirmButton.setOnClickListener(this.mCallback7);
            this.cancelButton.setOnClickListener(this.mCallback8);
        }
        if ((dirtyFlags & 49153) != 0) {
            ViewBinder.bindImage(this.logoView, logo2ImageView);
        }
        if ((dirtyFlags & 49184) != 0) {
            ViewBinder.bindLabel(this.subtitleView, infoText2Value);
        }
        if ((dirtyFlags & 51200) != 0) {
            ViewBinder.bindProgressBar(this.loadingBar, progressSpinnerProgressBarPropertyValues);
        }
        if ((dirtyFlags & 49160) != 0) {
            ViewBinder.bindTextButton(this.cancelButton, signInButton2AndroidViewUserinterfaceTextButton);
        }
        // The navigation bar and the back command go into the included binding. They take effect
        // when executeBindingsOn runs below.
        if ((dirtyFlags & 50176) != 0) {
            this.navBar.setNavigationBar(toolbarNavigationBar);
        }
        if ((dirtyFlags & 49154) != 0) {
            this.navBar.setPrimaryCommand(backCommandDataValue);
        }
        // loadUrl runs on every pass where 0x100, 0x4000 or 0x8000 is set, so a new view model
        // reloads the page even if the URL is the same.
        if ((dirtyFlags & 49408) != 0) {
            this.webView.loadUrl(webViewSsoUrl2JavaLangString);
        }
        if ((dirtyFlags & 49168) != 0) {
            ViewBinder.bindViewPlain(this.dividerView, veilViewAndroidUserinterfaceView);
        }
        // Runs navBar's pending bindings after this binding has handed it the navigation bar and
        // command.
        executeBindingsOn(navBar);
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        LoginWithGarminScreenViewModel viewModel = this.viewModel;

        // Source 2 is cancelButton's listener and calls onSignInClicked; source 1 is
        // confirmButton's and calls onCreateAccountClicked. With a null view model a click does
        // nothing, and unknown ids are ignored.
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.onSignInClicked();
                }
            }
            break;
            case 1: {
                if (viewModel != null) {
                    viewModel.onCreateAccountClicked();
                }
            }
            break;
        }
    }
}
