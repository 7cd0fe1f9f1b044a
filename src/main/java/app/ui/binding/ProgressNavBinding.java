/*
 * Concrete binding for a loading screen driven by a LoadingViewModel whose values mostly arrive as
 * LiveData. Eleven LiveData getters are each observed in their own local field slot, and slot 8
 * belongs to the included default navigation bar. A change in slot N sets bit 1 << N in
 * dirtyFlags, a new view model sets bit 4096, and a full invalidation sets bit 8192.
 * executeBindings snapshots those bits, re-reads and re-registers only the LiveData whose mask
 * matched, applies each value through the shared binding adapters, and then runs the nested
 * navigation bar binding. Slot numbers, not handler names, tie each bit to its value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.bindingadapters.CommandBindingAdapters;
import app.bindingadapters.ViewBindingAdapters;
import app.onboarding.LoadingViewModel;

public class ProgressNavBinding extends LoadingScreenBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    /**
     * The constructor's invalidateAll replaces this starting value with 8192. Bits 0 to 11 mirror
     * local field slots, bit 12 is the view model and bit 13 is a full invalidation.
     */
    private long dirtyFlags = -1;

    static {
        // Twelve view slots: 0 to 8 hold tagged views, 9 holds the include, and 10 and 11 hold the
        // Guidelines found by id below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        // The included nav bar layout goes into slot 9, which is why the constructor casts
        // bindings[9] to DefaultNavBarBinding.
        INCLUDES.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{9}, new int[]{2131492938});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296995, 10);
        VIEW_IDS.put(2131297437, 11);
    }

    public ProgressNavBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    /**
     * Passes 12 as the local field count because observer slots 0 to 11 are used. Clearing tags
     * keeps views from being rematched, and setContainedBinding routes the nested bar's rebind
     * requests through this binding.
     */
    private ProgressNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12, (LottieAnimationView) bindings[2], (Button) bindings[8], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (Guideline) bindings[10], (DefaultNavBarBinding) bindings[9], (ProgressBar) bindings[3], (Guideline) bindings[11], (Button) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4]);
        this.loadingAnimation.setTag(null);
        this.retryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        setContainedBinding(this.navBar);
        this.progressBar.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 8, the nested navigation bar binding. Only fieldId 0 sets bit 256.
     */
    private boolean onChangeNavBar(DefaultNavBarBinding NavBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 0, where executeBindings registers getDeviceAnimationBackground. Sets bit 1.
     */
    private boolean onChangeTopView(androidx.lifecycle.MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 10, registered with getDeviceImage. Sets bit 1024.
     */
    private boolean onChangeBottomView(androidx.lifecycle.MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 1, registered with getDeviceImageBackground. Sets bit 2.
     */
    private boolean onChangeTopSubtitle(androidx.lifecycle.MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 6, registered with getHelpButton. Sets bit 64.
     */
    private boolean onChangeTopButton(androidx.lifecycle.MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 7, registered with getNavBar. Sets bit 128.
     */
    private boolean onChangeSecondaryButton(androidx.lifecycle.MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 5, registered with getPageBackground. Sets bit 32.
     */
    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 4, registered with getProgress. Sets bit 16.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 3, registered with getSettingsButton. Sets bit 8.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 11, registered with getStatusLabel. Sets bit 2048.
     */
    private boolean onChangeIcon(androidx.lifecycle.MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Slot 9, registered with getStatusInfo2. Sets bit 512.
     */
    private boolean onChangeBottomLabel(androidx.lifecycle.MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 2, registered with getStatusInfo. Sets bit 4.
     */
    private boolean onChangeTopLabel(androidx.lifecycle.MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8192;
        }
        this.navBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopView((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeTopSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeTopLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeTopButton((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeSecondaryButton((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeNavBar((DefaultNavBarBinding) object, fieldId);
            case 9:
                return onChangeBottomLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeBottomView((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((LoadingViewModel) variable);
        return true;
    }

    /**
     * Bit 4096 is in every mask, so a new model causes every LiveData to be re-read. Each slot's
     * observer moves to the new model's LiveData and every view is reapplied.
     */
    public void setViewModel(LoadingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // This is initialised here because the slot 11 block below has no else branch; the other
        // locals get null in their own branches.
        Label titleText = null;
        com.garmin.android.lib.userinterface.View topView;
        com.garmin.android.lib.userinterface.View iconView;
        TextButton cancelButton;
        VMCommandIntf command2;
        com.garmin.android.lib.userinterface.ProgressBar progressBar2;
        com.garmin.android.lib.userinterface.View bottomView;
        TextButton retryButton;
        NavigationBar navigationBar;
        com.garmin.android.lib.userinterface.ImageView logoImage;
        Label messageText;
        VMCommandIntf navCommand;
        VMCommandIntf secondaryCommand;
        Label bodyText;
        // Snapshot and reset under the lock, so a change arriving during the pass is kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoadingViewModel ViewModel = this.viewModel;
        if ((16127 & dirtyFlags) != 0) {
            // Example: after the slot 0 LiveData emits, the flags are 1. Both 1 & 16127 and 1 &
            // 12289 are non-zero, so only this value is re-read and only loadingAnimation is
            // rebound.
            if ((dirtyFlags & 12289) != 0) {
                LiveData topView2 = ViewModel != null ? ViewModel.getDeviceAnimationBackground() : null;
                // Registration happens on every read, which keeps the observer on the current
                // model's LiveData. A null model passes null, which drops that slot's observer.
                updateLiveDataRegistration(0, topView2);
                if (topView2 != null) {
                    topView = (com.garmin.android.lib.userinterface.View) topView2.getValue();
                } else {
                    topView = null;
                }
            } else {
                topView = null;
            }
            if ((dirtyFlags & 12290) != 0) {
                LiveData icon = ViewModel != null ? ViewModel.getDeviceImageBackground() : null;
                updateLiveDataRegistration(1, icon);
                if (icon != null) {
                    iconView = (com.garmin.android.lib.userinterface.View) icon.getValue();
                } else {
                    iconView = null;
                }
            } else {
                iconView = null;
            }
            if ((dirtyFlags & 12292) != 0) {
                LiveData topLabel = ViewModel != null ? ViewModel.getStatusInfo() : null;
                updateLiveDataRegistration(2, topLabel);
                if (topLabel != null) {
                    messageText = (Label) topLabel.getValue();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }
            if ((dirtyFlags & 12296) != 0) {
                LiveData secondaryButton = ViewModel != null ? ViewModel.getSettingsButton() : null;
                updateLiveDataRegistration(3, secondaryButton);
                if (secondaryButton != null) {
                    cancelButton = (TextButton) secondaryButton.getValue();
                } else {
                    cancelButton = null;
                }
            } else {
                cancelButton = null;
            }
            // The three commands are plain getters, not LiveData, so they refresh only on a new
            // model or a full invalidation (mask 12288).
            if ((dirtyFlags & 12288) != 0 && ViewModel != null) {
                command2 = ViewModel.getPairingCommand();
                navCommand = ViewModel.getBackCommand();
                secondaryCommand = ViewModel.getOpenSettingsCommand();
            } else {
                command2 = null;
                navCommand = null;
                secondaryCommand = null;
            }
            if ((dirtyFlags & 12304) != 0) {
                LiveData progress = ViewModel != null ? ViewModel.getProgress() : null;
                updateLiveDataRegistration(4, progress);
                if (progress != null) {
                    progressBar2 = (com.garmin.android.lib.userinterface.ProgressBar) progress.getValue();
                } else {
                    progressBar2 = null;
                }
            } else {
                progressBar2 = null;
            }
            if ((dirtyFlags & 12320) != 0) {
                LiveData rootColorOverride = ViewModel != null ? ViewModel.getPageBackground() : null;
                updateLiveDataRegistration(5, rootColorOverride);
                if (rootColorOverride != null) {
                    bottomView = (com.garmin.android.lib.userinterface.View) rootColorOverride.getValue();
                } else {
                    bottomView = null;
                }
            } else {
                bottomView = null;
            }
            if ((dirtyFlags & 12352) != 0) {
                LiveData buttonOverride = ViewModel != null ? ViewModel.getHelpButton() : null;
                updateLiveDataRegistration(6, buttonOverride);
                if (buttonOverride != null) {
                    retryButton = (TextButton) buttonOverride.getValue();
                } else {
                    retryButton = null;
                }
            } else {
                retryButton = null;
            }
            if ((dirtyFlags & 12416) != 0) {
                LiveData navBar = ViewModel != null ? ViewModel.getNavBar() : null;
                updateLiveDataRegistration(7, navBar);
                if (navBar != null) {
                    navigationBar = (NavigationBar) navBar.getValue();
                } else {
                    navigationBar = null;
                }
            } else {
                navigationBar = null;
            }
            // Slot 8 is absent from this run of blocks because it belongs to the nested bar
            // binding, not to a LiveData.
            if ((dirtyFlags & 12800) != 0) {
                LiveData topSubtitle = ViewModel != null ? ViewModel.getStatusInfo2() : null;
                updateLiveDataRegistration(9, topSubtitle);
                if (topSubtitle != null) {
                    bodyText = (Label) topSubtitle.getValue();
                } else {
                    bodyText = null;
                }
            } else {
                bodyText = null;
            }
            if ((dirtyFlags & 13312) != 0) {
                LiveData iconOverride = ViewModel != null ? ViewModel.getDeviceImage() : null;
                updateLiveDataRegistration(10, iconOverride);
                if (iconOverride != null) {
                    logoImage = (com.garmin.android.lib.userinterface.ImageView) iconOverride.getValue();
                } else {
                    logoImage = null;
                }
            } else {
                logoImage = null;
            }
            if ((dirtyFlags & 14336) != 0) {
                LiveData titleOverride = ViewModel != null ? ViewModel.getStatusLabel() : null;
                updateLiveDataRegistration(11, titleOverride);
                if (titleOverride != null) {
                    titleText = (Label) titleOverride.getValue();
                }
            }
        } else {
            // This is reached when no bit other than 256 is set. These nulls are never applied,
            // because every apply block below needs a bit from 16127.
            titleText = null;
            bottomView = null;
            iconView = null;
            cancelButton = null;
            logoImage = null;
            navigationBar = null;
            bodyText = null;
            messageText = null;
            topView = null;
            command2 = null;
            progressBar2 = null;
            retryButton = null;
            secondaryCommand = null;
            navCommand = null;
        }
        if ((dirtyFlags & 12289) != 0) {
            ViewBindingAdapters.bindView(this.loadingAnimation, topView);
        }
        if ((dirtyFlags & 12352) != 0) {
            ViewBindingAdapters.bindTextButton(this.retryButton, retryButton);
        }
        // retryButton takes its TextButton model from slot 6 (mask 12352) and its command here, so
        // each part refreshes on its own bits.
        if ((dirtyFlags & 12288) != 0) {
            CommandBindingAdapters.bindCommand(this.retryButton, command2);
            this.navBar.setPrimaryCommand(navCommand);
            CommandBindingAdapters.bindCommand(this.cancelButton, secondaryCommand);
        }
        if ((dirtyFlags & 12320) != 0) {
            ViewBindingAdapters.bindView(this.rootLayout, bottomView);
        }
        // logoImage receives the ImageView model from slot 10 here and the View model from slot 1
        // just below. Each is gated by its own bit.
        if ((dirtyFlags & 13312) != 0) {
            ViewBindingAdapters.bindImage(this.logoImage, logoImage);
        }
        if ((dirtyFlags & 12290) != 0) {
            ViewBindingAdapters.bindView(this.logoImage, iconView);
        }
        if ((dirtyFlags & 12416) != 0) {
            this.navBar.setNavigationBar(navigationBar);
        }
        if ((dirtyFlags & 12304) != 0) {
            ViewBindingAdapters.bindProgressBar(this.progressBar, progressBar2);
        }
        if ((dirtyFlags & 12296) != 0) {
            ViewBindingAdapters.bindTextButton(this.cancelButton, cancelButton);
        }
        if ((dirtyFlags & 14336) != 0) {
            ViewBindingAdapters.bindLabel(this.titleText, titleText);
        }
        if ((dirtyFlags & 12800) != 0) {
            ViewBindingAdapters.bindLabel(this.subtitleText, bodyText);
        }
        if ((dirtyFlags & 12292) != 0) {
            ViewBindingAdapters.bindLabel(this.messageText, messageText);
        }
        // This always runs, so the nested bar's own pending changes (bit 256) are flushed even
        // when nothing here was applied.
        executeBindingsOn(this.navBar);
    }
}
