/*
 * Binds a card layout (icon, text label, divider and root ConstraintLayout) to one
 * ThingsToTryItemBindings model. Changes arrive in two ways: through setCardModel, or as property
 * notifications from the registered model, which land in onChangeCardModel. Both only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock. It then re-reads only the model getters whose masks match and pushes their values
 * into the views through ViewAdapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.dashboard.ThingsToTryItemBindings;
import app.ui.binding.ViewAdapters;
import com.garmin.android.lib.userinterface.Label;

public class CardBinding extends GuidelineLayoutBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    /**
     * Gives the four untagged guidelines slots 4 to 7 in the array that mapBindings fills; slots 0
     * to 3 come from tagged views.
     */
    private static final SparseIntArray viewsWithIds;

    public CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an 8-slot array, one slot per view that the private
        // constructor unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, CardBinding.includes, CardBinding.viewsWithIds));
    }

    // one bit per observed property of the card model, 0x40 for a full rebind
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guidelineZeroRight, 4);
        viewsWithIds.put(R.id.guidelineLeft, 5);
        viewsWithIds.put(R.id.guidelineTopTop, 6);
        viewsWithIds.put(R.id.guidelineBottomDown, 7);
    }

    private CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case 0 in
        // onFieldChange that setCardModel registers. The array indexes must stay aligned with
        // viewsWithIds and the layout tags.
        super(bindingComponent, root, 1, (Guideline)bindings[5], (Guideline)bindings[6], (Guideline)bindings[7], (View)bindings[3], (ImageView)bindings[1], (TextView)bindings[2], (ConstraintLayout)bindings[0], (Guideline)bindings[4]);
        // Clears the tags that were used to find views during mapping.
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass binds every view even before a model is set. With no model the getters
        // are skipped, the adapters get null and the divider gets visibility 0.
        invalidateAll();
    }

    @java.lang.Override()
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask in executeBindings(), so this forces every property to be re-read.
            dirtyFlags = 0x40;
        }
        requestRebind();
    }

    @java.lang.Override()
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a recorded change that executeBindings has not yet applied.
            return dirtyFlags != 0;
        }
    }

    /**
     * Turns a notification from the registered card model into one dirty bit. BR._all sets 0x1,
     * which is in every mask, so everything is re-read; unknown ids return false and cause no
     * rebind. Example: field id 74 sets 0x4, and the next executeBindings matches only mask 0x45,
     * so just getIconView and bindImage run.
     */
    private boolean onChangeCardModel(ThingsToTryItemBindings CardModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // backgroundView
        else if (fieldId == 19) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // iconView
        else if (fieldId == 74) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        // textLabel
        else if (fieldId == 88) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        // itemDividerVisibility
        else if (fieldId == 61) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        // itemDividerView
        else if (fieldId == 60) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @java.lang.Override()
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardModel((ThingsToTryItemBindings) object, fieldId);
        }
        return false;
    }

    @java.lang.Override()
    public boolean setVariable(int variableId, java.lang.Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout does not use it.
        if (188 == variableId) {
            setCardModel((ThingsToTryItemBindings) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardModel(ThingsToTryItemBindings cardModel) {
        // Registers the model under local field 0 so that its property changes reach
        // onFieldChange.
        updateRegistration(0, cardModel);
        this.viewModel = cardModel;
        synchronized(this) {
            // 0x1 is in every source mask, so a new model re-reads all five getters.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @java.lang.Override()
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garmin.android.lib.userinterface.View viewModelItemDividerView = null;
        Label viewModelTextLabel = null;
        com.garmin.android.lib.userinterface.View viewModelBackgroundView = null;
        com.garmin.android.lib.userinterface.ImageView viewModelIconView = null;
        int viewModelItemDividerVisibility = 0;

        ThingsToTryItemBindings viewModel = this.viewModel;
        if ((((dirtyFlags & 0x7fL)) != 0)) {
            if ((((dirtyFlags & 0x61L)) != 0)) {
                if (viewModel != null) {
                    viewModelItemDividerView = viewModel.getItemDividerView();
                }
            }
            if ((((dirtyFlags & 0x49L)) != 0)) {
                if (viewModel != null) {
                    viewModelTextLabel = viewModel.getTextLabel();
                }
            }
            if ((((dirtyFlags & 0x45L)) != 0)) {
                if (viewModel != null) {
                    viewModelIconView = viewModel.getIconView();
                }
            }
            if ((((dirtyFlags & 0x43L)) != 0)) {
                if (viewModel != null) {
                    viewModelBackgroundView = viewModel.getBackgroundView();
                }
            }
            if ((((dirtyFlags & 0x51L)) != 0)) {
                if (viewModel != null) {
                    viewModelItemDividerVisibility = viewModel.getItemDividerVisibility();
                }
            }
        }
        if ((((dirtyFlags & 0x51L)) != 0)) {
            // A null model leaves the value at 0, which is View.VISIBLE.
            this.divider.setVisibility(viewModelItemDividerVisibility);
        }
        if ((((dirtyFlags & 0x61L)) != 0)) {
            ViewAdapters.bindViewPlain(this.divider, viewModelItemDividerView);
        }
        if ((((dirtyFlags & 0x45L)) != 0)) {
            ViewAdapters.bindImage(this.icon, viewModelIconView);
        }
        if ((((dirtyFlags & 0x49L)) != 0)) {
            ViewAdapters.bindLabel(this.label, viewModelTextLabel);
        }
        if ((((dirtyFlags & 0x43L)) != 0)) {
            ViewAdapters.bindViewPlain(this.rootLayout, viewModelBackgroundView);
        }
    }
}
