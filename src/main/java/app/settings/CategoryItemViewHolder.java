/*
 * Binds one row of the smart-notifications category list: a separator, a checkbox and a styled
 * button area showing the category title. Styling comes from a SmartNotificationsViewModel and the
 * static view-state provider, which the two factory singletons create lazily on first use. bind
 * must be called each time the holder is reused for a position. It resets the checkbox state and
 * reinstalls both click paths, so tapping either the checkbox or the row reports the new checked
 * state to the caller's callback.
 */
package app.settings;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function1;

import app.bindingadapters.ViewBinder;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CategoryListItemBinding;

import kotlin.jvm.internal.Intrinsics;

import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.lib.userinterface.ButtonCoordinator;
import com.garmin.android.lib.userinterface.widget.ConstraintLayoutButtonCoordinator;
import com.garmin.android.lib.userinterface.widget.ButtonComponentBinder;

public final class CategoryItemViewHolder extends RecyclerView.ViewHolder {

    private final CategoryListItemBinding binding;
    private final Lazy viewModelLazy;
    private final Lazy viewStateProviderLazy;
    private String category;

    public CategoryItemViewHolder(final CategoryListItemBinding mBinding) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        this.binding = mBinding;
        // LazyKt.lazy defers both lookups until getViewModel or getViewStateProvider is first
        // called, so constructing holders never touches the singletons; after that each holder
        // keeps its own SmartNotificationsViewModel.
        this.viewModelLazy = LazyKt.lazy(ViewModelFactory.INSTANCE);
        this.viewStateProviderLazy = LazyKt.lazy(ViewStateProviderFactory.INSTANCE);
    }

    /**
     * Adapts the checkbox listener to the caller's one-argument callback, passing on only the new
     * checked value.
     */
    private static final void onCheckChanged(final Function1 onCheckChangeListener, final CompoundButton button, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(onCheckChangeListener, "$onCheckChangeListener");
        onCheckChangeListener.invoke(isChecked);
    }

    /**
     * Row-click handler: flipping the checkbox here fires the checked-change listener installed in
     * bind, so a row tap and a checkbox tap reach the callback the same way.
     */
    private static final void toggleCheckBox(final CategoryItemViewHolder categoryItemViewHolder, final View view) {
        Intrinsics.checkNotNullParameter(categoryItemViewHolder, "this$0");
        CompoundButton checkBox = categoryItemViewHolder.binding.checkBox;
        checkBox.setChecked(!checkBox.isChecked());
    }

    private final SmartNotificationsViewModel getViewModel() {
        return (SmartNotificationsViewModel) this.viewModelLazy.getValue();
    }

    private final StaticViewStateProviderIntf getViewStateProvider() {
        return (StaticViewStateProviderIntf) this.viewStateProviderLazy.getValue();
    }

    public final void bind(final int position, final String aCategory, final boolean isChecked, final Function1 onCheckChangeListener) {
        Intrinsics.checkNotNullParameter(aCategory, "aCategory");
        Intrinsics.checkNotNullParameter(onCheckChangeListener, "onCheckChangeListener");
        if (Intrinsics.areEqual(aCategory, this.category)) {
            return;
        }
        ViewBinder.bindViewPlain(this.binding.separator, getViewModel().getSeparatorView());
        ViewBinder.bindCheckBox(this.binding.checkBox, getViewModel().getNotificationsEnabledCheckBox());
        final ConstraintLayoutButtonCoordinator buttonCoordinator = this.binding.buttonCoordinator;
        Intrinsics.checkNotNullExpressionValue(buttonCoordinator, "categoryItemLayout");
        final ButtonCoordinator categoryButtonCoordinator2 = this.getViewModel().getCategoryButtonCoordinator();
        final ButtonComponentBinder buttonBinder = new ButtonComponentBinder(buttonCoordinator, categoryButtonCoordinator2);
        buttonBinder.bindView(this.binding.buttonView, getViewModel().getCategoryBackground());
        // The title style is looked up per category, so the text shown depends on aCategory.
        buttonBinder.bindText(this.binding.buttonText, getViewStateProvider().getSettingsTitleButtonTextComponentStyle(aCategory));
        // Hides the separator on the row at position 0.
        if (position == 0) {
            this.binding.separator.setVisibility(View.GONE);
        }
        // Clears the old listener first; otherwise setChecked on a recycled holder would fire the
        // callback bound for its previous row with the restored state.
        this.binding.checkBox.setOnCheckedChangeListener(null);
        this.binding.checkBox.setChecked(isChecked);
        this.binding.checkBox.setOnCheckedChangeListener((compoundButton, checked) -> onCheckChanged(onCheckChangeListener, compoundButton, checked));
        this.binding.buttonCoordinator.setOnClickListener(view -> toggleCheckBox(this, view));
    }
}
