/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root, four
 * Guidelines, a FlexboxLayout and a LinearLayout footer. The static inflate methods build an
 * instance through the data binding library, and the constructor only stores each view passed to
 * it, so every field stays fixed once set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final FlexboxLayout tagFlow;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final LinearLayout footerPanel;

  /**
   * Receives views already taken from the inflated hierarchy; the first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected FlexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline startGuideline, FlexboxLayout tagFlow,
      Guideline topGuideline, Guideline middleGuideline, Guideline bottomGuideline,
      LinearLayout footerPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.tagFlow = tagFlow;
    this.topGuideline = topGuideline;
    this.middleGuideline = middleGuideline;
    this.bottomGuideline = bottomGuideline;
    this.footerPanel = footerPanel;
  }

  @NonNull
  public static FlexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FlexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id into root, attaching it only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<FlexLayoutBinding>inflateInternal(inflater, 2131493011,
      root, attachToRoot, component);
  }
}
