/*
 * Presents one entry of a settings-style table to data binding: a row with accessories, a section
 * header, or a spacing gap. Each constructor fills one of row, section or spacing, and getRowType
 * reads which is set. Row getters return null, GONE, 0 or false when row is null, so section and
 * spacing items bind without special cases. Context and listener are held weakly, so icons,
 * spacing height and click or slider reports fall back to null, 0 or no action once these are
 * collected. The aliases at the end expose the same data under the property names a row layout
 * binds.
 */
package app.table;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.SeekBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;

import app.ui.style.SliderValues;

import com.garmin.android.lib.base.ResourceUtils;
import com.garmin.android.lib.userinterface.AccessoryType;
import com.garmin.android.lib.userinterface.ButtonCoordinator;
import com.garmin.android.lib.userinterface.ButtonTextComponent;
import com.garmin.android.lib.userinterface.ButtonViewComponent;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.Slider;
import com.garmin.android.lib.userinterface.TableRow;
import com.garmin.android.lib.userinterface.TableSection;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.View;

import java.lang.ref.WeakReference;

public class TableRowViewModel extends BaseObservable {
    /**
     * The type of row presented in the table adapter.
     */
    public enum RowType {
        SPACING,
        SECTION,
        ROW
    }

    /**
     * A row in the table.
     */
    private TableRow row = null;

    /**
     * A section header in the table.
     */
    private TableSection section = null;

    /**
     * A spacing row in the table.
     */
    private SpacingItem spacing = null;

    /**
     * The position of this row in the view.
     */
    private int position;

    /**
     * The row count in the view.
     */
    private int rowCount;

    /**
     * Listener for when a row is clicked.
     */
    private WeakReference<TableRowListener> listenerRef;

    /**
     * Weak reference to context of attached view.
     */
    private final WeakReference<Context> contextRef;

    /**
     * The seekbar's slider position in steps.
     */
    private Integer cachedSliderValue = null;

    /**
     * Describes the position type of the row in the section.
     */
    private enum RowPosition {
        /**
         * FIRST is also the result for any case getRowPosition's checks do not match, such as
         * section and spacing items, which keep position 0 and rowCount 0.
         */
        FIRST,
        MIDDLE,
        LAST,
        ONLY
    }

    /**
     * Get the checkbox visibility.
     */
    private int getCheckboxVisibility(AccessoryType atype) {
        // Primary and secondary accessories share these helpers; a null accessory, as on section
        // and spacing items, always yields GONE.
        if (atype != null) {
            switch (atype) {
            case CHECKBOXON:
            case CHECKBOXOFF: return android.view.View.VISIBLE;
            default:          return android.view.View.GONE;
            }
        }
        return android.view.View.GONE;
    }

    /**
     * Get the position information for the row.
     */
    private RowPosition getRowPosition() {
        // Placement comes from position and rowCount. With rowCount 3, position 0 stays FIRST, 1
        // is MIDDLE and 2 is LAST; with rowCount 1, position 0 is ONLY. With rowCount 0, no branch
        // matches and the result stays FIRST.
        RowPosition status = RowPosition.FIRST;

        if (position == 0 && position == rowCount - 1) {
            status = RowPosition.ONLY;
        }
        else if (position > 0 && position != rowCount - 1) {
            status = RowPosition.MIDDLE;
        }
        else if (position == rowCount - 1) {
            status = RowPosition.LAST;
        }

        return status;
    }

    /**
     * Get the disclosure visibility.
     */
    private int getDisclosureVisibility(AccessoryType atype) {
        if (atype != null) {
            switch (atype) {
            case DISCLOSURE: return android.view.View.VISIBLE;
            default:         return android.view.View.GONE;
            }
        }
        return android.view.View.GONE;
    }

    /**
     * Get the info visibility.
     */
    private int getInfoVisibility(AccessoryType atype) {
        if (atype != null) {
            switch (atype) {
            case INFO:    return android.view.View.VISIBLE;
            default:      return android.view.View.GONE;
            }
        }
        return android.view.View.GONE;
    }

    /**
     * Get the endbutton visibility.
     */
    private int getEndButtonVisibility(AccessoryType atype) {
        if (atype != null) {
            switch (atype) {
            case ENDBUTTON: return android.view.View.VISIBLE;
            default:        return android.view.View.GONE;
            }
        }
        return android.view.View.GONE;
    }

    /**
     * Returns true if the items accessory type is a checkbox.
     */
    private boolean isCheckboxAccessory() {
        // Both CHECKBOXON and CHECKBOXOFF count, so checkbox rows route clicks and selectability
        // through the accessory-toggle flag instead of the selection flag.
        if (row != null && row.getAccessory() != null) {
            switch (row.getAccessory()) {
            case CHECKBOXON:
            case CHECKBOXOFF: return true;
            default:          return false;
            }
        }
        return false;
    }

    /**
     * Get the secondary accessory of the row, if specified.
     */
    private AccessoryType getSecondaryAccessory() {
        if (row != null) {
            return row.getAccessory2();
        }
        return null;
    }

    /**
     * Returns true if the position given is the end of the section.
     */
    private boolean isLastInSection(RowPosition status) {
        // Used by getBottomSeparatorVisibility, so the last row of a section, or a one-row
        // section, draws no bottom separator.
        switch (status) {
        case LAST:
        case ONLY:
            return true;
        default:
            return false;
        }
    }

    /**
     * Returns true if the given visibility value is zero (visible).
     */
    private boolean isZero(int pos) {
        // Android's View.VISIBLE is 0, so this tests whether a visibility getter reported VISIBLE.
        return pos == 0;
    }

    /**
     * Get the radio icon for the given accessory type.
     */
    private ImageView getRadioIcon(AccessoryType atype) {
        // Gives the row's on or off radio icon only for RADIOON or RADIOOFF; any other accessory,
        // or a missing row, gives null.
        if (atype != null && row != null) {
            switch (atype) {
            case RADIOON:  return row.getRadioOnIcon();
            case RADIOOFF: return row.getRadioOffIcon();
            default:       break;
            }
        }
        return null;
    }

    /**
     * Get the radio visibility.
     */
    private int getRadioVisibility(AccessoryType atype) {
        if (atype != null) {
            switch (atype) {
            case RADIOON:
            case RADIOOFF: return android.view.View.VISIBLE;
            default:       return android.view.View.GONE;
            }
        }
        return android.view.View.GONE;
    }

    /**
     * Get the accessory of the row.
     */
    private AccessoryType getAccessory() {
        if (row != null) {
            return row.getAccessory();
        }
        return null;
    }

    /**
     * Creates a view model for a table row.
     *
     * @param row The target to present.
     * @param position The position of the row.
     * @param count The row count.
     * @param listener Who gets notified if something about the row is selected.
     */
    public TableRowViewModel(Context context,
                             TableRow row, int position, int count, TableRowListener listener) {
        // Only this constructor sets the listener, position and count; the section and spacing
        // constructors leave listenerRef null.
        this.contextRef = new WeakReference<>(context);
        this.row = row;
        this.position = position;
        this.rowCount = count;
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Creates a view model for a section header.
     *
     * @param section The section to present.
     */
    public TableRowViewModel(Context context, TableSection section) {
        this.contextRef = new WeakReference<>(context);
        this.section = section;
    }

    /**
     * Creates a view model for a spacing row.
     *
     * @param spacing The spacing to present.
     */
    public TableRowViewModel(Context context, SpacingItem spacing) {
        this.contextRef = new WeakReference<>(context);
        this.spacing = spacing;
    }

    /**
     * Get the accessory visibility of the row.
     */
    public int getAccessoryVisibility() {
        // Visible whenever the primary accessory is set at all, whatever its type.
        if (row != null && row.getAccessory() != null) {
            return android.view.View.VISIBLE;
        }
        return android.view.View.GONE;
    }

    public ButtonViewComponent getBackgroundView() {
        if (row != null) {
            return row.getBackgroundView();
        }
        return null;
    }

    public boolean isBodyButton() {
        return row != null && row.getAccessory() == AccessoryType.BODYBUTTON;
    }

    public TextButton getBodyButton() {
        if (row != null) {
            return row.getBodyButton();
        }
        return null;
    }

    public int getBottomSeparatorVisibility() {
        // With rowCount 3, positions 0 and 1 show the separator and position 2 hides it.
        if (isLastInSection(getRowPosition())) {
            return android.view.View.GONE;
        }
        return android.view.View.VISIBLE;
    }

    public ToggleButton getToggle() {
        if (row != null) {
            return row.getToggle();
        }
        return null;
    }

    public ButtonCoordinator getCoordinator() {
        if (row != null) {
            return row.getCoordinator();
        }
        return null;
    }

    public Label getDetail() {
        if (row != null) {
            return row.getDetail();
        }
        return null;
    }

    public Drawable getDisabledIcon() {
        Context context = contextRef.get();
        Resources resources;

        // The disabled icon is resolved through ResourceUtils to a drawable resource id and loaded
        // with ResourcesCompat. If the row has none, no id is found or the context is gone, the
        // normal icon is used instead, and that may itself be null.
        if (context != null && row != null && row.getDisabledIcon() != null) {
            Integer id = ResourceUtils.getDrawableResourceId(context, row.getDisabledIcon());
            if (id != null) {
                resources = context.getResources();
                return ResourcesCompat.getDrawable(resources, id, null);
            }
        }

        return getIcon();
    }

    public TextButton getEndButton() {
        if (row != null) {
            return row.getEndButton();
        }
        return null;
    }

    public Drawable getIcon() {
        Context context = contextRef.get();
        Resources resources;

        // Gives null when the context has been collected, the row has no icon, or ResourceUtils
        // finds no drawable id for it.
        if (context != null && row != null && row.getIcon() != null) {
            Integer id = ResourceUtils.getDrawableResourceId(context, row.getIcon());
            if (id != null) {
                resources = context.getResources();
                return ResourcesCompat.getDrawable(resources, id, null);
            }
        }

        return null;
    }

    public ImageView getInfoIcon() {
        if (row != null) {
            return row.getInfoIcon();
        }
        return null;
    }

    public RowType getRowType() {
        // Section is checked first, then spacing; an item with neither is a ROW, which the adapter
        // maps to its row layout.
        if (section != null) {
            return RowType.SECTION;
        }
        else if (spacing != null) {
            return RowType.SPACING;
        }
        return RowType.ROW;
    }

    public Drawable getMaxIcon() {
        Context context = contextRef.get();
        Resources resources;

        // Follows the same resolution as getIcon but reads the slider's max icon; getMinIcon
        // mirrors it for the min icon.
        if (context != null && row != null && row.getSlider() != null &&
            row.getSlider().getMaxIcon() != null) {
            Integer id = ResourceUtils.getDrawableResourceId(context, row.getSlider().getMaxIcon());
            if (id != null) {
                resources = context.getResources();
                return ResourcesCompat.getDrawable(resources, id, null);
            }
        }

        return null;
    }

    public int getSliderMax() {
        if (row != null) {
            // The seek bar works in steps. This bound and getSliderProgress both come from
            // SliderValues, and onStopTrackingTouch converts a step back with stepToValue.
            return SliderValues.maxStep(row.getSlider());
        }
        return 0;
    }

    public Drawable getMinIcon() {
        Context context = contextRef.get();
        Resources resources;

        if (context != null && row != null && row.getSlider() != null &&
            row.getSlider().getMinIcon() != null) {
            Integer id = ResourceUtils.getDrawableResourceId(context, row.getSlider().getMinIcon());
            if (id != null) {
                resources = context.getResources();
                return ResourcesCompat.getDrawable(resources, id, null);
            }
        }

        return null;
    }

    public ImageView getNextIcon() {
        if (row != null) {
            return row.getNextIcon();
        }
        return null;
    }

    public int getDetailVisibility() {
        // GONE only when there is no detail label and neither accessory is visible; for example, a
        // row with no detail but a secondary accessory keeps the detail area visible.
        return (getDetail() == null && !isZero(getAccessoryVisibility()) && !isZero(getSecondaryAccessoryVisibility())) ? android.view.View.GONE : android.view.View.VISIBLE;
    }

    public boolean hasSlider() {
        return row != null && row.getSlider() != null;
    }

    public ButtonTextComponent getTitle() {
        if (row != null) {
            return row.getTitle();
        }
        return null;
    }

    public int getSecondaryCheckboxVisibility() {
        // Secondary variants run the same helpers on accessory2, so each side of a row shows its
        // own accessory independently.
        return getCheckboxVisibility(getSecondaryAccessory());
    }

    public int getSecondaryDisclosureVisibility() {
        return getDisclosureVisibility(getSecondaryAccessory());
    }

    public int getSecondaryEndButtonVisibility() {
        return getEndButtonVisibility(getSecondaryAccessory());
    }

    public int getSecondaryInfoVisibility() {
        return getInfoVisibility(getSecondaryAccessory());
    }

    public ImageView getSecondaryRadioIcon() {
        return getRadioIcon(getSecondaryAccessory());
    }

    public int getSecondaryRadioVisibility() {
        return getRadioVisibility(getSecondaryAccessory());
    }

    public int getSecondaryAccessoryVisibility() {
        if (row != null && row.getAccessory2() != null) {
            return android.view.View.VISIBLE;
        }
        return android.view.View.GONE;
    }

    public Label getSectionTitle() {
        if (section != null) {
            return section.getTitle();
        }
        return null;
    }

    public int getSectionTitleVisibility() {
        // Only sections have a title, so rows and spacing items always hide it; a section whose
        // title is flagged not visible hides it too.
        return (getSectionTitle() != null && getSectionTitle().getIsVisible()) ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    public Label getSliderValueLabel() {
        if (row != null && row.getSlider() != null) {
            return row.getSlider().getValueLabel();
        }
        return null;
    }

    public int getSliderProgress()
    {
        if (row != null && row.getSlider() != null) {
            // The step is computed once from the slider's value and cached. Later calls return the
            // cache even if the row's slider value changes, until the adapter builds a new view
            // model. The cache also marks that the bar was bound, which onStopTrackingTouch
            // requires before reporting.
            if (cachedSliderValue == null) {
                cachedSliderValue = SliderValues.toStep(row.getSlider().getValue(), row.getSlider());
            }
            return cachedSliderValue;
        }
        return 0;
    }

    public View getSeparatorView() {
        if (row != null) {
            return row.getSeparatorView();
        }
        return null;
    }

    public boolean shouldAllowAccessoryToggle() {
        return row != null&& row.getShouldAllowAccessoryToggle();
    }

    public boolean isSelectable() {
        if (row != null) {
            // Checkbox rows are selectable only when their accessory may be toggled; all other
            // rows use the row's selection flag, and non-row items are never selectable.
            if (isCheckboxAccessory()) {
                return row.getShouldAllowAccessoryToggle();
            }
            else {
                return row.getShouldAllowSelection();
            }
        }
        return false;
    }

    public Slider getSeekbarSlider() {
        if (row != null && row.getSlider() != null) {
            return row.getSlider().getSeekbarSlider();
        }
        return null;
    }

    public int getSpacingHeightPx() {
        Context context = contextRef.get();
        DisplayMetrics metrics;

        // Any missing piece, including a non-spacing item, gives 0. Otherwise the height is scaled
        // by display density and truncated: height 8 at density 2.75 gives 22, and height 5 gives
        // 13.
        if (context == null || context.getResources() == null || context.getResources().getDisplayMetrics() == null || spacing == null) {
            return 0;
        }
        metrics = context.getResources().getDisplayMetrics();

        return (int)(metrics.density * spacing.getHeight());
    }

    public ProgressBar getSubTitleProgress() {
        if (row != null) {
            return row.getSubTitleProgress();
        }
        return null;
    }

    public ButtonTextComponent getSubTitle() {
        if (row != null) {
            return row.getSubTitle();
        }
        return null;
    }

    public TableRow getRow() {
        return row;
    }

    public Label getInfoBannerLabel() {
        if (row != null) {
            return row.getInfoBannerLabel();
        }
        return null;
    }

    public View getSectionBackground() {
        if (section != null) {
            return section.getSectionBackground();
        }
        return null;
    }

    public int getPrimaryCheckboxVisibility() {
        return getCheckboxVisibility(getAccessory());
    }

    public int getPrimaryDisclosureVisibility() {
        return getDisclosureVisibility(getAccessory());
    }

    public int getPrimaryEndButtonVisibility() {
        return getEndButtonVisibility(getAccessory());
    }

    public int getPrimaryInfoVisibility() {
        return getInfoVisibility(getAccessory());
    }

    public ImageView getPrimaryRadioIcon() {
        return getRadioIcon(getAccessory());
    }

    public int getPrimaryRadioVisibility() {
        return getRadioVisibility(getAccessory());
    }

    public void onIndexChanged(int index) {
    }

    /**
     * Handle row clicks (which can have different behaviour depending on the row's accessory type).
     */
    public void onClick() {
        // The listener is read once into a local, so it stays reachable for the call. Checkbox
        // rows report an accessory click only when toggling is allowed and otherwise do nothing;
        // every other row reports a row click, without checking shouldAllowSelection here.
        TableRowListener listener = listenerRef.get();
        TableRow row = this.row;

        if (row != null && listener != null) {
            if (isCheckboxAccessory()) {
                if (row.getShouldAllowAccessoryToggle()) {
                    listener.onAccessoryClick(row);
                }
            }
            else {
                listener.onRowClick(row);
            }
        }
    }

    /**
     * Returns a listener that reports slider changes made by the user.
     */
    public SeekBar.OnSeekBarChangeListener getSeekBarListener() {
        // Each call returns a new listener object. Progress changes while dragging and the start
        // of a touch are ignored, so only the position at release is reported.
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                TableRowListener listener = listenerRef.get();
                if (row != null && row.getSlider() != null && listener != null) {
                    // Reports only when getSliderProgress has cached a step and the released
                    // position differs from it; the Integer cache is unboxed, so the steps compare
                    // as numbers. For example, with cache 4 and release at 6, the cache becomes 6
                    // and the listener gets stepToValue(6) for the row's slider; releasing back at
                    // 4 reports nothing.
                    if (cachedSliderValue != null && cachedSliderValue != seekBar.getProgress()) {
                        cachedSliderValue = seekBar.getProgress();
                        listener.onSliderChanged(row,
                            SliderValues.stepToValue(cachedSliderValue, row.getSlider()));
                    }
                }
            }
        };
    }

    /*
     * The names below are the properties that the settings_row_item layout binds; each one reads
     * the same row data as the getters above.
     */

    /** The row's title text, from the idle state of its title component. */
    public Label getTitleLabel() {
        ButtonTextComponent title = getTitle();
        // Uses only the title component's idle label; non-row items give null.
        return title != null ? title.getIdle() : null;
    }

    /** The row's subtitle text, from the idle state of its subtitle component. */
    public Label getSubtitleLabel() {
        ButtonTextComponent subTitle = getSubTitle();
        return subTitle != null ? subTitle.getIdle() : null;
    }

    /** The value shown at the row's end. */
    public Label getValueLabel() {
        return getDetail();
    }

    public ToggleButton getToggleButton() {
        return getToggle();
    }

    public int getCheckBoxVisibility() {
        return getPrimaryCheckboxVisibility();
    }

    public int getSecondaryCheckBoxVisibility() {
        return getSecondaryCheckboxVisibility();
    }

    public TextButton getActionButton() {
        return getEndButton();
    }

    public int getActionButtonVisibility() {
        return getPrimaryEndButtonVisibility();
    }

    public TextButton getSecondaryButton() {
        // Returns the body button, while getSecondaryActionVisibility below follows the secondary
        // end-button accessory, so the two are driven by different row data.
        return getBodyButton();
    }

    public int getSecondaryActionVisibility() {
        return getSecondaryEndButtonVisibility();
    }

    public ImageView getLeftIcon() {
        // Left and right icons are the primary and secondary radio icons, each paired with its own
        // radio visibility.
        return getPrimaryRadioIcon();
    }

    public int getLeftIconVisibility() {
        return getPrimaryRadioVisibility();
    }

    public ImageView getRightIcon() {
        return getSecondaryRadioIcon();
    }

    public int getRightIconVisibility() {
        return getSecondaryRadioVisibility();
    }

    public ImageView getTrailingIcon() {
        // The trailing icon is the info icon shown for an INFO primary accessory; the badge
        // visibility follows an INFO secondary accessory.
        return getInfoIcon();
    }

    public int getTrailingIconVisibility() {
        return getPrimaryInfoVisibility();
    }

    public int getBadgeIconVisibility() {
        return getSecondaryInfoVisibility();
    }

    public ImageView getArrowIcon() {
        // The arrow is the next icon, visible for a DISCLOSURE primary accessory; the overlay
        // follows a DISCLOSURE secondary accessory.
        return getNextIcon();
    }

    public int getArrowIconVisibility() {
        return getPrimaryDisclosureVisibility();
    }

    public int getOverlayIconVisibility() {
        return getSecondaryDisclosureVisibility();
    }

    public int getLeftPanelVisibility() {
        // The left panel shows for any primary accessory type, including types with no dedicated
        // icon of their own.
        return getAccessoryVisibility();
    }

    public View getDividerView() {
        return getSeparatorView();
    }

    public int getContentVisibility() {
        return getDetailVisibility();
    }

    public ProgressBar getProgressBar() {
        return getSubTitleProgress();
    }

    public boolean isProgressShown() {
        // True exactly when the row has a subtitle progress bar; non-row items give false.
        return getSubTitleProgress() != null;
    }

    /** The info banner sits in the top container, in place of the right panel. */
    public boolean isTopContainerShown() {
        return getInfoBannerLabel() != null;
    }

    /** The slider and its icons sit in the bottom container. */
    public int getBottomContainerVisibility() {
        // Visible only for rows with a slider; section and spacing items always hide it.
        return hasSlider() ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    public Slider getSlider() {
        return getSeekbarSlider();
    }

    public Drawable getStartDrawable() {
        // The start and end drawables are the slider's min and max icons, resolved through the
        // context like the row icon.
        return getMinIcon();
    }

    public Drawable getEndDrawable() {
        return getMaxIcon();
    }

    /**
     * The slider reports its value when the user lets go (getSeekBarChangeListener), so the
     * progress pushed back while dragging is not kept here.
     */
    public void setSliderProgress(int progress) {
    }

    public SeekBar.OnSeekBarChangeListener getSeekBarChangeListener() {
        return getSeekBarListener();
    }

    /** Row clicks go through onClick only when the row can be selected. */
    public boolean isSelected() {
        // Reports whether the row can be selected, as isSelectable decides, not whether it is
        // currently selected.
        return isSelectable();
    }

    /** Accessory clicks (checkboxes, buttons, icons) are taken only when toggling is allowed. */
    public boolean isRowEnabled() {
        // Uses only the toggle flag; unlike isSelectable, it does not look at the accessory type.
        return shouldAllowAccessoryToggle();
    }

    /** The status icon of a selectable row. */
    public Drawable getStatusDrawable() {
        // The status drawables share the icon path: the unselected one prefers the disabled icon
        // and falls back to the normal one.
        return getIcon();
    }

    /** The status icon of a row that cannot be selected. */
    public Drawable getUnselectedStatusDrawable() {
        return getDisabledIcon();
    }

    /** The row that accessory actions report to the row listener. */
    public TableRow getItem() {
        // Same object as getRow; null for section and spacing items.
        return row;
    }
}
