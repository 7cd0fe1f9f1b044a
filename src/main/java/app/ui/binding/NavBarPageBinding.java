/*
 * Concrete ListItemBinding that watches six LiveData getters on a FinishDeviceSetupPresenter plus
 * an included default_nav_bar toolbar binding, and pushes their values into the page's views.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and re-reads and re-registers only the
 * LiveData whose own bit, the viewModel bit or the all bit is set. It then applies the values
 * through ViewAdapters and the toolbar's setters and finally runs the toolbar's pending bindings.
 * The toolbar shares this binding's invalidation, pending state and lifecycle owner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.R;

public class NavBarPageBinding extends ListItemBinding {

	/**
	 * The default_nav_bar include sits inside the view at binding index 0, and its binding lands
	 * at index 4 of a six-slot bindings array.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	/**
	 * Lets mapBindings record the view with id content_view at slot 5 of the bindings array, found
	 * by id.
	 */
	@Nullable
	private static final SparseIntArray VIEW_ID_MAP;

	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(6);
		INCLUDES.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{4}, new int[]{R.layout.default_nav_bar});
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.content_view, 5);
	}

	// bits 0x1-0x20: view model live data (local fields 0-5), 0x40: toolbar, 0x80: viewModel, 0x100: everything
	private long mDirtyFlags = -1L;
	/**
	 * ImageView at binding index 1 with no public field; it receives the background image in
	 * executeBindings.
	 */
	private final android.widget.ImageView mboundView1;
	/**
	 * mapBindings walks the inflated tree and returns a six-slot array, indexed as INCLUDES and
	 * VIEW_ID_MAP describe, which the private constructor unpacks.
	 */
	public NavBarPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
	}
	private NavBarPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Seven local fields: slots 0 to 5 for the presenter's LiveData and slot 6 for the
		// included toolbar, matching the cases in onFieldChange.
		super(bindingComponent, root, 7
			, (androidx.recyclerview.widget.RecyclerView) bindings[5]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (DefaultNavBarBinding) bindings[4]
			);
		// Clears the binding tags the layout put on these views, leaving getTag free for other
		// use.
		this.emptyText.setTag(null);
		this.titleText.setTag(null);
		this.contentLayout.setTag(null);
		this.mboundView1 = (android.widget.ImageView) bindings[1];
		this.mboundView1.setTag(null);
		// Makes this binding the toolbar's container, so a rebind the toolbar requests is run
		// through this binding.
		setContainedBinding(this.toolbar);
		setRootTag(root);
		// Marks everything dirty and schedules the first bind. The views are filled even if no
		// view model is ever set; every value then resolves to null.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Assigns 0x100 rather than ORing it, because the all bit already selects every block in
		// executeBindings. The toolbar is invalidated too, so its views are rebuilt as well.
		synchronized(this) {
				mDirtyFlags = 0x100L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Reports pending work if this binding has any dirty bit or the toolbar still has work;
		// the lock guards mDirtyFlags against setters running on other threads.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Only the view model id is handled; any other id changes nothing and returns false. A
		// variable of the wrong type throws ClassCastException at the cast.
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((app.devicesetup.FinishDeviceSetupPresenter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable app.devicesetup.FinishDeviceSetupPresenter ViewModel) {
		// The field is assigned before the dirty bit is set, so the next pass reads the new
		// presenter. Bit 0x80 is in every block mask, so all six LiveData are re-read and
		// re-registered against it.
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		// Gives the toolbar the same owner, so its LiveData observers start and stop with this
		// page's.
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning true marks this binding dirty and leads to a rebind, while false ignores the
		// change. The ids are the slots used by updateLiveDataRegistration, plus 6 for the
		// contained toolbar.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelGetBackCommand((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 1 :
				return onChangeViewModelGetBackground((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 2 :
				return onChangeViewModelGetNavigationBar((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 3 :
				return onChangeViewModelGetTitleLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 4 :
				return onChangeViewModelGetSubtitleLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 5 :
				return onChangeViewModelGetBackgroundImage((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 6 :
				return onChangeToolbar((DefaultNavBarBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelGetBackCommand(androidx.lifecycle.MutableLiveData ViewModelGetBackCommand, int fieldId) {
		// Only field id 0 counts, and other ids return false; each handler below follows the same
		// pattern with its own bit.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelGetBackground(androidx.lifecycle.MutableLiveData ViewModelGetBackground, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelGetNavigationBar(androidx.lifecycle.MutableLiveData ViewModelGetNavigationBar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelGetTitleLabel(androidx.lifecycle.MutableLiveData ViewModelGetTitleLabel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelGetSubtitleLabel(androidx.lifecycle.MutableLiveData ViewModelGetSubtitleLabel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelGetBackgroundImage(androidx.lifecycle.MutableLiveData ViewModelGetBackgroundImage, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	/**
	 * A toolbar change sets 0x40, a bit that no view block in executeBindings tests; the rebind it
	 * causes still reaches executeBindingsOn(toolbar).
	 */
	private boolean onChangeToolbar(DefaultNavBarBinding Toolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The bits are copied and cleared under the lock, so a change that arrives while the views
		// update sets fresh bits for another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.garmin.android.lib.userinterface.Label viewModelGetSubtitleLabelGetValue = null;
		com.garmin.android.lib.userinterface.ImageView viewModelGetBackgroundImageGetValue = null;
		androidx.lifecycle.LiveData viewModelGetSubtitleLabel = null;
		// A local copy, so every block in this pass reads from the same presenter.
		app.devicesetup.FinishDeviceSetupPresenter viewModel = this.viewModel;
		com.garmin.android.lib.userinterface.VMCommandIntf viewModelGetBackCommandGetValue = null;
		androidx.lifecycle.LiveData viewModelGetTitleLabel = null;
		com.garmin.android.lib.userinterface.Label viewModelGetTitleLabelGetValue = null;
		androidx.lifecycle.LiveData viewModelGetBackCommand = null;
		androidx.lifecycle.LiveData viewModelGetBackgroundImage = null;
		androidx.lifecycle.LiveData viewModelGetBackground = null;
		com.garmin.android.lib.userinterface.View viewModelGetBackgroundGetValue = null;
		androidx.lifecycle.LiveData viewModelGetNavigationBar = null;
		com.garmin.android.lib.userinterface.NavigationBar viewModelGetNavigationBarGetValue = null;

		// 0x1bf is every bit except the toolbar's 0x40. For example, a pass with only 0x40 set
		// skips all reads and goes straight to the toolbar.
		if ((dirtyFlags & 0x1bfL) != 0) {


			// Each block mask is its own LiveData bit plus 0x80 and 0x100. For 0x181, a new back
			// command value, a new presenter or a full invalidate re-reads getBackCommand, while a
			// title change (0x8) leaves it alone.
			if ((dirtyFlags & 0x181L) != 0) {

					// read viewModel.backCommand
					viewModelGetBackCommand = (viewModel != null) ? viewModel.getBackCommand() : null;
					// Moves the slot 0 observer from the previous LiveData to the current one, or
					// drops it when the value is null, so later value changes arrive as local
					// field 0.
					updateLiveDataRegistration(0, viewModelGetBackCommand);


					// read (viewModel.backCommand).getValue()
					viewModelGetBackCommandGetValue = ((viewModelGetBackCommand != null) ? (com.garmin.android.lib.userinterface.VMCommandIntf) viewModelGetBackCommand.getValue() : null);
			}
			if ((dirtyFlags & 0x182L) != 0) {

					// read viewModel.background
					viewModelGetBackground = (viewModel != null) ? viewModel.getBackgroundView() : null;
					updateLiveDataRegistration(1, viewModelGetBackground);


					// read viewModel.background.getValue()
					viewModelGetBackgroundGetValue = ((viewModelGetBackground != null) ? (com.garmin.android.lib.userinterface.View) viewModelGetBackground.getValue() : null);
			}
			if ((dirtyFlags & 0x184L) != 0) {

					// read viewModel.navigationBar
					viewModelGetNavigationBar = (viewModel != null) ? viewModel.getNavBar() : null;
					updateLiveDataRegistration(2, viewModelGetNavigationBar);


					// read viewModel.navigationBar.getValue()
					viewModelGetNavigationBarGetValue = ((viewModelGetNavigationBar != null) ? (com.garmin.android.lib.userinterface.NavigationBar) viewModelGetNavigationBar.getValue() : null);
			}
			if ((dirtyFlags & 0x188L) != 0) {

					// read viewModel.titleLabel
					viewModelGetTitleLabel = (viewModel != null) ? viewModel.getTitleLabel() : null;
					updateLiveDataRegistration(3, viewModelGetTitleLabel);


					// read viewModel.titleLabel.getValue()
					viewModelGetTitleLabelGetValue = ((viewModelGetTitleLabel != null) ? (com.garmin.android.lib.userinterface.Label) viewModelGetTitleLabel.getValue() : null);
			}
			if ((dirtyFlags & 0x190L) != 0) {

					// read viewModel.subtitleLabel
					viewModelGetSubtitleLabel = (viewModel != null) ? viewModel.getSubtitleLabel() : null;
					updateLiveDataRegistration(4, viewModelGetSubtitleLabel);


					// read viewModel.subtitleLabel.getValue()
					viewModelGetSubtitleLabelGetValue = ((viewModelGetSubtitleLabel != null) ? (com.garmin.android.lib.userinterface.Label) viewModelGetSubtitleLabel.getValue() : null);
			}
			if ((dirtyFlags & 0x1a0L) != 0) {

					// read viewModel.backgroundImage
					viewModelGetBackgroundImage = (viewModel != null) ? viewModel.getBackgroundImage() : null;
					updateLiveDataRegistration(5, viewModelGetBackgroundImage);


					// read viewModel.backgroundImage.getValue()
					viewModelGetBackgroundImageGetValue = ((viewModelGetBackgroundImage != null) ? (com.garmin.android.lib.userinterface.ImageView) viewModelGetBackgroundImage.getValue() : null);
			}
		}
		// The view updates reuse the block masks, so a view is touched only when its value was
		// re-read. For example, a subtitle change (0x10) matches 0x190 and rebinds only emptyText,
		// with the subtitle label.
		if ((dirtyFlags & 0x190L) != 0) {

			ViewAdapters.bindLabel(this.emptyText, viewModelGetSubtitleLabelGetValue);
		}
		if ((dirtyFlags & 0x188L) != 0) {

			ViewAdapters.bindLabel(this.titleText, viewModelGetTitleLabelGetValue);
		}
		if ((dirtyFlags & 0x182L) != 0) {

			// The background View value goes to contentLayout. A null presenter or a null LiveData
			// value passes null to the adapter.
			ViewAdapters.bindViewPlain(this.contentLayout, viewModelGetBackgroundGetValue);
		}
		if ((dirtyFlags & 0x1a0L) != 0) {

			ViewAdapters.bindImage(this.mboundView1, viewModelGetBackgroundImageGetValue);
		}
		if ((dirtyFlags & 0x184L) != 0) {

			// The navigation bar and the back command go into the included toolbar's own variables
			// rather than into views of this layout.
			this.toolbar.setNavigationBar(viewModelGetNavigationBarGetValue);
		}
		if ((dirtyFlags & 0x181L) != 0) {

			this.toolbar.setPrimaryCommand(viewModelGetBackCommandGetValue);
		}
		// Runs whatever bits were set, so toolbar changes (bit 0x40) and the values just handed to
		// it are applied in the same pass.
		executeBindingsOn(toolbar);
	}
}
