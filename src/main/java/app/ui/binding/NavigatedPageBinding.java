/*
 * Binds a page to its view model and forwards part of it to an included navigation bar binding.
 * Four LiveData values are observed through local field slots, each setting its own dirty bit:
 * device image, navigation bar, description label and page background. The command is read
 * directly from the model, so it refreshes only when the model is set or everything is
 * invalidated. executeBindings snapshots the bits, writes the icon, title and container, then
 * hands the navigation bar and command to the nested binding and runs it. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all cascade to that nested binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.normetro.NavPageViewModel;

public class NavigatedPageBinding extends FragmentProductTourFlashlightBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    // One bit per observed field and per variable; a set bit means that part still has to be bound.
    private long dirtyFlags;

    public NavigatedPageBinding(DataBindingComponent component, View root) {
        // Maps 6 views: slot 0 is the container, 1 the icon, 2 the title, 3 the included nav bar,
        // and 4 and 5 the two Guidelines listed in viewIdMap.
        this(component, root, mapBindings(component, root, 6, includedLayouts, viewIdMap));
    }

    private NavigatedPageBinding(DataBindingComponent component, View root, Object[] args) {
        // Five local field slots: 0 to 2 and 4 for LiveData, 3 for the nested nav bar binding.
        super(component, root, 5, (ImageView) args[1], (TextView) args[2], (ConstraintLayout) args[0], (Guideline) args[4], (DefaultNavBarBinding) args[3], (Guideline) args[5]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        // Links the nested binding to this one so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.navBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local bits, so pending work in the nested nav bar alone still counts
        // as pending for the page.
        if (this.navBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        // Invalidates the nested binding too, so the next pass also rebinds the nav bar's own
        // values.
        this.navBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to dirty bit: 0 icon to 1, 1 navigation bar to 2, 2 title to 4, 3 nested nav bar to
        // 8, 4 background to 16. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeModelNavigationBar((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeNavBarModel((DefaultNavBarBinding) object, fieldId);
            case 4:
                return onChangeModelBackground((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNavBarModel(DefaultNavBarBinding navBar, int fieldId) {
        // Bit 8 lies outside 0x77 and outside every apply mask, so a nav bar change alone rebinds
        // no local view. The pass still ends by executing the nested binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIcon(androidx.lifecycle.MutableLiveData iconData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData titleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelNavigationBar(androidx.lifecycle.MutableLiveData navigationBarData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBackground(androidx.lifecycle.MutableLiveData backgroundData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed inside the nav bar follows the same lifecycle as
        // this page.
        this.navBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the viewModel variable is handled; a value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((NavPageViewModel) value);
        return true;
    }

    @Override
    public void setViewModel(NavPageViewModel viewModel) {
        // The model is stored before bit 32 is set, so the rebind reads the new instance.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long originalFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during the pass set fresh bits instead
            // of being lost.
            originalFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NavPageViewModel model = this.viewModel;
        // Initialized here because the background block below has no else branch. It stays null
        // unless bit 16, 32 or 64 is set and the LiveData exists.
        com.garmin.android.lib.userinterface.View view = null;
        com.garmin.android.lib.userinterface.ImageView imageView;
        NavigationBar navigationBar;
        Label label;
        VMCommandIntf command;
        // 0x77 covers bits 1, 2, 4, 16, 32 and 64 and leaves out 8, the nested-binding bit.
        if ((0x77L & originalFlags) != 0L) {
            // 0x61 is the icon change (1), the model (32) and the invalidation (64). For example,
            // flags 0x04 from a title change skip this block, and the icon is left untouched.
            if ((originalFlags & 0x61L) != 0L) {
                LiveData<?> iconData;
                if (model != null) {
                    iconData = model.getDeviceImage();
                } else {
                    iconData = null;
                }
                // Moves the observer in slot 0 to the current LiveData, or drops it when null.
                updateLiveDataRegistration(0, iconData);
                if (iconData != null) {
                    imageView = (com.garmin.android.lib.userinterface.ImageView) iconData.getValue();
                } else {
                    imageView = null;
                }
            } else {
                imageView = null;
            }
            if ((originalFlags & 0x62L) != 0L) {
                LiveData<?> navigationBarData;
                if (model != null) {
                    navigationBarData = model.getAndroidNavBar();
                } else {
                    navigationBarData = null;
                }
                updateLiveDataRegistration(1, navigationBarData);
                if (navigationBarData != null) {
                    navigationBar = (NavigationBar) navigationBarData.getValue();
                } else {
                    navigationBar = null;
                }
            } else {
                navigationBar = null;
            }
            if ((originalFlags & 0x64L) != 0L) {
                LiveData<?> titleData;
                if (model != null) {
                    titleData = model.getDescriptionLabel();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(2, titleData);
                if (titleData != null) {
                    label = (Label) titleData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            // The command is not observed. With mask 0x60 it is read only when the model is set
            // (32) or everything is invalidated (64). For example, flags 0x04 leave it null, and
            // the apply step below uses the same mask, so the nav bar keeps its previous command.
            command = (originalFlags & 0x60L) != 0L && model != null ? model.getCommand() : null;
            if ((originalFlags & 0x70L) != 0L) {
                LiveData<?> backgroundData;
                if (model != null) {
                    backgroundData = model.getPageBackground();
                } else {
                    backgroundData = null;
                }
                updateLiveDataRegistration(4, backgroundData);
                if (backgroundData != null) {
                    view = (com.garmin.android.lib.userinterface.View) backgroundData.getValue();
                }
            }
        } else {
            view = null;
            imageView = null;
            navigationBar = null;
            label = null;
            command = null;
        }
        if ((0x61L & originalFlags) != 0L) {
            ViewAdapters.bindImage(this.icon, imageView);
        }
        if ((originalFlags & 0x64L) != 0L) {
            ViewAdapters.bindLabel(this.title, label);
        }
        if ((originalFlags & 0x70L) != 0L) {
            ViewAdapters.bindViewPlain(this.container, view);
        }
        if ((0x62L & originalFlags) != 0L) {
            // These set variables on the nested binding; they reach its views when
            // executeBindingsOn runs it below.
            this.navBarBinding.setNavigationBar(navigationBar);
        }
        if ((originalFlags & 0x60L) != 0L) {
            this.navBarBinding.setPrimaryCommand(command);
        }
        // Runs the nested binding at the end of every pass, even one with no local dirty bits.
        // Values set above therefore reach its views in this same pass.
        executeBindingsOn(this.navBarBinding);
    }

    static {
        // Six slots, matching the view count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Registers the include at slot 3 of the mapped views array, which the constructor casts
        // to DefaultNavBarBinding.
        includedLayouts.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{3}, new int[]{2131492938});
        // Extra views found by id: the two resource ids land in slots 4 and 5, which the
        // constructor casts to Guideline.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296995, 4);
        viewIdMap.put(2131297437, 5);
    }
}
