/*
 * Binds one settings table row: a TableRowViewModel supplies labels, icons, drawables,
 * visibilities, a toggle, buttons, a slider and a progress bar, and executeBindings pushes each of
 * them onto the row's views. Setting the model, or a change to one of its observable properties,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock, calls only the getters whose masks match, and applies the results under the
 * same masks. Clicks come back through handleClick, which forwards to the view model's onClick or
 * the TableRowListener's onAction, and slider drags flow back through sliderProgressAttrChanged.
 * An included divider binding is driven as a child and flushed at the end of each pass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.DrawableBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import app.bindingadapters.ViewBinder;
import app.callback.ClickCallback;
import app.table.TableRowListener;
import app.table.TableRowViewModel;

import com.garmin.android.lib.userinterface.BR;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.R;
import com.garmin.android.lib.userinterface.Slider;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.widget.ButtonTextComponent;
import com.garmin.android.lib.userinterface.widget.ButtonViewComponent;
import com.garmin.android.lib.userinterface.widget.ConstraintLayoutButtonCoordinator;

/**
 * Each property mask below is built as bit 40 plus bit 0 plus the property's own bit. A value is
 * therefore re-read and re-applied on a full rebind, when the whole view model is replaced, or
 * when only that property changes. For example, the value label uses 0x10000000009, which is bit
 * 40 plus bit 3 plus bit 0.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class ItemSettingsBinding extends ButtonPanelBinding
        implements ClickCallback.ClickHandler
{

    // Thirty-eight slots, one for each view that mapBindings can return; the static block below
    // records which slot holds an included layout.
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
    new ViewDataBinding.IncludedLayouts(38);

    // Pushes the slider's progress back into the view model
    private InverseBindingListener sliderProgressAttrChanged =
    new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the slider's progress at the moment of the change and writes it into the
            // current view model; with no model bound, the value is dropped.
            int progress = slider.getProgress();

            // Reads the outer binding's field on every change, so a drag after setItemModel
            // reaches the newly set model.
            TableRowViewModel viewModel = ItemSettingsBinding.this.viewModel;

            if (viewModel != null) {
                viewModel.setSliderProgress(progress);
            }
        }
    };

    static {
        // Slot 28 is the layout that contains the list_item_divider include, whose binding lands
        // in slot 29 and is passed to the base class as the SingleViewBinding.
        INCLUDED_LAYOUTS.setIncludes(28, new String[] {"list_item_divider"},
            new int[] {29}, new int[] {R.layout.list_item_divider});
    }
    // Views that have an id but no binding expression are placed by id into slots 30 to 37 of the
    // mapped array, after the tagged slots 0 to 29.
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.icon_button, 30);
        VIEW_ID_MAP.put(R.id.right_layout, 31);
        VIEW_ID_MAP.put(R.id.center_layout, 32);
        VIEW_ID_MAP.put(R.id.value_button_text, 33);
        VIEW_ID_MAP.put(R.id.action_button_text, 34);
        VIEW_ID_MAP.put(R.id.row_layout, 35);
        VIEW_ID_MAP.put(R.id.secondary_value_button_text, 36);
        VIEW_ID_MAP.put(R.id.secondary_action_button_text, 37);
    }

    // Bit 0: view model, bit 1: included divider binding, bit 2: action handler,
    // bits 3-39: view model properties, bit 40: full rebind
    private long mDirtyFlags = -1L;

    // The only view this class holds itself; every other view is passed to the base class, and
    // this one is taken from slot 22 after the super call.
    private final Button actionButton2;
    // Each of the eight click listeners wraps this binding with a fixed source id from 1 to 8, and
    // handleClick switches on that id to decide which callback fires.
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener8;
    private final View.OnClickListener mClickListener7;
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener3;

    // Maps the inflated view tree into 38 slots and hands the array to the private constructor,
    // which unpacks it by index.
    public ItemSettingsBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 38, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private ItemSettingsBinding(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] pArgs) {

        // The 2 is the number of local observable slots: 0 for the view model and 1 for the
        // included divider binding, matching the two cases in onFieldChange.
        super(component, root, 2
            , (AppCompatCheckBox) pArgs[9]
            , (ImageView) pArgs[11]
            , (Button) pArgs[13]
            , (ImageView) pArgs[12]
            , (RelativeLayout) pArgs[35]
            , (ImageView) pArgs[10]
            , (ConstraintLayoutButtonCoordinator) pArgs[2]
            , (ButtonViewComponent) pArgs[30]
            , (RelativeLayout) pArgs[28]
            , (SingleViewBinding) pArgs[29]
            , (RelativeLayout) pArgs[21]
            , (RelativeLayout) pArgs[32]
            , (RelativeLayout) pArgs[0]
            , (ButtonTextComponent) pArgs[34]
            , (ButtonTextComponent) pArgs[37]
            , (TextView) pArgs[8]
            , (RelativeLayout) pArgs[31]
            , (RelativeLayout) pArgs[3]
            , (ImageView) pArgs[26]
            , (ImageView) pArgs[25]
            , (RelativeLayout) pArgs[7]
            , (RelativeLayout) pArgs[4]
            , (AppCompatCheckBox) pArgs[16]
            , (ImageView) pArgs[18]
            , (View) pArgs[15]
            , (Button) pArgs[20]
            , (ImageView) pArgs[19]
            , (ConstraintLayout) pArgs[14]
            , (ImageView) pArgs[17]
            , (SeekBar) pArgs[24]
            , (TextView) pArgs[27]
            , (RelativeLayout) pArgs[23]
            , (TextView) pArgs[1]
            , (ProgressBar) pArgs[6]
            , (ImageView) pArgs[5]
            , (ButtonTextComponent) pArgs[33]
            , (ButtonTextComponent) pArgs[36]
        );

        // Each bound view's layout tag has served its purpose once mapBindings has placed the
        // view, so the tag is cleared here.
        this.secondaryCheckBox.setTag(null);
        this.leftIcon.setTag(null);
        this.actionButton.setTag(null);
        this.rightIconButton.setTag(null);
        this.trailingIcon.setTag(null);
        this.buttonCoordinator.setTag(null);
        this.bottomContainer.setTag(null);
        // Makes the divider binding a child of this one; its own views are flushed at the end of
        // every executeBindings pass.
        setContainedBinding(this.innerBinding);
        this.topContainer.setTag(null);
        this.footerContainer.setTag(null);
        this.titleText.setTag(null);
        this.rightContainer.setTag(null);
        this.startImage.setTag(null);
        this.actionButton2 = (Button) pArgs[22];
        this.actionButton2.setTag(null);
        this.endImage.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.checkBox.setTag(null);
        this.badgeIcon.setTag(null);
        this.divider.setTag(null);
        this.secondaryAction.setTag(null);
        this.overlayIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.slider.setTag(null);
        this.subtitleText.setTag(null);
        this.progressContainer.setTag(null);
        this.valueText.setTag(null);
        this.progressBar.setTag(null);
        this.statusIcon.setTag(null);
        // Tags the root view with this binding so that the binding can later be found from the
        // view.
        setRootTag(root);

        // These ids must match the cases in handleClick. The listeners are attached in
        // executeBindings, some only on a full rebind and some together with the row's enabled
        // state.
        mClickListener2 = new ClickCallback(this, 2);
        mClickListener1 = new ClickCallback(this, 1);
        mClickListener8 = new ClickCallback(this, 8);
        mClickListener7 = new ClickCallback(this, 7);
        mClickListener6 = new ClickCallback(this, 6);
        mClickListener5 = new ClickCallback(this, 5);
        mClickListener4 = new ClickCallback(this, 4);
        mClickListener3 = new ClickCallback(this, 3);

        // Schedules the first full pass; without it, no view receives model values until some
        // property changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with bit 40 alone rather than adding to them. Every apply
            // mask includes bit 40, so the next pass rewrites every view and also attaches the
            // listeners that are only set on a full rebind.
            mDirtyFlags = 0x10000000000L;
        }
        this.innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the divider binding still has work; the
        // child's state counts because executeBindings flushes it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        // Snapshot and clear under the lock, so a property change that arrives mid-pass sets fresh
        // bits for a later pass instead of being wiped out.
        synchronized(this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A local copy, so a concurrent setItemModel cannot swap the model between the reads of
        // one pass.
        TableRowViewModel viewModel = this.viewModel;
        int secondaryCheckBoxVisibility;
        Drawable statusDrawable;
        int progressContainerVisibility;
        ToggleButton toggleButton;
        int topContainerVisibility;
        TextButton secondaryButton;
        boolean selected;
        com.garmin.android.lib.userinterface.ProgressBar progressBarModel;
        int rightContainerVisibility;
        int rightPanelVisibility;
        int rightIconVisibility;
        Label subtitleLabel;
        int trailingIconVisibility;
        int titleVisibility;
        Label titleLabel;
        int checkBoxVisibility;
        TextButton actionButtonModel;
        boolean rowEnabled;
        int arrowIconVisibility;
        Drawable startDrawable;
        int actionButtonVisibility;
        SeekBar.OnSeekBarChangeListener seekBarChangeListener;
        com.garmin.android.lib.userinterface.ImageView trailingIconModel;
        int overlayIconVisibility;
        int buttonCoordinatorVisibility;
        Label valueLabel;
        int sliderProgress;
        int sliderMax;
        com.garmin.android.lib.userinterface.ImageView arrowIconModel;
        int secondaryActionVisibility;
        Slider sliderModel;
        int statusIconVisibility;
        Drawable endDrawable;
        int badgeIconVisibility;
        com.garmin.android.lib.userinterface.ImageView leftIconModel;
        int bottomContainerVisibility;
        int leftPanelVisibility;
        int leftIconVisibility;
        com.garmin.android.lib.userinterface.ImageView rightIconModel;
        com.garmin.android.lib.userinterface.View dividerView;
        int contentVisibility;
        // 0x1fffffffff9 covers bit 0 and bits 3 through 40, but not bits 1 and 2. A change to only
        // the divider binding or the action handler therefore makes no getter calls at all.
        if ((flags & 0x1fffffffff9L) != 0) {
            // With no model bound, visibilities fall back to 0, which is View.VISIBLE, and objects
            // to null. Each getter is called only when its own mask matches.
            secondaryCheckBoxVisibility = (flags & 0x10000002001L) != 0 && viewModel != null ? viewModel.getSecondaryCheckBoxVisibility() : 0;
            contentVisibility = (flags & 0x10000800001L) != 0 && viewModel != null ? viewModel.getContentVisibility() : 0;
            progressBarModel = (flags & 0x10000000201L) != 0 && viewModel != null ? viewModel.getProgressBar() : null;
            // Progress state drives two complementary containers: when shown, the progress
            // container is VISIBLE and the right container GONE, and when hidden, the reverse. The
            // branch taken is also recorded in high bits of the local flags.
            if ((flags & 0x10000000021L) != 0) {
                boolean progressShown = viewModel != null && viewModel.isProgressShown();
                flags |= progressShown ? 72339069014638592L : 36169534507319296L;
                rightContainerVisibility = progressShown ? View.GONE : View.VISIBLE;
                progressContainerVisibility = progressShown ? View.VISIBLE : View.GONE;
            } else {
                progressContainerVisibility = 0;
                rightContainerVisibility = 0;
            }
            subtitleLabel = (flags & 0x14000000001L) != 0 && viewModel != null ? viewModel.getSubtitleLabel() : null;
            trailingIconVisibility = (flags & 0x10000010001L) != 0 && viewModel != null ? viewModel.getTrailingIconVisibility() : 0;
            // Title visibility is derived rather than read: a null title label hides the title
            // text with GONE, and any non-null label shows it.
            if ((flags & 0x10000000801L) != 0) {
                titleLabel = viewModel != null ? viewModel.getTitleLabel() : null;
                flags |= titleLabel == null ? 70368744177664L : 35184372088832L;
                titleVisibility = titleLabel == null ? View.GONE : View.VISIBLE;
            } else {
                titleVisibility = 0;
                titleLabel = null;
            }
            checkBoxVisibility = (flags & 0x10002000001L) != 0 && viewModel != null ? viewModel.getCheckBoxVisibility() : 0;
            actionButtonModel = (flags & 0x10000200001L) != 0 && viewModel != null ? viewModel.getActionButton() : null;
            rowEnabled = (flags & 0x10000004001L) != 0 && viewModel != null ? viewModel.isRowEnabled() : false;
            arrowIconVisibility = (flags & 0x10008000001L) != 0 && viewModel != null ? viewModel.getArrowIconVisibility() : 0;
            startDrawable = (flags & 0x12000000001L) != 0 && viewModel != null ? viewModel.getStartDrawable() : null;
            actionButtonVisibility = (flags & 0x10000400001L) != 0 && viewModel != null ? viewModel.getActionButtonVisibility() : 0;
            seekBarChangeListener = (flags & 0x10200000001L) != 0 && viewModel != null ? viewModel.getSeekBarChangeListener() : null;
            trailingIconModel = (flags & 0x10000008001L) != 0 && viewModel != null ? viewModel.getTrailingIcon() : null;
            overlayIconVisibility = (flags & 0x10020000001L) != 0 && viewModel != null ? viewModel.getOverlayIconVisibility() : 0;
            // A non-null value label hides the button coordinator with GONE and is bound into the
            // value text; a null label leaves the coordinator VISIBLE.
            if ((flags & 0x10000000009L) != 0) {
                valueLabel = viewModel != null ? viewModel.getValueLabel() : null;
                flags |= valueLabel != null ? 4503599627370496L : 2251799813685248L;
                buttonCoordinatorVisibility = valueLabel != null ? View.GONE : View.VISIBLE;
            } else {
                buttonCoordinatorVisibility = 0;
                valueLabel = null;
            }
            dividerView = (flags & 0x10001000001L) != 0 && viewModel != null ? viewModel.getDividerView() : null;
            sliderProgress = (flags & 0x10800000001L) != 0 && viewModel != null ? viewModel.getSliderProgress() : 0;
            sliderMax = (flags & 0x10400000001L) != 0 && viewModel != null ? viewModel.getSliderMax() : 0;
            arrowIconModel = (flags & 0x10004000001L) != 0 && viewModel != null ? viewModel.getArrowIcon() : null;
            secondaryActionVisibility = (flags & 0x10040000001L) != 0 && viewModel != null ? viewModel.getSecondaryActionVisibility() : 0;
            sliderModel = (flags & 0x10100000001L) != 0 && viewModel != null ? viewModel.getSlider() : null;
            // Status icon visibility depends only on whether getStatusDrawable returns null. The
            // selection later decides which drawable is shown, not whether the icon is visible.
            if ((flags & 0x10000000081L) != 0) {
                statusDrawable = viewModel != null ? viewModel.getStatusDrawable() : null;
                flags |= statusDrawable == null ? 1125899906842624L : 562949953421312L;
                statusIconVisibility = statusDrawable == null ? View.GONE : View.VISIBLE;
            } else {
                statusIconVisibility = 0;
                statusDrawable = null;
            }
            endDrawable = (flags & 0x11000000001L) != 0 && viewModel != null ? viewModel.getEndDrawable() : null;
            // Mask 0x10000000191 adds the selected bit 4 and both status drawable bits, 7 and 8,
            // to bits 0 and 40. The selection is therefore re-read whenever either status drawable
            // changes, because the status icon choice below depends on it. Selected sets bit 44
            // and unselected sets bit 43.
            if ((flags & 0x10000000191L) != 0) {
                selected = viewModel != null && viewModel.isSelected();
                flags |= selected ? 17592186044416L : 8796093022208L;
            } else {
                selected = false;
            }
            badgeIconVisibility = (flags & 0x10010000001L) != 0 && viewModel != null ? viewModel.getBadgeIconVisibility() : 0;
            // Top container and right panel are complementary: when shown, the top container is
            // VISIBLE and the right panel GONE, and when hidden, the opposite.
            if ((flags & 0x10000000041L) != 0) {
                boolean topContainerShown = viewModel != null && viewModel.isTopContainerShown();
                flags |= topContainerShown ? 18018796555993088L : 9009398277996544L;
                topContainerVisibility = topContainerShown ? View.VISIBLE : View.GONE;
                rightPanelVisibility = topContainerShown ? View.GONE : View.VISIBLE;
            } else {
                topContainerVisibility = 0;
                rightPanelVisibility = 0;
            }
            toggleButton = (flags & 0x10000001001L) != 0 && viewModel != null ? viewModel.getToggleButton() : null;
            secondaryButton = (flags & 0x10080000001L) != 0 && viewModel != null ? viewModel.getSecondaryButton() : null;
            leftIconModel = (flags & 0x10000020001L) != 0 && viewModel != null ? viewModel.getLeftIcon() : null;
            bottomContainerVisibility = (flags & 0x18000000001L) != 0 && viewModel != null ? viewModel.getBottomContainerVisibility() : 0;
            leftPanelVisibility = (flags & 0x10000000401L) != 0 && viewModel != null ? viewModel.getLeftPanelVisibility() : 0;
            leftIconVisibility = (flags & 0x10000040001L) != 0 && viewModel != null ? viewModel.getLeftIconVisibility() : 0;
            rightIconModel = (flags & 0x10000080001L) != 0 && viewModel != null ? viewModel.getRightIcon() : null;
            rightIconVisibility = (flags & 0x10000100001L) != 0 && viewModel != null ? viewModel.getRightIconVisibility() : 0;
        } else {
            // Nothing driven by the view model is dirty. These defaults satisfy definite
            // assignment and are never applied, because each apply block tests the same mask as
            // its read.
            secondaryCheckBoxVisibility = 0;
            toggleButton = null;
            rowEnabled = false;
            leftIconVisibility = 0;
            actionButtonModel = null;
            startDrawable = null;
            actionButtonVisibility = 0;
            rightIconVisibility = 0;
            leftIconModel = null;
            statusDrawable = null;
            trailingIconVisibility = 0;
            buttonCoordinatorVisibility = 0;
            selected = false;
            bottomContainerVisibility = 0;
            topContainerVisibility = 0;
            rightPanelVisibility = 0;
            titleVisibility = 0;
            rightContainerVisibility = 0;
            progressContainerVisibility = 0;
            leftPanelVisibility = 0;
            checkBoxVisibility = 0;
            badgeIconVisibility = 0;
            contentVisibility = 0;
            secondaryActionVisibility = 0;
            overlayIconVisibility = 0;
            arrowIconVisibility = 0;
            sliderMax = 0;
            sliderProgress = 0;
            statusIconVisibility = 0;
            secondaryButton = null;
            progressBarModel = null;
            subtitleLabel = null;
            titleLabel = null;
            seekBarChangeListener = null;
            trailingIconModel = null;
            valueLabel = null;
            dividerView = null;
            arrowIconModel = null;
            sliderModel = null;
            endDrawable = null;
            rightIconModel = null;
        }
        // Bit 43 is set above only when the selection was re-read as false, so the unselected
        // drawable is fetched only in that case.
        Drawable unselectedStatusDrawable = (flags & 0x80000000000L) != 0 && viewModel != null ? viewModel.getUnselectedStatusDrawable() : null;
        // Bit 44 marks the selected case and re-fetches getStatusDrawable; otherwise the value
        // read earlier is used. Example: a selected row shows the status drawable, and after the
        // model reports selected as false, the next pass shows the unselected drawable.
        Drawable selectedStatusDrawable = (flags & 0x100000000000L) != 0 && viewModel != null ? viewModel.getStatusDrawable() : statusDrawable;
        long statusIconFlags = flags & 0x10000000191L;
        // Null when none of the status-related bits are dirty; the icon is then left untouched,
        // because its setter below is guarded by the same statusIconFlags.
        Drawable statusIconDrawable = statusIconFlags != 0 ? (selected ? selectedStatusDrawable : unselectedStatusDrawable) : null;

        // Each apply block uses the same mask as the read that produced its value. If the two
        // drifted apart, a default of 0 (View.VISIBLE) or null would be pushed onto a view. A
        // single toggle model drives both check boxes.
        if ((flags & 0x10000001001L) != 0) {
            ViewBinder.bindCheckBox(this.secondaryCheckBox, toggleButton);
            ViewBinder.bindCheckBox(this.checkBox, toggleButton);
        }
        if ((flags & 0x10000002001L) != 0) {
            this.secondaryCheckBox.setVisibility(secondaryCheckBoxVisibility);
        }
        // The same rowEnabled value enables both action buttons and is handed to setOnClick for
        // the secondary check box, the action button, the trailing icon and the second action
        // button.
        if ((flags & 0x10000004001L) != 0) {
            DrawableBindingAdapter.setOnClick(this.secondaryCheckBox, mClickListener2, rowEnabled);
            this.actionButton.setEnabled(rowEnabled);
            DrawableBindingAdapter.setOnClick(this.actionButton, mClickListener4, rowEnabled);
            DrawableBindingAdapter.setOnClick(this.trailingIcon, mClickListener3, rowEnabled);
            this.actionButton2.setEnabled(rowEnabled);
            DrawableBindingAdapter.setOnClick(this.actionButton2, mClickListener8, rowEnabled);
        }
        // One left icon model is drawn into both leftIcon and badgeIcon, while their visibilities
        // come from separate getters.
        if ((flags & 0x10000020001L) != 0) {
            ViewBinder.bindImage(this.leftIcon, leftIconModel);
            ViewBinder.bindImage(this.badgeIcon, leftIconModel);
        }
        if ((flags & 0x10000040001L) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
        }
        // The action button model feeds both actionButton and secondaryAction; actionButton2 gets
        // the separate secondary button model further down.
        if ((flags & 0x10000200001L) != 0) {
            ViewBinder.bindTextButton(this.actionButton, actionButtonModel);
            ViewBinder.bindTextButton(this.secondaryAction, actionButtonModel);
        }
        if ((flags & 0x10000400001L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        // One right icon model is drawn into both rightIconButton and overlayIcon, each with its
        // own visibility bit.
        if ((flags & 0x10000080001L) != 0) {
            ViewBinder.bindImage(this.rightIconButton, rightIconModel);
            ViewBinder.bindImage(this.overlayIcon, rightIconModel);
        }
        if ((flags & 0x10000100001L) != 0) {
            this.rightIconButton.setVisibility(rightIconVisibility);
        }
        if ((flags & 0x10000008001L) != 0) {
            ViewBinder.bindImage(this.trailingIcon, trailingIconModel);
        }
        if ((flags & 0x10000010001L) != 0) {
            this.trailingIcon.setVisibility(trailingIconVisibility);
        }
        // Applies the visibility derived from the value label together with the label text itself.
        if ((flags & 0x10000000009L) != 0) {
            this.buttonCoordinator.setVisibility(buttonCoordinatorVisibility);
            ViewBinder.bindLabel(this.valueText, valueLabel);
        }
        // The button coordinator's click listener is passed the selection state rather than
        // rowEnabled. Its mask 0x11 (bits 0, 4 and 40) refreshes it whenever the selection
        // changes.
        if ((flags & 0x10000000011L) != 0) {
            DrawableBindingAdapter.setOnClick(this.buttonCoordinator, mClickListener1, selected);
        }
        if ((flags & 0x18000000001L) != 0) {
            this.bottomContainer.setVisibility(bottomContainerVisibility);
        }
        // The divider model goes both to the included divider binding and to the divider view; the
        // child's own views update when it is flushed at the end of the pass.
        if ((flags & 0x10001000001L) != 0) {
            this.innerBinding.setView(dividerView);
            ViewBinder.bindViewStyled(this.divider, dividerView);
        }
        if ((flags & 0x10000000041L) != 0) {
            this.topContainer.setVisibility(topContainerVisibility);
            this.rightPanel.setVisibility(rightPanelVisibility);
        }
        if ((flags & 0x10000000801L) != 0) {
            ViewBinder.bindLabel(this.titleText, titleLabel);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((flags & 0x10000000021L) != 0) {
            this.rightContainer.setVisibility(rightContainerVisibility);
            this.progressContainer.setVisibility(progressContainerVisibility);
        }
        if ((flags & 0x12000000001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.startImage, startDrawable);
        }
        if ((flags & 0x10080000001L) != 0) {
            ViewBinder.bindTextButton(this.actionButton2, secondaryButton);
        }
        if ((flags & 0x11000000001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.endImage, endDrawable);
        }
        if ((flags & 0x10000000401L) != 0) {
            this.leftPanel.setVisibility(leftPanelVisibility);
        }
        // Bit 40 alone: these listeners are fixed objects, so they are attached only on a full
        // rebind, after construction or invalidateAll, and not on every model change. The slider
        // gets only the listener that writes progress back to the model.
        if ((flags & 0x10000000000L) != 0) {
            this.checkBox.setOnClickListener(mClickListener6);
            this.secondaryAction.setOnClickListener(mClickListener7);
            this.contentLayout.setOnClickListener(mClickListener5);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.slider, null, null, null, sliderProgressAttrChanged);
        }
        if ((flags & 0x10002000001L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((flags & 0x10010000001L) != 0) {
            this.badgeIcon.setVisibility(badgeIconVisibility);
        }
        // One contentVisibility value shows or hides the divider and the content layout together.
        if ((flags & 0x10000800001L) != 0) {
            this.divider.setVisibility(contentVisibility);
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((flags & 0x10040000001L) != 0) {
            this.secondaryAction.setVisibility(secondaryActionVisibility);
        }
        if ((flags & 0x10020000001L) != 0) {
            this.overlayIcon.setVisibility(overlayIconVisibility);
        }
        if ((flags & 0x10004000001L) != 0) {
            ViewBinder.bindImage(this.arrowIcon, arrowIconModel);
        }
        if ((flags & 0x10008000001L) != 0) {
            this.arrowIcon.setVisibility(arrowIconVisibility);
        }
        // Slider model, change listener, max and progress each have their own bit. Max is applied
        // before progress in the same pass, so a new progress above the old maximum is not clamped
        // by the SeekBar.
        if ((flags & 0x10100000001L) != 0) {
            ViewBinder.bindSlider(this.slider, sliderModel);
        }
        if ((flags & 0x10200000001L) != 0) {
            ViewBinder.setSeekListener(this.slider, seekBarChangeListener);
        }
        if ((flags & 0x10400000001L) != 0) {
            this.slider.setMax(sliderMax);
        }
        if ((flags & 0x10800000001L) != 0) {
            SeekBarBindingAdapter.setProgress(this.slider, sliderProgress);
        }
        if ((flags & 0x14000000001L) != 0) {
            ViewBinder.bindLabel(this.subtitleText, subtitleLabel);
        }
        if ((flags & 0x10000000201L) != 0) {
            ViewBinder.bindProgressBar(this.progressBar, progressBarModel);
        }
        // Uses the drawable chosen by selection above, under the same mask as the selection read.
        if (statusIconFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
        }
        if ((flags & 0x10000000081L) != 0) {
            this.statusIcon.setVisibility(statusIconVisibility);
        }
        // Flushes the divider binding last, after setView above, so the child renders the divider
        // model set in this pass.
        ViewDataBinding.executeBindingsOn(this.innerBinding);
    }

    // Stores the listener without touching any view. handleClick reads it at click time, so bit 2
    // causes no getter call or view update in executeBindings.
    public void setActionHandler(@Nullable TableRowListener TableRowListener) {
        this.extraModel = TableRowListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    // Registers the model in local slot 0 so that its property notifications reach onFieldChange.
    // It then sets bit 0, which every view-model mask includes, so the next pass re-reads every
    // getter.
    public void setItemModel(@Nullable TableRowViewModel TableRowViewModel) {
        updateRegistration(0, TableRowViewModel);
        this.viewModel = TableRowViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    // Routes the two layout variables by id and returns false for any other id, so a caller can
    // tell the variable isn't defined here.
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean _functionResult = true;
        if (BR.itemModel == variableId) {
            setItemModel((TableRowViewModel) object);
        }

        else if (BR.actionHandler == variableId) {
            setActionHandler((TableRowListener) object);
        }

        else {
            _functionResult = false;
        }
        return _functionResult;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // Dispatches on the local slot the observable was registered under; returning true marks a
        // rebind as needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TableRowViewModel) object, fieldId);
            case 1 :
                return onChangeInnerBinding((SingleViewBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_) {
        // Both fields are read once into locals. Ids 1 (button coordinator) and 3 (trailing icon)
        // call the model's onClick and need only a model. The other six pass the model's item to
        // onAction and do nothing unless both are set.
        final TableRowViewModel viewModel = this.viewModel;
        final TableRowListener TableRowListener = this.extraModel;
        switch(sourceId) {
            case 8: {
                if (TableRowListener != null && viewModel != null) {
                    TableRowListener.onAction(viewModel.getItem());
                }
                break;
            }
            case 7: {
                if (TableRowListener != null && viewModel != null) {
                    TableRowListener.onAction(viewModel.getItem());
                }
                break;
            }
            case 6: {
                if (TableRowListener != null && viewModel != null) {
                    TableRowListener.onAction(viewModel.getItem());
                }
                break;
            }
            case 5: {
                if (TableRowListener != null && viewModel != null) {
                    TableRowListener.onAction(viewModel.getItem());
                }
                break;
            }
            case 4: {
                if (TableRowListener != null && viewModel != null) {
                    TableRowListener.onAction(viewModel.getItem());
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onClick();
                }
                break;
            }
            case 2: {
                if (TableRowListener != null && viewModel != null) {
                    TableRowListener.onAction(viewModel.getItem());
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.onClick();
                }
                break;
            }
        }
    }

    private boolean onChangeViewModel(TableRowViewModel targetVariable, int fieldId) {
        // Maps each observable property id to its dirty bit, from bit 3 for valueLabel up to bit
        // 39 for bottomContainerVisibility. _all sets bit 0, which reaches every view driven by
        // the view model, and an unlisted id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.valueLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.selected) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.progressShown) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.topContainerShown) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // A change to either status drawable also re-reads the selection, because the selection
        // mask includes bits 7 and 8.
        if (fieldId == BR.statusDrawable) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.unselectedStatusDrawable) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.progressBar) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.leftPanelVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == BR.titleLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == BR.toggleButton) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == BR.secondaryCheckBoxVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == BR.rowEnabled) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == BR.trailingIcon) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == BR.trailingIconVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == BR.leftIcon) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == BR.leftIconVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == BR.rightIcon) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (fieldId == BR.rightIconVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        if (fieldId == BR.actionButton) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        if (fieldId == BR.actionButtonVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        if (fieldId == BR.contentVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        if (fieldId == BR.dividerView) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        if (fieldId == BR.checkBoxVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        if (fieldId == BR.arrowIcon) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        if (fieldId == BR.arrowIconVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        if (fieldId == BR.badgeIconVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        if (fieldId == BR.overlayIconVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        if (fieldId == BR.secondaryActionVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        if (fieldId == BR.secondaryButton) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        if (fieldId == BR.slider) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        if (fieldId == BR.seekBarChangeListener) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        if (fieldId == BR.sliderMax) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        // Bit 35. Its mask 0x10800000001 guards both the getSliderProgress read and the
        // setProgress call on the slider.
        if (fieldId == BR.sliderProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        if (fieldId == BR.endDrawable) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        if (fieldId == BR.startDrawable) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        if (fieldId == BR.subtitleLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        if (fieldId == BR.bottomContainerVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInnerBinding(SingleViewBinding targetVariable, int fieldId) {
        // Any whole-binding notification from the divider binding sets bit 1; every other field id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
