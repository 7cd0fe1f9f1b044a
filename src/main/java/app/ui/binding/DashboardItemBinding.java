/*
 * Abstract data binding base for a layout that holds an included NotificationCardBinding3 and a
 * root ConstraintLayout, with a presenter variable that concrete subclasses bind through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardItemBinding extends ViewDataBinding {
	@NonNull
	public final NotificationCardBinding3 itemView;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	protected DashboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
		, NotificationCardBinding3 itemView
		, androidx.constraintlayout.widget.ConstraintLayout rootLayout
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.itemView = itemView;
		this.rootLayout = rootLayout;
	}

	public abstract void setViewModel(@Nullable com.garmin.android.apps.gecko.dashboard.DashboardPresenter ViewModel);

	/**
	 * Protected so a subclass can store the presenter here; it stays null until one does.
	 */
	@Nullable
	protected com.garmin.android.apps.gecko.dashboard.DashboardPresenter mViewModel;
}
