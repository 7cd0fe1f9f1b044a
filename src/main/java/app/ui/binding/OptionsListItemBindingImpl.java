/*
 * Binds a list row to an OptionsPanelItemBinding: the root takes the item's background, the title
 * its category and the subtitle its current value. setItem, or setVariable with id 115, swaps the
 * item and registers it as observable field 0. Later property changes come back through
 * onFieldChange and onChangeItem, which each set one dirty bit. executeBindings takes and clears
 * the bits under the lock, calls only the getters whose bits are set and applies those values
 * through ViewBindingAdapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.R;

/**
 * Binds a ConstraintLayout with a title and subtitle to an OptionsPanelItemBinding: background,
 * category and current value.
 */
public class OptionsListItemBindingImpl extends GuidelineTextBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEW_ID_MAP;

	static {
		INCLUDES = null;
		VIEW_ID_MAP = new SparseIntArray();
		// Only the guideline is found by id, at slot 3; slots 0 to 2 are tagged views.
		VIEW_ID_MAP.put(R.id.guideline, 3);
	}

	// bit 0x1: item, 0x2-0x8: item properties, 0x10: everything
	private long mDirtyFlags = -1L;
	/**
	 * The root ConstraintLayout from slot 0; it receives the item's background.
	 */
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	public OptionsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Asks mapBindings for four slots, 0 to 3, which matches the casts in the private
		// constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
	}
	private OptionsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count is 1: only the item is observed.
		super(bindingComponent, root, 1
			, (androidx.constraintlayout.widget.Guideline) bindings[3]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[2]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		setRootTag(root);
		// This replaces the -1 start value with 0x10, so the first pass binds all three views even
		// if no item is ever set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x10 is the "everything" bit and is part of every mask, so all three views are
				// bound.
				mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Any other id leaves the current item in place and returns false, so the caller can tell
		// the variable was not taken.
		if (115 == variableId) {
			setItem((app.listener.OptionsPanelItemBinding) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable app.listener.OptionsPanelItemBinding Item) {
		// Registered before assignment so the observer moves from the old item to the new one; a
		// null item just drops the observer.
		updateRegistration(0, Item);
		this.mViewModel = Item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Tells this binding's own observers that variable 115 changed, then queues a pass. The
		// 0x1 bit makes that pass rebind all three views.
		notifyPropertyChanged(115);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0 is ever registered, by setItem, so any other slot id is ignored.
		switch (localFieldId) {
			case 0 :
				return onChangeItem((app.listener.OptionsPanelItemBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeItem(app.listener.OptionsPanelItemBinding Item, int fieldId) {
		// Field id 0 (the whole item) sets 0x1 and rebinds all three views; ids 17, 34 and 41 each
		// mark one property.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 17) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 34) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 41) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		// Any other field id leaves the flags unchanged and returns false, so no rebind is
		// requested for it.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.garmin.android.lib.userinterface.Label itemCategory = null;
		com.garmin.android.lib.userinterface.View itemBackground = null;
		app.listener.OptionsPanelItemBinding item = mViewModel;
		com.garmin.android.lib.userinterface.Label itemCurrentValue = null;

		// For example, a change of field 34 sets only 0x4. Then 0x4 & 0x13 and 0x4 & 0x19 are both
		// 0, while 0x4 & 0x15 is 0x4, so only the category is read and only the title is bound.
		if ((dirtyFlags & 0x1fL) != 0) {


			// 0x13 = item 0x1 + property 0x2 + everything 0x10; 0x15 and 0x19 follow the same
			// pattern for category and current value.
			if ((dirtyFlags & 0x13L) != 0) {

					// read Item.background
					itemBackground = (item != null) ? item.getBackground() : null;
			}
			if ((dirtyFlags & 0x15L) != 0) {

					// read Item.category
					itemCategory = (item != null) ? item.getCategory() : null;
			}
			if ((dirtyFlags & 0x19L) != 0) {

					// read Item.currentValue
					itemCurrentValue = (item != null) ? item.getCurrentValue() : null;
			}
		}
		if ((dirtyFlags & 0x13L) != 0) {

			// A null item binds null values, so the views are bound again with nothing rather than
			// left unchanged.
			app.bindingadapters.ViewBindingAdapters.bindViewPlain(this.mboundView0, itemBackground);
		}
		if ((dirtyFlags & 0x15L) != 0) {

			app.bindingadapters.ViewBindingAdapters.bindLabel(this.titleView, itemCategory);
		}
		if ((dirtyFlags & 0x19L) != 0) {

			app.bindingadapters.ViewBindingAdapters.bindLabel(this.subtitleView, itemCurrentValue);
		}
	}
}
