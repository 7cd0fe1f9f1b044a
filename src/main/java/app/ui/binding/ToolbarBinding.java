/*
 * Abstract data binding for a toolbar layout: a back button, a title, an action button and an icon
 * inside a root and an inner ConstraintLayout, with start and end guidelines. It is bound to a
 * loyalty info card view model that concrete subclasses store through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageButton backButton;
	@NonNull
	public final android.widget.TextView titleView;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	public final androidx.constraintlayout.widget.Guideline startGuideline;
	@NonNull
	public final androidx.constraintlayout.widget.Guideline endGuideline;
	@NonNull
	public final android.widget.Button actionButton;
	@NonNull
	public final android.widget.ImageView iconView;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
	/**
	 * The constructor keeps the eight view references once, so callers get typed access without
	 * findViewById; the base constructor records the root and the number of observed local fields.
	 */
	protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageButton backButton
		, android.widget.TextView titleView
		, androidx.constraintlayout.widget.ConstraintLayout rootLayout
		, androidx.constraintlayout.widget.Guideline startGuideline
		, androidx.constraintlayout.widget.Guideline endGuideline
		, android.widget.Button actionButton
		, android.widget.ImageView iconView
		, androidx.constraintlayout.widget.ConstraintLayout contentLayout
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.titleView = titleView;
		this.rootLayout = rootLayout;
		this.startGuideline = startGuideline;
		this.endGuideline = endGuideline;
		this.actionButton = actionButton;
		this.iconView = iconView;
		this.contentLayout = contentLayout;
	}

	public abstract void setViewModel(@Nullable app.dashboard.LoyaltyInfoCardViewModel ViewModel);

	/**
	 * Protected holder for the view model; it stays null until a subclass stores one.
	 */
	@Nullable
	protected app.dashboard.LoyaltyInfoCardViewModel mViewModel;
}
