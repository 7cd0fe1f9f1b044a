/*
 * Keeps the views in step with a SmartphoneLinkViewModel through dirty bits. onFieldChange() turns
 * each observed change into one bit, setButtonModel() sets 256 and invalidateAll() sets 512.
 * executeBindings() takes the bits, re-reads only the live data whose masks match, and
 * re-registers those slots. It then pushes the values to the icon, title, button, root layout and
 * nav bar binding. After construction every flag update holds the lock on this, so a change during
 * a pass is kept for the next one. Taps on the primary button come back through clickCallback to
 * handleClick().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.callback.ClickCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.onboarding.SmartphoneLinkViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds one screen to a SmartphoneLinkViewModel through seven observed live-data fields (slots 0,
 * 1 and 3 to 7) plus the included nav bar binding in slot 2, and routes the primary button click
 * back to the model.
 */
public class ActivityGetSmartphoneLinkBindingImpl extends ActivityGetSmartphoneLinkBinding implements ClickCallback.ClickHandler {

    /**
     * Built once in the static block and shared by all instances; the constructor passes both to
     * mapBindings().
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    
    /**
     * Made once per binding and attached to the primary button on each full rebind (bit 512).
     */
    private final View.OnClickListener clickCallback;

    
    /**
     * One bit per observed slot: bit n is set when slot n reports a change. Bit 8 (256) marks a
     * new view model and bit 9 (512) marks a full rebind. Masks in executeBindings() combine these, for example
     * 769 = 512 | 256 | 1.
     */
    private long dirtyFlags;

    
    /**
     * The view at binding index 0; executeBindings() applies the slot 7 view style to it.
     */
    private final ConstraintLayout rootLayout;

    
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // Layout index 0 includes the nav bar layout, which lands at binding index 4. That is the
        // DefaultNavBarBinding that is passed to the superclass.
        includedLayouts.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{4}, new int[]{2131492938});
        viewIds = new SparseIntArray();
        // These view ids are mapped to binding indexes 5 and 6, the two guidelines. They are only
        // looked up and are never bound.
        viewIds.put(2131296893, 5);
        viewIds.put(2131296892, 6);
    }

    
    public ActivityGetSmartphoneLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 7 covers binding indexes 0 to 6, so bindings[0] through bindings[6] are
        // all in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    
    private ActivityGetSmartphoneLinkBindingImpl(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // The local field count of 8 matches slots 0 to 7 used by onFieldChange() and updateLiveDataRegistration(). The cast order must
        // match the index layout in the static block.
        super(bindingComponent, v, 8, (Button) bindings[3], (ImageView) bindings[1], (Guideline) bindings[6], (Guideline) bindings[5], (DefaultNavBarBinding) bindings[4], (TextView) bindings[2]);
        // All bits start set, so the first pass of executeBindings() treats every field as changed.
        this.dirtyFlags = -1L;
        // Bound views have their tags cleared once mapped; setRootTag() below then ties the root
        // view to this binding.
        this.primaryButton.setTag(null);
        this.iconView.setTag(null);
        // Registers the included nav bar as a child binding, so its pending state and lifecycle
        // follow this one.
        setContainedBinding(this.navBar);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(v);
        // The id 1 is passed back as sourceId to onCallbackClick. Only one click source exists, so
        // that method ignores the id.
        this.clickCallback = new ClickCallback(this, 1);
        // Replaces the -1 above with 512, which every apply mask in executeBindings() contains, so
        // the first pass still binds every field. It also invalidates the nav bar binding and
        // requests the pass.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding or the included nav bar binding still has unapplied
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.navBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 512 is part of every mask and any narrower bits add
            // nothing.
            this.dirtyFlags = 512;
        }
        // Invalidated here so the executeBindingsOn() call at the end of the pass rebinds it
        // fully.
        this.navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nav bar binding gets the same owner, so its live-data observers follow this screen's
        // lifecycle.
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handlers set bit n for slot n, so a change in slot 6 sets 64. Each returns true only for
        // fieldId 0, and data binding requests a rebind only when true comes back; unknown slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onImageChanged((MutableLiveData) object, fieldId);
            case 1:
                return onViewChanged((MutableLiveData) object, fieldId);
            case 2:
                return onCommandChanged((DefaultNavBarBinding) object, fieldId);
            case 3:
                return onButtonChanged((MutableLiveData) object, fieldId);
            case 4:
                return onBarChanged((MutableLiveData) object, fieldId);
            case 5:
                return onFrameChanged((MutableLiveData) object, fieldId);
            case 6:
                return onIconChanged((MutableLiveData) object, fieldId);
            case 7:
                return onTileChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    
    /**
     * The fieldId of 0 means the whole observed object changed. Any other field id is ignored and
     * is not reported as a change.
     */
    private boolean onFrameChanged(MutableLiveData dataObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 5 holds the nav bar model; bit 32 makes the next pass call setNavigationBar()
            // again.
            this.dirtyFlags |= 32;
        }
        return true;
    }

    
    /**
     * Slot 6 holds the usage label; bit 64 rebinds titleText.
     */
    private boolean onIconChanged(MutableLiveData dataObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    
    /**
     * Slot 7 holds the background color view; bit 128 restyles the root layout.
     */
    private boolean onTileChanged(MutableLiveData dataObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    
    /**
     * Slot 4 holds the proceed command; bit 16 resends it to the nav bar as its secondary command.
     */
    private boolean onBarChanged(MutableLiveData dataObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    
    /**
     * Slot 2 is the nav bar binding itself; bit 4 starts a pass that reads no model values and
     * only runs the nav bar's pending bindings.
     */
    private boolean onCommandChanged(DefaultNavBarBinding dataObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    
    /**
     * Slot 1 holds the button model; bit 2 rebinds primaryButton.
     */
    private boolean onViewChanged(MutableLiveData dataObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    
    /**
     * Slot 3 holds the device image; bit 8 rebinds the image on iconView.
     */
    private boolean onButtonChanged(MutableLiveData dataObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    
    /**
     * Slot 0 holds the device image background; bit 1 restyles iconView.
     */
    private boolean onImageChanged(MutableLiveData dataObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 213 is handled, the same id setButtonModel() reports to observers; any other id
        // returns false and changes nothing. A value of another type throws on the cast.
        if (213 != variableId) {
            return false;
        }
        setButtonModel((SmartphoneLinkViewModel) variable);
        return true;
    }

    
    @Override
    public void setButtonModel(SmartphoneLinkViewModel buttonModel) {
        this.buttonModel = buttonModel;
        synchronized (this) {
            // Bit 256 is in every field mask, so the next pass re-reads all seven live data from
            // the new model and moves each slot's registration onto them. A null model clears
            // every registration and binds nulls to the views.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override // ClickCallback.ClickHandler
    public final void handleClick(int sourceId, View callbackArg_0) {
        SmartphoneLinkViewModel viewModel = this.buttonModel;
        if (viewModel != null) {
            // The model is read at tap time, so a model set after the listener was attached is the
            // one dismissed; with no model the tap does nothing.
            viewModel.dismiss();
        }
    }

    
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags2;
        Label label;
        TextButton textButton;
        com.garmin.android.lib.userinterface.View view;
        com.garmin.android.lib.userinterface.View view2;
        com.garmin.android.lib.userinterface.ImageView imageView;
        VMCommandIntf vMCommandIntf;
        NavigationBar navigationBar;
        // Takes and clears the flags under the lock. Changes raised during the rest of this pass
        // set fresh bits and trigger another pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every getter in this pass uses the same model; a setButtonModel() call
        // meanwhile sets 256 again and causes another pass.
        SmartphoneLinkViewModel buttonModel2 = this.buttonModel;
        // 1019 is the union of the seven field masks (bits 0, 1 and 3 to 9). Bit 2, the nav bar
        // slot, alone needs no model reads.
        if ((1019 & dirtyFlags2) != 0) {
            // Each block re-reads its live data only when its own bit, 256 or 512 is set. Example:
            // a usage label change sets 64. 1019 & 64 is nonzero, but of the seven masks only 832
            // shares bit 6, so only slot 6 is re-read and the other locals stay null.
            if ((dirtyFlags2 & 769) != 0) {
                LiveData deviceImageBackground = buttonModel2 != null ? buttonModel2.getDeviceImageBackground() : null;
                // Re-registers slot 0 on the current live data, or clears it when the value is
                // null, so that later changes keep reaching onImageChanged.
                updateLiveDataRegistration(0, deviceImageBackground);
                if (deviceImageBackground != null) {
                    view2 = (com.garmin.android.lib.userinterface.View) deviceImageBackground.getValue();
                } else {
                    view2 = null;
                }
            } else {
                view2 = null;
            }
            if ((dirtyFlags2 & 770) != 0) {
                LiveData splButton = buttonModel2 != null ? buttonModel2.getSplButton() : null;
                updateLiveDataRegistration(1, splButton);
                if (splButton != null) {
                    textButton = (TextButton) splButton.getValue();
                } else {
                    textButton = null;
                }
            } else {
                textButton = null;
            }
            if ((dirtyFlags2 & 776) != 0) {
                LiveData deviceImage = buttonModel2 != null ? buttonModel2.getDeviceImage() : null;
                updateLiveDataRegistration(3, deviceImage);
                if (deviceImage != null) {
                    imageView = (com.garmin.android.lib.userinterface.ImageView) deviceImage.getValue();
                } else {
                    imageView = null;
                }
            } else {
                imageView = null;
            }
            if ((dirtyFlags2 & 784) != 0) {
                LiveData proceedCommandData = buttonModel2 != null ? buttonModel2.getProceedCommandData() : null;
                updateLiveDataRegistration(4, proceedCommandData);
                if (proceedCommandData != null) {
                    vMCommandIntf = (VMCommandIntf) proceedCommandData.getValue();
                } else {
                    vMCommandIntf = null;
                }
            } else {
                vMCommandIntf = null;
            }
            if ((dirtyFlags2 & 800) != 0) {
                LiveData androidNavBar = buttonModel2 != null ? buttonModel2.getAndroidNavBar() : null;
                updateLiveDataRegistration(5, androidNavBar);
                if (androidNavBar != null) {
                    navigationBar = (NavigationBar) androidNavBar.getValue();
                } else {
                    navigationBar = null;
                }
            } else {
                navigationBar = null;
            }
            if ((dirtyFlags2 & 832) != 0) {
                LiveData usageLabel = buttonModel2 != null ? buttonModel2.getUsageLabel() : null;
                updateLiveDataRegistration(6, usageLabel);
                if (usageLabel != null) {
                    label = (Label) usageLabel.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((dirtyFlags2 & 896) != 0) {
                LiveData backgroundColor = buttonModel2 != null ? buttonModel2.getBackgroundColor() : null;
                updateLiveDataRegistration(7, backgroundColor);
                if (backgroundColor != null) {
                    view = (com.garmin.android.lib.userinterface.View) backgroundColor.getValue();
                } else {
                    view = null;
                }
            } else {
                view = null;
            }
        } else {
            // Reached when at most bit 2 is set; no view is updated below and only the nav bar's
            // own bindings run.
            view = null;
            view2 = null;
            textButton = null;
            imageView = null;
            label = null;
            vMCommandIntf = null;
            navigationBar = null;
        }
        // Attaches the listener only on a full rebind. A model swap alone leaves it alone, because
        // the callback reads the current model at click time.
        if ((dirtyFlags2 & 512) != 0) {
            this.primaryButton.setOnClickListener(this.clickCallback);
        }
        // Each apply uses the same mask as the read above it, so a local left null by a skipped
        // read is never pushed to a view.
        if ((dirtyFlags2 & 770) != 0) {
            ViewAdapters.bindTextButton(this.primaryButton, textButton);
        }
        if ((dirtyFlags2 & 776) != 0) {
            // iconView takes both an image from slot 3 and a view style from slot 0, each applied
            // on its own bit.
            ViewAdapters.bindImage(this.iconView, imageView);
        }
        if ((769 & dirtyFlags2) != 0) {
            ViewAdapters.bindViewPlain(this.iconView, view2);
        }
        if ((dirtyFlags2 & 800) != 0) {
            this.navBar.setNavigationBar(navigationBar);
        }
        if ((784 & dirtyFlags2) != 0) {
            // The proceed command goes to the nav bar as its secondary command, not to the primary
            // button.
            this.navBar.setSecondaryCommand(vMCommandIntf);
        }
        if ((832 & dirtyFlags2) != 0) {
            ViewAdapters.bindLabel(this.titleText, label);
        }
        if ((dirtyFlags2 & 896) != 0) {
            // The root layout's style comes from slot 7, apart from iconView's style in slot 0.
            ViewAdapters.bindViewPlain(this.rootLayout, view);
        }
        // Runs the included nav bar's pending bindings right after the values pushed to it above.
        ViewDataBinding.executeBindingsOn(this.navBar);
    }
}
