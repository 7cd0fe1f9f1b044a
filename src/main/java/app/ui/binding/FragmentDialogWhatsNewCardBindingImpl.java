/*
 * Drives a tabbed pager dialog. Backgrounds go on two containers, an icon and a click command on
 * the back button, and text plus a click command on the primary and secondary buttons, each read
 * from its own MutableLiveData on WhatsNewViewModel. Every LiveData is registered to an observer
 * slot, 0 to 7, whose change handler sets one bit. The handler names do not say what their slot
 * holds: the slot-to-getter mapping comes only from the order of the updateLiveDataRegistration
 * calls. executeBindings takes and clears the flags under the lock, re-reads only the slots whose
 * masks match, then pushes the values through ViewBinder and ViewListeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewListeners;
import app.dashboard.WhatsNewViewModel;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tabbed pager layout to a WhatsNewViewModel. Each of eight LiveData fields owns one
 * dirty bit (0x1 to 0x80), the view model variable owns 0x100 and 0x200 marks "rebind everything".
 */
public class FragmentDialogWhatsNewCardBindingImpl extends TabbedPagerBinding
 {
 /**
  * Null: this layout binds no included layouts.
  */
 private static final ViewDataBinding .IncludedLayouts includes;
 /**
  * Starts at all bits set so the first executeBindings reads every field before invalidateAll
  * narrows it to 0x200.
  */
 private static final SparseIntArray viewIdsByKey;private long dirtyFlags = -1L;
 /**
  * rootLayout6 is the view at bindings index 0 and receives the veil background. The static block
  * on this line fills viewIdsByKey before any instance is built.
  */
 private final ConstraintLayout rootLayout6;static  { includes = null;
// Views that carry an id but no binding expression, mapped to fixed slots 5 to 8 in the bindings
// array that mapBindings fills.
viewIdsByKey = new SparseIntArray();viewIdsByKey.put(R.id.TabbedPager_Tabs,5);viewIdsByKey.put(R.id.TabbedPager_TabLayout,6);viewIdsByKey.put(R.id.TabbedPager_LeftGuideline,7);viewIdsByKey.put(R.id.TabbedPager_RightGuideline,8); }public FragmentDialogWhatsNewCardBindingImpl (DataBindingComponent bindingComponent ,View root ){
// The count of 9 must cover the highest slot index used below (8); a smaller count would leave
// slots out of the array.
this (bindingComponent ,root ,ViewDataBinding .mapBindings (bindingComponent ,root ,9 ,includes ,viewIdsByKey ));}
 /**
  * Index 0 becomes rootLayout6 below, and indexes 1 to 8 go to the TabbedPagerBinding constructor:
  * 7 and 8 are the Guidelines, 6 the TabLayout, 5 the ViewPager2, and 2 to 4 the buttons.
  */
 private FragmentDialogWhatsNewCardBindingImpl (DataBindingComponent bindingComponent ,View root ,Object[] bindings ){
// The 8 is the number of local observable fields, matching the case labels 0 to 7 in onFieldChange
// and the registration ids in executeBindings.
super (bindingComponent ,root ,8 ,(ConstraintLayout ) bindings[1 ],(Guideline ) bindings[7 ],(Guideline ) bindings[8 ],(TabLayout ) bindings[6 ],(ImageButton ) bindings[2 ],(Button ) bindings[3 ],(ViewPager2 ) bindings[5 ],(Button ) bindings[4 ]);

// Clearing the tags removes the layout's binding markers, so a later scan cannot map the same
// views again.
this.rootLayout .setTag ( null );this.rootLayout6 = (ConstraintLayout ) bindings[0 ];
this.rootLayout6 .setTag ( null );
this.backButton .setTag ( null );
this.primaryButton .setTag ( null );
this.secondaryButton .setTag ( null );
// Local field ids follow registration order in executeBindings, not the handler names; for example
// id 0 is registered from getOnNextButtonClick, and id 1 from getBackButton.
setRootTag(root );invalidateAll();}@Override protected boolean onFieldChange (int localFieldId ,Object object ,int fieldId ){switch (localFieldId ){case 0 :return onPrimaryCommandChanged ((androidx.lifecycle.MutableLiveData )object ,fieldId );case 1 :return onTabsEnabledChanged ((androidx.lifecycle.MutableLiveData )object ,fieldId );case 2 :return onBackCommandChanged ((androidx.lifecycle.MutableLiveData )object ,fieldId );case 3 :return onCloseCommandChanged ((androidx.lifecycle.MutableLiveData )object ,fieldId );case 4 :return onTabIconChanged ((androidx.lifecycle.MutableLiveData )object ,fieldId );case 5 :return onPagerPositionChanged ((androidx.lifecycle.MutableLiveData )object ,fieldId );case 6 :return onTabTitleChanged ((androidx.lifecycle.MutableLiveData )object ,fieldId );case 7 :return onSecondaryCommandChanged ((androidx.lifecycle.MutableLiveData )object ,fieldId );}return false ;}private boolean onTabsEnabledChanged (androidx.lifecycle.MutableLiveData tabsEnabled ,int fieldId ){switch (fieldId ){case 0 :{synchronized(this ){
                    // Only fieldId 0, the whole-value change, marks the bit; any other property id
                    // returns false and triggers no rebind.
                    dirtyFlags |= 0x2L;
                }
                // Slot 1, registered from getCloseButton, lands here, so 0x2 reruns the back
                // button's icon binding. The true result makes the runtime request a rebind.
                return true ;
            }
        }
        return false ;
    }
    private boolean onTabTitleChanged (androidx.lifecycle.MutableLiveData tabTitle ,int fieldId ){switch (fieldId ){case 0 :{synchronized(this ){
                    // Slot 6, from getCloseButtonClickedCommand, sets 0x40, which rebinds the back
                    // button's click command.
                    dirtyFlags |= 0x40L;
                }
                return true ;
            }
        }
        return false ;
    }
    private boolean onTabIconChanged (androidx.lifecycle.MutableLiveData tabIcon ,int fieldId ){switch (fieldId ){case 0 :{synchronized(this ){
                    // Slot 4, from getNextButton, sets 0x10, which rebinds the primary button's
                    // TextButton.
                    dirtyFlags |= 0x10L;
                }
                return true ;
            }
        }
        return false ;
    }
    private boolean onPrimaryCommandChanged (androidx.lifecycle.MutableLiveData primaryCommand ,int fieldId ){switch (fieldId ){case 0 :{synchronized(this ){
                    // Slot 0, from getNextButtonClickedCommand, sets 0x1, which rebinds the
                    // primary button's click command.
                    dirtyFlags |= 0x1L;
                }
                return true ;
            }
        }
        return false ;
    }
    private boolean onSecondaryCommandChanged (androidx.lifecycle.MutableLiveData secondaryCommand ,int fieldId ){switch (fieldId ){case 0 :{synchronized(this ){
                    // Slot 7, from getLinkButton, sets 0x80, which rebinds the secondary button's
                    // TextButton.
                    dirtyFlags |= 0x80L;
                }
                return true ;
            }
        }
        return false ;
    }
    private boolean onPagerPositionChanged (androidx.lifecycle.MutableLiveData pagerPosition ,int fieldId ){switch (fieldId ){case 0 :{synchronized(this ){
                    // Slot 5, from getLinkButtonClickedCommand, sets 0x20, which rebinds the
                    // secondary button's click command.
                    dirtyFlags |= 0x20L;
                }
                return true ;
            }
        }
        return false ;
    }
    private boolean onBackCommandChanged (androidx.lifecycle.MutableLiveData backCommand ,int fieldId ){switch (fieldId ){case 0 :{synchronized(this ){
                    // Slot 2, from getPageBackground, sets 0x4, which restyles rootLayout.
                    dirtyFlags |= 0x4L;
                }
                return true ;
            }
        }
        return false ;
    }
    private boolean onCloseCommandChanged (androidx.lifecycle.MutableLiveData closeCommand ,int fieldId ){switch (fieldId ){case 0 :{synchronized(this ){
                    // Slot 3, from getVeilBackground, sets 0x8, which rebinds rootLayout6.
                    dirtyFlags |= 0x8L;
                }
                return true ;
            }
        }
        return false ;
    }@Override public boolean hasPendingBindings (){synchronized(this ){
            // Any bit counts, including the 0x200 left by invalidateAll until the first pass runs.
            if (dirtyFlags != 0 ){
                return true ;
            }
        }
        // Setting exactly 0x200 instead of OR-ing still forces a full rebind, because every field
        // mask below includes 0x200.
        return false ;}@Override public void invalidateAll (){synchronized(this ){dirtyFlags = 0x200L;}requestRebind();}@Override protected void executeBindings (){long dirtyFlags = 0 ;
        synchronized(this ){
            // The flags are copied and cleared under the lock, so a change that lands during
            // binding sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags ;
            this.dirtyFlags = 0 ;
        }
         // A single read of the field, so every block in this pass sees the same view model.
         WhatsNewViewModel tabsViewModel = this .tabsViewModel ;
         TextButton tabsViewModelSkipButtonValue = null ;
         VMCommandIntf tabsViewModelOnNextButtonClickValue = null ;
         IconButton tabsViewModelBackButtonValue = null ;
         com .garmin .android .lib .userinterface .View tabsViewModelPageBackgroundValue = null ;
         com .garmin .android .lib .userinterface .View tabsViewModelVeilBackgroundValue = null ;
         TextButton tabsViewModelNextButtonValue = null ;
         VMCommandIntf tabsViewModelOnSkipButtonClickValue = null ;
         VMCommandIntf tabsViewModelOnBackButtonClickValue = null ;

        // 0x3ff is the union of all ten bits; with none of them set, the reads are skipped
        // entirely.
        if ((dirtyFlags & 0x3ffL) != 0 ){

                // Each mask combines one field bit with 0x300, so a new view model (0x100) or a
                // full invalidate (0x200) re-reads every field. For example 0x301 is 0x1 plus
                // 0x100 plus 0x200.
                if ((dirtyFlags & 0x301L) != 0 ){
                        // Slot 0 here must line up with case 0 in onFieldChange, whose handler
                        // sets 0x1, the field bit in this block's mask.
                        androidx.lifecycle.LiveData tabsViewModelOnNextButtonClick = null ;
                        if (tabsViewModel != null ){
                            // read tabsViewModel.getNextButtonClickedCommand()
                            tabsViewModelOnNextButtonClick = tabsViewModel.getNextButtonClickedCommand();
                        }
                        // This is called even when the LiveData is null, which drops any observer
                        // left from an earlier view model.
                        updateLiveDataRegistration(0, tabsViewModelOnNextButtonClick);
                        if (tabsViewModelOnNextButtonClick != null ){
                            // A null LiveData leaves the value null, and that null is still passed
                            // on to the binder below.
                            tabsViewModelOnNextButtonClickValue = (VMCommandIntf) tabsViewModelOnNextButtonClick.getValue();
                        }
                    }
                // Slot 1 holds the back button's IconButton; its handler sets 0x2, the field bit
                // of mask 0x302.
                if ((dirtyFlags & 0x302L) != 0 ){
                        androidx.lifecycle.LiveData tabsViewModelBackButton = null ;
                        if (tabsViewModel != null ){
                            // read tabsViewModel.getCloseButton()
                            tabsViewModelBackButton = tabsViewModel.getCloseButton();
                        }
                        updateLiveDataRegistration(1, tabsViewModelBackButton);
                        if (tabsViewModelBackButton != null ){
                            tabsViewModelBackButtonValue = (IconButton) tabsViewModelBackButton.getValue();
                        }
                    }
                // Slot 2 holds the page background that is later applied to rootLayout.
                if ((dirtyFlags & 0x304L) != 0 ){
                        androidx.lifecycle.LiveData tabsViewModelPageBackground = null ;
                        if (tabsViewModel != null ){
                            // read tabsViewModel.getPageBackground()
                            tabsViewModelPageBackground = tabsViewModel.getPageBackground();
                        }
                        updateLiveDataRegistration(2, tabsViewModelPageBackground);
                        if (tabsViewModelPageBackground != null ){
                            tabsViewModelPageBackgroundValue = (com .garmin .android .lib .userinterface .View) tabsViewModelPageBackground.getValue();
                        }
                    }
                // A veil-background change sets only 0x8. ANDing 0x8 with every other mask here
                // (0x301, 0x302, 0x304, 0x310 and so on) gives 0, so this is the only block that
                // runs for it.
                if ((dirtyFlags & 0x308L) != 0 ){
                        androidx.lifecycle.LiveData tabsViewModelVeilBackground = null ;
                        if (tabsViewModel != null ){
                            // read tabsViewModel.getVeilBackground()
                            tabsViewModelVeilBackground = tabsViewModel.getVeilBackground();
                        }
                        updateLiveDataRegistration(3, tabsViewModelVeilBackground);
                        if (tabsViewModelVeilBackground != null ){
                            tabsViewModelVeilBackgroundValue = (com .garmin .android .lib .userinterface .View) tabsViewModelVeilBackground.getValue();
                        }
                    }
                // Slot 4 is the primary button's TextButton.
                if ((dirtyFlags & 0x310L) != 0 ){
                        androidx.lifecycle.LiveData tabsViewModelNextButton = null ;
                        if (tabsViewModel != null ){
                            // read tabsViewModel.getNextButton()
                            tabsViewModelNextButton = tabsViewModel.getNextButton();
                        }
                        updateLiveDataRegistration(4, tabsViewModelNextButton);
                        if (tabsViewModelNextButton != null ){
                            tabsViewModelNextButtonValue = (TextButton) tabsViewModelNextButton.getValue();
                        }
                    }
                // Slot 5 is the secondary button's click command.
                if ((dirtyFlags & 0x320L) != 0 ){
                        androidx.lifecycle.LiveData tabsViewModelOnSkipButtonClick = null ;
                        if (tabsViewModel != null ){
                            // read tabsViewModel.getLinkButtonClickedCommand()
                            tabsViewModelOnSkipButtonClick = tabsViewModel.getLinkButtonClickedCommand();
                        }
                        updateLiveDataRegistration(5, tabsViewModelOnSkipButtonClick);
                        if (tabsViewModelOnSkipButtonClick != null ){
                            tabsViewModelOnSkipButtonClickValue = (VMCommandIntf) tabsViewModelOnSkipButtonClick.getValue();
                        }
                    }
                // Slot 6 is the back button's click command; slot 1 holds its icon, so the two
                // change independently.
                if ((dirtyFlags & 0x340L) != 0 ){
                        androidx.lifecycle.LiveData tabsViewModelOnBackButtonClick = null ;
                        if (tabsViewModel != null ){
                            // read tabsViewModel.getCloseButtonClickedCommand()
                            tabsViewModelOnBackButtonClick = tabsViewModel.getCloseButtonClickedCommand();
                        }
                        updateLiveDataRegistration(6, tabsViewModelOnBackButtonClick);
                        if (tabsViewModelOnBackButtonClick != null ){
                            tabsViewModelOnBackButtonClickValue = (VMCommandIntf) tabsViewModelOnBackButtonClick.getValue();
                        }
                    }
                // Slot 7 is the secondary button's TextButton.
                if ((dirtyFlags & 0x380L) != 0 ){
                        androidx.lifecycle.LiveData tabsViewModelSkipButton = null ;
                        if (tabsViewModel != null ){
                            // read tabsViewModel.getLinkButton()
                            tabsViewModelSkipButton = tabsViewModel.getLinkButton();
                        }
                        updateLiveDataRegistration(7, tabsViewModelSkipButton);
                        if (tabsViewModelSkipButton != null ){
                            tabsViewModelSkipButtonValue = (TextButton) tabsViewModelSkipButton.getValue();
                        }
                    }
        }

        // Each view update uses the same mask as its read, so a value is only pushed when it was
        // just re-read; otherwise the local variable would still be null.
        if ((dirtyFlags & 0x304L) != 0 ){
            // rootLayout gets the page background through bindViewStyled, while rootLayout6 gets
            // the veil through bindViewPlain, so each background lands on a different container.
            ViewBinder.bindViewStyled(this .rootLayout, tabsViewModelPageBackgroundValue);
        }
        if ((dirtyFlags & 0x308L) != 0 ){
            ViewBinder.bindViewPlain(this .rootLayout6, tabsViewModelVeilBackgroundValue);
        }
        if ((dirtyFlags & 0x302L) != 0 ){
            // The icon and the click command for backButton come from slots 1 and 6 and are
            // applied by separate calls, so one can change without touching the other.
            ViewBinder.bindImageButton(this .backButton, tabsViewModelBackButtonValue);
        }
        if ((dirtyFlags & 0x340L) != 0 ){
            ViewListeners.bindClick(this .backButton, tabsViewModelOnBackButtonClickValue);
        }
        if ((dirtyFlags & 0x310L) != 0 ){
            // The primary button shows getNextButton and runs getNextButtonClickedCommand; the
            // secondary button shows getLinkButton and runs getLinkButtonClickedCommand.
            ViewBinder.bindTextButton(this .primaryButton, tabsViewModelNextButtonValue);
        }
        if ((dirtyFlags & 0x301L) != 0 ){
            ViewListeners.bindClick(this .primaryButton, tabsViewModelOnNextButtonClickValue);
        }
        if ((dirtyFlags & 0x380L) != 0 ){
            ViewBinder.bindTextButton(this .secondaryButton, tabsViewModelSkipButtonValue);
        }
        if ((dirtyFlags & 0x320L) != 0 ){
            ViewListeners.bindClick(this .secondaryButton, tabsViewModelOnSkipButtonClickValue);
        }
    }
    /**
     * Any id other than BR.viewModel falls through and returns false, telling the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId ,Object variable ){switch (variableId ) {case BR.viewModel :{
                // A value of another type throws ClassCastException. Null is accepted and clears
                // the model, after which every read in executeBindings yields null.
                setTabsViewModel( (WhatsNewViewModel) variable);
                return true;
            }
        }
        // The view model itself is not observed; replacing it sets 0x100, which re-reads and
        // re-registers all eight fields.
        return false;}@Override public void setTabsViewModel (WhatsNewViewModel TabsViewModel ){this.tabsViewModel = TabsViewModel;
// Only the bit update is locked; the field itself is written just before it.
synchronized(this ) {
                dirtyFlags |= 0x100L;
                }
        // notifyPropertyChanged tells observers of this binding that the property changed, and
        // requestRebind schedules the pass that applies 0x100.
        notifyPropertyChanged(216 );super .requestRebind();}
}
