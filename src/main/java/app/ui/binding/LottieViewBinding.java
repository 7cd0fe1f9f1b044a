/*
 * Abstract data binding for a layout with a single Lottie animation view, bound to a
 * troubleshooter attachment view model that is passed in as the State variable and stored by
 * concrete subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LottieViewBinding extends ViewDataBinding {
	@NonNull
	public final com.airbnb.lottie.LottieAnimationView lottieView;
	protected LottieViewBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.airbnb.lottie.LottieAnimationView lottieView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lottieView = lottieView;
	}

	public abstract void setState(@Nullable app.trouble.TroubleshooterAttachmentViewModel State);

	@Nullable
	protected app.trouble.TroubleshooterAttachmentViewModel mState;
}
