/*
 * Keeps a detail page's labels, drawables, image and nav buttons in step with sixteen LiveData
 * values exposed by the summary model. setSummaryModel, invalidateAll and the onChangeField
 * handlers each set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes those bits, re-reads and re-registers only the LiveData whose own
 * bit or the model bit is set, and pushes the values through the ViewBinder and
 * DrawableBindingAdapter helpers. Clicks on three views go through ClickCallback objects back into
 * handleClick, which calls the model's command methods. The constructor ends with invalidateAll
 * because only that bit attaches the listeners.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.DrawableBindingAdapter;
import app.bindingadapters.ViewBinder;
import app.callback.ClickCallback;
import app.onboarding.AlexaThingsToTryViewModel;
import app.ui.style.ImageDrawables;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;

/**
 * Binds a detail page with a header, four item texts, each with an optional background drawable,
 * an app-link text and two nav buttons, to an AlexaThingsToTryViewModel. It also acts as the click
 * callback for three fixed listeners.
 */
public class FragmentThingsToTryOnboardingBindingImpl extends DetailSummaryBinding implements ClickCallback.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to binding slots for views that mapBindings finds by id; the static block
     * fills it before any constructor runs.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // view ids of the guidelines and their binding indices
    static
    {
        // Binding indices 12 to 17 are the six Guidelines passed first to the super constructor,
        // in a different order than these entries.
        VIEWS_WITH_IDS.put(2131296995, 12);
        VIEWS_WITH_IDS.put(2131297437, 13);
        VIEWS_WITH_IDS.put(2131296422, 14);
        VIEWS_WITH_IDS.put(2131296421, 15);
        VIEWS_WITH_IDS.put(2131297436, 16);
        VIEWS_WITH_IDS.put(2131296994, 17);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Each listener is created once with a source id (1, 2 or 3) that _internalCallbackOnClick
     * switches on. These ids must stay in step with that switch.
     */
    private final android.view.View.OnClickListener callbackThree;
    /**
     * callbackOne goes on detailText, callbackTwo on secondaryButton and callbackThree on
     * primaryButton, all set in the 0x20000 branch of executeBindings.
     */
    private final android.view.View.OnClickListener callbackOne;
    private final android.view.View.OnClickListener callbackTwo;
    /**
     * Bit layout: 0x1 to 0x8000 belong to LiveData fields 0 to 15, 0x10000 to summaryModel and
     * 0x20000 to invalidateAll. -1 keeps hasPendingBindings true until the first bind.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills an array indexed by binding slot from the inflated view, and the private
     * constructor casts each slot to a fixed view type, so a view that moves to another slot fails
     * those casts with ClassCastException.
     */
    public FragmentThingsToTryOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, View view) {
        // 18 views are collected: root at 0, bound views at 1 to 11, guidelines at 12 to 17.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * The argument order follows the super constructor's parameters, not the slot numbers: six
     * guidelines first, then the eleven views from slots 6, 3, 5, 4, 1, 2, 7, 11, 9, 10 and 8.
     */
    private FragmentThingsToTryOnboardingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 16 is the number of observed LiveData fields, matching cases 0 to 15 in onFieldChange.
        // It differs from the 18 views.
        super(bindingComponent, view, 16,
                (Guideline) bindings[15], (Guideline) bindings[14], (Guideline) bindings[17],
                (Guideline) bindings[12], (Guideline) bindings[16], (Guideline) bindings[13],
                (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[7], (Button) bindings[11], (Button) bindings[9],
                (TextView) bindings[10], (android.view.View) bindings[8]);
        // The root layout is kept here, not in the super class, because it is bound to
        // background19.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared on each mapped view; setRootTag below then tags only the root with this
        // binding.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.captionText.setTag(null);
        this.iconImage.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.footnoteText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(view);
        // listeners
        callbackThree = new ClickCallback(this, 3);
        callbackOne = new ClickCallback(this, 1);
        callbackTwo = new ClickCallback(this, 2);
        // Overwrites the initial -1 with 0x20000 and schedules the first pass, which reads every
        // field and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked like every other access to mDirtyFlags, since the field handlers, setSummaryModel
        // and executeBindings all touch it.
        synchronized(this) {
                // Only 0x20000 is set. It is included in the 0x3ffff guard and in every per-field
                // mask, and it is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x20000L;
        }
        // requestRebind is called after the lock is released, as in setSummaryModel.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so -1 before invalidateAll and 0x20000 after it both report
            // pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 213 is the BR id of summaryModel and must match notifyPropertyChanged in
        // setSummaryModel.
        if (213 == variableId) {
            // A value of another type under id 213 fails this cast with ClassCastException; null
            // is passed through as a cleared model.
            setSummaryModel((AlexaThingsToTryViewModel) variable);
        }
        else {
            // Any other id leaves the model unchanged and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field n sets bit 1<<n. For example, field 15 sets 0x8000. The ids must match those
        // passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeField1((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeField2((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeField3((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeField4((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeField5((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeField6((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeField7((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeField8((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeField9((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeField10((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeField11((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeField12((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeField13((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeField14((MutableLiveData) object, fieldId);
            case 15 :
                return onChangeField15((MutableLiveData) object, fieldId);
        }
        // A local field id outside 0 to 15 reports no change and sets no bit.
        return false;
    }
    /**
     * Field 0 holds the page background that executeBindings binds to rootLayout. Only the
     * property id BR._all marks it dirty; any other id returns false and sets nothing, and fields
     * 1 to 15 below follow the same pattern with their own bit.
     */
    private boolean onChangeField0(MutableLiveData field0, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true lets ViewDataBinding request a rebind for the bit just set.
                return true;
            }
        }
        return false;
    }
    /**
     * Field 1, bit 0x2, is backgroundImage2, the drawable of captionText.
     */
    private boolean onChangeField1(MutableLiveData field1, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 2, bit 0x4, is the title, bound as the label of footnoteText.
     */
    private boolean onChangeField2(MutableLiveData field2, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 3, bit 0x8, is the left nav button, bound to secondaryButton.
     */
    private boolean onChangeField3(MutableLiveData field3, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 4, bit 0x10, is text1, the label of valueText.
     */
    private boolean onChangeField4(MutableLiveData field4, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 5, bit 0x20, is text2, the label of captionText.
     */
    private boolean onChangeField5(MutableLiveData field5, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 6, bit 0x40, is backgroundImage1, the drawable of valueText.
     */
    private boolean onChangeField6(MutableLiveData field6, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 7, bit 0x80, is the app label, bound to detailText, which also carries the source-1
     * click.
     */
    private boolean onChangeField7(MutableLiveData field7, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 8, bit 0x100, is the nav bar view, bound to dividerView.
     */
    private boolean onChangeField8(MutableLiveData field8, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 9, bit 0x200, is the header icon, bound to iconImage.
     */
    private boolean onChangeField9(MutableLiveData field9, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 10, bit 0x400, is text3, the label of unitText.
     */
    private boolean onChangeField10(MutableLiveData field10, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 11, bit 0x800, is text4, the label of nameText.
     */
    private boolean onChangeField11(MutableLiveData field11, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 12, bit 0x1000, is backgroundImage3, the drawable of unitText.
     */
    private boolean onChangeField12(MutableLiveData field12, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 13, bit 0x2000, is the header label, bound to statusText.
     */
    private boolean onChangeField13(MutableLiveData field13, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 14, bit 0x4000, is the right nav button, bound to primaryButton.
     */
    private boolean onChangeField14(MutableLiveData field14, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 15, bit 0x8000, is backgroundImage4, the drawable of nameText; the next bit, 0x10000,
     * belongs to the model, so no field bit may go above this one.
     */
    private boolean onChangeField15(MutableLiveData field15, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Null is accepted, and the next pass then binds null to every view. Setting the same model
     * again still sets 0x10000, so all sixteen LiveData are re-read and re-registered.
     */
    @Override
    public void setSummaryModel(@Nullable AlexaThingsToTryViewModel field) {
        // The field is assigned before the bit is set, so the rebind triggered below reads the new
        // model.
        summaryModel = field;
        synchronized(this) {
            // 0x10000 appears in every per-field mask, so swapping the model re-reads and
            // re-registers all sixteen LiveData values.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies property 213 on this binding; the value any listener reads is the summaryModel
        // assigned above.
        notifyPropertyChanged(213);
        // Bits set by several calls before the pass runs accumulate in mDirtyFlags and are handled
        // together in one executeBindings.
        super.requestRebind();
    }

    /**
     * Works in two phases. First, inside the 0x3ffff guard, it re-reads each LiveData whose mask
     * matches and keeps the value in a local. Second, it hands each local to its view under the
     * same mask, so a view is touched only when its source was re-read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, then bound without holding it.
            // Changes during binding mark a new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, so a field whose model or LiveData is null binds null; a local
        // not read in this pass is also never applied, because its view call uses the same mask.
        com.garmin.android.lib.userinterface.View navBar18Field1 = null;
        Label MediaOverlayText8Field2 = null;
        Label Line13Field3 = null;
        Label AlexaChapterLabel9Field4 = null;
        Drawable background417Field5 = null;
        Drawable background16Field6 = null;
        IconTextButton TopFocusableBottomNavButtonField7 = null;
        Label AlexaTextMainBlockField8 = null;
        com.garmin.android.lib.userinterface.ImageView AlexaAppIconField9 = null;
        Drawable background35Field10 = null;
        Label Line24Field11 = null;
        Label MediaOverlayText12Field12 = null;
        Drawable background38Field13 = null;
        com.garmin.android.lib.userinterface.ImageView BackgroundImage11Field14 = null;
        IconTextButton LeftFocusableBottomNavButtonField15 = null;
        Drawable background13Field16 = null;
        com.garmin.android.lib.userinterface.View background19Field17 = null;
        Label title8Field18 = null;
        // The model is read once so the whole pass uses one instance even if setSummaryModel runs
        // concurrently.
        AlexaThingsToTryViewModel summaryModel = this.summaryModel;

        // 0x3ffff covers all 18 flag bits in use, so the reads are skipped only on a pass with no
        // flags set.
        if ((dirtyFlags & 0x3ffffL) != 0) {
                // Each mask is the field bit plus 0x30000 (model and all). For example, 0x30001
                // for field 0 and 0x38000 for field 15.
                if ((dirtyFlags & 0x30001L) != 0) {
                        LiveData background19LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.background19
                            background19LiveData = summaryModel.getBackground();
                        }
                        // Registering with a null LiveData removes the observer on the previous
                        // model's LiveData.
                        updateLiveDataRegistration(0, background19LiveData);

                        // read summaryModel.background19 != null ? summaryModel.background19.getValue() : null
                        if (background19LiveData != null) {
                            // This cast assumes the LiveData holds a view of this type; any other
                            // value throws ClassCastException during the pass.
                            background19Field17 = (com.garmin.android.lib.userinterface.View) background19LiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x30002L) != 0) {
                        LiveData backgroundImage2LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.backgroundImage2
                            backgroundImage2LiveData = summaryModel.getBackgroundImage2();
                        }
                        // Registering the same LiveData again keeps the existing observer; a
                        // different one moves the observer there, so a later change on it sets bit
                        // 0x2.
                        updateLiveDataRegistration(1, backgroundImage2LiveData);

                        // read summaryModel.backgroundImage2 != null ? summaryModel.backgroundImage2.getValue() : null
                        background16Field6 = ImageDrawables.fromView(backgroundImage2LiveData != null ? (com.garmin.android.lib.userinterface.ImageView) backgroundImage2LiveData.getValue() : null);
                }
                if ((dirtyFlags & 0x30004L) != 0) {
                        LiveData title8LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.title8
                            title8LiveData = summaryModel.getTitle();
                        }
                        updateLiveDataRegistration(2, title8LiveData);

                        // read summaryModel.title8 != null ? summaryModel.title8.getValue() : null
                        if (title8LiveData != null) {
                            title8Field18 = (Label) title8LiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x30008L) != 0) {
                        LiveData leftNavButton2LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.leftNavButton2
                            leftNavButton2LiveData = summaryModel.getLeftNavButton();
                        }
                        updateLiveDataRegistration(3, leftNavButton2LiveData);

                        // read summaryModel.leftNavButton2 != null ? summaryModel.leftNavButton2.getValue() : null
                        if (leftNavButton2LiveData != null) {
                            LeftFocusableBottomNavButtonField15 = (IconTextButton) leftNavButton2LiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x30010L) != 0) {
                        LiveData text1LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.text1
                            text1LiveData = summaryModel.getText1();
                        }
                        updateLiveDataRegistration(4, text1LiveData);

                        // read summaryModel.text1 != null ? summaryModel.text1.getValue() : null
                        if (text1LiveData != null) {
                            MediaOverlayText12Field12 = (Label) text1LiveData.getValue();
                        }
                }
                // If only text2 changed, dirtyFlags is 0x20: of the read blocks only this one
                // runs, and below only captionText's label is re-bound while its drawable, under
                // 0x30002, stays as it was.
                if ((dirtyFlags & 0x30020L) != 0) {
                        LiveData text2LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.text2
                            text2LiveData = summaryModel.getText2();
                        }
                        updateLiveDataRegistration(5, text2LiveData);

                        // read summaryModel.text2 != null ? summaryModel.text2.getValue() : null
                        if (text2LiveData != null) {
                            Line24Field11 = (Label) text2LiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x30040L) != 0) {
                        LiveData backgroundImage1LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.backgroundImage1
                            backgroundImage1LiveData = summaryModel.getBackgroundImage1();
                        }
                        updateLiveDataRegistration(6, backgroundImage1LiveData);

                        // read summaryModel.backgroundImage1 != null ? summaryModel.backgroundImage1.getValue() : null
                        background35Field10 = ImageDrawables.fromView(backgroundImage1LiveData != null ? (com.garmin.android.lib.userinterface.ImageView) backgroundImage1LiveData.getValue() : null);
                }
                if ((dirtyFlags & 0x30080L) != 0) {
                        LiveData alexaAppLabel2LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.alexaAppLabel2
                            alexaAppLabel2LiveData = summaryModel.getAlexaAppLabel();
                        }
                        updateLiveDataRegistration(7, alexaAppLabel2LiveData);

                        // read summaryModel.alexaAppLabel2 != null ? summaryModel.alexaAppLabel2.getValue() : null
                        if (alexaAppLabel2LiveData != null) {
                            AlexaTextMainBlockField8 = (Label) alexaAppLabel2LiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x30100L) != 0) {
                        LiveData navBar14LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.navBar14
                            navBar14LiveData = summaryModel.getNavBar();
                        }
                        updateLiveDataRegistration(8, navBar14LiveData);

                        // read summaryModel.navBar14 != null ? summaryModel.navBar14.getValue() : null
                        if (navBar14LiveData != null) {
                            navBar18Field1 = (com.garmin.android.lib.userinterface.View) navBar14LiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x30200L) != 0) {
                        LiveData headerIcon2LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.headerIcon2
                            headerIcon2LiveData = summaryModel.getHeaderIcon();
                        }
                        updateLiveDataRegistration(9, headerIcon2LiveData);

                        // read summaryModel.headerIcon2 != null ? summaryModel.headerIcon2.getValue() : null
                        if (headerIcon2LiveData != null) {
                            AlexaAppIconField9 = (com.garmin.android.lib.userinterface.ImageView) headerIcon2LiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x30400L) != 0) {
                        LiveData text3LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.text3
                            text3LiveData = summaryModel.getText3();
                        }
                        updateLiveDataRegistration(10, text3LiveData);

                        // read summaryModel.text3 != null ? summaryModel.text3.getValue() : null
                        if (text3LiveData != null) {
                            Line13Field3 = (Label) text3LiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x30800L) != 0) {
                        LiveData text4LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.text4
                            text4LiveData = summaryModel.getText4();
                        }
                        updateLiveDataRegistration(11, text4LiveData);

                        // read summaryModel.text4 != null ? summaryModel.text4.getValue() : null
                        if (text4LiveData != null) {
                            MediaOverlayText8Field2 = (Label) text4LiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x31000L) != 0) {
                        LiveData backgroundImage3LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.backgroundImage3
                            backgroundImage3LiveData = summaryModel.getBackgroundImage3();
                        }
                        updateLiveDataRegistration(12, backgroundImage3LiveData);

                        // read summaryModel.backgroundImage3 != null ? summaryModel.backgroundImage3.getValue() : null
                        background13Field16 = ImageDrawables.fromView(backgroundImage3LiveData != null ? (com.garmin.android.lib.userinterface.ImageView) backgroundImage3LiveData.getValue() : null);
                }
                if ((dirtyFlags & 0x32000L) != 0) {
                        LiveData headerLabel3LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.headerLabel3
                            headerLabel3LiveData = summaryModel.getHeaderLabel();
                        }
                        updateLiveDataRegistration(13, headerLabel3LiveData);

                        // read summaryModel.headerLabel3 != null ? summaryModel.headerLabel3.getValue() : null
                        if (headerLabel3LiveData != null) {
                            AlexaChapterLabel9Field4 = (Label) headerLabel3LiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x34000L) != 0) {
                        LiveData rightNavButton2LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.rightNavButton2
                            rightNavButton2LiveData = summaryModel.getRightNavButton();
                        }
                        updateLiveDataRegistration(14, rightNavButton2LiveData);

                        // read summaryModel.rightNavButton2 != null ? summaryModel.rightNavButton2.getValue() : null
                        if (rightNavButton2LiveData != null) {
                            TopFocusableBottomNavButtonField7 = (IconTextButton) rightNavButton2LiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x38000L) != 0) {
                        LiveData backgroundImage4LiveData = null;
                        if (summaryModel != null) {
                            // read summaryModel.backgroundImage4
                            backgroundImage4LiveData = summaryModel.getBackgroundImage4();
                        }
                        updateLiveDataRegistration(15, backgroundImage4LiveData);

                        // read summaryModel.backgroundImage4 != null ? summaryModel.backgroundImage4.getValue() : null
                        background417Field5 = ImageDrawables.fromView(backgroundImage4LiveData != null ? (com.garmin.android.lib.userinterface.ImageView) backgroundImage4LiveData.getValue() : BackgroundImage11Field14);
                }
        }
        // Text and drawable for the same item view use separate bits. Changing only an item's
        // background re-applies the drawable without re-binding its label.
        if ((dirtyFlags & 0x30001L) != 0) {
            // rootLayout is driven only by field 0, so a change there rebinds the root and nothing
            // else.
            ViewBinder.bindViewPlain(this.rootLayout, background19Field17);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            // nameText takes its label from field 11 and its drawable from field 15: a change to
            // field 15 sets 0x8000, which matches 0x38000 but not 0x30800, so the label is left
            // alone.
            ViewBinder.bindLabel(this.nameText, MediaOverlayText8Field2);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            DrawableBindingAdapter.bindDrawable(this.nameText, background417Field5);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // Items follow one pattern: text1 and backgroundImage1 go to valueText, text2 and
            // backgroundImage2 to captionText, text3 and backgroundImage3 to unitText, text4 and
            // backgroundImage4 to nameText.
            ViewBinder.bindLabel(this.valueText, MediaOverlayText12Field12);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            DrawableBindingAdapter.bindDrawable(this.valueText, background35Field10);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            ViewBinder.bindLabel(this.unitText, Line13Field3);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            DrawableBindingAdapter.bindDrawable(this.unitText, background13Field16);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            ViewBinder.bindLabel(this.captionText, Line24Field11);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            DrawableBindingAdapter.bindDrawable(this.captionText, background16Field6);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            // The header icon and header label, fields 9 and 13, go to iconImage and statusText.
            ViewBinder.bindImage(this.iconImage, AlexaAppIconField9);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            ViewBinder.bindLabel(this.statusText, AlexaChapterLabel9Field4);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // detailText is bound to the app label here and given callbackOne below, so its text
            // can change while its click stays fixed.
            ViewBinder.bindLabel(this.detailText, AlexaTextMainBlockField8);
        }
        // Listeners are fixed objects, so they are attached only on a full invalidation, not on
        // model or field changes. They read the current model at click time.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.detailText.setOnClickListener(callbackOne);
            this.primaryButton.setOnClickListener(callbackThree);
            this.secondaryButton.setOnClickListener(callbackTwo);
        }
        // primaryButton shows the right nav button from field 14 and triggers source id 3;
        // secondaryButton shows the left one from field 3 and triggers source id 2.
        if ((dirtyFlags & 0x34000L) != 0) {
            ViewBinder.bindIconTextButton(this.primaryButton, TopFocusableBottomNavButtonField7);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            ViewBinder.bindIconTextButton(this.secondaryButton, LeftFocusableBottomNavButtonField15);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // footnoteText shows the title from field 2, and dividerView below shows the nav bar
            // view from field 8.
            ViewBinder.bindLabel(this.footnoteText, title8Field18);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            ViewBinder.bindViewPlain(this.dividerView, navBar18Field1);
        }
    }

    // dispatches the clicks of the three listeners by their source id
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time. A click with no model set does nothing.
        AlexaThingsToTryViewModel summaryModel = this.summaryModel;
        // Source ids come from the ClickHandler instances built in the constructor: 1 for the
        // app-link text, 2 for the left nav button and 3 for the right nav button. Unknown ids are
        // ignored.
        switch(sourceId) {
            case 1: {
                if (summaryModel != null) {
                    // handleClick requests no rebind itself, so any visible result of these
                    // commands has to arrive through the model's LiveData and the field handlers
                    // above.
                    summaryModel.launchApp();
                }
                break;
            }
            case 2: {
                if (summaryModel != null) {
                    summaryModel.executeSignOutCommand();
                }
                break;
            }
            case 3: {
                if (summaryModel != null) {
                    summaryModel.executeNextCommand();
                }
                break;
            }
        }
    }
}
