/*
 * Binds one checkable route row. bind sets the label and checked state and sends checkbox changes
 * to a listener. A tap anywhere on the row flips the checkbox, which fires that same listener with
 * the new state.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckableItemBinding;

public final class AudioRouteViewHolder extends RecyclerView.ViewHolder {

    private final CheckableItemBinding binding;

    public AudioRouteViewHolder(CheckableItemBinding mBinding) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        this.binding = mBinding;
    }

    public final void bind(String aRouteName, boolean aChecked, Function1 aOnCheckChangeListener) {
        Intrinsics.checkNotNullParameter(aRouteName, "aRouteName");
        Intrinsics.checkNotNullParameter(aOnCheckChangeListener, "onCheckChangeListener");
        binding.label.setText(aRouteName);
        // Clearing the old listener first stops setChecked below from firing the listener a
        // recycled row got on an earlier bind.
        binding.checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
        binding.checkBox.setChecked(aChecked);
        binding.checkBox.setOnCheckedChangeListener(
                (button, isChecked) -> notifyCheckChanged(aOnCheckChangeListener, button, isChecked));
        // A row tap only flips the checkbox; the reporting happens in the checkbox listener.
        binding.rootLayout.setOnClickListener(view -> toggleRouteChecked(this, view));
    }

    private static final void toggleRouteChecked(AudioRouteViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        CompoundButton checkBox = holder.binding.checkBox;
        // Toggling in code still fires the checked-change listener set in bind.
        checkBox.setChecked(checkBox.isChecked() ? false : true);
    }

    private static final void notifyCheckChanged(Function1 listener, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(listener, "$onCheckChangeListener");
        listener.invoke(isChecked);
    }

}
