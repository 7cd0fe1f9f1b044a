/*
 * Binds a VaultShareViewModel to a player screen layout that includes a default_nav_bar layout,
 * and pushes each LiveData value into buttons, labels, a background container and the included
 * toolbar through the app's binding adapters. Each observed LiveData is registered under a local
 * field id n, and a change to it sets bit 1<<n in mDirtyFlags. Bit 0x8000 means a new view model
 * and bit 0x10000 means a full invalidation. onFieldChange, setViewModel and invalidateAll only
 * set bits and ask for a rebind. executeBindings later takes and clears the bits under the lock,
 * re-reads and re-registers only the LiveData whose masks match, applies those values to views,
 * and runs the included toolbar binding last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bindingadapters.CommandBindingAdapters;
import app.bindingadapters.ViewBindingAdapters;
import app.vault.VaultShareViewModel;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.widget.ColoredScrollbarScrollView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public class MainScreenBinding extends PlayerScreenBinding {

	/**
	 * Declares 19 binding slots; slot 13 under the root view (slot 0) is filled by the included
	 * default_nav_bar layout, which mapBindings turns into a DefaultNavBarBinding.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(19);
		sIncludes.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{13}, new int[]{2131492938});
		// Maps view ids to slots 10–12 and 14–18, so mapBindings can place these id-only views in
		// the bindings array by id rather than by binding tag.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131297559, 10);
		sViewsWithIds.put(2131296712, 11);
		sViewsWithIds.put(2131297568, 12);
		sViewsWithIds.put(2131297335, 14);
		sViewsWithIds.put(2131297332, 15);
		sViewsWithIds.put(2131297491, 16);
		sViewsWithIds.put(2131297286, 17);
		sViewsWithIds.put(2131296697, 18);
	}

	/**
	 * Root ConstraintLayout taken from slot 0; it is kept only to clear its tag.
	 */
	@NonNull
	private final ConstraintLayout mboundView0;
	/**
	 * ConstraintLayout from slot 2 that receives the page background value during executeBindings.
	 */
	@NonNull
	private final ConstraintLayout mboundView2;

	/**
	 * Pending-change bitmask shared by every setter and handler and always accessed under
	 * synchronized(this). Bits 0x1–0x4000 follow local field ids 0–14, 0x8000 marks a new view
	 * model and 0x10000 a full invalidation. The all-ones start value is overwritten by
	 * invalidateAll in the constructor.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	/**
	 * mapBindings walks the inflated tree and returns a 19-element array indexed by slot, leaving
	 * null in any slot without a matching view.
	 */
	public MainScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}

	/**
	 * The 15 passed up is the number of local field ids, matching cases 0–14 in onFieldChange. The
	 * casts follow the superclass constructor's parameter order, so reordering slots or parameters
	 * breaks the views. Slots 10, 11 and 12 are wrapped by ButtonBarBinding.bind only when a view
	 * was found, and stay null otherwise.
	 */
	private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 15
			, (ImageButton) bindings[1]
			, (Button) bindings[7]
			, (FrameLayout) bindings[18]
			, bindings[11] != null ? ButtonBarBinding.bind((View) bindings[11]) : null
			, (TextView) bindings[6]
			, (TextView) bindings[4]
			, (TextView) bindings[3]
			, (Button) bindings[5]
			, (DefaultNavBarBinding) bindings[13]
			, (ColoredScrollbarScrollView) bindings[17]
			, (PlayerControlView) bindings[15]
			, (PlayerView) bindings[14]
			, (Button) bindings[8]
			, (FrameLayout) bindings[16]
			, bindings[10] != null ? ButtonBarBinding.bind((View) bindings[10]) : null
			, bindings[12] != null ? ButtonBarBinding.bind((View) bindings[12]) : null
			, (TextView) bindings[9]
			);
		// mapBindings located these views through their binding tags; clearing the tags leaves
		// each view with a null tag once it is held in a field.
		this.closeButton.setTag(null);
		this.primaryButton.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.footerText.setTag(null);
		this.secondaryButton.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView2 = (ConstraintLayout) bindings[2];
		this.mboundView2.setTag(null);

		// Registers the included toolbar as a contained binding of this one in the base class.
		setContainedBinding(toolbarLayout);
		this.retryButton.setTag(null);
		this.captionText.setTag(null);
		// Stores this binding on the root view so the base class can look it up from that view.
		setRootTag(root);
		// Replaces the all-ones start value with 0x10000 and schedules the first bind, which then
		// touches every view.
		invalidateAll();
	}

	/**
	 * Returns true while any bit of this binding is set or the included toolbar still has work.
	 * The flag read is locked because every writer updates mDirtyFlags inside synchronized(this).
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbarLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Assigns 0x10000 instead of OR-ing it. Every read and view mask in executeBindings contains
	 * 0x10000, so the next pass re-reads every LiveData and reapplies every view whatever bits
	 * were set before. The toolbar is invalidated as well so that it fully rebinds too.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x10000L;
		}
		toolbarLayout.invalidateAll();
		requestRebind();
	}

	/**
	 * Forwards the owner so the toolbar's LiveData is observed under the same lifecycle as this
	 * binding's.
	 */
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		toolbarLayout.setLifecycleOwner(owner);
	}

	/**
	 * Called by the base class when a registered observable changes. localFieldId is the id that
	 * was given to updateLiveDataRegistration. For example, disableLinkCommand is registered as 0,
	 * so a change to it goes to case 0, sets 0x1, and the next pass re-reads it and rebinds the
	 * primaryButton click. A true result tells the base class a rebind is needed; unknown ids
	 * return false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeBackCommandValue((MutableLiveData) object, fieldId);
			case 1 :
				return onChangeCancelCommandValue((MutableLiveData) object, fieldId);
			case 2 :
				return onChangeSaveCommandValue((MutableLiveData) object, fieldId);
			case 3 :
				return onChangeSettingsCommandValue((MutableLiveData) object, fieldId);
			case 4 :
				return onChangeHelpButtonValue((MutableLiveData) object, fieldId);
			case 5 :
				return onChangeSearchButtonValue((MutableLiveData) object, fieldId);
			case 6 :
				return onChangeTitleLabelValue((MutableLiveData) object, fieldId);
			case 7 :
				return onChangeDefaultNavBarValue((DefaultNavBarBinding) object, fieldId);
			case 8 :
				return onChangeHeaderCommandValue((MutableLiveData) object, fieldId);
			case 9 :
				return onChangePlayerValue((MutableLiveData) object, fieldId);
			case 10 :
				return onChangeCloseLabelValue((MutableLiveData) object, fieldId);
			case 11 :
				return onChangeMapViewValue((MutableLiveData) object, fieldId);
			case 12 :
				return onChangeFooterLabelValue((MutableLiveData) object, fieldId);
			case 13 :
				return onChangeMenuButtonValue((MutableLiveData) object, fieldId);
			case 14 :
				return onChangeNavBarValue((MutableLiveData) object, fieldId);
		}
		return false;
	}
	/**
	 * Only fieldId 0, which reports a change of the observed value itself, sets the bit and
	 * returns true; any other fieldId leaves the flags alone and returns false. The handlers below
	 * follow the same rule, each with its own bit.
	 */
	private boolean onChangeBackCommandValue(MutableLiveData BackCommandValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCancelCommandValue(MutableLiveData CancelCommandValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSaveCommandValue(MutableLiveData SaveCommandValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSettingsCommandValue(MutableLiveData SettingsCommandValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeHelpButtonValue(MutableLiveData HelpButtonValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSearchButtonValue(MutableLiveData SearchButtonValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTitleLabelValue(MutableLiveData TitleLabelValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDefaultNavBarValue(DefaultNavBarBinding DefaultNavBarValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeHeaderCommandValue(MutableLiveData HeaderCommandValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePlayerValue(MutableLiveData PlayerValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCloseLabelValue(MutableLiveData CloseLabelValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMapViewValue(MutableLiveData MapViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFooterLabelValue(MutableLiveData FooterLabelValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMenuButtonValue(MutableLiveData MenuButtonValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeNavBarValue(MutableLiveData NavBarValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Accepts only the viewModel variable id and returns false for any other id, which tells the
	 * caller the variable is not part of this layout. An object that is not a VaultShareViewModel
	 * under that id throws ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((VaultShareViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Null is accepted. The next pass then registers null for every LiveData slot, which drops the
	 * old observers, and hands null values to the adapters. Setting 0x8000 matters because every
	 * read mask includes it, so all LiveData are re-read from the new model.
	 */
	@Override
	public void setViewModel(@Nullable VaultShareViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x8000L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	/**
	 * The flags are copied and zeroed under the lock, so a change that arrives during this pass
	 * sets fresh bits and causes another pass instead of being lost.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		VaultShareViewModel viewModel = this.viewModel;
		IconButton viewModelBeginPlaybackButton2Value = null;
		VMCommandIntf viewModelDisableLinkCommandValue = null;
		com.garmin.android.lib.userinterface.View viewModelPageBackground3Value = null;
		NavigationBar viewModelAndroidNavBar5Value = null;
		VMCommandIntf viewModelExtendSubscriptionCommandValue = null;
		TextButton viewModelExtendSubscriptionButton2Value = null;
		Label viewModelDownloadUnavailableLabel2Value = null;
		TextButton viewModelDisableButton2Value = null;
		VMCommandIntf viewModelRemoveCommandValue = null;
		Label viewModelExpirationDateValueLabel2Value = null;
		Label viewModelSubscriptionUrl2Value = null;
		VMCommandIntf viewModelDoneButtonCommandValue = null;
		Label viewModelExpiresLabel2Value = null;
		TextButton viewModelRemoveButton2Value = null;

		// 0x1ff7f is the union of every read mask below (0x18000 plus bits 0–6 and 8–14); if none
		// of those bits is set, no LiveData is read.
		if ((dirtyFlags & 0x1ff7fL) != 0) {

			// Each read block uses 0x18000 plus its own bit. Here 0x18001 is hit by a
			// disableLinkCommand change (0x1), by setViewModel (0x8000) or by invalidateAll
			// (0x10000). Re-registering under id 0 moves the observer to the model's current
			// LiveData, so its next change comes back to case 0. A null model or LiveData leaves
			// the value null.
			if ((dirtyFlags & 0x18001L) != 0) {
				LiveData viewModelDisableLinkCommand = null;
				if (viewModel != null) {
					// read viewModel.disableLinkCommand
					viewModelDisableLinkCommand = viewModel.getDisableLinkCommand();
				}
				updateLiveDataRegistration(0, viewModelDisableLinkCommand);

				if (viewModelDisableLinkCommand != null) {
					// read viewModel.disableLinkCommand.getValue()
					viewModelDisableLinkCommandValue = (VMCommandIntf) viewModelDisableLinkCommand.getValue();
				}
			}
			// removeButton is registered under id 1 and bit 0x2, and its value feeds retryButton's
			// appearance.
			if ((dirtyFlags & 0x18002L) != 0) {
				LiveData viewModelRemoveButton2 = null;
				if (viewModel != null) {
					// read viewModel.removeButton2
					viewModelRemoveButton2 = viewModel.getRemoveButton();
				}
				updateLiveDataRegistration(1, viewModelRemoveButton2);

				if (viewModelRemoveButton2 != null) {
					// read viewModel.removeButton2.getValue()
					viewModelRemoveButton2Value = (TextButton) viewModelRemoveButton2.getValue();
				}
			}
			if ((dirtyFlags & 0x18004L) != 0) {
				LiveData viewModelPageBackground3 = null;
				if (viewModel != null) {
					// read viewModel.pageBackground3
					viewModelPageBackground3 = viewModel.getPageBackground();
				}
				updateLiveDataRegistration(2, viewModelPageBackground3);

				if (viewModelPageBackground3 != null) {
					// read viewModel.pageBackground3.getValue()
					viewModelPageBackground3Value = (com.garmin.android.lib.userinterface.View) viewModelPageBackground3.getValue();
				}
			}
			if ((dirtyFlags & 0x18008L) != 0) {
				LiveData viewModelAndroidNavBar5 = null;
				if (viewModel != null) {
					// read viewModel.androidNavBar5
					viewModelAndroidNavBar5 = viewModel.getAndroidNavBar();
				}
				updateLiveDataRegistration(3, viewModelAndroidNavBar5);

				if (viewModelAndroidNavBar5 != null) {
					// read viewModel.androidNavBar5.getValue()
					viewModelAndroidNavBar5Value = (NavigationBar) viewModelAndroidNavBar5.getValue();
				}
			}
			if ((dirtyFlags & 0x18010L) != 0) {
				LiveData viewModelExtendSubscriptionCommand = null;
				if (viewModel != null) {
					// read viewModel.extendSubscriptionCommand
					viewModelExtendSubscriptionCommand = viewModel.getExtendSubscriptionCommand();
				}
				updateLiveDataRegistration(4, viewModelExtendSubscriptionCommand);

				if (viewModelExtendSubscriptionCommand != null) {
					// read viewModel.extendSubscriptionCommand.getValue()
					viewModelExtendSubscriptionCommandValue = (VMCommandIntf) viewModelExtendSubscriptionCommand.getValue();
				}
			}
			if ((dirtyFlags & 0x18020L) != 0) {
				LiveData viewModelExtendSubscriptionButton2 = null;
				if (viewModel != null) {
					// read viewModel.extendSubscriptionButton2
					viewModelExtendSubscriptionButton2 = viewModel.getExtendSubscriptionButton();
				}
				updateLiveDataRegistration(5, viewModelExtendSubscriptionButton2);

				if (viewModelExtendSubscriptionButton2 != null) {
					// read viewModel.extendSubscriptionButton2.getValue()
					viewModelExtendSubscriptionButton2Value = (TextButton) viewModelExtendSubscriptionButton2.getValue();
				}
			}
			if ((dirtyFlags & 0x18040L) != 0) {
				LiveData viewModelDownloadUnavailableLabel2 = null;
				if (viewModel != null) {
					// read viewModel.downloadUnavailableLabel2
					viewModelDownloadUnavailableLabel2 = viewModel.getDownloadUnavailableLabel();
				}
				updateLiveDataRegistration(6, viewModelDownloadUnavailableLabel2);

				if (viewModelDownloadUnavailableLabel2 != null) {
					// read viewModel.downloadUnavailableLabel2.getValue()
					viewModelDownloadUnavailableLabel2Value = (Label) viewModelDownloadUnavailableLabel2.getValue();
				}
			}
			// No LiveData is registered under id 7 here; disableButton uses id 8 and bit 0x100.
			if ((dirtyFlags & 0x18100L) != 0) {
				LiveData viewModelDisableButton2 = null;
				if (viewModel != null) {
					// read viewModel.disableButton2
					viewModelDisableButton2 = viewModel.getDisableButton();
				}
				updateLiveDataRegistration(8, viewModelDisableButton2);

				if (viewModelDisableButton2 != null) {
					// read viewModel.disableButton2.getValue()
					viewModelDisableButton2Value = (TextButton) viewModelDisableButton2.getValue();
				}
			}
			if ((dirtyFlags & 0x18200L) != 0) {
				LiveData viewModelSubscriptionUrl2 = null;
				if (viewModel != null) {
					// read viewModel.subscriptionUrl2
					viewModelSubscriptionUrl2 = viewModel.getSubscriptionUrl();
				}
				updateLiveDataRegistration(9, viewModelSubscriptionUrl2);

				if (viewModelSubscriptionUrl2 != null) {
					// read viewModel.subscriptionUrl2.getValue()
					viewModelSubscriptionUrl2Value = (Label) viewModelSubscriptionUrl2.getValue();
				}
			}
			if ((dirtyFlags & 0x18400L) != 0) {
				LiveData viewModelDoneButtonCommand = null;
				if (viewModel != null) {
					// read viewModel.doneButtonCommand
					viewModelDoneButtonCommand = viewModel.getDoneButtonCommand();
				}
				updateLiveDataRegistration(10, viewModelDoneButtonCommand);

				if (viewModelDoneButtonCommand != null) {
					// read viewModel.doneButtonCommand.getValue()
					viewModelDoneButtonCommandValue = (VMCommandIntf) viewModelDoneButtonCommand.getValue();
				}
			}
			if ((dirtyFlags & 0x18800L) != 0) {
				LiveData viewModelRemoveCommand = null;
				if (viewModel != null) {
					// read viewModel.removeCommand
					viewModelRemoveCommand = viewModel.getRemoveCommand();
				}
				updateLiveDataRegistration(11, viewModelRemoveCommand);

				if (viewModelRemoveCommand != null) {
					// read viewModel.removeCommand.getValue()
					viewModelRemoveCommandValue = (VMCommandIntf) viewModelRemoveCommand.getValue();
				}
			}
			if ((dirtyFlags & 0x19000L) != 0) {
				LiveData viewModelExpiresLabel2 = null;
				if (viewModel != null) {
					// read viewModel.expiresLabel2
					viewModelExpiresLabel2 = viewModel.getExpiresLabel();
				}
				updateLiveDataRegistration(12, viewModelExpiresLabel2);

				if (viewModelExpiresLabel2 != null) {
					// read viewModel.expiresLabel2.getValue()
					viewModelExpiresLabel2Value = (Label) viewModelExpiresLabel2.getValue();
				}
			}
			if ((dirtyFlags & 0x1a000L) != 0) {
				LiveData viewModelExpirationDateValueLabel2 = null;
				if (viewModel != null) {
					// read viewModel.expirationDateValueLabel2
					viewModelExpirationDateValueLabel2 = viewModel.getExpirationDateValueLabel();
				}
				updateLiveDataRegistration(13, viewModelExpirationDateValueLabel2);

				if (viewModelExpirationDateValueLabel2 != null) {
					// read viewModel.expirationDateValueLabel2.getValue()
					viewModelExpirationDateValueLabel2Value = (Label) viewModelExpirationDateValueLabel2.getValue();
				}
			}
			// beginPlaybackButton uses id 14 and bit 0x4000, so its mask is 0x1c000; its value
			// ends up on closeButton.
			if ((dirtyFlags & 0x1c000L) != 0) {
				LiveData viewModelBeginPlaybackButton2 = null;
				if (viewModel != null) {
					// read viewModel.beginPlaybackButton2
					viewModelBeginPlaybackButton2 = viewModel.getBeginPlaybackButton();
				}
				updateLiveDataRegistration(14, viewModelBeginPlaybackButton2);

				if (viewModelBeginPlaybackButton2 != null) {
					// read viewModel.beginPlaybackButton2.getValue()
					viewModelBeginPlaybackButton2Value = (IconButton) viewModelBeginPlaybackButton2.getValue();
				}
			}
		}
		// Each view update uses the same mask as the read that feeds it. A value left null because
		// it was not re-read in this pass is therefore never applied over a view's current state.
		if ((dirtyFlags & 0x1c000L) != 0) {
			ViewBindingAdapters.bindImageButton(this.closeButton, viewModelBeginPlaybackButton2Value);
		}
		if ((dirtyFlags & 0x18001L) != 0) {
			// primaryButton takes its click from disableLinkCommand (0x1) and its appearance from
			// disableButton (0x100) under separate masks, so a change to one does not rebind the
			// other.
			CommandBindingAdapters.bindClick(this.primaryButton, viewModelDisableLinkCommandValue);
		}
		if ((dirtyFlags & 0x18100L) != 0) {
			ViewBindingAdapters.bindTextButton(this.primaryButton, viewModelDisableButton2Value);
		}
		if ((dirtyFlags & 0x18040L) != 0) {
			ViewBindingAdapters.bindLabel(this.titleText, viewModelDownloadUnavailableLabel2Value);
		}
		if ((dirtyFlags & 0x1a000L) != 0) {
			ViewBindingAdapters.bindLabel(this.subtitleText, viewModelExpirationDateValueLabel2Value);
		}
		if ((dirtyFlags & 0x19000L) != 0) {
			ViewBindingAdapters.bindLabel(this.footerText, viewModelExpiresLabel2Value);
		}
		if ((dirtyFlags & 0x18010L) != 0) {
			CommandBindingAdapters.bindClick(this.secondaryButton, viewModelExtendSubscriptionCommandValue);
		}
		if ((dirtyFlags & 0x18020L) != 0) {
			ViewBindingAdapters.bindTextButton(this.secondaryButton, viewModelExtendSubscriptionButton2Value);
		}
		if ((dirtyFlags & 0x18004L) != 0) {
			// mboundView2 takes the page background from pageBackground (bit 0x4).
			ViewBindingAdapters.bindViewPlain(this.mboundView2, viewModelPageBackground3Value);
		}
		// The single doneButtonCommand value is set as both the primary and the secondary command
		// of the toolbar.
		if ((dirtyFlags & 0x18400L) != 0) {
			this.toolbarLayout.setPrimaryCommand(viewModelDoneButtonCommandValue);
			this.toolbarLayout.setSecondaryCommand(viewModelDoneButtonCommandValue);
		}
		if ((dirtyFlags & 0x18008L) != 0) {
			this.toolbarLayout.setNavigationBar(viewModelAndroidNavBar5Value);
		}
		// retryButton takes its click from removeCommand (0x800) and its appearance from
		// removeButton (0x2).
		if ((dirtyFlags & 0x18800L) != 0) {
			CommandBindingAdapters.bindClick(this.retryButton, viewModelRemoveCommandValue);
		}
		if ((dirtyFlags & 0x18002L) != 0) {
			ViewBindingAdapters.bindTextButton(this.retryButton, viewModelRemoveButton2Value);
		}
		if ((dirtyFlags & 0x18200L) != 0) {
			ViewBindingAdapters.bindLabel(this.captionText, viewModelSubscriptionUrl2Value);
		}
		// Runs the toolbar's pending bindings after its commands and navigation bar were set
		// above, so it binds with those values in this same pass.
		ViewDataBinding.executeBindingsOn(toolbarLayout);
	}
}
