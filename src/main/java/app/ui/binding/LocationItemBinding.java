/*
 * Binds one location row. The title, subtitle, background drawable and title visibility come from
 * an ItemPresenter, and a click on the row reports that presenter's result to a
 * CandidateSelectionListener. The presenter is observed at local field 0, and each of its property
 * ids maps to its own dirty bit, so executeBindings calls only the getters whose values changed.
 * The listener is stored without observation and is read only when handleClick runs.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.DrawableBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickCallback;
import app.savedlocations.CandidateSelectionListener;
import app.savedlocations.ItemPresenter;

import com.garmin.android.apps.app.spkvm.GeocoderResult;

public class LocationItemBinding extends BaseTitleBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The pin image lands in slot 3, which the private constructor casts to RelativeLayout.
        viewIdMap.put(R.id.pinImage, 3);
    }

    /**
     * Built with this binding as the handler and source id 1; it is attached to the root layout
     * only on a full invalidation pass.
     */
    private final View.OnClickListener clickListener;

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bits are 0x1 presenter replaced or whole change, 0x2 listener, 0x4 background, 0x8 subtitle,
     * 0x10 result, 0x20 title and 0x40 full invalidation.
     */
    private long dirtyFlags = -1L;

    public LocationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIdMap));
    }

    private LocationItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of 1 means only the presenter, at id 0, is observed.
        super(bindingComponent, view, 1, (TextView) bindings[2], (TextView) bindings[1], (RelativeLayout) bindings[3]);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        setRootTag(view);
        // listeners
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ItemPresenter itemPresenter = this.itemPresenter;

        Drawable backgroundImage = null;

        boolean asLocationNull = false;

        int m_showDivider = 0;

        String subtitle = null;

        String title = null;

        GeocoderResult asLocation = null;

        // 0x7d covers every mask below except the listener bit 0x2, because the listener changes
        // no view.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0 && itemPresenter != null) {
                title = itemPresenter.getTitle();
            }
            if ((dirtyFlags & 0x45L) != 0 && itemPresenter != null) {
                backgroundImage = itemPresenter.getBackgroundImage();
            }
            if ((dirtyFlags & 0x49L) != 0 && itemPresenter != null) {
                subtitle = itemPresenter.getSubtitle();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                // asLocation is always null here, so a missing presenter is treated the same as a
                // presenter with no result.
                asLocationNull = (itemPresenter != null ? itemPresenter.getResult() : asLocation) == null;
                dirtyFlags |= asLocationNull ? 0x100L : 0x80L;
                // When a result exists, m_showDivider stays 0 (View.VISIBLE), so a row reused for
                // a new result shows its title again; 8 is View.GONE.
                if (asLocationNull) {
                    // the title is hidden while there is no result
                    m_showDivider = 8;
                }
            }
        }

        if ((dirtyFlags & 0x45L) != 0) {

            DrawableBindingAdapter.setBackgroundDrawable(this.rootLayout, backgroundImage);
        }
        // Only bit 0x40 attaches the listener, so it is set again on each invalidateAll but not on
        // data changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.titleText.setVisibility(m_showDivider);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    /**
     * Despite their names, both booleans are true when the reference is non-null. The click
     * reaches onResultSelected only when a listener and a presenter are both set, and the result
     * passed may itself be null. sourceId is not read.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemPresenter itemPresenter = this.itemPresenter;

        // Both fields are copied to locals, so a setter running during the click cannot swap them
        // between the null check and the call.
        CandidateSelectionListener rowPresenter = this.rowPresenter;
        boolean rowPresenterJavaLangObjectNull = false;
        boolean itemPresenterJavaLangObjectNull = false;
        GeocoderResult source = null;

        rowPresenterJavaLangObjectNull = (rowPresenter) != (null);
        if (rowPresenterJavaLangObjectNull) {


            itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
            if (itemPresenterJavaLangObjectNull) {




                source = itemPresenter.getResult();


                rowPresenter.onResultSelected(source);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned because 0x40 is in every mask and on its own drives every read
            // and apply, including attaching the click listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ItemPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ItemPresenter ViewModel, int fieldId) {
        // Each property id sets its own bit: 18 sets 0x4 (background), 12 sets 0x8 (subtitle), 11
        // sets 0x10 (visibility) and 13 sets 0x20 (title). Other ids return false. Example: id 12
        // leaves dirtyFlags at 0x8, so the next pass calls only getSubtitle.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variables are accepted; any other id returns false.
        if (BR.itemModel == variableId) {
            setLocation((ItemPresenter) variable);
        } else if (BR.listener == variableId) {
            setListener((CandidateSelectionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLocation(@Nullable ItemPresenter Location) {
        // Moves observation slot 0 to the new presenter, or drops it when null, before storing it,
        // so the presenter's property changes reach onChangeViewModel.
        updateRegistration(0, Location);
        this.itemPresenter = Location;
        synchronized (this) {
            // Bit 0x1 is in every data mask, so a new presenter makes the next pass reread all
            // four getters.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    public void setListener(@Nullable CandidateSelectionListener Listener) {
        // The listener is not registered for observation, so handleClick reads whatever value is
        // current at click time.
        this.rowPresenter = Listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

}
