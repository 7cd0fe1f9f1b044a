/*
 * Holds the integer ids that binding classes pass to setVariable and notifyPropertyChanged to name
 * a variable or property. The ids from 28 to 218 are fixed numbers. The names from 219 onward are
 * numbered one after another in alphabetical order. actionHandler and listener share 28, so either
 * name selects the same variable.
 */
package app.ui.binding;

/**
 * Ids of the bindable variables and properties, the same in every module: the ids that the
 * binding classes use as numbers (28 listener, 90 command, 141 itemModel, 178 vm, 216 viewModel,
 * 218 model) keep their values; the names that appear only by name follow them.
 */
public class BR {
  /**
   * 0 stands for all properties at once: a change reported with this id is treated by data binding
   * as a change to every bindable value.
   */
  public static final int _all = 0;
  public static final int actionHandler = 28;
  public static final int listener = 28;
  public static final int command = 90;
  public static final int itemModel = 141;
  public static final int vm = 178;
  public static final int viewModel = 216;
  public static final int model = 218;
  /**
   * From here the ids rise by one per name in alphabetical order. A name inserted in this run
   * shifts every later id, and code that writes these ids as literal numbers would then no longer
   * match.
   */
  public static final int actionButton = 219;
  public static final int actionButtonVisibility = 220;
  public static final int arrowIcon = 221;
  public static final int arrowIconVisibility = 222;
  public static final int badgeIconVisibility = 223;
  public static final int bottomContainerVisibility = 224;
  public static final int button = 225;
  public static final int checkBoxVisibility = 226;
  public static final int contentVisibility = 227;
  public static final int dividerView = 228;
  public static final int dualViewModel = 229;
  public static final int endDrawable = 230;
  public static final int leftIcon = 231;
  public static final int leftIconVisibility = 232;
  public static final int leftPanelVisibility = 233;
  public static final int navBarViewModel = 234;
  public static final int option = 235;
  public static final int overlayIconVisibility = 236;
  public static final int progress = 237;
  public static final int progressBar = 238;
  public static final int progressHandler = 239;
  public static final int progressShown = 240;
  public static final int rightIcon = 241;
  public static final int rightIconVisibility = 242;
  public static final int rowEnabled = 243;
  public static final int secondaryActionVisibility = 244;
  public static final int secondaryButton = 245;
  public static final int secondaryCheckBoxVisibility = 246;
  public static final int sectionBackground = 247;
  public static final int sectionTitle = 248;
  public static final int seekBarChangeListener = 249;
  public static final int seekHandler = 250;
  public static final int selected = 251;
  public static final int slider = 252;
  public static final int sliderMax = 253;
  public static final int sliderProgress = 254;
  public static final int startDrawable = 255;
  public static final int statusDrawable = 256;
  public static final int subtitleLabel = 257;
  public static final int titleLabel = 258;
  public static final int toggleButton = 259;
  public static final int topContainerShown = 260;
  public static final int trailingIcon = 261;
  public static final int trailingIconVisibility = 262;
  public static final int unselectedStatusDrawable = 263;
  public static final int valueLabel = 264;
  /**
   * 265 is the highest id, so the next name added after view would take 266.
   */
  public static final int view = 265;
}
