/*
 * Concrete data binding for a country-code form screen. It reads sixteen LiveData values from a
 * CountryCodeViewModel and pushes them into labels, an input field, two buttons, background views
 * and an included nav bar binding, re-reading only what changed. Each LiveData is observed in a
 * numbered slot. When one emits, onFieldChange routes the slot id to a handler that sets bit 1
 * shifted left by the slot, and the base class then schedules executeBindings. That pass snapshots
 * the bits, re-fetches and re-registers each LiveData whose own bit, the new-model bit or the
 * invalidate bit is set, applies the adapters for those views, and finally runs the header
 * binding. The constructor, setEditorViewModel and invalidateAll are the entry points that set the
 * broad bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.onboarding.CountryCodeViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

/**
 * Data-binding implementation for a form screen with an included nav bar. Each of the 17 local
 * fields (indexes 0 to 16) owns one dirty bit in mDirtyFlags. Bit 17 (0x20000) marks a new view
 * model and bit 18 (0x40000) marks a full invalidate.
 */
public class FragmentIncidentMessagingCountryCodeBindingImpl extends EditorFormBinding {
    /**
     * Describes the single included layout, so mapBindings creates a separate binding object for
     * it instead of treating it as a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts
            INCLUDES;
    /**
     * Maps view ids that carry no binding tag to fixed slots in the bindings array.
     */
    private static final SparseIntArray VIEW_INDEXES;
    /**
     * Starts with every bit set, so the first executeBindings rebinds everything. The
     * constructor's invalidateAll then narrows this to bit 18 alone.
     */
    private long mDirtyFlags = -1L;

    static {
        // 13 is the number of bound views: indexes 0 to 12, where 10 is the include and 11 and 12
        // are the guidelines.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        // The nav bar layout is included under the root view (index 0) and lands at bindings[10].
        // That slot is cast to NavBarNoRhsBinding in the constructor.
        INCLUDES.setIncludes(0, new String[] {
                "default_nav_bar_no_rhs"
        }, new int[] {
                10
        }, new int[] {
                R.layout.default_nav_bar_no_rhs
        });
        // The two guidelines have no binding expressions. They are only mapped by id so they get
        // fixed slots 11 and 12.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.data_field_guideline, 11);
        VIEW_INDEXES.put(R.id.icon_guideline, 12);
    }

    public FragmentIncidentMessagingCountryCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and fills a 13-slot array. Tagged views land at
        // their tag indexes, the include at 10, and the guidelines at 11 and 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_INDEXES));
    }

    private FragmentIncidentMessagingCountryCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the indexes produced by mapBindings. Changing the layout
        // without updating these casts would fail with ClassCastException. 17 is the local field
        // count, matching the 17 cases in onFieldChange.
        super(bindingComponent, root, 17, (TextView)bindings[7], (EditText)bindings[4], (ConstraintLayout)bindings[0], (TextView)bindings[1], (Button)bindings[8], (Guideline)bindings[11], (NavBarNoRhsBinding)bindings[10], (TextView)bindings[2], (TextView)bindings[6], (TextView)bindings[3], (Guideline)bindings[12], (Button)bindings[9], (View)bindings[5]);
        // Clearing the generated binding tags stops a later rebind from treating these views as
        // unbound.
        this.titleView.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.saveButton.setTag(null);
        // Registers the included binding so its lifecycle and pending state follow this one.
        setContainedBinding(this.headerComponent);
        this.statusView.setTag(null);
        this.hintView.setTag(null);
        this.counterView.setTag(null);
        this.cancelButton.setTag(null);
        this.divider.setTag(null);
        // Marks root as owned by this binding, so looking up the binding from the root view
        // returns this instance.
        setRootTag(root);
        // Schedules the first binding pass. Without it the views would stay empty until some
        // LiveData changed.
        invalidateAll();
    }

    /**
     * Field id 0 means the whole object changed. Any other field id is ignored and reported as no
     * change.
     */
    private boolean onChangeNavBarModel(NavBarNoRhsBinding navBarModel, int fieldId) {
        // Returning true tells the base class the change matters and a rebind should be requested;
        // returning false leaves the binding untouched.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 13 is set, but no block in executeBindings reads it. The flag only makes
                // hasPendingBindings report true until the next pass.
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40: the back-button command LiveData emitted, so the next pass hands the new
     * command to the header's setCommand.
     */
    private boolean onChangeIncludeCommand(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            // The bit is set under the same monitor that executeBindings uses for its snapshot. It
            // therefore lands either in the current snapshot or in the next one, and is never lost
            // between the read and the clear.
            synchronized(this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, bit 2: the code-changed command, bound to inputField with bindStringCommand.
     */
    private boolean onChangeInputCommand(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200: the country-code input LiveData, applied to inputField with
     * bindTextInput.
     */
    private boolean onChangeTextInput(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, bit 0x400: the number label, shown in titleView.
     */
    private boolean onChangeLeadingLabel(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, bit 0x1000: the description label, bound to labelView.
     */
    private boolean onChangeSideLabel(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80: the nav bar LiveData, forwarded to the header through setNavigationBar.
     */
    private boolean onChangeNavBarLiveData(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10: the number header background, applied to statusView with bindView.
     */
    private boolean onChangeSubtitleView(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, bit 4: the number header label, also drawn on statusView.
     */
    private boolean onChangeHeadingLabel(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, bit 0x800: the country label, bound to hintView.
     */
    private boolean onChangeBottomLabel(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, bit 1: the number label background, applied to divider.
     */
    private boolean onChangeMessageView(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20: the page background, applied to rootLayout.
     */
    private boolean onChangeScrollView(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100: the plus symbol label, bound to counterView.
     */
    private boolean onChangeFooterLabel(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, bit 8: the save button's appearance, bound to saveButton with bindTextButton.
     */
    private boolean onChangeTrailingButton(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14, bit 0x4000: the save button command. Slot 13 belongs to onChangeNavBarModel, so the
     * LiveData numbering skips it.
     */
    private boolean onChangeActionCommand(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16, bit 0x10000: the skip button's appearance, bound to cancelButton with
     * bindTextButton.
     */
    private boolean onChangeActionButton(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15, bit 0x8000: the skip button command, bound to cancelButton with bindCommand.
     */
    private boolean onChangeSecondaryCommand(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, then rebinds only the views whose bits
     * were set. Changes arriving during the pass set fresh bits and trigger another pass instead
     * of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The model is read once into a local, so a single pass works against one model. If
        // setEditorViewModel runs meanwhile, its bit 17 forces a second pass with the new model.
        CountryCodeViewModel viewModel = this.editorViewModel;
        VMCommandIntf includeCommand = null;
        VMStringCommandIntf inputCommand = null;
        Label headingLabel = null;
        TextButton trailingButton = null;
        com.garmin.android.lib.userinterface.View subtitleView = null;
        com.garmin.android.lib.userinterface.View scrollView = null;
        VMCommandIntf actionCommand = null;
        NavigationBar navBarLiveData = null;
        Label footerLabel = null;
        TextInput textInput = null;
        Label leadingLabel = null;
        Label bottomLabel = null;
        Label sideLabel = null;
        VMCommandIntf secondaryCommand = null;
        com.garmin.android.lib.userinterface.View messageView = null;
        TextButton actionButton = null;

        // 0x7DFFF is bits 0 to 12 plus 14 to 18. Bit 13 (the nav bar binding) is left out because
        // nothing here reads it.
        long flag_details = dirtyFlags & 0x7DFFFL;
        // Worked case: with only bit 13 dirty, 0x2000 & 0x7DFFF is 0. No LiveData is read, every
        // update mask below also misses, and only the header's executeBindingsOn runs.
        if (flag_details != 0) {
            // Every mask also carries 0x60000, that is bit 17 (new view model) and bit 18
            // (invalidate all). For example, 0x60001 means the message LiveData changed, or
            // everything must be re-read.
            long flag_details1 = dirtyFlags & 0x60001L;
            if (flag_details1 != 0) {
                androidx.lifecycle.LiveData liveData1 = null;
                // A null view model leaves the LiveData null. Registering null then drops the old
                // observer, and the value stays null, so the views are bound with null.
                if (viewModel != null) {
                    liveData1 = viewModel.getNumberLabelBackground();
                }
                // Re-registering on every pass moves the observer from an old view model's
                // LiveData to the new one. The slot number must equal the local field id used in
                // onFieldChange.
                updateLiveDataRegistration(0, liveData1);

                if (liveData1 != null) {
                    // The value is cast to the expected type, so a view model that exposes another
                    // type here throws ClassCastException.
                    messageView = (com.garmin.android.lib.userinterface.View)liveData1.getValue();
                }
            }
            long flag_details2 = dirtyFlags & 0x60002L;
            if (flag_details2 != 0) {
                androidx.lifecycle.LiveData liveData2 = null;
                if (viewModel != null) {
                    liveData2 = viewModel.getCodeChangedCommand();
                }
                // Each slot is re-registered on its own, so a pass with only 0x800 dirty touches
                // only slot 11. The other observers stay attached to whatever LiveData they
                // already had.
                updateLiveDataRegistration(1, liveData2);

                if (liveData2 != null) {
                    inputCommand = (VMStringCommandIntf)liveData2.getValue();
                }
            }
            long flag_details4 = dirtyFlags & 0x60004L;
            if (flag_details4 != 0) {
                androidx.lifecycle.LiveData liveData4 = null;
                if (viewModel != null) {
                    liveData4 = viewModel.getNumberHeaderLabel();
                }
                updateLiveDataRegistration(2, liveData4);

                if (liveData4 != null) {
                    headingLabel = (Label)liveData4.getValue();
                }
            }
            long flag_details8 = dirtyFlags & 0x60008L;
            if (flag_details8 != 0) {
                androidx.lifecycle.LiveData liveData8 = null;
                if (viewModel != null) {
                    liveData8 = viewModel.getSaveButton();
                }
                updateLiveDataRegistration(3, liveData8);

                if (liveData8 != null) {
                    trailingButton = (TextButton)liveData8.getValue();
                }
            }
            long flag_details16 = dirtyFlags & 0x60010L;
            if (flag_details16 != 0) {
                androidx.lifecycle.LiveData liveData16 = null;
                if (viewModel != null) {
                    liveData16 = viewModel.getNumberHeaderBackground();
                }
                updateLiveDataRegistration(4, liveData16);

                if (liveData16 != null) {
                    subtitleView = (com.garmin.android.lib.userinterface.View)liveData16.getValue();
                }
            }
            long flag_details32 = dirtyFlags & 0x60020L;
            if (flag_details32 != 0) {
                androidx.lifecycle.LiveData liveData32 = null;
                if (viewModel != null) {
                    liveData32 = viewModel.getPageBackground();
                }
                updateLiveDataRegistration(5, liveData32);

                if (liveData32 != null) {
                    scrollView = (com.garmin.android.lib.userinterface.View)liveData32.getValue();
                }
            }
            long flag_details64 = dirtyFlags & 0x60040L;
            if (flag_details64 != 0) {
                androidx.lifecycle.LiveData liveData64 = null;
                if (viewModel != null) {
                    liveData64 = viewModel.getBackButtonCommand();
                }
                updateLiveDataRegistration(6, liveData64);

                if (liveData64 != null) {
                    includeCommand = (VMCommandIntf)liveData64.getValue();
                }
            }
            long flag_details128 = dirtyFlags & 0x60080L;
            if (flag_details128 != 0) {
                androidx.lifecycle.LiveData liveData128 = null;
                if (viewModel != null) {
                    liveData128 = viewModel.getNavBar();
                }
                updateLiveDataRegistration(7, liveData128);

                if (liveData128 != null) {
                    navBarLiveData = (NavigationBar)liveData128.getValue();
                }
            }
            long flag_details256 = dirtyFlags & 0x60100L;
            if (flag_details256 != 0) {
                androidx.lifecycle.LiveData liveData256 = null;
                if (viewModel != null) {
                    liveData256 = viewModel.getPlusSymbolLabel();
                }
                updateLiveDataRegistration(8, liveData256);

                if (liveData256 != null) {
                    footerLabel = (Label)liveData256.getValue();
                }
            }
            long flag_details512 = dirtyFlags & 0x60200L;
            if (flag_details512 != 0) {
                androidx.lifecycle.LiveData liveData512 = null;
                if (viewModel != null) {
                    liveData512 = viewModel.getCountryCodeInput();
                }
                updateLiveDataRegistration(9, liveData512);

                if (liveData512 != null) {
                    textInput = (TextInput)liveData512.getValue();
                }
            }
            long flag_details1024 = dirtyFlags & 0x60400L;
            if (flag_details1024 != 0) {
                androidx.lifecycle.LiveData liveData1024 = null;
                if (viewModel != null) {
                    liveData1024 = viewModel.getNumberLabel();
                }
                updateLiveDataRegistration(10, liveData1024);

                if (liveData1024 != null) {
                    leadingLabel = (Label)liveData1024.getValue();
                }
            }
            // Trace: getCountryLabel emits, and onFieldChange(11) sets 0x800. The snapshot is then
            // 0x800, so only this block and the hintView update under mask 0x60800 run.
            long flag_details2048 = dirtyFlags & 0x60800L;
            if (flag_details2048 != 0) {
                androidx.lifecycle.LiveData liveData2048 = null;
                if (viewModel != null) {
                    liveData2048 = viewModel.getCountryLabel();
                }
                updateLiveDataRegistration(11, liveData2048);

                if (liveData2048 != null) {
                    bottomLabel = (Label)liveData2048.getValue();
                }
            }
            long flag_details4096 = dirtyFlags & 0x61000L;
            if (flag_details4096 != 0) {
                androidx.lifecycle.LiveData liveData4096 = null;
                if (viewModel != null) {
                    liveData4096 = viewModel.getDescriptionLabel();
                }
                updateLiveDataRegistration(12, liveData4096);

                if (liveData4096 != null) {
                    sideLabel = (Label)liveData4096.getValue();
                }
            }
            long flag_details16384 = dirtyFlags & 0x64000L;
            if (flag_details16384 != 0) {
                androidx.lifecycle.LiveData liveData16384 = null;
                if (viewModel != null) {
                    liveData16384 = viewModel.getSaveButtonCommand();
                }
                // The slot is 14, not 13, to match case 14 in onFieldChange, which sets 0x4000,
                // the same bit this mask tests.
                updateLiveDataRegistration(14, liveData16384);

                if (liveData16384 != null) {
                    actionCommand = (VMCommandIntf)liveData16384.getValue();
                }
            }
            long flag_details32768 = dirtyFlags & 0x68000L;
            if (flag_details32768 != 0) {
                androidx.lifecycle.LiveData liveData32768 = null;
                if (viewModel != null) {
                    liveData32768 = viewModel.getSkipButtonCommand();
                }
                updateLiveDataRegistration(15, liveData32768);

                if (liveData32768 != null) {
                    secondaryCommand = (VMCommandIntf)liveData32768.getValue();
                }
            }
            long flag_details65536 = dirtyFlags & 0x70000L;
            if (flag_details65536 != 0) {
                androidx.lifecycle.LiveData liveData65536 = null;
                if (viewModel != null) {
                    liveData65536 = viewModel.getSkipButton();
                }
                // The highest slot, 16, fits the local field count of 17 passed to the base
                // constructor.
                updateLiveDataRegistration(16, liveData65536);

                if (liveData65536 != null) {
                    actionButton = (TextButton)liveData65536.getValue();
                }
            }
        }
        // The view updates below use the same masks as the reads above. A variable whose mask is
        // clear stays null and is never passed to a view.
        if ((dirtyFlags & 0x60400L) != 0) {
            ViewAdapters.bindLabel(this.titleView, leadingLabel);
        }
        // Both the command and the text input bind to inputField. They are applied as two
        // independent adapter calls.
        if ((dirtyFlags & 0x60002L) != 0) {
            CommandAdapters.bindStringCommand(this.inputField, inputCommand);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            ViewAdapters.bindTextInput(this.inputField, textInput);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            ViewAdapters.bindView(this.rootLayout, scrollView);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            ViewAdapters.bindLabel(this.labelView, sideLabel);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            // saveButton receives its click command and its TextButton appearance from two
            // LiveData with separate bits, so either can change without redoing the other.
            CommandAdapters.bindCommand(this.saveButton, actionCommand);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            ViewAdapters.bindTextButton(this.saveButton, trailingButton);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // Pushes the values into the included binding. Its own pending changes run through
            // executeBindingsOn at the end.
            this.headerComponent.setCommand(includeCommand);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            this.headerComponent.setNavigationBar(navBarLiveData);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // statusView is bound twice: bit 4 drives its label and bit 0x10 its background view.
            // When both are dirty, the label is applied first.
            ViewAdapters.bindLabel(this.statusView, headingLabel);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            ViewAdapters.bindView(this.statusView, subtitleView);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            ViewAdapters.bindLabel(this.hintView, bottomLabel);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            ViewAdapters.bindLabel(this.counterView, footerLabel);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            // cancelButton follows the same split as saveButton: the command at bit 0x8000 and the
            // appearance at bit 0x10000.
            CommandAdapters.bindCommand(this.cancelButton, secondaryCommand);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            ViewAdapters.bindTextButton(this.cancelButton, actionButton);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            ViewAdapters.bindView(this.divider, messageView);
        }
        // Runs the included layout's bindings in the same pass, so the header is never a frame
        // behind this screen.
        ViewDataBinding.executeBindingsOn(this.headerComponent);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are read under the lock. The header is asked afterwards
        // without holding it, so a change pending only in the included binding still counts.
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.headerComponent.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR, so pending bits are dropped. That is harmless
            // because 0x40000 is in every read and update mask and already covers them. Example:
            // flags of 0x800 become 0x40000, and the next pass re-reads all sixteen LiveData
            // instead of one.
            this.mDirtyFlags = 0x40000L;
        }

        // The header gets its own full invalidate, then requestRebind schedules the pass that will
        // also run the header through executeBindingsOn.
        this.headerComponent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id chooses the handler, and each handler sets bit 1 << slot; for example, id 9
        // sets 0x200. Unknown ids fall through to false.
        switch(localFieldId) {
            case 0: return onChangeMessageView((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 1: return onChangeInputCommand((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 2: return onChangeHeadingLabel((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 3: return onChangeTrailingButton((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 4: return onChangeSubtitleView((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 5: return onChangeScrollView((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 6: return onChangeIncludeCommand((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 7: return onChangeNavBarLiveData((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 8: return onChangeFooterLabel((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 9: return onChangeTextInput((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 10: return onChangeLeadingLabel((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 11: return onChangeBottomLabel((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 12: return onChangeSideLabel((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 13: return onChangeNavBarModel((NavBarNoRhsBinding)object, fieldId);
            case 14: return onChangeActionCommand((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 15: return onChangeSecondaryCommand((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 16: return onChangeActionButton((androidx.lifecycle.MutableLiveData)object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // LiveData observers receive values only while a lifecycle owner is set, so the owner is
        // passed on and the included binding can observe its LiveData as well.
        this.headerComponent.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setEditorViewModel((CountryCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditorViewModel(CountryCodeViewModel viewModel) {
        // The field is written before the bit, so the pass that sees bit 17 also sees this model.
        // null is accepted here.
        this.editorViewModel = viewModel;
        synchronized(this) {
            // Bit 17 makes every LiveData be re-read and re-registered against the new model.
            this.mDirtyFlags |= 0x20000L;
        }
        // Observers of this binding's own viewModel property are told first, then requestRebind
        // schedules the pass that re-reads every LiveData.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
