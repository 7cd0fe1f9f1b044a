/*
 * Binds a StatusCardBindings model and a CardActionListener to the views of a status card layout.
 * setViewModel, setListener and onViewModelFieldChanged record changes as bits in dirtyFlags; the
 * last runs when an observed property of the registered model fires, and the setters then schedule
 * a rebind. executeBindings snapshots and clears the bits, reads only the model properties whose
 * bits are set, and rebinds only the matching views through ViewBinder. Clicks on five views go
 * through ClickCallback to handleClick, which reads the current listener and model at the moment
 * of the click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ViewBinder;
import app.callback.ClickCallback;
import app.dashboard.CardActionListener;
import app.dashboard.StatusCardBindings;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

/**
 * Generated-style data binding for a status card screen. Dirty state is a bit set in dirtyFlags;
 * each bit marks one input that changed since the last bind.
 */
public class FragmentStatusCardBindingImpl extends ScreenHomeBinding implements ClickCallback.ClickHandler {
    /**
     * Null because the layout has no included layouts needing their own bindings; mapBindings
     * takes it as is.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills, for views found by id rather
     * than by binding tag.
     */
    private static final SparseIntArray viewIds;
    /**
     * Each listener is created once in the constructor and never replaced. Each wraps this binding
     * with the sourceId that handleClick switches on, so all five views share one handler.
     */
    private final android.view.View.OnClickListener clickListener5;
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener4;
    /**
     * Starts as all ones so the first pass through executeBindings() rebinds everything.
     */
    private long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Views without a binding expression are mapped by id to their slot in the bindings array;
        // slots 21 to 29 are filled this way.
        sparseIntArray.put(R.id.button_layout, 21);
        // Each slot number must match the bindings[] index cast in the private constructor, or a
        // view lands in the wrong superclass field.
        viewIds.put(R.id.title_guideline_52, 22);
        viewIds.put(R.id.icon_guideline_30, 23);
        viewIds.put(R.id.secondary_guideline_53, 24);
        viewIds.put(R.id.secondary_guideline_50, 25);
        viewIds.put(R.id.primary_guideline_53, 26);
        viewIds.put(R.id.primary_guideline_50, 27);
        viewIds.put(R.id.caption_barrier_top, 28);
        viewIds.put(R.id.action_button_barrier, 29);
    }

    /**
     * mapBindings walks root and fills the 30 slots from binding tags and from viewIds; the
     * private constructor then hands them out.
     */
    public FragmentStatusCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 30 slots, one per view referenced in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includes, viewIds));
    }

    /**
     * The 1 passed to super is the number of observed objects; only the view model, in local field
     * 0, is observed. The casts follow the superclass constructor's parameter order, so two
     * same-typed views in swapped positions would compile and bind to the wrong fields.
     */
    private FragmentStatusCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (View) bindings[17],
                (Button) bindings[15],
                (RecyclerView) bindings[29],
                (TextView) bindings[6],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (RecyclerView) bindings[21],
                (ImageView) bindings[10],
                (Button) bindings[16],
                (Button) bindings[18],
                (View) bindings[20],
                (Barrier) bindings[28],
                (ImageView) bindings[9],
                (Guideline) bindings[23],
                (ImageView) bindings[7],
                (TextView) bindings[13],
                (ConstraintLayout) bindings[27],
                (ImageView) bindings[8],
                (View) bindings[19],
                (ImageView) bindings[11],
                (ConstraintLayout) bindings[26],
                (Guideline) bindings[24],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[1],
                (ProgressBar) bindings[14],
                (Guideline) bindings[25],
                (TextView) bindings[12],
                (Guideline) bindings[22],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[2]
        );
        // Clearing the tags stops the binding from treating layout tags on these views as pending
        // binding markers.
        this.contentView.setTag(null);
        this.retryButton.setTag(null);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.subtitleText.setTag(null);
        this.chevronImage.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.divider.setTag(null);
        this.statusIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.captionText.setTag(null);
        this.badgeImage.setTag(null);
        this.separatorView.setTag(null);
        this.arrowIcon.setTag(null);
        this.bodyLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.progressBar.setTag(null);
        this.labelText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        // setRootTag records this binding on root, so the binding can be found again from the root
        // view.
        setRootTag(root);
        // The ids 1 to 5 passed here are the sourceId values handled in _internalCallbackOnClick.
        this.clickListener5 = new ClickCallback(this, 5);
        this.clickListener1 = new ClickCallback(this, 1);
        this.clickListener2 = new ClickCallback(this, 2);
        this.clickListener3 = new ClickCallback(this, 3);
        this.clickListener4 = new ClickCallback(this, 4);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    /**
     * Maps each observable field id of the view model to its own dirty bit, from 1 (whole model,
     * id 0) up to 4194304 (id 171). Bit 2 is never set here because it belongs to the listener. An
     * unknown field id returns false, so no rebind is scheduled.
     */
    private boolean onViewModelFieldChanged(StatusCardBindings model, int fieldId) {
        // Example: field 87 sets 8, giving mask 8388617 together with the whole-model bit. The
        // next pass then reads isProgressBarVisible and applies keepScreenOn to bodyLayout without
        // touching other views.
        if (fieldId == 0) {
            // Each update locks on this, as executeBindings and the setters do, so a bit set from
            // another thread is not lost between the read and clear there.
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        // Ids are checked one after another; each maps to exactly one bit, and the first match
        // returns.
        if (fieldId == 19) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 87) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 173) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 190) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        if (fieldId == 70) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        if (fieldId == 83) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 84) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        if (fieldId == 36) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        if (fieldId == 20) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        if (fieldId == 50) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
        if (fieldId == 174) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        }
        if (fieldId == 183) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        }
        if (fieldId == 47) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        }
        if (fieldId == 126) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
            }
            return true;
        }
        if (fieldId == 46) {
            synchronized (this) {
                this.dirtyFlags |= 131072L;
            }
            return true;
        }
        if (fieldId == 89) {
            synchronized (this) {
                this.dirtyFlags |= 262144L;
            }
            return true;
        }
        if (fieldId == 27) {
            synchronized (this) {
                this.dirtyFlags |= 524288L;
            }
            return true;
        }
        if (fieldId == 136) {
            synchronized (this) {
                this.dirtyFlags |= 1048576L;
            }
            return true;
        }
        if (fieldId == 58) {
            synchronized (this) {
                this.dirtyFlags |= 2097152L;
            }
            return true;
        }
        if (fieldId == 171) {
            synchronized (this) {
                this.dirtyFlags |= 4194304L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, the listener value 2 included, so a pending listener change reports
        // true even though it rebinds no view.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8388608 is bit 23, the "rebind all" bit. Every mask in executeBindings() includes it, so this
            // forces a full pass.
            this.dirtyFlags = 8388608L;
        }
        // Called after the lock is released; it schedules a pass of executeBindings rather than
        // binding here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setViewModel, is observed; any other id
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChanged((StatusCardBindings) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock means a change arriving during the rest of this pass
        // sets a fresh bit and earns another pass, instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass uses one instance even if setViewModel
        // replaces the field while it runs.
        StatusCardBindings viewModel = this.summaryViewModel;
        // 0 is View.VISIBLE, kept when the action row has something to show.
        int actionVisibility = 0;
        // Every local is assigned on both branches of the check below, so each view block sees a
        // defined value.
        com.garmin.android.lib.userinterface.View dividerModel;
        com.garmin.android.lib.userinterface.ImageView iconModel;
        Label labelModel;
        boolean keepScreenOn;
        Label titleModel;
        com.garmin.android.lib.userinterface.View separatorModel;
        Label subtitleModel;
        com.garmin.android.lib.userinterface.ImageView trailingIconModel;
        TextButton primaryButtonModel;
        com.garmin.android.lib.userinterface.ImageView arrowModel;
        com.garmin.android.lib.userinterface.ImageView chevronModel;
        com.garmin.android.lib.userinterface.ImageView logoModel;
        com.garmin.android.lib.userinterface.ImageView statusIconModel;
        Label captionModel;
        com.garmin.android.lib.userinterface.View bodyModel;
        TextButton retryButtonModel;
        com.garmin.android.lib.userinterface.ProgressBar progressModel;
        com.garmin.android.lib.userinterface.ImageView deviceImageModel;
        TextButton secondaryButtonModel;
        com.garmin.android.lib.userinterface.View contentModel;

        // 16777213 is bits 0 to 23 without bit 1. A listener-only change skips all view model
        // reads, because clicks read the listener when they fire.
        if ((dirtyFlags & 16777213L) != 0L) {
            // Each mask is the whole-model bit 1, the rebind-all bit 8388608, and that property's
            // own bit. For example, 12582913 = 8388608 + 4194304 + 1 for the divider. A null model
            // yields null for every property.
            dividerModel = (dirtyFlags & 12582913L) != 0L && viewModel != null ? viewModel.getDivider() : null;
            // 8404993 = 8388608 + 16384 + 1, and 16384 is the bit set for field 183.
            labelModel = (dirtyFlags & 8404993L) != 0L && viewModel != null ? viewModel.getInfoLabel() : null;
            // Reads go through O() on a boxed Boolean, so a missing model binds as false.
            keepScreenOn = (dirtyFlags & 8388617L) != 0L
                    ? ViewDataBinding.safeUnbox(Boolean.valueOf(viewModel != null ? viewModel.isProgressBarVisible() : false))
                    : false;
            // 8388865 = 8388608 + 256 + 1; field 84 sets 256 and drives titleText.
            titleModel = (dirtyFlags & 8388865L) != 0L && viewModel != null ? viewModel.getHeaderLabel() : null;
            separatorModel = (dirtyFlags & 10485761L) != 0L && viewModel != null ? viewModel.getButtonDivider() : null;
            // Mask 8388625 = rebind-all + 16 + whole-model. It shares bit 16 with nothing else.
            long visibilityFlags = dirtyFlags & 8388625L;
            if (visibilityFlags != 0L) {
                // With no model, safeUnbox yields false, so the action row is hidden rather than
                // shown empty.
                boolean actionVisible = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.hasAnyVisibleElement() : false);
                if (visibilityFlags != 0L) {
                    // Bits 24 and 25 record which branch was taken. Nothing in executeBindings() tests them
                    // afterwards.
                    dirtyFlags |= actionVisible ? 33554432L : 16777216L;
                }
                if (!actionVisible) {
                    // A hidden action row is GONE, not INVISIBLE, so it takes no layout space.
                    // Visible leaves the default 0 (VISIBLE).
                    actionVisibility = View.GONE;
                }
            }
            subtitleModel = (dirtyFlags & 8388673L) != 0L && viewModel != null ? viewModel.getSubtitleLabel() : null;
            trailingIconModel = (dirtyFlags & 8389121L) != 0L && viewModel != null ? viewModel.getBatteryLevelImage() : null;
            // Mask 8650753 = 8388608 + 262144 + 1. Field 89 sets 262144, so a change to that field
            // alone rereads the left button and nothing else.
            primaryButtonModel = (dirtyFlags & 8650753L) != 0L && viewModel != null ? viewModel.getLeftButton() : null;
            arrowModel = (dirtyFlags & 8396801L) != 0L && viewModel != null ? viewModel.getInfoIcon() : null;
            chevronModel = (dirtyFlags & 8392705L) != 0L && viewModel != null ? viewModel.getChevronButton() : null;
            logoModel = (dirtyFlags & 8388641L) != 0L && viewModel != null ? viewModel.getThumbnailImage() : null;
            statusIconModel = (dirtyFlags & 8390657L) != 0L && viewModel != null ? viewModel.getStatusIcon() : null;
            captionModel = (dirtyFlags & 8421377L) != 0L && viewModel != null ? viewModel.getDetailLabel() : null;
            // bodyModel takes mask 8388613 (value 4, field 19), while keepScreenOn on the same
            // view takes 8388617 (value 8, field 87), so each updates on its own.
            bodyModel = (dirtyFlags & 8388613L) != 0L && viewModel != null ? viewModel.getStatusAccentView() : null;
            retryButtonModel = (dirtyFlags & 8519681L) != 0L && viewModel != null ? viewModel.getDetailButton() : null;
            // progressModel (field 126, value 65536) feeds the ProgressBar widget, while
            // keepScreenOn comes from isProgressBarVisible on field 87; the two update
            // independently.
            progressModel = (dirtyFlags & 8454145L) != 0L && viewModel != null ? viewModel.getProgressBar() : null;
            deviceImageModel = (dirtyFlags & 8389633L) != 0L && viewModel != null ? viewModel.getDeviceImage() : null;
            secondaryButtonModel = (dirtyFlags & 9437185L) != 0L && viewModel != null ? viewModel.getRightButton() : null;
            contentModel = (dirtyFlags & 8912897L) != 0L && viewModel != null ? viewModel.getBackgroundView() : null;
            iconModel = (dirtyFlags & 8388737L) != 0L && viewModel != null ? viewModel.getDeviceOverlayImage() : null;
        } else {
            // Reached when no bit other than the listener value 2 is set. Every view block below
            // needs 1, 8388608 or a property bit, so these null and false defaults never reach a
            // view.
            keepScreenOn = false;
            actionVisibility = 0;
            chevronModel = null;
            primaryButtonModel = null;
            logoModel = null;
            subtitleModel = null;
            contentModel = null;
            retryButtonModel = null;
            titleModel = null;
            secondaryButtonModel = null;
            dividerModel = null;
            statusIconModel = null;
            trailingIconModel = null;
            captionModel = null;
            deviceImageModel = null;
            separatorModel = null;
            arrowModel = null;
            bodyModel = null;
            progressModel = null;
            labelModel = null;
            iconModel = null;
        }
        // Each view is touched only when its own mask matches, so unchanged views are not rebound.
        if ((dirtyFlags & 8912897L) != 0L) {
            // A null model gives null here, and ViewBinder decides how an absent property shows.
            ViewBinder.bindViewPlain(this.contentView, contentModel);
        }
        // Click listeners are attached only on a full rebind; they never change afterwards.
        if ((dirtyFlags & 8388608L) != 0L) {
            // retryButton fires case 3 (onSecondaryAction), primaryButton case 4 (onPrimaryAction)
            // and secondaryButton case 5 (onTertiaryAction). trailingIcon and rootLayout fire
            // cases 2 and 1, both of which call onDismiss.
            retryButton.setOnClickListener(this.clickListener3);
            primaryButton.setOnClickListener(this.clickListener4);
            secondaryButton.setOnClickListener(this.clickListener5);
            trailingIcon.setOnClickListener(this.clickListener2);
            rootLayout.setOnClickListener(this.clickListener1);
        }
        if ((dirtyFlags & 8519681L) != 0L) {
            ViewBinder.bindTextButton(this.retryButton, retryButtonModel);
        }
        if ((dirtyFlags & 8388865L) != 0L) {
            ViewBinder.bindLabel(this.titleText, titleModel);
        }
        if ((dirtyFlags & 8388641L) != 0L) {
            ViewBinder.bindImage(this.logoImage, logoModel);
        }
        if ((dirtyFlags & 8388673L) != 0L) {
            ViewBinder.bindLabel(this.subtitleText, subtitleModel);
        }
        if ((dirtyFlags & 8392705L) != 0L) {
            ViewBinder.bindImage(this.chevronImage, chevronModel);
        }
        if ((dirtyFlags & 8650753L) != 0L) {
            ViewBinder.bindTextButton(this.primaryButton, primaryButtonModel);
        }
        if ((dirtyFlags & 9437185L) != 0L) {
            ViewBinder.bindTextButton(this.secondaryButton, secondaryButtonModel);
        }
        if ((dirtyFlags & 12582913L) != 0L) {
            ViewBinder.bindViewPlain(this.divider, dividerModel);
        }
        if ((dirtyFlags & 8390657L) != 0L) {
            ViewBinder.bindImage(this.statusIcon, statusIconModel);
        }
        if ((dirtyFlags & 8389121L) != 0L) {
            ViewBinder.bindImage(this.trailingIcon, trailingIconModel);
        }
        if ((dirtyFlags & 8421377L) != 0L) {
            ViewBinder.bindLabel(this.captionText, captionModel);
        }
        if ((dirtyFlags & 8389633L) != 0L) {
            ViewBinder.bindImage(this.badgeImage, deviceImageModel);
        }
        if ((dirtyFlags & 10485761L) != 0L) {
            // separatorView uses mask 10485761 = 8388608 + 2097152 + 1, so changes to field 58
            // reach it.
            ViewBinder.bindViewPlain(this.separatorView, separatorModel);
        }
        if ((dirtyFlags & 8396801L) != 0L) {
            ViewBinder.bindImage(this.arrowIcon, arrowModel);
        }
        if ((dirtyFlags & 8388613L) != 0L) {
            ViewBinder.bindViewPlain(this.bodyLayout, bodyModel);
        }
        if ((dirtyFlags & 8388617L) != 0L) {
            // keepScreenOn is applied to bodyLayout after bindViewPlain, so the plain bind cannot
            // override it.
            this.bodyLayout.setKeepScreenOn(keepScreenOn);
        }
        if ((dirtyFlags & 8388625L) != 0L) {
            // Uses the same mask 8388625 as the branch that computed actionVisibility, so the
            // value applied always comes from this pass's hasAnyVisibleElement check.
            this.actionLayout.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 8454145L) != 0L) {
            ViewBinder.bindProgressBar(this.progressBar, progressModel);
        }
        if ((dirtyFlags & 8404993L) != 0L) {
            ViewBinder.bindLabel(this.labelText, labelModel);
        }
        if ((dirtyFlags & 8388737L) != 0L) {
            ViewBinder.bindImage(this.iconImage, iconModel);
        }
    }

    /**
     * Sets bit 2 only. executeBindings() does not rebind views for it, because the click handlers read
     * summaryState at click time.
     */
    public void setListener(CardActionListener listener) {
        // Stored before the bit is set, so a click handled after this call already sees the new
        // listener, with no rebind needed.
        this.summaryState = listener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Tells observers of this binding that the listener variable changed; BR.listener is also
        // the id that setVariable routes here.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to the ClickCallback in the constructor; any id outside 1 to 5
        // matches no case and does nothing.
        switch (sourceId) {
            case 1:
                // The field is copied to a local, so the null check and the call see the same
                // listener even if setListener runs meanwhile.
                CardActionListener _summaryState = this.summaryState;
                if (_summaryState != null) {
                    _summaryState.onDismiss();
                    return;
                }
                return;
            // Cases 1 and 2 need no model, so dismissing works even before setViewModel.
            case 2:
                CardActionListener _summaryState2 = this.summaryState;
                if (_summaryState2 != null) {
                    _summaryState2.onDismiss();
                    return;
                }
                return;
            case 3:
                CardActionListener _summaryState3 = this.summaryState;
                StatusCardBindings _summaryViewModel = this.summaryViewModel;
                // Both must be present because the action carries the model's getIdentifier(); if
                // either is null the click is dropped.
                if ((_summaryState3 != null) && (_summaryViewModel != null)) {
                    _summaryState3.onSecondaryAction(_summaryViewModel.getIdentifier());
                    return;
                }
                return;
            case 4:
                CardActionListener _summaryState4 = this.summaryState;
                StatusCardBindings _summaryViewModel2 = this.summaryViewModel;
                if ((_summaryState4 != null) && (_summaryViewModel2 != null)) {
                    _summaryState4.onPrimaryAction(_summaryViewModel2.getIdentifier());
                    return;
                }
                return;
            case 5:
                CardActionListener _summaryState5 = this.summaryState;
                StatusCardBindings _summaryViewModel3 = this.summaryViewModel;
                if ((_summaryState5 != null) && (_summaryViewModel3 != null)) {
                    _summaryState5.onTertiaryAction(_summaryViewModel3.getIdentifier());
                    return;
                }
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id that is neither BR.listener nor BR.vm, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            // A value of the wrong type fails this cast with ClassCastException.
            setListener((CardActionListener) variable);
        } else if (BR.vm == variableId) {
            setViewModel((StatusCardBindings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StatusCardBindings viewModel) {
        // The model is registered as observed field 0 before being stored, so its property changes
        // reach onViewModelFieldChanged.
        updateRegistration(0, viewModel);
        this.summaryViewModel = viewModel;
        synchronized (this) {
            // Value 1 is part of every property mask, so the next pass rereads every model
            // property and rebinds every model-driven view, but not the click listeners.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
}
