/*
 * Abstract data binding for the video edit player overlay layout, which holds a NativeView inside
 * a root ConstraintLayout. It declares no variables, so binding it only gives typed access to
 * those two views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.R;

public abstract class NativeViewBinding extends ViewDataBinding {
	@NonNull
	public final com.garmin.android.lib.graphics.NativeView nativeView;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	protected NativeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.garmin.android.lib.graphics.NativeView nativeView
		, androidx.constraintlayout.widget.ConstraintLayout rootLayout
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.nativeView = nativeView;
		this.rootLayout = rootLayout;
	}

	public static NativeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		androidx.databinding.DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}
	public static NativeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The parent and the attachToRoot flag go straight to inflateInternal. With true the
		// inflated root is added to root at once, and with a non-null root its layout params come
		// from that parent even when it is not attached.
		return (NativeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_edit_player_overlay, root, attachToRoot, component);
	}


}
