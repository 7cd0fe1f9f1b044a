/*
 * Binds a form screen to two view models: a password view model and a common view model. The
 * screen has an image, title and subtitle labels, a text input, two buttons, a background and an
 * included nav bar. Each LiveData it observes owns one bit in dirtyFlags, set through
 * onFieldChange when that LiveData changes. Setting either view model sets a wider bit, and
 * invalidateAll sets the widest. executeBindings takes and clears the flags under the lock,
 * re-reads only the LiveData whose bits are set, re-registers their observers and pushes the
 * values to views through ViewAdapters and CommandAdapters. The nested nav bar binding receives
 * this class's pending check, invalidation, lifecycle owner and execution.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.onboarding.WifiConnectionsImageLiveData;
import app.onboarding.WifiCommonViewModel;
import app.onboarding.WifiPasswordViewModel;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

public class DetailFormBinding extends EditFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private @Nullable
    static final SparseIntArray viewsWithIds;

    static {
        // Describes the single include in this layout: slot 0, the root, holds default_nav_bar,
        // whose binding lands at bindings index 7 out of 10 slots.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(
                0,
                new String[]{"default_nav_bar"},
                new int[]{7},
                new int[]{R.layout.default_nav_bar});
        // Views that carry no binding expression but are still needed as fields; both are cast to
        // Guideline in the constructor, at indices 8 and 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backgroundImage, 8);
        viewsWithIds.put(R.id.content_top, 9);
    }

    // one bit per observed field and bound variable that still has to be re-bound
    private long dirtyFlags = -1;

    public DetailFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 10 entries, indexed by
        // the slot numbers from the static block; the private constructor then casts each entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private DetailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observed local fields, ids 0 to 13: thirteen LiveData plus the
        // nav bar at id 8, matching the cases in onFieldChange. Each bindings entry is cast to the
        // type the superclass constructor takes at that position.
        super(bindingComponent, root, 14
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (app.ui.binding.DefaultNavBarBinding) bindings[7]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.Button) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clearing each tag removes the marker mapBindings used to find that view, which leaves
        // the view's tag slot free.
        this.imageView.setTag(null);
        this.titleLabel.setTag(null);
        // Registers the nav bar as a child binding, so rebind requests from it are routed through
        // this binding.
        setContainedBinding(this.navBar);
        this.editText.setTag(null);
        this.subtitleLabel.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind flag makes the first pass bind every view and register
        // every LiveData observer.
        invalidateAll();
    }

    /**
     * Only fieldId 0, which data binding sends when the whole observed value changes, sets bit
     * 0x100 and returns true so a rebind is scheduled; any other property id returns false. No
     * view mask in executeBindings includes 0x100; the nav bar rebinds itself through
     * executeBindingsOn(navBar) at the end of the pass.
     */
    private boolean onChangeNavBar(DefaultNavBarBinding NavBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Every onChangeObservableN handler follows the same pattern, with bit 1 << N for id N. For
     * example, id 10 sets 0x400, which executeBindings reads as the confirm command it hands to
     * navBar.setPrimaryCommand.
     */
    private boolean onChangeObservable10(androidx.lifecycle.MutableLiveData Observable10, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 4, bit 0x10: the common view model's header label, bound to titleLabel.
     */
    private boolean onChangeObservable4(androidx.lifecycle.MutableLiveData Observable4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 13, bit 0x2000: the common view model's navigation bar value, passed to
     * navBar.setNavigationBar.
     */
    private boolean onChangeObservable13(androidx.lifecycle.MutableLiveData Observable13, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 6, bit 0x40: the common view model's page background, drawn on rootLayout.
     */
    private boolean onChangeObservable6(androidx.lifecycle.MutableLiveData Observable6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 11, bit 0x800: the image from the image section, bound to imageView by bindImage.
     */
    private boolean onChangeObservable11(androidx.lifecycle.MutableLiveData Observable11, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2, bit 0x4: the image section's background, bound to imageView by bindViewPlain.
     */
    private boolean onChangeObservable2(androidx.lifecycle.MutableLiveData Observable2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1, bit 0x2: the password-changed command attached to editText.
     */
    private boolean onChangeObservable1(androidx.lifecycle.MutableLiveData Observable1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 0, bit 0x1: the password input bound to editText.
     */
    private boolean onChangeObservable0(androidx.lifecycle.MutableLiveData Observable0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 12, bit 0x1000: the password label bound to subtitleLabel.
     */
    private boolean onChangeObservable12(androidx.lifecycle.MutableLiveData Observable12, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 7, bit 0x80: the show/hide button value bound to secondaryButton.
     */
    private boolean onChangeObservable7(androidx.lifecycle.MutableLiveData Observable7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 5, bit 0x20: the primary button value bound to primaryButton.
     */
    private boolean onChangeObservable5(androidx.lifecycle.MutableLiveData Observable5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 9, bit 0x200: the click command for primaryButton.
     */
    private boolean onChangeObservable9(androidx.lifecycle.MutableLiveData Observable9, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3, bit 0x8: the show/hide click command for secondaryButton.
     */
    private boolean onChangeObservable3(androidx.lifecycle.MutableLiveData Observable3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports pending work if any bit of this binding is set or the nested nav bar has its own, so
     * a caller waiting on this binding also waits on the nav bar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 is the "rebind everything" flag. It appears in every mask tested by executeBindings(), so one
     * call refreshes every view. The nav bar is invalidated as well, so it rebinds too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10000L;
        }
        // The nav bar keeps its own flags, so it is invalidated separately; the requestRebind that
        // follows schedules one pass that covers both.
        navBar.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change from the observer registered under localFieldId to the handler that owns
     * that id's bit. These ids are the same ones passed to updateLiveDataRegistration in
     * executeBindings. An unknown id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeObservable0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeObservable1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeObservable2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeObservable3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeObservable4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeObservable5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeObservable6((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeObservable7((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeNavBar((app.ui.binding.DefaultNavBarBinding) object, fieldId);
            case 9 :
                return onChangeObservable9((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChangeObservable10((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeObservable11((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onChangeObservable12((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onChangeObservable13((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * The nav bar gets the same owner, so its own LiveData observers follow this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * BR.viewModel goes to the password view model and id 165 to the common view model. Any other
     * id returns false, telling the caller this layout does not declare it. A value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setPasswordViewModel((WifiPasswordViewModel) variable);
        }
        else if (165 == variableId) {
            setCommonViewModel((WifiCommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommonViewModel(@Nullable WifiCommonViewModel SummaryViewModel) {
        this.commonViewModel = SummaryViewModel;
        synchronized(this) {
            // Bit 0x8000 marks a new summary view model. Every summary mask checked in executeBindings()
            // includes it.
            dirtyFlags |= 0x8000L;
        }
        // notifyPropertyChanged lets listeners on this binding see the new variable; requestRebind
        // then schedules the pass that reads it.
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setPasswordViewModel(@Nullable WifiPasswordViewModel DetailViewModel) {
        this.passwordViewModel = DetailViewModel;
        synchronized(this) {
            // Bit 0x4000 marks a new detail view model. Every detail mask checked in executeBindings() includes
            // it.
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot the flags and clear them inside the lock. A change that lands during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Either view model may be null; every read below then falls back to null, and the
        // adapters receive null for the views it feeds.
        WifiPasswordViewModel detailViewModel = this.passwordViewModel;
        WifiCommonViewModel summaryViewModel = this.commonViewModel;
        NavigationBar navigationBar = null;
        com.garmin.android.lib.userinterface.View iconViewValue;
        com.garmin.android.lib.userinterface.ImageView iconImageValue;
        TextInput textInput;
        VMStringCommandIntf textChangedCommand;
        VMCommandIntf secondaryCommand;
        TextButton primaryButtonValue;
        TextButton secondaryButtonValue;
        VMCommandIntf primaryCommand;
        Label detailLabelValue;

        // 0x15aaf is the union of the nine password-model LiveData bits plus 0x4000 and 0x10000.
        // When none of them is set, the else branch nulls every password-derived value. None of
        // those nulls reaches a view, because each view call below is guarded by its own mask.
        if ((dirtyFlags & 0x15aafL) != 0) {
            // 0x14804 covers both image-section bits, 0x4 and 0x800, so getImageSection is read
            // once and shared by the two inner branches.
            if ((dirtyFlags & 0x14804L) != 0) {
                WifiConnectionsImageLiveData iconViewModel;
                if (detailViewModel != null) {
                    iconViewModel = detailViewModel.getImageSection();
                } else {
                    iconViewModel = null;
                }
                if ((dirtyFlags & 0x14004L) != 0) {
                    androidx.lifecycle.LiveData viewLiveData;
                    if (iconViewModel != null) {
                        viewLiveData = iconViewModel.getImageBackground();
                    } else {
                        viewLiveData = null;
                    }
                    // Swaps the observer under id 2 to the current LiveData, or drops it when that
                    // is null. A later change to this LiveData then sets bit 0x4 through
                    // onFieldChange.
                    updateLiveDataRegistration(2, viewLiveData);
                    if (viewLiveData != null) {
                        iconViewValue = (com.garmin.android.lib.userinterface.View) viewLiveData.getValue();
                    } else {
                        iconViewValue = null;
                    }
                } else {
                    iconViewValue = null;
                }
                if ((dirtyFlags & 0x14800L) != 0) {
                    androidx.lifecycle.LiveData imageLiveData;
                    if (iconViewModel != null) {
                        imageLiveData = iconViewModel.getImage();
                    } else {
                        imageLiveData = null;
                    }
                    updateLiveDataRegistration(11, imageLiveData);
                    if (imageLiveData != null) {
                        iconImageValue = (com.garmin.android.lib.userinterface.ImageView) imageLiveData.getValue();
                    } else {
                        iconImageValue = null;
                    }
                } else {
                    iconImageValue = null;
                }
            } else {
                iconImageValue = null;
                iconViewValue = null;
            }
            // The remaining password branches repeat the same read, register and get steps, each
            // gated by its own bit plus 0x4000 and 0x10000; here 0x14001 guards the password input
            // under id 0.
            if ((dirtyFlags & 0x14001L) != 0) {
                androidx.lifecycle.LiveData textInputLiveData;
                if (detailViewModel != null) {
                    textInputLiveData = detailViewModel.getPasswordInput();
                } else {
                    textInputLiveData = null;
                }
                updateLiveDataRegistration(0, textInputLiveData);
                if (textInputLiveData != null) {
                    textInput = (TextInput) textInputLiveData.getValue();
                } else {
                    textInput = null;
                }
            } else {
                textInput = null;
            }
            if ((dirtyFlags & 0x14002L) != 0) {
                androidx.lifecycle.LiveData textChangedCommandLiveData;
                if (detailViewModel != null) {
                    textChangedCommandLiveData = detailViewModel.getPasswordChangedData();
                } else {
                    textChangedCommandLiveData = null;
                }
                updateLiveDataRegistration(1, textChangedCommandLiveData);
                if (textChangedCommandLiveData != null) {
                    textChangedCommand = (VMStringCommandIntf) textChangedCommandLiveData.getValue();
                } else {
                    textChangedCommand = null;
                }
            } else {
                textChangedCommand = null;
            }
            if ((dirtyFlags & 0x14008L) != 0) {
                androidx.lifecycle.LiveData secondaryCommandLiveData;
                if (detailViewModel != null) {
                    secondaryCommandLiveData = detailViewModel.getShowHidePasswordData();
                } else {
                    secondaryCommandLiveData = null;
                }
                updateLiveDataRegistration(3, secondaryCommandLiveData);
                if (secondaryCommandLiveData != null) {
                    secondaryCommand = (VMCommandIntf) secondaryCommandLiveData.getValue();
                } else {
                    secondaryCommand = null;
                }
            } else {
                secondaryCommand = null;
            }
            if ((dirtyFlags & 0x14020L) != 0) {
                androidx.lifecycle.LiveData primaryButtonLiveData;
                if (detailViewModel != null) {
                    primaryButtonLiveData = detailViewModel.getPrimaryButton();
                } else {
                    primaryButtonLiveData = null;
                }
                updateLiveDataRegistration(5, primaryButtonLiveData);
                if (primaryButtonLiveData != null) {
                    primaryButtonValue = (TextButton) primaryButtonLiveData.getValue();
                } else {
                    primaryButtonValue = null;
                }
            } else {
                primaryButtonValue = null;
            }
            if ((dirtyFlags & 0x14080L) != 0) {
                androidx.lifecycle.LiveData secondaryButtonLiveData;
                if (detailViewModel != null) {
                    secondaryButtonLiveData = detailViewModel.getShowHidePasswordButton();
                } else {
                    secondaryButtonLiveData = null;
                }
                updateLiveDataRegistration(7, secondaryButtonLiveData);
                if (secondaryButtonLiveData != null) {
                    secondaryButtonValue = (TextButton) secondaryButtonLiveData.getValue();
                } else {
                    secondaryButtonValue = null;
                }
            } else {
                secondaryButtonValue = null;
            }
            if ((dirtyFlags & 0x14200L) != 0) {
                androidx.lifecycle.LiveData primaryCommandLiveData;
                if (detailViewModel != null) {
                    primaryCommandLiveData = detailViewModel.getPrimaryButtonData();
                } else {
                    primaryCommandLiveData = null;
                }
                updateLiveDataRegistration(9, primaryCommandLiveData);
                if (primaryCommandLiveData != null) {
                    primaryCommand = (VMCommandIntf) primaryCommandLiveData.getValue();
                } else {
                    primaryCommand = null;
                }
            } else {
                primaryCommand = null;
            }
            // Example: the password label LiveData fires and onFieldChange(12) sets 0x1000. That
            // bit passes 0x15aaf and 0x15000 but fails every other inner mask, so only this
            // LiveData is re-read and only subtitleLabel is rebound below.
            if ((dirtyFlags & 0x15000L) != 0) {
                androidx.lifecycle.LiveData detailLabelLiveData;
                if (detailViewModel != null) {
                    detailLabelLiveData = detailViewModel.getPasswordLabel();
                } else {
                    detailLabelLiveData = null;
                }
                updateLiveDataRegistration(12, detailLabelLiveData);
                if (detailLabelLiveData != null) {
                    detailLabelValue = (Label) detailLabelLiveData.getValue();
                } else {
                    detailLabelValue = null;
                }
            } else {
                detailLabelValue = null;
            }
        } else {
            detailLabelValue = null;
            iconImageValue = null;
            iconViewValue = null;
            textInput = null;
            textChangedCommand = null;
            secondaryCommand = null;
            primaryButtonValue = null;
            secondaryButtonValue = null;
            primaryCommand = null;
        }
        VMCommandIntf navBarCommand;
        Label summaryLabelValue;
        com.garmin.android.lib.userinterface.View backgroundView;

        // 0x1a450 unites the common-model bits 0x10, 0x40, 0x400 and 0x2000 with 0x8000 and
        // 0x10000. A new common view model therefore rebinds its four targets without touching the
        // password-driven views, whose masks lack 0x8000.
        if ((dirtyFlags & 0x1a450L) != 0) {
            if ((dirtyFlags & 0x18010L) != 0) {
                androidx.lifecycle.LiveData labelLiveData;
                if (summaryViewModel != null) {
                    labelLiveData = summaryViewModel.getHeaderLabel();
                } else {
                    labelLiveData = null;
                }
                updateLiveDataRegistration(4, labelLiveData);
                if (labelLiveData != null) {
                    summaryLabelValue = (Label) labelLiveData.getValue();
                } else {
                    summaryLabelValue = null;
                }
            } else {
                summaryLabelValue = null;
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                androidx.lifecycle.LiveData backgroundViewLiveData;
                if (summaryViewModel != null) {
                    backgroundViewLiveData = summaryViewModel.getPageBackground();
                } else {
                    backgroundViewLiveData = null;
                }
                updateLiveDataRegistration(6, backgroundViewLiveData);
                if (backgroundViewLiveData != null) {
                    backgroundView = (com.garmin.android.lib.userinterface.View) backgroundViewLiveData.getValue();
                } else {
                    backgroundView = null;
                }
            } else {
                backgroundView = null;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                androidx.lifecycle.LiveData navBarCommandLiveData;
                if (summaryViewModel != null) {
                    navBarCommandLiveData = summaryViewModel.getConfirmCommandData();
                } else {
                    navBarCommandLiveData = null;
                }
                updateLiveDataRegistration(10, navBarCommandLiveData);
                if (navBarCommandLiveData != null) {
                    navBarCommand = (VMCommandIntf) navBarCommandLiveData.getValue();
                } else {
                    navBarCommand = null;
                }
            } else {
                navBarCommand = null;
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                androidx.lifecycle.LiveData navigationBarLiveData;
                if (summaryViewModel != null) {
                    navigationBarLiveData = summaryViewModel.getAndroidNavBar();
                } else {
                    navigationBarLiveData = null;
                }
                updateLiveDataRegistration(13, navigationBarLiveData);
                // navigationBar starts as null at its declaration, so a null LiveData leaves it
                // null and setNavigationBar below receives null.
                if (navigationBarLiveData != null) {
                    navigationBar = (NavigationBar) navigationBarLiveData.getValue();
                }
            }
        } else {
            summaryLabelValue = null;
            navigationBar = null;
            navBarCommand = null;
            backgroundView = null;
        }
        // Each view call uses the same mask as the branch that produced its value; that match
        // keeps the nulls from skipped branches away from the views.
        if ((dirtyFlags & 0x14800L) != 0) {
            ViewAdapters.bindImage(this.imageView, iconImageValue);
        }
        // imageView is bound from both image-section values: the image first, then the plain view
        // properties, so when both bits are set in one pass the background binding runs second.
        if ((dirtyFlags & 0x14004L) != 0) {
            ViewAdapters.bindViewPlain(this.imageView, iconViewValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            ViewAdapters.bindLabel(this.titleLabel, summaryLabelValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            this.navBar.setNavigationBar(navigationBar);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            this.navBar.setPrimaryCommand(navBarCommand);
        }
        // editText first receives the input value, then the text-changed command; each is guarded
        // separately by 0x14001 and 0x14002.
        if ((dirtyFlags & 0x14001L) != 0) {
            ViewAdapters.bindTextInput(this.editText, textInput);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            CommandAdapters.bindTextChanged(this.editText, textChangedCommand);
        }
        if ((dirtyFlags & 0x15000L) != 0) {
            ViewAdapters.bindLabel(this.subtitleLabel, detailLabelValue);
        }
        if ((dirtyFlags & 0x14020L) != 0) {
            ViewAdapters.bindTextButton(this.primaryButton, primaryButtonValue);
        }
        if ((dirtyFlags & 0x14200L) != 0) {
            CommandAdapters.bindClick(this.primaryButton, primaryCommand);
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            CommandAdapters.bindClick(this.secondaryButton, secondaryCommand);
        }
        if ((dirtyFlags & 0x14080L) != 0) {
            ViewAdapters.bindTextButton(this.secondaryButton, secondaryButtonValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, backgroundView);
        }
        // Runs the nav bar's own pending bindings after setNavigationBar and setPrimaryCommand
        // above, so the values just set on it take effect in this same pass.
        ViewDataBinding.executeBindingsOn(navBar);
    }
}
