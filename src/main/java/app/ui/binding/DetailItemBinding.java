/*
 * Binds a detail item (title text, icon image, divider, action button and root layout) to five
 * LiveData sources read from a feature view model, and sends action-button clicks back to that
 * model. Each source is registered as a local field in executeBindings. A LiveData change comes
 * back through onFieldChange to one handler, which sets that source's dirty bit and requests a
 * rebind. executeBindings clears the bits under the lock, then re-registers and reads only the
 * sources whose masks match, and applies the values through ViewAdapters. The click listener is
 * attached on a full rebind, and handleClick looks up the current model at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.onboarding.GarminExploreFeatureViewModel;
import app.ui.binding.ViewAdapters;
import app.callback.ClickCallback;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

/**
 * Binds the detail item layout to a GarminExploreFeatureViewModel and forwards clicks on the
 * action button to it through ClickCallback.ClickHandler.
 */
public class DetailItemBinding extends ComposeHostBinding implements ClickCallback.ClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Gives the untagged guideline slot 5, which the constructor passes to the superclass as the
     * ComposeView.
     */
    private static final SparseIntArray viewsWithIds;
    
    // one bit per observed source, 0x20 for the view model, 0x40 for a full rebind
    private long dirtyFlags = -1L;
    /**
     * Held here rather than in the superclass; it takes the value of the view-background source,
     * local field 4.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and kept for the binding's lifetime.
     */
    private final View.OnClickListener clickListener;
    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline, 5);
    }
    
    public DetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, DetailItemBinding.includes, DetailItemBinding.viewsWithIds));
    }
    
    private DetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of observed local fields, ids 0 to 4 in onFieldChange(). The array
        // indexes must match the order used in the layout tags.
        super(bindingComponent, root, 5, (ComposeView)bindings[5], (View)bindings[3], (TextView)bindings[4], (ImageView)bindings[1], (Button)bindings[2]);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The source id 1 is handed back to handleClick, which does not check it.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
    
    @java.lang.Override()
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x40 is enough for a full pass, because every mask tested in executeBindings()
            // includes 0x40.
            dirtyFlags = 64;
        }
        requestRebind();
    }
    
    @java.lang.Override()
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    /**
     * Local field 1, the image-header LiveData; its bit 0x2 is matched only by mask 0x62 and ends
     * in bindImage on iconImage.
     */
    private boolean onChangeImage(androidx.lifecycle.MutableLiveData Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Local field 3, the maybe-later button LiveData; bit 0x8 re-reads only that source and reruns
     * bindTextButton.
     */
    private boolean onChangeButton(androidx.lifecycle.MutableLiveData Button, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Local field 2, the nav-bar background LiveData; bit 0x4 rebinds only the divider.
     */
    private boolean onChangeContainer(androidx.lifecycle.MutableLiveData Container, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Local field 0, the nav-bar title LiveData; bit 0x1 rebinds only titleText.
     */
    private boolean onChangeLabel(androidx.lifecycle.MutableLiveData Label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Local field 4, the view-background LiveData; bit 0x10 rebinds only rootLayout.
     */
    private boolean onChangeRoot(androidx.lifecycle.MutableLiveData Root, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    @java.lang.Override()
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // The case numbers must stay in step with the updateLiveDataRegistration() field ids in executeBindings() and with the bit each
        // handler sets.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeImage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeContainer((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeButton((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeRoot((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    
    @java.lang.Override()
    public boolean setVariable(int variableId, java.lang.Object variable) {
        boolean variableSet = true;
        // Only variable id 213 is accepted; any other id returns false.
        if (213 == variableId) {
            setViewModel((GarminExploreFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @java.lang.Override()
    public void setViewModel(GarminExploreFeatureViewModel viewModel) {
        // The new model's LiveData are not registered here; executeBindings does that when it sees
        // bit 0x20.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is part of every source mask in executeBindings(), so a new view model re-reads all five
            // sources.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    
    @java.lang.Override()
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps changes that arrive during the pass for the next one.
            this.dirtyFlags = 0;
        }
        GarminExploreFeatureViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelNavBarTitle2 = null;
        Label viewModelTitleDetailLabel = null;
        androidx.lifecycle.LiveData viewModelImageHeader2 = null;
        com.garmin.android.lib.userinterface.ImageView viewModelImageWithImage2 = null;
        androidx.lifecycle.LiveData viewModelNavBarBackground2 = null;
        com.garmin.android.lib.userinterface.View viewModelNavBarDivider = null;
        androidx.lifecycle.LiveData viewModelMaybeLaterButton6 = null;
        TextButton viewModelMaybeLaterButton = null;
        androidx.lifecycle.LiveData viewModelViewBackground2 = null;
        com.garmin.android.lib.userinterface.View viewModelViewFlex1 = null;
        
        if ((((dirtyFlags & 0x7fL)) != 0)) {
            if ((((dirtyFlags & 0x61L)) != 0)) {
                if (viewModel != null) {
                    viewModelNavBarTitle2 = viewModel.getAndroidNavBarTitle();
                }
                // Registers this LiveData as local field 0, matching case 0 in onFieldChange, and
                // replaces whatever was registered under that id. Each new model therefore moves
                // observation to its own LiveData.
                updateLiveDataRegistration(0, viewModelNavBarTitle2);
            }
            if ((((dirtyFlags & 0x62L)) != 0)) {
                if (viewModel != null) {
                    viewModelImageHeader2 = viewModel.getImageHeader();
                }
                updateLiveDataRegistration(1, viewModelImageHeader2);
            }
            if ((((dirtyFlags & 0x64L)) != 0)) {
                if (viewModel != null) {
                    viewModelNavBarBackground2 = viewModel.getNavBarBackground();
                }
                updateLiveDataRegistration(2, viewModelNavBarBackground2);
            }
            if ((((dirtyFlags & 0x68L)) != 0)) {
                if (viewModel != null) {
                    viewModelMaybeLaterButton6 = viewModel.getMaybeLaterButton();
                }
                updateLiveDataRegistration(3, viewModelMaybeLaterButton6);
            }
            if ((((dirtyFlags & 0x70L)) != 0)) {
                if (viewModel != null) {
                    viewModelViewBackground2 = viewModel.getViewBackground();
                }
                updateLiveDataRegistration(4, viewModelViewBackground2);
            }
            // Values are read only after all registrations are done; a missing model or LiveData
            // gives the adapter null.
            if ((((dirtyFlags & 0x61L)) != 0)) {
                viewModelTitleDetailLabel = (viewModelNavBarTitle2) != null ? ((Label)viewModelNavBarTitle2.getValue()) : null;
            }
            if ((((dirtyFlags & 0x62L)) != 0)) {
                viewModelImageWithImage2 = (viewModelImageHeader2) != null ? ((com.garmin.android.lib.userinterface.ImageView)viewModelImageHeader2.getValue()) : null;
            }
            if ((((dirtyFlags & 0x68L)) != 0)) {
                viewModelMaybeLaterButton = (viewModelMaybeLaterButton6) != null ? ((TextButton)viewModelMaybeLaterButton6.getValue()) : null;
            }
            if ((((dirtyFlags & 0x64L)) != 0)) {
                viewModelNavBarDivider = (viewModelNavBarBackground2) != null ? ((com.garmin.android.lib.userinterface.View)viewModelNavBarBackground2.getValue()) : null;
            }
            if ((((dirtyFlags & 0x70L)) != 0)) {
                viewModelViewFlex1 = (viewModelViewBackground2) != null ? ((com.garmin.android.lib.userinterface.View)viewModelViewBackground2.getValue()) : null;
            }
        }
        if ((((dirtyFlags & 0x64L)) != 0)) {
            ViewAdapters.bindViewPlain(this.divider, viewModelNavBarDivider);
        }
        if ((((dirtyFlags & 0x61L)) != 0)) {
            ViewAdapters.bindLabel(this.titleText, viewModelTitleDetailLabel);
        }
        if ((((dirtyFlags & 0x62L)) != 0)) {
            ViewAdapters.bindImage(this.iconImage, viewModelImageWithImage2);
        }
        // Only the full-rebind bit attaches the listener, so this happens after construction or
        // invalidateAll. A later model swap needs no new listener, because the click path reads
        // mViewModel each time.
        if ((((dirtyFlags & 0x40L)) != 0)) {
            this.actionButton.setOnClickListener(clickListener);
        }
        // Example: the button LiveData emits, onFieldChange(3) sets 0x8, and the next pass matches
        // only 0x68. It re-reads getMaybeLaterButton and runs bindTextButton, while the listener
        // step above is skipped.
        if ((((dirtyFlags & 0x68L)) != 0)) {
            ViewAdapters.bindTextButton(this.actionButton, viewModelMaybeLaterButton);
        }
        if ((((dirtyFlags & 0x70L)) != 0)) {
            ViewAdapters.bindViewPlain(this.rootLayout, viewModelViewFlex1);
        }
    }
    
    @java.lang.Override()
    public final void handleClick(int sourceId, View view) {
        // Uses whichever model is set when the click happens; with none set, the click does
        // nothing.
        GarminExploreFeatureViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onMaybeLaterDismissed();
        }
    }
}
