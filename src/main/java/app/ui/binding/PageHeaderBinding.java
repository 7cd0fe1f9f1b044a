/*
 * Binds a SystemAlertPermissionCardViewModel to a layout with a close image button, three text
 * views, an action button and a root ConstraintLayout. The LiveData values reach these views
 * through the app's binding adapters. Local field ids 0–7 map to dirty bits 0x1–0x80, 0x100 marks
 * a new view model and 0x200 a full invalidation. onFieldChange, setViewModel and invalidateAll
 * only set bits and request a rebind; executeBindings clears the bits under the lock, re-reads and
 * re-registers only the LiveData whose masks match, and applies those values. The layout has no
 * included layout, so no child binding is invalidated or executed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dashboard.SystemAlertPermissionCardViewModel;
import app.bindingadapters.CommandBindingAdapters;
import app.bindingadapters.ViewBindingAdapters;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class PageHeaderBinding extends MessageDialogBinding {

	/**
	 * Null because the layout includes no other layout.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Maps two view ids to slots 6 and 7, the Guidelines, which have no binding expressions
		// and are located by id alone.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131296995, 6);
		sViewsWithIds.put(2131297437, 7);
	}

	/**
	 * Pending-change bits, always accessed under synchronized(this): 0x1–0x80 for local field ids
	 * 0–7, 0x100 for a new view model, 0x200 for full invalidation.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	/**
	 * mapBindings returns an 8-slot array indexed by slot, leaving null in any slot without a
	 * matching view.
	 */
	public PageHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	/**
	 * The 8 passed up is the number of local field ids, matching cases 0–7 in onFieldChange. The
	 * casts must follow the superclass constructor's parameter order; rootLayout is slot 0, the
	 * root view itself.
	 */
	private PageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 8
			, (ImageButton) bindings[1]
			, (TextView) bindings[3]
			, (TextView) bindings[4]
			, (Guideline) bindings[6]
			, (Guideline) bindings[7]
			, (Button) bindings[5]
			, (ConstraintLayout) bindings[0]
			, (TextView) bindings[2]
			);
		// Clears the binding tags mapBindings used to find these views, leaving each with a null
		// tag.
		this.closeButton.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.actionButton.setTag(null);
		this.rootLayout.setTag(null);
		this.messageText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Only this binding's own bits count, since there is no contained binding to ask.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Assigns 0x200 rather than OR-ing it; every mask in executeBindings contains 0x200, so the
	 * next pass re-reads all eight LiveData and updates every bound view.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x200L;
		}
		requestRebind();
	}

	/**
	 * localFieldId is the id given to updateLiveDataRegistration. For example, closeButton is
	 * registered as 1, so a change to it goes to case 1, sets 0x2, and the next pass re-reads it
	 * and rebinds the close icon. The generic casts are unchecked and erased at runtime, so they
	 * check nothing. Unknown ids return false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeLabelValue((LiveData<Label>) object, fieldId);
			case 1 :
				return onChangeTitleLabelValue((LiveData<IconButton>) object, fieldId);
			case 2 :
				return onChangeCommandValue((LiveData<VMCommandIntf>) object, fieldId);
			case 3 :
				return onChangeSubtitleLabelValue((LiveData<Label>) object, fieldId);
			case 4 :
				return onChangeButtonValue((LiveData<TextButton>) object, fieldId);
			case 5 :
				return onChangeIconValue((LiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
			case 6 :
				return onChangeSecondCommandValue((LiveData<VMCommandIntf>) object, fieldId);
			case 7 :
				return onChangeSecondLabelValue((LiveData<Label>) object, fieldId);
		}
		return false;
	}
	/**
	 * Only fieldId 0, a change of the observed value itself, sets the bit and returns true; the
	 * handlers below follow the same rule, each with its own bit.
	 */
	private boolean onChangeLabelValue(LiveData<Label> LabelValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTitleLabelValue(LiveData<IconButton> TitleLabelValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCommandValue(LiveData<VMCommandIntf> CommandValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSubtitleLabelValue(LiveData<Label> SubtitleLabelValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeButtonValue(LiveData<TextButton> ButtonValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeIconValue(LiveData<com.garmin.android.lib.userinterface.View> IconValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSecondCommandValue(LiveData<VMCommandIntf> SecondCommandValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSecondLabelValue(LiveData<Label> SecondLabelValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Only the viewModel id is accepted and any other id returns false. A wrong object type under
	 * that id throws ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((SystemAlertPermissionCardViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Null is allowed: the next pass registers null for every slot, dropping the old observers,
	 * and passes null to the adapters. Bit 0x100 is in every read mask, so all values are re-read
	 * from the new model.
	 */
	public void setViewModel(@Nullable SystemAlertPermissionCardViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	/**
	 * The flags are snapshotted and zeroed under the lock, so changes made during the pass set new
	 * bits and cause another pass rather than being lost.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SystemAlertPermissionCardViewModel viewModel = this.viewModel;
		Label viewModelTitleLabelValue = null;
		Label viewModelDescription2LabelValue = null;
		IconButton viewModelCloseButtonValue = null;
		VMCommandIntf viewModelCloseCommandValue = null;
		Label viewModelDescriptionLabelValue = null;
		TextButton viewModelSetUpButtonValue = null;
		com.garmin.android.lib.userinterface.View viewModelBackgroundValue = null;
		VMCommandIntf viewModelSetUpCommandValue = null;

		// 0x3ff covers every read mask below: the shared 0x300 plus bits 0x1 through 0x80.
		if ((dirtyFlags & 0x3ffL) != 0) {

			// Read masks are 0x300 plus the field's own bit. Here 0x301 fires for a
			// description2Label change (0x1), a new view model (0x100) or invalidateAll (0x200).
			// Re-registering under id 0 points the observer at the current LiveData.
			if ((dirtyFlags & 0x301L) != 0) {
				LiveData viewModelDescription2Label = null;
				if (viewModel != null) {
					// read viewModel.description2Label
					viewModelDescription2Label = viewModel.getDescription2Label();
				}
				updateLiveDataRegistration(0, viewModelDescription2Label);

				if (viewModelDescription2Label != null) {
					// read viewModel.description2Label.getValue()
					viewModelDescription2LabelValue = (Label) viewModelDescription2Label.getValue();
				}
			}
			if ((dirtyFlags & 0x302L) != 0) {
				LiveData viewModelCloseButton = null;
				if (viewModel != null) {
					// read viewModel.closeButton
					viewModelCloseButton = viewModel.getCloseButton();
				}
				updateLiveDataRegistration(1, viewModelCloseButton);

				if (viewModelCloseButton != null) {
					// read viewModel.closeButton.getValue()
					viewModelCloseButtonValue = (IconButton) viewModelCloseButton.getValue();
				}
			}
			if ((dirtyFlags & 0x304L) != 0) {
				LiveData viewModelCloseCommand = null;
				if (viewModel != null) {
					// read viewModel.closeCommand
					viewModelCloseCommand = viewModel.getCloseCommand();
				}
				updateLiveDataRegistration(2, viewModelCloseCommand);

				if (viewModelCloseCommand != null) {
					// read viewModel.closeCommand.getValue()
					viewModelCloseCommandValue = (VMCommandIntf) viewModelCloseCommand.getValue();
				}
			}
			if ((dirtyFlags & 0x308L) != 0) {
				LiveData viewModelDescriptionLabel = null;
				if (viewModel != null) {
					// read viewModel.descriptionLabel
					viewModelDescriptionLabel = viewModel.getDescriptionLabel();
				}
				updateLiveDataRegistration(3, viewModelDescriptionLabel);

				if (viewModelDescriptionLabel != null) {
					// read viewModel.descriptionLabel.getValue()
					viewModelDescriptionLabelValue = (Label) viewModelDescriptionLabel.getValue();
				}
			}
			if ((dirtyFlags & 0x310L) != 0) {
				LiveData viewModelSetUpButton = null;
				if (viewModel != null) {
					// read viewModel.setUpButton
					viewModelSetUpButton = viewModel.getSetUpButton();
				}
				updateLiveDataRegistration(4, viewModelSetUpButton);

				if (viewModelSetUpButton != null) {
					// read viewModel.setUpButton.getValue()
					viewModelSetUpButtonValue = (TextButton) viewModelSetUpButton.getValue();
				}
			}
			if ((dirtyFlags & 0x320L) != 0) {
				LiveData viewModelBackground = null;
				if (viewModel != null) {
					// read viewModel.background
					viewModelBackground = viewModel.getBackground();
				}
				updateLiveDataRegistration(5, viewModelBackground);

				if (viewModelBackground != null) {
					// read viewModel.background.getValue()
					viewModelBackgroundValue = (com.garmin.android.lib.userinterface.View) viewModelBackground.getValue();
				}
			}
			if ((dirtyFlags & 0x340L) != 0) {
				LiveData viewModelSetUpCommand = null;
				if (viewModel != null) {
					// read viewModel.setUpCommand
					viewModelSetUpCommand = viewModel.getSetUpCommand();
				}
				updateLiveDataRegistration(6, viewModelSetUpCommand);

				if (viewModelSetUpCommand != null) {
					// read viewModel.setUpCommand.getValue()
					viewModelSetUpCommandValue = (VMCommandIntf) viewModelSetUpCommand.getValue();
				}
			}
			// titleLabel uses id 7 and bit 0x80; its value is shown in messageText.
			if ((dirtyFlags & 0x380L) != 0) {
				LiveData viewModelTitleLabel = null;
				if (viewModel != null) {
					// read viewModel.titleLabel
					viewModelTitleLabel = viewModel.getTitleLabel();
				}
				updateLiveDataRegistration(7, viewModelTitleLabel);

				if (viewModelTitleLabel != null) {
					// read viewModel.titleLabel.getValue()
					viewModelTitleLabelValue = (Label) viewModelTitleLabel.getValue();
				}
			}
		}
		// Each view update uses the same mask as its read, so a value not re-read in this pass is
		// never pushed. closeButton gets its icon from bit 0x2 and its click from 0x4, so either
		// can change alone.
		if ((dirtyFlags & 0x302L) != 0) {
			ViewBindingAdapters.bindImageButton(this.closeButton, viewModelCloseButtonValue);
		}
		if ((dirtyFlags & 0x304L) != 0) {
			CommandBindingAdapters.bindClick(this.closeButton, viewModelCloseCommandValue);
		}
		// titleText shows the descriptionLabel value (0x8), and subtitleText below shows
		// description2Label (0x1).
		if ((dirtyFlags & 0x308L) != 0) {
			ViewBindingAdapters.bindLabel(this.titleText, viewModelDescriptionLabelValue);
		}
		if ((dirtyFlags & 0x301L) != 0) {
			ViewBindingAdapters.bindLabel(this.subtitleText, viewModelDescription2LabelValue);
		}
		// actionButton takes its appearance from setUpButton (0x10) and its click from
		// setUpCommand (0x40).
		if ((dirtyFlags & 0x310L) != 0) {
			ViewBindingAdapters.bindTextButton(this.actionButton, viewModelSetUpButtonValue);
		}
		if ((dirtyFlags & 0x340L) != 0) {
			CommandBindingAdapters.bindClick(this.actionButton, viewModelSetUpCommandValue);
		}
		// The root layout takes the background value (0x20).
		if ((dirtyFlags & 0x320L) != 0) {
			ViewBindingAdapters.bindViewPlain(this.rootLayout, viewModelBackgroundValue);
		}
		if ((dirtyFlags & 0x380L) != 0) {
			ViewBindingAdapters.bindLabel(this.messageText, viewModelTitleLabelValue);
		}
	}
}
