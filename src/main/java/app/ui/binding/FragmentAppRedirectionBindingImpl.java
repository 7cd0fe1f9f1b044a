/*
 * Binds eight LiveData sources from the page model to the container, the icon, the close button,
 * the title, the subtitle and the action button. Each source is registered in local slot 0 to 7;
 * when it fires, onFieldChange sends it to a handler that sets the matching bit and returns true,
 * so the base class schedules a pass. setViewModel sets the shared bit 256 and invalidateAll sets
 * bit 512. executeBindings takes and clears mDirtyFlags under the lock, re-reads only the sources
 * whose mask matches, and applies each value with its adapter under the same mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.onboarding.AppRedirectionViewModel;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Concrete binding that pushes eight LiveData values from an AppRedirectionViewModel into the
 * toolbar views; each value has its own dirty bit.
 */
public class FragmentAppRedirectionBindingImpl extends FragmentAppRedirectionBinding {
    // Bits 0-7 mark changed observed fields, bit 8 a new view model, bit 9 a full rebind.
    private long mDirtyFlags;
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only these two ids, the two guidelines at indexes 6 and 7, are looked up by id; the
        // other views are found through their tags, which is why the constructor clears those tags
        // afterwards.
        sViewsWithIds.put(2131296995, 6);
        sViewsWithIds.put(2131297437, 7);
    }

    /**
     * Public entry point: it collects the views into an eight-slot array and hands it to the
     * private constructor, which casts the slots by position.
     */
    public FragmentAppRedirectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight bindings are mapped: indexes 0-5 are tagged views and 6-7 are the guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order differs from parameter order: slot 3 becomes subtitle, slot 4 title, and slot 5
     * actionButton; a layout change that moves these views breaks the casts.
     */
    private FragmentAppRedirectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageButton) bindings[2], (TextView) bindings[4], (Guideline) bindings[6], (Guideline) bindings[7], (Button) bindings[5], (TextView) bindings[3]);
        // Starts fully dirty so that the first executePendingBindings pass writes every view.
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.icon.setTag(null);
        this.closeButton.setTag(null);
        this.title.setTag(null);
        this.actionButton.setTag(null);
        this.subtitle.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Replaces the -1 with only the full-rebind bit (512) and schedules a pass; 512 sits
        // inside every mask in executeBindings(), so every value is read.
        invalidateAll();
    }

    /**
     * Every onChange* handler reacts only to FIELD 0, a whole-value change, and ignores other
     * field ids. Each sets its own bit, from 1 up to 128, under the same lock that executeBindings() uses to
     * read and clear the flags.
     */
    private boolean onChangeLabel(MutableLiveData mutableLiveData, int FIELD) {
        if (FIELD != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 holds the back-button source; bit 2 gates its read and the closeButton icon.
     */
    private boolean onChangeTitle(MutableLiveData mutableLiveData, int FIELD) {
        if (FIELD != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 holds the title label source; bit 4 gates its read and the title text.
     */
    private boolean onChangeIcon(MutableLiveData mutableLiveData, int FIELD) {
        if (FIELD != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 holds the back-button command source; bit 8 gates its read and the closeButton click.
     */
    private boolean onChangeSubtitle(MutableLiveData mutableLiveData, int FIELD) {
        if (FIELD != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4 holds the header image source; bit 16 gates its read and the icon view.
     */
    private boolean onChangeAction(MutableLiveData mutableLiveData, int FIELD) {
        if (FIELD != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5 holds the description label source; bit 32 gates its read and the subtitle text.
     */
    private boolean onChangeVisible(MutableLiveData mutableLiveData, int FIELD) {
        if (FIELD != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 6 holds the page background source; bit 64 gates its read and the container view.
     */
    private boolean onChangeEnabled(MutableLiveData mutableLiveData, int FIELD) {
        if (FIELD != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 7 holds the open-app command source; bit 128 gates its read and the actionButton click.
     */
    private boolean onChangeStatus(MutableLiveData mutableLiveData, int FIELD) {
        if (FIELD != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false only after executeBindings has cleared every bit and no source has fired
        // since.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any field bits already set; no read is lost,
            // because 512 lies inside every mask.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; any other
     * slot returns false and no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLabel((MutableLiveData) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 2:
                return onChangeIcon((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSubtitle((MutableLiveData) object, fieldId);
            case 4:
                return onChangeAction((MutableLiveData) object, fieldId);
            case 5:
                return onChangeVisible((MutableLiveData) object, fieldId);
            case 6:
                return onChangeEnabled((MutableLiveData) object, fieldId);
            case 7:
                return onChangeStatus((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 216 is accepted; any other id returns false, and the object is cast to
        // AppRedirectionViewModel without a check.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AppRedirectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AppRedirectionViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // Bit 256, a new model, also falls inside every mask, so swapping the model re-reads
            // all eight LiveData.
            this.mDirtyFlags |= 256;
        }
        // Notifies listeners of property 216 before requesting a rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a copy of the flags and clears them together under the lock, so a change that
        // arrives during the pass sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read into a local once, so every read in the pass uses the same model even
        // if setViewModel runs meanwhile.
        AppRedirectionViewModel model = this.viewModel;
        // Only this local starts as null, because its branch has no else; every other local is
        // assigned on each path.
        VMCommandIntf textButtonCommand = null;
        TextButton textButton;
        IconButton iconButton;
        Label label;
        VMCommandIntf iconButtonCommand;
        com.garmin.android.lib.userinterface.ImageView image;
        Label subtitleLabel;
        com.garmin.android.lib.userinterface.View containerView;
        // 1023 covers all ten bits. Each later mask is 768 (new model or full rebind) plus one
        // field bit; for example, 769 = 512 + 256 + 1.
        if ((1023 & dirtyFlags) != 0) {
            // Example: when the open-app button source fires, the slot 0 handler sets bit 1; 1 &
            // 769 is nonzero and every other field mask gives zero, so only this read and
            // setTextButtonData run.
            if ((dirtyFlags & 769) != 0) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getOpenAppButton();
                } else {
                    liveData = null;
                }
                // The registration is updated even when the model is null, which drops the old
                // observer; the matching view then receives null.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    textButton = (TextButton) liveData.getValue();
                } else {
                    textButton = null;
                }
            } else {
                textButton = null;
            }
            // 770 is 768 + 2, tied to the back-button source in slot 1.
            if ((dirtyFlags & 770) != 0) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getBackButton();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    iconButton = (IconButton) liveData.getValue();
                } else {
                    iconButton = null;
                }
            } else {
                iconButton = null;
            }
            if ((dirtyFlags & 772) != 0) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getTitleLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    label = (Label) liveData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            // 776 is 768 + 8, tied to the back-button command in slot 3.
            if ((dirtyFlags & 776) != 0) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getBackButtonClickedCommand();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    iconButtonCommand = (VMCommandIntf) liveData.getValue();
                } else {
                    iconButtonCommand = null;
                }
            } else {
                iconButtonCommand = null;
            }
            if ((dirtyFlags & 784) != 0) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getHeaderImage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    image = (com.garmin.android.lib.userinterface.ImageView) liveData.getValue();
                } else {
                    image = null;
                }
            } else {
                image = null;
            }
            // 800 is 768 + 32, tied to the description label in slot 5.
            if ((dirtyFlags & 800) != 0) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getDescriptionLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    subtitleLabel = (Label) liveData.getValue();
                } else {
                    subtitleLabel = null;
                }
            } else {
                subtitleLabel = null;
            }
            if ((dirtyFlags & 832) != 0) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getPageBackground();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    containerView = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    containerView = null;
                }
            } else {
                containerView = null;
            }
            // 896 is 768 + 128, tied to the open-app command in slot 7.
            if ((dirtyFlags & 896) != 0) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getOpenAppClickedCommand();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    // When bit 128 is clear, textButtonCommand keeps its initial null; it is still
                    // not applied, because the setter below uses the same 896 mask.
                    textButtonCommand = (VMCommandIntf) liveData.getValue();
                }
            }
        } else {
            // With no bits set, every later mask also fails, so these nulls are never applied to a
            // view.
            textButtonCommand = null;
            textButton = null;
            iconButton = null;
            label = null;
            iconButtonCommand = null;
            image = null;
            subtitleLabel = null;
            containerView = null;
        }
        // Each setter runs only under the same mask as its fetch, so values that did not change
        // are never pushed to the views again.
        if ((832 & dirtyFlags) != 0) {
            // When the model or its value is null, the container adapter receives null.
            ViewAdapters.setViewData(this.container, containerView);
        }
        if ((dirtyFlags & 784) != 0) {
            ViewAdapters.setImageData(this.icon, image);
        }
        // The closeButton icon is set here; its click command is set separately just below.
        if ((dirtyFlags & 770) != 0) {
            ViewAdapters.setIconButtonIcon(this.closeButton, iconButton);
        }
        if ((776 & dirtyFlags) != 0) {
            // The icon view gets two setters under different bits: its icon comes from bit 2, its
            // command from bit 8.
            CommandAdapters.setCommand(this.closeButton, iconButtonCommand);
        }
        if ((dirtyFlags & 772) != 0) {
            ViewAdapters.setLabelData(this.title, label);
        }
        if ((dirtyFlags & 769) != 0) {
            ViewAdapters.setTextButtonData(this.actionButton, textButton);
        }
        if ((896 & dirtyFlags) != 0) {
            // actionButton also gets two setters: its text and look come from bit 1 and its click
            // from bit 128.
            CommandAdapters.setCommand(this.actionButton, textButtonCommand);
        }
        // The subtitle is refreshed only when the description label source changed, a new model
        // was set, or a full rebind was requested.
        if ((dirtyFlags & 800) != 0) {
            ViewAdapters.setLabelData(this.subtitle, subtitleLabel);
        }
    }
}
