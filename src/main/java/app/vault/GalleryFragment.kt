/*
 * Shows a scrolling item list backed by the view model's adapter and can host an options panel
 * child fragment. The flag given to newInstance travels in the arguments and is read back in
 * onCreate. It then decides, in onCreateView, whether the panel frame wraps its content and, in
 * onResume, whether the panel is added. A layout listener on the panel frame keeps a spacer of the
 * same height at the top of the button row. When that height changes, it shifts the scroll
 * position using the offset recorded by the scroll listener. View model observers are registered
 * only between onResume and onPause.
 */
package app.vault

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import app.listener.OptionsPanelFragment
import app.ui.binding.FragmentVaultGalleryBinding
import app.ui.style.ColorUtils
import com.garmin.android.lib.base.FragmentTransactionUtils

class GalleryFragment : BaseCleanupFragment() {
    companion object {
        private val TAG = GalleryFragment::class.java.getSimpleName()
        /**
         * The flag goes into the arguments bundle so it survives fragment recreation, and onCreate
         * reads it back with a default of true.
         */
        fun newInstance(showOptionsPanel: Boolean): GalleryFragment {
            val fragment = GalleryFragment()
            val args = Bundle(1)
            args.putBoolean("show_options_panel", showOptionsPanel)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Holds the spacer most recently inserted into the button row. It is null until the first
     * layout pass of each new view hierarchy.
     */
    private var spacerView: View? = null
    /**
     * Holds the latest vertical offset reported by the scroll view, which is the base for the
     * compensating scroll when the spacer height changes.
     */
    private var scrollY = 0
    private var showOptionsPanel = true

    private val viewModel: VaultGalleryViewModel by viewModels()

    /**
     * The spacer is inserted at index 0 so it sits above the row's other children, and only its
     * height matters, so the width is 0. The field is updated so later layout passes compare
     * against and replace this exact view.
     */
    private fun addSpacer(aContext: Context, aHeight: Int, aSpacerContainer: LinearLayout) {
        val spacerView = View(aContext)
        spacerView.setLayoutParams(ViewGroup.LayoutParams(0, aHeight))
        aSpacerContainer.addView(spacerView, 0)

        this.spacerView = spacerView
    }

    private fun addOptionsPanel() {
        val optionsPanel = OptionsPanelFragment.newInstance("vault_overview_options")
        FragmentTransactionUtils.addFragment(
            getChildFragmentManager(),
            R.id.options_panel_frame,
            optionsPanel,
            false,
            "gallery_options_panel_fragment"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = getArguments()

        if (args != null) {
            showOptionsPanel = args.getBoolean("show_options_panel", true)
        }
    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View? {
        // Clears any spacer left from a previous view so the first layout pass of this hierarchy
        // inserts a fresh one into the new button row.
        spacerView = null
        val binding = FragmentVaultGalleryBinding.inflate(aInflater, aContainer, false)
        binding.setLifecycleOwner(getViewLifecycleOwner())
        binding.setListModel(viewModel)
        binding.setItemModel(viewModel.getCard())

        binding.itemList.setAdapter(viewModel.getAdapter())

        binding.scrollView.setScrollbarColor(
            ColorUtils.toArgb(
                viewModel.getScrollbarColor()
            )
        )
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            this@GalleryFragment.scrollY = scrollY
        })

        // Let the options panel frame size itself to its content
        if (showOptionsPanel) {
            val frame = binding.panelFrame
            val params = frame.getLayoutParams()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            frame.setLayoutParams(params)
        }

        // Keep a spacer as tall as the panel frame at the top of the page,
        // scrolling to compensate when its height changes
        binding.panelFrame.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // Runs on every layout of the frame. For example, a spacer of 120 with the frame grown
            // to 180 gives a heightChange of 60, so with scrollY 300 the view scrolls to 360. A
            // shrinking frame gives a negative change and scrolls up.
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The context is null once the fragment is detached, and the spacer is left alone
                // then.
                val context = getContext()
                if (context != null) {
                    if (spacerView == null) {
                        addSpacer(context, binding.panelFrame.getHeight(), binding.buttonRow)
                    } else if (spacerView!!.layoutParams.height != binding.panelFrame.height) {
                        val heightChange =
                            binding.panelFrame.height - spacerView!!.layoutParams.height
                        binding.buttonRow.removeView(spacerView)
                        addSpacer(
                            context,
                            binding.panelFrame.getHeight(),
                            binding.buttonRow
                        )
                        binding.scrollView.scrollTo(0, heightChange + scrollY)
                    }
                }
            }
        })

        return binding.getRoot()
    }

    /**
     * Registration is paired with onResume so the view model only notifies while this fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()

        viewModel.unregisterObserver()
    }

    override fun onResume() {
        super.onResume()

        if (showOptionsPanel) {
            addOptionsPanel()
        }

        viewModel.registerObserver()
    }

    /**
     * Releases view model resources when the base fragment asks for cleanup.
     */
    override fun onCleanUp() {
        viewModel.cleanUp()
    }
}
