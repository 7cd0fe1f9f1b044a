/*
 * Binds an AlsaTecViewModel to a web page layout: two TextViews, a continue Button, a ProgressBar,
 * a WebView, a root ConstraintLayout and an included nav bar. Nine model LiveData are observed
 * under local ids 0 to 6, 8 and 9. Each change sets one bit in mDirtyFlags. executeBindings takes
 * and clears the bits, re-reads only the LiveData whose masks match, and applies the values
 * through ViewAdapters, CommandAdapters and the nav bar. setModel and invalidateAll set bits found
 * in every mask, which forces a full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.alsatec.AlsaTecViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class WebPageBindingImpl extends WebContentBinding {

    /**
     * Seven binding slots; the static block puts the default_nav_bar include at slot 6 under root
     * slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    /**
     * Null, so mapBindings does no lookups by id and finds slots only through layout tags and the
     * include.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Held here rather than in the base class. It is set from slot 3 and bound to both the
     * continue TextButton and its click command.
     */
    private final Button actionButton;

    /**
     * Pending-work bits: 1, 2, 4, 8, 16, 32, 64, 256 and 512 follow local ids 0 to 6, 8 and 9, and
     * 128 follows id 7. 1024 means a new model and 2048 a full invalidate.
     */
    private long mDirtyFlags;

    /**
     * Private view from slot 5, driven by the progress LiveData.
     */
    private final ProgressBar progressBar;

    static {
        includes.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{6}, new int[]{R.layout.default_nav_bar});
    }

    public WebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local field ids, 0 to 9, that onFieldChange handles. Slots 6, 2, 1,
        // 0 and 4 go to the base class's nav bar, TextViews, root and WebView.
        super(bindingComponent, root, 10, (DefaultNavBarBinding) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0], (WebView) bindings[4]);
        // -1 marks every bit, but invalidateAll replaces it with 2048 at the end of the
        // constructor.
        this.mDirtyFlags = -1;
        this.actionButton = (Button) bindings[3];
        // The tag of each bound view is cleared once mapBindings has used it.
        this.actionButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        // Attaches the nav bar binding so it is handled as part of this one.
        setContainedBinding(this.navBar);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.root.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them under the lock, so a change during the pass sets
        // new bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AlsaTecViewModel model2 = this.model;
        com.garmin.android.lib.userinterface.WebView webViewModel = null;
        Label subtitleLabel;
        Label titleLabel;
        VMCommandIntf command;
        VMCommandIntf actionCommand;
        com.garmin.android.lib.userinterface.ProgressBar progressModel;
        NavigationBar navigationBar;
        com.garmin.android.lib.userinterface.View contentView;
        TextButton textButton;
        // 3967 is every bit except 128. A pass started only by id 7 reads nothing and takes the
        // else branch, which leaves just executeBindingsOn for the nav bar.
        if ((3967 & dirtyFlags) != 0) {
            // Each mask is 3072 (bits 1024 and 2048) plus one field bit. Example: the progress
            // LiveData changes and id 4 sets 16; 3088 & 16 is nonzero while every other mask & 16
            // is 0, so only the progress bar is rebound.
            if ((dirtyFlags & 3073) != 0) {
                androidx.lifecycle.LiveData subtitleLiveData;
                if (model2 != null) {
                    subtitleLiveData = model2.getSubtitleLabel();
                } else {
                    subtitleLiveData = null;
                }
                // Moves observer id 0 to the model's current subtitle LiveData. A null model
                // passes null, which drops the old observation.
                updateLiveDataRegistration(0, subtitleLiveData);
                if (subtitleLiveData != null) {
                    subtitleLabel = (Label) subtitleLiveData.getValue();
                } else {
                    subtitleLabel = null;
                }
            } else {
                subtitleLabel = null;
            }
            if ((dirtyFlags & 3074) != 0) {
                androidx.lifecycle.LiveData titleLiveData;
                if (model2 != null) {
                    titleLiveData = model2.getTitleLabel();
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(1, titleLiveData);
                if (titleLiveData != null) {
                    titleLabel = (Label) titleLiveData.getValue();
                } else {
                    titleLabel = null;
                }
            } else {
                titleLabel = null;
            }
            if ((dirtyFlags & 3076) != 0) {
                androidx.lifecycle.LiveData commandLiveData;
                if (model2 != null) {
                    commandLiveData = model2.getNavBackButton();
                } else {
                    commandLiveData = null;
                }
                // Id 2 is the nav back command; its bit 4 selects mask 3076 here and again where
                // navBar.setPrimaryCommand is called.
                updateLiveDataRegistration(2, commandLiveData);
                if (commandLiveData != null) {
                    command = (VMCommandIntf) commandLiveData.getValue();
                } else {
                    command = null;
                }
            } else {
                command = null;
            }
            if ((dirtyFlags & 3080) != 0) {
                androidx.lifecycle.LiveData actionCommandLiveData;
                if (model2 != null) {
                    actionCommandLiveData = model2.getContinueButtonCommand();
                } else {
                    actionCommandLiveData = null;
                }
                // The continue command (id 3, bit 8) is later set as the action button's click
                // handler.
                updateLiveDataRegistration(3, actionCommandLiveData);
                if (actionCommandLiveData != null) {
                    actionCommand = (VMCommandIntf) actionCommandLiveData.getValue();
                } else {
                    actionCommand = null;
                }
            } else {
                actionCommand = null;
            }
            if ((dirtyFlags & 3088) != 0) {
                androidx.lifecycle.LiveData progressLiveData;
                if (model2 != null) {
                    progressLiveData = model2.getProgress();
                } else {
                    progressLiveData = null;
                }
                updateLiveDataRegistration(4, progressLiveData);
                if (progressLiveData != null) {
                    progressModel = (com.garmin.android.lib.userinterface.ProgressBar) progressLiveData.getValue();
                } else {
                    progressModel = null;
                }
            } else {
                progressModel = null;
            }
            if ((dirtyFlags & 3104) != 0) {
                androidx.lifecycle.LiveData navBarLiveData;
                if (model2 != null) {
                    navBarLiveData = model2.getAndroidNavBar();
                } else {
                    navBarLiveData = null;
                }
                // Id 5 is the navigation bar model; it sets bit 32 and matches mask 3104.
                updateLiveDataRegistration(5, navBarLiveData);
                if (navBarLiveData != null) {
                    navigationBar = (NavigationBar) navBarLiveData.getValue();
                } else {
                    navigationBar = null;
                }
            } else {
                navigationBar = null;
            }
            if ((dirtyFlags & 3136) != 0) {
                androidx.lifecycle.LiveData contentLiveData;
                if (model2 != null) {
                    contentLiveData = model2.getBackground();
                } else {
                    contentLiveData = null;
                }
                // Id 6 is the background model; it sets bit 64 and matches mask 3136.
                updateLiveDataRegistration(6, contentLiveData);
                if (contentLiveData != null) {
                    contentView = (com.garmin.android.lib.userinterface.View) contentLiveData.getValue();
                } else {
                    contentView = null;
                }
            } else {
                contentView = null;
            }
            // Id 7 is not used in this sequence: the continue TextButton uses id 8 and bit 256
            // (mask 3328), and the web view uses id 9 and bit 512 (mask 3584).
            if ((dirtyFlags & 3328) != 0) {
                androidx.lifecycle.LiveData actionButtonLiveData;
                if (model2 != null) {
                    actionButtonLiveData = model2.getContinueButton();
                } else {
                    actionButtonLiveData = null;
                }
                updateLiveDataRegistration(8, actionButtonLiveData);
                if (actionButtonLiveData != null) {
                    textButton = (TextButton) actionButtonLiveData.getValue();
                } else {
                    textButton = null;
                }
            } else {
                textButton = null;
            }
            if ((dirtyFlags & 3584) != 0) {
                androidx.lifecycle.LiveData webViewLiveData;
                if (model2 != null) {
                    webViewLiveData = model2.getWebView();
                } else {
                    webViewLiveData = null;
                }
                updateLiveDataRegistration(9, webViewLiveData);
                if (webViewLiveData != null) {
                    // With a null LiveData, webViewModel keeps its initial null.
                    webViewModel = (com.garmin.android.lib.userinterface.WebView) webViewLiveData.getValue();
                }
            }
        } else {
            webViewModel = null;
            subtitleLabel = null;
            titleLabel = null;
            command = null;
            actionCommand = null;
            progressModel = null;
            textButton = null;
            navigationBar = null;
            contentView = null;
        }
        // The button's text model is applied before its click command, and each only when its own
        // mask matches.
        if ((3328 & dirtyFlags) != 0) {
            ViewAdapters.bindTextButton(this.actionButton, textButton);
        }
        if ((dirtyFlags & 3080) != 0) {
            CommandAdapters.bindClick(this.actionButton, actionCommand);
        }
        if ((3088 & dirtyFlags) != 0) {
            ViewAdapters.bindProgressBar(this.progressBar, progressModel);
        }
        // The back command and navigation bar go into the included nav bar binding, which applies
        // them in executeBindingsOn below.
        if ((dirtyFlags & 3076) != 0) {
            this.navBar.setPrimaryCommand(command);
        }
        if ((3104 & dirtyFlags) != 0) {
            this.navBar.setNavigationBar(navigationBar);
        }
        if ((dirtyFlags & 3074) != 0) {
            ViewAdapters.bindLabel(this.title, titleLabel);
        }
        if ((dirtyFlags & 3073) != 0) {
            ViewAdapters.bindLabel(this.subtitle, subtitleLabel);
        }
        // The background model is applied to the root ConstraintLayout.
        if ((3136 & dirtyFlags) != 0) {
            ViewAdapters.bindViewPlain(this.root, contentView);
        }
        if ((dirtyFlags & 3584) != 0) {
            ViewAdapters.bindWebView(this.webView, webViewModel);
        }
        // Runs the nav bar's bindings on every pass, after it has received its new values.
        executeBindingsOn(this.navBar);
    }

    @Override
    public void invalidateAll() {
        // 2048 is in every mask, so the next pass re-reads all nine LiveData; the nav bar is
        // invalidated as well.
        synchronized (this) {
            this.mDirtyFlags = 2048;
        }
        this.navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set or the included nav bar still has some.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable id is handled; any other id returns false. A non-null value
        // of another type throws ClassCastException.
        if (BR.viewModel != variableId) {
            return false;
        }
        setModel((AlsaTecViewModel) variable);
        return true;
    }

    @Override
    public void setModel(@Nullable AlsaTecViewModel Model) {
        // Bit 1024 is in every mask, so the next pass reads each value from the new model and
        // moves each observer to its LiveData. BR.viewModel listeners are notified before the
        // rebind is requested.
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included nav bar binding so both use one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match those passed to updateLiveDataRegistration. Each handler sets that id's
        // bit and returns true only when fieldId is 0.
        switch (localFieldId) {
            case 0:
                return onChangeCommand((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeSubtitleLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeFooterLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeTitleLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeHeaderVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeNavBarTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeActionCommand((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeNavBarBinding((NavBarBinding) object, fieldId);
            case 8:
                return onChangeProgressState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeWebViewModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 0, the subtitle LiveData: bit 1, mask 3073.
     */
    private boolean onChangeCommand(androidx.lifecycle.MutableLiveData command, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Id 1, the title LiveData: bit 2, mask 3074.
     */
    private boolean onChangeSubtitleLabel(androidx.lifecycle.MutableLiveData subtitleLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Id 2, the nav back command: bit 4, mask 3076.
     */
    private boolean onChangeFooterLabel(androidx.lifecycle.MutableLiveData FooterLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Id 3, the continue command: bit 8, mask 3080.
     */
    private boolean onChangeTitleLabel(androidx.lifecycle.MutableLiveData titl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Id 4, the progress model: bit 16, mask 3088.
     */
    private boolean onChangeHeaderVisible(androidx.lifecycle.MutableLiveData headerVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Id 5, the navigation bar: bit 32, mask 3104.
     */
    private boolean onChangeNavBarTitle(androidx.lifecycle.MutableLiveData navBarTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Id 6, the background: bit 64, mask 3136.
     */
    private boolean onChangeActionCommand(androidx.lifecycle.MutableLiveData actionCommand, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 is in no mask, so this change only causes a pass that ends in executeBindingsOn for
     * the nav bar.
     */
    private boolean onChangeNavBarBinding(NavBarBinding navBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Id 8, the continue TextButton: bit 256, mask 3328.
     */
    private boolean onChangeProgressState(androidx.lifecycle.MutableLiveData progressState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Id 9, the web view model: bit 512, mask 3584.
     */
    private boolean onChangeWebViewModel(androidx.lifecycle.MutableLiveData webViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }
}
