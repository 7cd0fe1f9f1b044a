/*
 * Base for a generated binding whose layout holds only a Space: the subclass passes the Space to
 * the constructor, keeps the model in mViewModel through setViewModel, and owns all rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import app.trouble.TroubleshooterViewModel;

/**
 * Binding for a layout that holds a single Space, driven by a TroubleshooterViewModel.
 */
public abstract class FragmentTroubleshooterBluetoothBinding extends ViewDataBinding {
   protected TroubleshooterViewModel mViewModel;
   public final Space spacer;

   protected FragmentTroubleshooterBluetoothBinding(Object bindingComponent, View root, int localFieldCount, Space spacer) {
      super(bindingComponent, root, localFieldCount);
      this.spacer = spacer;
   }

   public abstract void setViewModel(TroubleshooterViewModel viewModel);
}
