/*
 * Links this module's data binding layouts to their generated binding classes for the androidx
 * data binding framework. Layout resource ids from BindingIds are first turned into local
 * constants 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's
 * tag against the expected "layout/<name>_0" string and builds the matching binding. getLayoutId
 * does the reverse lookup from tag to resource id, and convertBrIdToString turns BR variable ids
 * into their names. The two inner lookup classes are filled in static initializers and only read
 * afterwards.
 */
package com.garmin.android.lib.userinterface;

import app.binding.DropDownNavBarBinding;
import app.binding.NavigationBarOptionBindingImpl;
import app.binding.DualViewBindingImpl;
import app.binding.ItemSettingsBinding;
import app.binding.LabelFrameBindingImpl;
import app.binding.SettingsSpacingItemBinding;
import app.binding.SettingsZeroHeightSectionItemBinding;
import app.binding.IconTextButtonBinding;
import app.binding.DualProgressBinding;
import app.binding.SeekProgressBinding;
import app.binding.SingleViewBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the layout is not handled here.
   */
  private static final int LAYOUT_AUTOSIZEBUTTON = 1;

  private static final int LAYOUT_BIDIRECTIONALPROGRESSBAR = 2;

  private static final int LAYOUT_BIDIRECTIONALSEEKBAR = 3;

  private static final int LAYOUT_DROPDOWNNAVBAR = 4;

  private static final int LAYOUT_DROPDOWNNAVBAROPTION = 5;

  private static final int LAYOUT_GRADIENTPROGRESSBAR = 6;

  private static final int LAYOUT_LISTITEMDIVIDER = 7;

  private static final int LAYOUT_SETTINGSROWITEM = 8;

  private static final int LAYOUT_SETTINGSSECTIONITEM = 9;

  private static final int LAYOUT_SETTINGSSPACINGITEM = 10;

  private static final int LAYOUT_SETTINGSZEROHEIGHTSECTIONITEM = 11;

  /**
   * Sized for the eleven layouts added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.auto_size_button, LAYOUT_AUTOSIZEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.bi_directional_progress_bar, LAYOUT_BIDIRECTIONALPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.bi_directional_seek_bar, LAYOUT_BIDIRECTIONALSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.drop_down_nav_bar, LAYOUT_DROPDOWNNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.drop_down_nav_bar_option, LAYOUT_DROPDOWNNAVBAROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.gradient_progress_bar, LAYOUT_GRADIENTPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.list_item_divider, LAYOUT_LISTITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.settings_row_item, LAYOUT_SETTINGSROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.settings_section_item, LAYOUT_SETTINGSSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.settings_spacing_item, LAYOUT_SETTINGSSPACINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.settings_zero_height_section_item, LAYOUT_SETTINGSZEROHEIGHTSECTIONITEM);
  }

  /**
   * Lists the mappers of three other modules, so that the framework can also resolve layouts and
   * BR ids this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmin.android.lib.binding.DataBinderMapperImpl());
    result.add(new com.github.tomeees.scrollpicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It returns null for layouts outside this module and
   * throws when the tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view, int layoutId) {
    // Unknown layout ids yield 0 here, which skips the whole block and reaches the final return of
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Generated layouts carry a tag on their root, and a view without one cannot be matched to a
      // binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with the same "layout/<name>_0" string that
      // InnerLayoutIdLookup maps, so a tag from another layout variant fails the check.
      switch(localizedLayoutId) {
        case  LAYOUT_AUTOSIZEBUTTON: {
          // For example, layoutId auto_size_button maps to 1, and a root tagged
          // "layout/auto_size_button_0" produces an IconTextButtonBinding; any other tag throws
          // IllegalArgumentException with the received tag in its message.
          if ("layout/auto_size_button_0".equals(tag)) {
            return new IconTextButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_size_button is invalid. Received: " + tag);
        }
        case  LAYOUT_BIDIRECTIONALPROGRESSBAR: {
          if ("layout/bi_directional_progress_bar_0".equals(tag)) {
            return new DualProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bi_directional_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_BIDIRECTIONALSEEKBAR: {
          if ("layout/bi_directional_seek_bar_0".equals(tag)) {
            return new SeekProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bi_directional_seek_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DROPDOWNNAVBAR: {
          if ("layout/drop_down_nav_bar_0".equals(tag)) {
            return new DropDownNavBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for drop_down_nav_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DROPDOWNNAVBAROPTION: {
          if ("layout/drop_down_nav_bar_option_0".equals(tag)) {
            return new NavigationBarOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drop_down_nav_bar_option is invalid. Received: " + tag);
        }
        case  LAYOUT_GRADIENTPROGRESSBAR: {
          if ("layout/gradient_progress_bar_0".equals(tag)) {
            return new DualViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gradient_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDIVIDER: {
          if ("layout/list_item_divider_0".equals(tag)) {
            return new SingleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSROWITEM: {
          if ("layout/settings_row_item_0".equals(tag)) {
            return new ItemSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSECTIONITEM: {
          if ("layout/settings_section_item_0".equals(tag)) {
            return new LabelFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSPACINGITEM: {
          if ("layout/settings_spacing_item_0".equals(tag)) {
            return new SettingsSpacingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_spacing_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSZEROHEIGHTSECTIONITEM: {
          if ("layout/settings_zero_height_section_item_0".equals(tag)) {
            return new SettingsZeroHeightSectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_zero_height_section_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that map to 0, meaning layouts this class does not own.
    return null;
  }

  /**
   * Variant for layouts whose binding starts from several root views; only views[0] is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so the call returns null before
    // looking at the layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not registered in this module get null, the same as in the single-view variant.
    if(localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    // Even for a known layout, a missing tag on the first view throws, just as it does for a
    // single root.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // With a tag present, the result is still null, so none of these layouts is built from a view
    // array.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id; a null tag or an unknown tag
   * both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A HashMap miss gives null, which is turned into 0 below rather than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, or null when the id is not registered, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder whose static initializer runs on first use of sKeys, so the table is built only
   * when a BR name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 matches the twelve BR ids added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionHandler, "actionHandler");
      sKeys.put(BR.command, "command");
      sKeys.put(BR.itemModel, "itemModel");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.button, "button");
      sKeys.put(BR.dualViewModel, "dualViewModel");
      sKeys.put(BR.navBarViewModel, "navBarViewModel");
      sKeys.put(BR.option, "option");
      sKeys.put(BR.progress, "progress");
      sKeys.put(BR.progressHandler, "progressHandler");
      sKeys.put(BR.seekHandler, "seekHandler");
    }
  }

  /**
   * Nested holder that is initialised on first access, mapping each root tag string back to its
   * layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Each key must match the tag string tested in getDataBinder for the same layout, or the
      // forward and reverse lookups would disagree.
      sKeys.put("layout/auto_size_button_0", BindingIds.auto_size_button);
      sKeys.put("layout/bi_directional_progress_bar_0", BindingIds.bi_directional_progress_bar);
      sKeys.put("layout/bi_directional_seek_bar_0", BindingIds.bi_directional_seek_bar);
      sKeys.put("layout/drop_down_nav_bar_0", BindingIds.drop_down_nav_bar);
      sKeys.put("layout/drop_down_nav_bar_option_0", BindingIds.drop_down_nav_bar_option);
      sKeys.put("layout/gradient_progress_bar_0", BindingIds.gradient_progress_bar);
      sKeys.put("layout/list_item_divider_0", BindingIds.list_item_divider);
      sKeys.put("layout/settings_row_item_0", BindingIds.settings_row_item);
      sKeys.put("layout/settings_section_item_0", BindingIds.settings_section_item);
      sKeys.put("layout/settings_spacing_item_0", BindingIds.settings_spacing_item);
      sKeys.put("layout/settings_zero_height_section_item_0", BindingIds.settings_zero_height_section_item);
    }
  }
}
