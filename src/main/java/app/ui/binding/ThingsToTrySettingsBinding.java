/*
 * Binds a settings screen to fifteen LiveData values of one view model: the root background, a
 * header icon and caption, four value labels each with text and a drawable, a detail label, two
 * buttons and a divider. Each LiveData sits in a numbered slot from 0 to 14, and a change in slot
 * n sets dirty bit n; bit 15 marks a new view model and bit 16 a full rebind. executeBindings
 * snapshots and clears those bits, re-reads only the slots whose mask matches, and pushes the
 * values to the views through the adapter helpers. Clicks on the detail label and on both buttons
 * come back through handleClick and are forwarded to the view model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.bindingadapters.DrawableBindingAdapter;
import app.ui.binding.ViewAdapters;
import app.callback.ClickCallback;
import app.ui.style.ImageDrawables;
import app.settings.AmazonLoginViewModel;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;

/**
 * Keeps the view model in the inherited viewModel field and acts as the click handler for its own
 * three ClickCallback listeners.
 */
public class ThingsToTrySettingsBinding extends FragmentThingsToTrySettingsBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the view ids of the six guidelines, which have no bindings, to slots 11 to 16 of the
     * bindings array; the bound views take slots 0 to 10.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and attached in executeBindings only when bit 16 is set, so
     * they are not reattached on each field change.
     */
    private final View.OnClickListener clickHandlerOne;
    private final View.OnClickListener clickHandlerThree;
    private final View.OnClickListener clickHandlerTwo;
    /**
     * Starts at -1 so that every bit is set before the first invalidateAll() call narrows it.
     */
    private long dirtyFlags = -1L;

    // Views without bindings, mapped to their index in the bindings array
    static {
        viewsWithIds.put(2131296995, 11);
        viewsWithIds.put(2131297437, 12);
        viewsWithIds.put(2131296422, 13);
        viewsWithIds.put(2131296421, 14);
        viewsWithIds.put(2131297436, 15);
        viewsWithIds.put(2131296994, 16);
    }

    public ThingsToTrySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 17 slots: slot 0 is the root ConstraintLayout, slots 1 to
        // 10 are the bound views and slots 11 to 16 are the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private ThingsToTrySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 15 as the local field count, one per observed LiveData slot (0 to 14). The slot
        // order here must match the parameter order of FragmentThingsToTrySettingsBinding.
        super(bindingComponent, root, 15, (Guideline) bindings[14], (Guideline) bindings[13], (Guideline) bindings[16], (Guideline) bindings[11], (Guideline) bindings[15], (Guideline) bindings[12], (Button) bindings[9], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[7], (Button) bindings[10], (View) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.valueLabel1.setTag(null);
        this.valueLabel2.setTag(null);
        this.valueLabel3.setTag(null);
        this.valueLabel4.setTag(null);
        this.iconImage.setTag(null);
        this.captionLabel.setTag(null);
        this.detailLabel.setTag(null);
        this.secondaryButton.setTag(null);
        this.dividerView.setTag(null);
        this.setRootTag(root);
        // The number given to each ClickCallback is the sourceId that handleClick switches on;
        // executeBindings attaches clickHandlerTwo to primaryButton, clickHandlerOne to
        // detailLabel and clickHandlerThree to secondaryButton.
        this.clickHandlerTwo = new ClickCallback(this, 2);
        this.clickHandlerOne = new ClickCallback(this, 1);
        this.clickHandlerThree = new ClickCallback(this, 3);
        // Must run after the listeners are built: it sets bit 16, and the first executeBindings
        // then attaches the listeners and reads every slot.
        this.invalidateAll();
    }

    /**
     * Slot 2 holds the left navigation button LiveData; bit 4 rebinds primaryButton.
     */
    private boolean onChangeField2(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0 holds the background LiveData; bit 1 matches mask 98305, which rebinds the root
     * layout. Only fieldId 0, the id data binding uses for a whole-object change, sets the bit;
     * any other id returns false and marks nothing. The other onChangeField methods follow the
     * same pattern.
     */
    private boolean onChangeField0(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 14 holds the fourth image; bit 16384 reconverts the drawable on valueLabel1 and nothing
     * else.
     */
    private boolean onChangeField14(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 11 holds the fourth text; bit 2048 rebinds the label text of valueLabel1.
     */
    private boolean onChangeField11(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 holds the first image; bit 64 reconverts the drawable on valueLabel2.
     */
    private boolean onChangeField6(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 holds the first text; bit 16 rebinds the label text of valueLabel2.
     */
    private boolean onChangeField4(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 12 holds the third image; bit 4096 reconverts the drawable on valueLabel3.
     */
    private boolean onChangeField12(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 10 holds the third text; bit 1024 rebinds the label text of valueLabel3.
     */
    private boolean onChangeField10(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 holds the second image; bit 2 reconverts the drawable on valueLabel4.
     */
    private boolean onChangeField1(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 holds the second text; bit 32 rebinds the label text of valueLabel4.
     */
    private boolean onChangeField5(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 9 holds the header icon; bit 512 rebinds iconImage.
     */
    private boolean onChangeField9(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 13 holds the header label; bit 8192 rebinds captionLabel.
     */
    private boolean onChangeField13(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7 holds the app label; bit 128 rebinds detailLabel.
     */
    private boolean onChangeField7(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 holds the right navigation button; bit 8 rebinds secondaryButton.
     */
    private boolean onChangeField3(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 8 holds the nav bar state; bit 256 rebinds dividerView.
     */
    private boolean onChangeField8(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings clears the flags; the initial -1 and the bit set in the
        // constructor keep it true before the first pass.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Only the rebind-all bit is set
        synchronized (this) {
            // Overwrites the flags instead of OR-ing, so any field bits already pending are
            // dropped. They are harmless to drop because bit 16 is covered by every field mask in
            // executeBindings().
            this.dirtyFlags = 65536L;
        }

        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next pass collapse into one.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // and each case sets that slot's bit. For example, a header label change arrives as slot
        // 13 with fieldId 0, ORs in 8192 and returns true, which lets the base class request a
        // rebind.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeField0((MutableLiveData) object, fieldId);
                break;
            case 1:
                changed = this.onChangeField1((MutableLiveData) object, fieldId);
                break;
            case 2:
                changed = this.onChangeField2((MutableLiveData) object, fieldId);
                break;
            case 3:
                changed = this.onChangeField3((MutableLiveData) object, fieldId);
                break;
            case 4:
                changed = this.onChangeField4((MutableLiveData) object, fieldId);
                break;
            case 5:
                changed = this.onChangeField5((MutableLiveData) object, fieldId);
                break;
            case 6:
                changed = this.onChangeField6((MutableLiveData) object, fieldId);
                break;
            case 7:
                changed = this.onChangeField7((MutableLiveData) object, fieldId);
                break;
            case 8:
                changed = this.onChangeField8((MutableLiveData) object, fieldId);
                break;
            case 9:
                changed = this.onChangeField9((MutableLiveData) object, fieldId);
                break;
            case 10:
                changed = this.onChangeField10((MutableLiveData) object, fieldId);
                break;
            case 11:
                changed = this.onChangeField11((MutableLiveData) object, fieldId);
                break;
            case 12:
                changed = this.onChangeField12((MutableLiveData) object, fieldId);
                break;
            case 13:
                changed = this.onChangeField13((MutableLiveData) object, fieldId);
                break;
            case 14:
                changed = this.onChangeField14((MutableLiveData) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Accepts only variable id 213, which it routes to setViewModel; any other id returns
        // false, so the caller knows it was not handled.
        if (213 == variableId) {
            this.setViewModel((AmazonLoginViewModel) value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(AmazonLoginViewModel viewModel) {
        // The field is written before the flag, so the pass scheduled below reads the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 15 marks the view model as changed. Every field mask in executeBindings() includes it (98304 =
            // 32768 + 65536), so a new view model re-reads all fifteen LiveData fields.
            this.dirtyFlags |= 32768L;
        }

        // Notifies observers of this binding that variable 213 changed; requestRebind then
        // schedules the pass that re-reads all fifteen slots from the new view model.
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        AmazonLoginViewModel viewModel;
        // Each case reads viewModel at click time, so a null view model makes the click do
        // nothing, and so does an unknown sourceId. Case 1 launches the app, case 2 fires the
        // close event and case 3 logs out.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.launchApp();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fireCloseEvent();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.logOut();
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a LiveData change that arrives during
        // the rest of the pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Reads the view model once, so every slot in this pass uses the same instance even if
        // setViewModel runs meanwhile. With a null view model every LiveData stays null, each
        // slot's registration is dropped and the views are bound to null values.
        AmazonLoginViewModel viewModel = this.viewModel;
        com.garmin.android.lib.userinterface.View backgroundState = null;
        Drawable secondThingDrawable = null;
        IconTextButton leftNavButton = null;
        IconTextButton rightNavButton = null;
        Label firstThingText = null;
        Label secondThingText = null;
        Drawable firstThingDrawable = null;
        Label alexaAppLabel = null;
        com.garmin.android.lib.userinterface.View navBarState = null;
        com.garmin.android.lib.userinterface.ImageView headerIcon = null;
        Label thirdThingText = null;
        Label fourthThingText = null;
        Drawable thirdThingDrawable = null;
        Label headerLabel = null;
        Drawable fourthThingDrawable = null;
        // 131071 covers bits 0 to 16, so this block runs on any pending change. Each inner test
        // pairs one slot bit with bits 15 and 16, re-reading that LiveData when its slot changed,
        // when the view model changed or when everything was invalidated.
        if ((131071L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 98305L) != 0L) {
                LiveData backgroundLiveData = null;
                if (viewModel != null) {
                    backgroundLiveData = viewModel.getBackgroundState();
                }

                // Registers this LiveData in slot 0, so its later changes reach onChangeField0;
                // passing null drops any LiveData the slot held from a previous view model.
                this.updateLiveDataRegistration(0, backgroundLiveData);
                if (backgroundLiveData != null) {
                    backgroundState = (com.garmin.android.lib.userinterface.View) backgroundLiveData.getValue();
                }
            }

            if ((dirtyFlags & 98306L) != 0L) {
                LiveData secondThingImageLiveData = null;
                if (viewModel != null) {
                    secondThingImageLiveData = viewModel.getSecondThingImageState();
                }

                this.updateLiveDataRegistration(1, secondThingImageLiveData);
                com.garmin.android.lib.userinterface.ImageView secondThingImage = null;
                if (secondThingImageLiveData != null) {
                    secondThingImage = (com.garmin.android.lib.userinterface.ImageView) secondThingImageLiveData.getValue();
                }

                // Image values are converted to a Drawable before binding, and the conversion runs
                // even when the LiveData or its value is null.
                secondThingDrawable = ImageDrawables.fromView(secondThingImage);
            }

            if ((dirtyFlags & 98308L) != 0L) {
                LiveData leftNavButtonLiveData = null;
                if (viewModel != null) {
                    leftNavButtonLiveData = viewModel.getLeftNavButtonState();
                }

                this.updateLiveDataRegistration(2, leftNavButtonLiveData);
                if (leftNavButtonLiveData != null) {
                    leftNavButton = (IconTextButton) leftNavButtonLiveData.getValue();
                }
            }

            if ((dirtyFlags & 98312L) != 0L) {
                LiveData rightNavButtonLiveData = null;
                if (viewModel != null) {
                    rightNavButtonLiveData = viewModel.getRightNavButtonState();
                }

                this.updateLiveDataRegistration(3, rightNavButtonLiveData);
                if (rightNavButtonLiveData != null) {
                    rightNavButton = (IconTextButton) rightNavButtonLiveData.getValue();
                }
            }

            if ((dirtyFlags & 98320L) != 0L) {
                LiveData firstThingTextLiveData = null;
                if (viewModel != null) {
                    firstThingTextLiveData = viewModel.getFirstThingTextState();
                }

                this.updateLiveDataRegistration(4, firstThingTextLiveData);
                if (firstThingTextLiveData != null) {
                    firstThingText = (Label) firstThingTextLiveData.getValue();
                }
            }

            if ((dirtyFlags & 98336L) != 0L) {
                LiveData secondThingTextLiveData = null;
                if (viewModel != null) {
                    secondThingTextLiveData = viewModel.getSecondThingTextState();
                }

                this.updateLiveDataRegistration(5, secondThingTextLiveData);
                if (secondThingTextLiveData != null) {
                    secondThingText = (Label) secondThingTextLiveData.getValue();
                }
            }

            if ((dirtyFlags & 98368L) != 0L) {
                LiveData firstThingImageLiveData = null;
                if (viewModel != null) {
                    firstThingImageLiveData = viewModel.getFirstThingImageState();
                }

                this.updateLiveDataRegistration(6, firstThingImageLiveData);
                com.garmin.android.lib.userinterface.ImageView firstThingImage = null;
                if (firstThingImageLiveData != null) {
                    firstThingImage = (com.garmin.android.lib.userinterface.ImageView) firstThingImageLiveData.getValue();
                }

                firstThingDrawable = ImageDrawables.fromView(firstThingImage);
            }

            if ((dirtyFlags & 98432L) != 0L) {
                LiveData alexaAppLabelLiveData = null;
                if (viewModel != null) {
                    alexaAppLabelLiveData = viewModel.getAlexaAppLabelState();
                }

                this.updateLiveDataRegistration(7, alexaAppLabelLiveData);
                if (alexaAppLabelLiveData != null) {
                    alexaAppLabel = (Label) alexaAppLabelLiveData.getValue();
                }
            }

            if ((dirtyFlags & 98560L) != 0L) {
                LiveData navBarLiveData = null;
                if (viewModel != null) {
                    navBarLiveData = viewModel.getNavBarState();
                }

                this.updateLiveDataRegistration(8, navBarLiveData);
                if (navBarLiveData != null) {
                    navBarState = (com.garmin.android.lib.userinterface.View) navBarLiveData.getValue();
                }
            }

            if ((dirtyFlags & 98816L) != 0L) {
                LiveData headerIconLiveData = null;
                if (viewModel != null) {
                    headerIconLiveData = viewModel.getHeaderIconState();
                }

                this.updateLiveDataRegistration(9, headerIconLiveData);
                if (headerIconLiveData != null) {
                    headerIcon = (com.garmin.android.lib.userinterface.ImageView) headerIconLiveData.getValue();
                }
            }

            if ((dirtyFlags & 99328L) != 0L) {
                LiveData thirdThingTextLiveData = null;
                if (viewModel != null) {
                    thirdThingTextLiveData = viewModel.getThirdThingTextState();
                }

                this.updateLiveDataRegistration(10, thirdThingTextLiveData);
                if (thirdThingTextLiveData != null) {
                    thirdThingText = (Label) thirdThingTextLiveData.getValue();
                }
            }

            if ((dirtyFlags & 100352L) != 0L) {
                LiveData fourthThingTextLiveData = null;
                if (viewModel != null) {
                    fourthThingTextLiveData = viewModel.getFourthThingTextState();
                }

                this.updateLiveDataRegistration(11, fourthThingTextLiveData);
                if (fourthThingTextLiveData != null) {
                    fourthThingText = (Label) fourthThingTextLiveData.getValue();
                }
            }

            if ((dirtyFlags & 102400L) != 0L) {
                LiveData thirdThingImageLiveData = null;
                if (viewModel != null) {
                    thirdThingImageLiveData = viewModel.getThirdThingImageState();
                }

                this.updateLiveDataRegistration(12, thirdThingImageLiveData);
                com.garmin.android.lib.userinterface.ImageView thirdThingImage = null;
                if (thirdThingImageLiveData != null) {
                    thirdThingImage = (com.garmin.android.lib.userinterface.ImageView) thirdThingImageLiveData.getValue();
                }

                thirdThingDrawable = ImageDrawables.fromView(thirdThingImage);
            }

            if ((dirtyFlags & 106496L) != 0L) {
                LiveData headerLabelLiveData = null;
                if (viewModel != null) {
                    headerLabelLiveData = viewModel.getHeaderLabelState();
                }

                this.updateLiveDataRegistration(13, headerLabelLiveData);
                if (headerLabelLiveData != null) {
                    headerLabel = (Label) headerLabelLiveData.getValue();
                }
            }

            if ((dirtyFlags & 114688L) != 0L) {
                LiveData fourthThingImageLiveData = null;
                if (viewModel != null) {
                    fourthThingImageLiveData = viewModel.getFourthThingImageState();
                }

                // Slot 14 is the highest; its mask 114688 is 16384 plus 98304, and the same mask
                // gates the valueLabel1 drawable below.
                this.updateLiveDataRegistration(14, fourthThingImageLiveData);
                com.garmin.android.lib.userinterface.ImageView fourthThingImage = null;
                if (fourthThingImageLiveData != null) {
                    fourthThingImage = (com.garmin.android.lib.userinterface.ImageView) fourthThingImageLiveData.getValue();
                }

                fourthThingDrawable = ImageDrawables.fromView(fourthThingImage);
            }
        }

        // Each view step below uses the same mask as the block that read its value, so a local
        // left null because its slot was skipped is never pushed to a view. For example, a change
        // in slot 5 alone gives flags 32, which matches only 98336, so only the text of
        // valueLabel4 is rebound.
        if ((dirtyFlags & 98305L) != 0L) {
            ViewAdapters.bindViewPlain(this.rootLayout, backgroundState);
        }

        // The listeners depend on nothing observed, so only the full-rebind bit attaches them. A
        // new view model alone (bit 15) does not reattach them, because handleClick reads the
        // field at click time.
        if ((65536L & dirtyFlags) != 0L) {
            this.primaryButton.setOnClickListener(this.clickHandlerTwo);
            this.detailLabel.setOnClickListener(this.clickHandlerOne);
            this.secondaryButton.setOnClickListener(this.clickHandlerThree);
        }

        if ((dirtyFlags & 98308L) != 0L) {
            // The left navigation state drives primaryButton, whose click arrives as sourceId 2.
            ViewAdapters.bindIconTextButton(this.primaryButton, leftNavButton);
        }

        // valueLabel1 shows the fourth text and image, valueLabel2 the first, valueLabel3 the
        // third and valueLabel4 the second. The text and the drawable on one label have separate
        // masks, so either can rebind without the other.
        if ((dirtyFlags & 100352L) != 0L) {
            ViewAdapters.bindLabel(this.valueLabel1, fourthThingText);
        }

        if ((dirtyFlags & 114688L) != 0L) {
            DrawableBindingAdapter.setDrawable(this.valueLabel1, fourthThingDrawable);
        }

        if ((dirtyFlags & 98320L) != 0L) {
            ViewAdapters.bindLabel(this.valueLabel2, firstThingText);
        }

        if ((dirtyFlags & 98368L) != 0L) {
            DrawableBindingAdapter.setDrawable(this.valueLabel2, firstThingDrawable);
        }

        if ((dirtyFlags & 99328L) != 0L) {
            ViewAdapters.bindLabel(this.valueLabel3, thirdThingText);
        }

        if ((dirtyFlags & 102400L) != 0L) {
            DrawableBindingAdapter.setDrawable(this.valueLabel3, thirdThingDrawable);
        }

        if ((dirtyFlags & 98336L) != 0L) {
            ViewAdapters.bindLabel(this.valueLabel4, secondThingText);
        }

        if ((dirtyFlags & 98306L) != 0L) {
            DrawableBindingAdapter.setDrawable(this.valueLabel4, secondThingDrawable);
        }

        if ((dirtyFlags & 98816L) != 0L) {
            ViewAdapters.bindImage(this.iconImage, headerIcon);
        }

        if ((dirtyFlags & 106496L) != 0L) {
            ViewAdapters.bindLabel(this.captionLabel, headerLabel);
        }

        if ((dirtyFlags & 98432L) != 0L) {
            // detailLabel shows the app label value and carries the sourceId 1 listener attached
            // above.
            ViewAdapters.bindLabel(this.detailLabel, alexaAppLabel);
        }

        if ((dirtyFlags & 98312L) != 0L) {
            // The right navigation state drives secondaryButton, whose click arrives as sourceId
            // 3.
            ViewAdapters.bindIconTextButton(this.secondaryButton, rightNavButton);
        }

        if ((dirtyFlags & 98560L) != 0L) {
            // dividerView takes the nav bar state through the same plain view adapter that the
            // root background uses.
            ViewAdapters.bindViewPlain(this.dividerView, navBarState);
        }

    }
}
