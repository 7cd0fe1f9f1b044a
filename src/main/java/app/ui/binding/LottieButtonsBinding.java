/*
 * Abstract data binding for the onboarding tutorial layout, which pairs a Lottie animation view
 * with four buttons laid out against a constraint barrier. The static inflate methods inflate
 * R.layout.fragment_onboarding_tutorial through ViewDataBinding.inflateInternal with no parent, so
 * the caller must attach the returned root itself. The tutorial view model is stored by subclasses
 * and read back through getViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.R;

public abstract class LottieButtonsBinding extends ViewDataBinding {
	@NonNull
	public final com.airbnb.lottie.LottieAnimationView lottieView;
	@NonNull
	public final androidx.constraintlayout.widget.Barrier barrier;
	@NonNull
	public final android.widget.ImageButton firstButton;
	@NonNull
	public final android.widget.Button secondButton;
	@NonNull
	public final android.widget.ImageButton thirdButton;
	@NonNull
	public final android.widget.Button fourthButton;
	/**
	 * The constructor keeps the six view references once; the base constructor records the root
	 * and the number of observed local fields.
	 */
	protected LottieButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.airbnb.lottie.LottieAnimationView lottieView
		, androidx.constraintlayout.widget.Barrier barrier
		, android.widget.ImageButton firstButton
		, android.widget.Button secondButton
		, android.widget.ImageButton thirdButton
		, android.widget.Button fourthButton
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lottieView = lottieView;
		this.barrier = barrier;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
	}

	public static LottieButtonsBinding inflate(@NonNull LayoutInflater inflater) {
		androidx.databinding.DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}
	public static LottieButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent and attachToRoot false, no parent layout params are applied to the
		// root. The cast holds only while this layout id inflates to a LottieButtonsBinding.
		return (LottieButtonsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_tutorial, null, false, component);
	}

	public abstract void setViewModel(@Nullable app.onboarding.OnboardingTutorialViewModel ViewModel);

	@Nullable
	protected app.onboarding.OnboardingTutorialViewModel viewModel;

	/**
	 * Returns the protected viewModel field as is, so the value is null until a subclass has
	 * assigned it.
	 */
	@Nullable
	public app.onboarding.OnboardingTutorialViewModel getViewModel() {
		return viewModel;
	}
}
