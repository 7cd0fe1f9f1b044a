/*
 * Abstract data binding base for a layout with a guideline, a back button, six fragment container
 * slots and a footer row, bound to a troubleshooter view model. The constructor only passes the
 * root and the local field count to ViewDataBinding and keeps each view reference. Storing the
 * view model and rebinding are left to the concrete subclass's setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPagerBinding extends ViewDataBinding {
	@NonNull
	public final androidx.constraintlayout.widget.Guideline guideline;
	@NonNull
	public final android.widget.ImageButton backButton;
	@NonNull
	public final androidx.fragment.app.FragmentContainerView fragmentContainer1;
	@NonNull
	public final androidx.fragment.app.FragmentContainerView fragmentContainer2;
	@NonNull
	public final androidx.fragment.app.FragmentContainerView fragmentContainer3;
	@NonNull
	public final androidx.fragment.app.FragmentContainerView fragmentContainer4;
	@NonNull
	public final androidx.fragment.app.FragmentContainerView fragmentContainer5;
	@NonNull
	public final androidx.fragment.app.FragmentContainerView fragmentContainer6;
	@NonNull
	public final android.widget.LinearLayout footer;
	/**
	 * Each view argument must be the instance in the inflated layout, because the public final
	 * fields are set only here and never reassigned; _localFieldCount sizes the base class's table
	 * of observed fields.
	 */
	protected FragmentPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.constraintlayout.widget.Guideline guideline
		, android.widget.ImageButton backButton
		, androidx.fragment.app.FragmentContainerView fragmentContainer1
		, androidx.fragment.app.FragmentContainerView fragmentContainer2
		, androidx.fragment.app.FragmentContainerView fragmentContainer3
		, androidx.fragment.app.FragmentContainerView fragmentContainer4
		, androidx.fragment.app.FragmentContainerView fragmentContainer5
		, androidx.fragment.app.FragmentContainerView fragmentContainer6
		, android.widget.LinearLayout footer
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.guideline = guideline;
		this.backButton = backButton;
		this.fragmentContainer1 = fragmentContainer1;
		this.fragmentContainer2 = fragmentContainer2;
		this.fragmentContainer3 = fragmentContainer3;
		this.fragmentContainer4 = fragmentContainer4;
		this.fragmentContainer5 = fragmentContainer5;
		this.fragmentContainer6 = fragmentContainer6;
		this.footer = footer;
	}

	public abstract void setViewModel(@Nullable app.trouble.TroubleshooterViewModel ViewModel);

	/**
	 * Protected holder for the view model; it stays null until a subclass stores one, and the
	 * annotation allows null.
	 */
	@Nullable
	protected app.trouble.TroubleshooterViewModel mViewModel;
}
