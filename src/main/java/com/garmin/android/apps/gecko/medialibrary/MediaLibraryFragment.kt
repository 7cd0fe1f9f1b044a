/*
 * Runs a media library screen: it binds two grid lists and an options panel to a
 * MediaLibraryViewModel and a CameraConnectionStatusViewModel. It turns the view model's callbacks
 * into activity launches, a filter popup or a permission request. onCreateView builds the binding,
 * wires the adapters, registers this fragment as the view model's listener and installs scroll and
 * layout listeners; onDestroyView undoes each of these steps. The binding and the left-panel
 * spacer are held only through weak references, so every use checks for null. Both view models are
 * active only between onResume and onPause.
 */
package com.garmin.android.apps.gecko.medialibrary

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.external.BaseCleanupFragment
import app.listener.OptionsPanelFragment
import app.aldatro.CameraConnectionStatusViewModel
import app.popup.PlaceEntry
import app.startup.EnableSystemAccessContract
import app.startup.DrawableUtilsKt
import app.ui.binding.MediaLibraryBinding
import app.ui.style.ColorUtils
import com.garmin.android.apps.app.vm.MediaLibraryFilterMenuViewState
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.gecko.media.PhotoEditActivity
import com.garmin.android.apps.gecko.media.VideoEditActivity
import com.garmin.android.apps.gecko.onboarding.EnableSystemAccessActivity
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.network.ForgottenNetworkNotifier
import com.garmin.android.lib.userinterface.VMCommandIntf
import java.lang.ref.WeakReference

class MediaLibraryFragment : BaseCleanupFragment(), MediaLibraryViewModel.ViewListener, MediaLibraryViewModel.FilterListener, ReviewFootageActivity.BackNavigable, PlaceEntry.Listener  {
    companion object {
        fun newInstance(): MediaLibraryFragment {
            return MediaLibraryFragment()
        }
    }

    /**
     * Starts empty, so any callback that runs before onCreateView, or after the binding is
     * collected, skips its view work.
     */
    private var bindingRef = WeakReference<MediaLibraryBinding?>(null)
    /**
     * Null means no spacer exists yet, and onLayoutChanged then adds one without adjusting the
     * scroll.
     */
    private var spacerView = WeakReference<View?>(null)
    /**
     * At most one popup is kept here; applyFilterMenuState dismisses it before it creates the next
     * one.
     */
    private var filterPopup: PlaceEntry? = null

    private val mediaLibraryViewModel: MediaLibraryViewModel by viewModels()
    private val footageViewModel: CameraConnectionStatusViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; the granted flag is handed to the view model.
     */
    private val permissionLauncher = registerForActivityResult(EnableSystemAccessContract()) {
        granted -> handlePermissionResult(granted)
    }

    private fun handlePermissionResult(granted: Boolean) {
        mediaLibraryViewModel.onWiFiPermissionResult(granted)
    }

    /**
     * The last vertical offset reported by the scroll view, used to shift the scroll when the
     * spacer height changes.
     */
    private var scrollY: Int = 0

    /**
     * Kept in a field so that onDestroyView can remove the same listener instance it added.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            onLayoutChanged(
                v,
                left,
                top,
                right,
                bottom,
                oldLeft,
                oldTop,
                oldRight,
                oldBottom
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = MediaLibraryBinding.inflate(inflater, container, false)

        binding.setLibraryItem(mediaLibraryViewModel)
        binding.setDetail(footageViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        val trackList = binding.trackList
        val albumList = binding.albumList
        // Both grids share one resource-defined column count.
        val columns = getResources().getInteger(R.integer.review_footage_menu_column_count);
        trackList.layoutManager = NoScrollGridManager(activity, columns)
        albumList.layoutManager = NoScrollGridManager(activity, columns)
        trackList.adapter = mediaLibraryViewModel.group0Adapter
        albumList.adapter = mediaLibraryViewModel.group1Adapter

        bindingRef = WeakReference(binding)


        // Once loaded emits true, the hosting activity is finished.
        mediaLibraryViewModel.loaded.observe(
            viewLifecycleOwner,
            Observer { aBoolean ->
                if (aBoolean == true) {
                    activity?.finish()
                }
            })

        mediaLibraryViewModel.libraryEnabled.observe(
            viewLifecycleOwner,
            Observer { enabled ->
            })

        // These are cleared in onDestroyView, so the view model never calls back into a destroyed
        // view.
        mediaLibraryViewModel.viewListener = this
        mediaLibraryViewModel.filterListener = this

        addOptionsFragment()

        binding.scrollView.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int -> updateScrollY(v, scrollX, scrollY, oldScrollX, oldScrollY) }

        binding.contentFrame.addOnLayoutChangeListener(layoutChangeListener)

        return binding.root
    }

    private fun updateScrollY(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        this.scrollY = scrollY
    }


    private fun addOptionsFragment() {
        // Reuses a fragment already registered under the tag, for example one the child manager
        // restored, and creates a new one only when none is found.
        val fragment: Fragment = childFragmentManager.findFragmentByTag(
            "media_library_options"
        ) ?: OptionsPanelFragment.newInstance("media_library_options")

        FragmentTransactionUtils.addFragment(
            childFragmentManager,
            R.id.reviewFootageFragmentContainer,
            fragment,
            false,
            "media_library_options"
        )
    }

    /**
     * Keeps a spacer at the top of leftPanel exactly as tall as contentFrame, and ignores the
     * passed coordinates. Example: the spacer is 400 tall, the frame grows to 520 and scrollY is
     * 300, so diffY is 120, the spacer is rebuilt at 520 and the view scrolls to 420, leaving the
     * visible content where it was.
     */
    private fun onLayoutChanged(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val binding = bindingRef.get()
        val context = context
        if (context != null && binding != null) {
            val leftContainer = binding.leftPanel
            val newHeight = binding.contentFrame.height
            var spacer = spacerView.get()
            if (spacer == null) {
                addSpacerView(context, newHeight, leftContainer)
            } else {
                // Match the size of the frame height
                val lp = spacer.layoutParams
                val diffY = newHeight - lp.height
                if (diffY != 0) {
                    // The spacer is replaced rather than resized, and the weak reference then
                    // points at the new view.
                    leftContainer.removeView(spacer)
                    addSpacerView(context, newHeight, leftContainer)
                    val targetY = scrollY + diffY
                    binding.scrollView.scrollTo(0, targetY)
                }
            }
        }
    }

    private fun addSpacerView(
        context: Context,
        newHeight: Int,
        leftContainer: LinearLayout
    ) {
        val spacer = View(context)
        // Width 0, because only the height matters for the offset.
        val layoutParams = ViewGroup.LayoutParams(0, newHeight)
        spacer.layoutParams = layoutParams
        // Index 0 puts the spacer above the panel's other children.
        leftContainer.addView(spacer, 0)
        spacerView = WeakReference(spacer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapters and layout managers so the recycler views drop the view model's
        // adapters, which outlive this view.
        bindingRef.get()?.let {
            it.trackList.adapter = null
            it.trackList.layoutManager = null
            it.albumList.adapter = null
            it.albumList.layoutManager = null
            it.contentFrame.removeOnLayoutChangeListener(layoutChangeListener)
            it.contentFrame.removeAllViews()
            it.leftPanel.removeAllViews()
            it.setLibraryItem(null)
        }
        mediaLibraryViewModel.viewListener = null
        mediaLibraryViewModel.filterListener = null
        // Reset so that the next view starts by creating a fresh spacer.
        spacerView = WeakReference(null)
    }

    override fun onPause() {
        mediaLibraryViewModel.deactivate(false)
        footageViewModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        mediaLibraryViewModel.activate()
        footageViewModel.activate()

        val scrollbarColor = mediaLibraryViewModel.scrollbarColor
        // The view model's color is converted to an ARGB int on every resume; this is skipped when
        // no binding exists.
        bindingRef.get()?.scrollView?.setScrollbarColor(ColorUtils.toArgb(scrollbarColor))

        super.onResume()
    }

    /**
     * Runs the current androidBackClicked value only when it is a VMCommandIntf; a null or any
     * other value does nothing.
     */
    fun runPendingCommand() {
        (mediaLibraryViewModel.androidBackClicked.value as? VMCommandIntf)?.execute()
    }

    override fun onRefreshRequested() {
        requireActivity().startActivity(Intent(activity, PhotoEditActivity::class.java))
    }

    override fun onDismissRequested() {
        val context = requireActivity()
        // Starts the activity with a scene transition built from the host activity.
        startActivity(
            EnableSystemAccessActivity.buildIntent(context, false, true, true, false),
            ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle()
        )
    }

    override fun onScrollToTop() {
        val intent = Intent(activity, VideoEditActivity::class.java)
        // Launches the editor with this extra explicitly set to false.
        intent.putExtra("needs_wifi_management_extra_key", false)
        requireActivity().startActivity(intent)
    }

    override fun applyFilterMenuState(viewState: MediaLibraryFilterMenuViewState) {
        // Dismisses the previous popup so that only one menu is shown.
        if (filterPopup != null) {
            filterPopup!!.dismiss()
            filterPopup = null
        }
        val context = context
        val binding = bindingRef.get()
        if (context != null && binding != null) {

            // This fragment is the popup's listener, so selections come back through
            // onFilterItemSelected and onSortItemSelected; the popup drops down from nextButton.
            filterPopup = PlaceEntry.create(context, viewState.menuItems, this)
            PopupWindowCompat.showAsDropDown(filterPopup!!, binding.nextButton, 0, 0, Gravity.CENTER)
        }
    }

    override fun showFilterMenu(viewState: MediaLibraryFilterMenuViewState) {
        // Only refreshes a popup that is already open; when none exists this does nothing.
        filterPopup?.updateMenuItems(viewState.menuItems)
    }

    override fun onCleanUp() {
        mediaLibraryViewModel.cleanUp()

        // The footage view model is prepared only after the library view model has been cleaned
        // up.
        footageViewModel.prepare()
    }

    override fun onWiFiConnectionChanged(ssid: String?, deviceName: String?) {
        ForgottenNetworkNotifier.forgetNetworkAndOpenSettings(
            ssid,
            deviceName
        )
    }

    override fun onFilterItemSelected(id: Int) {
        mediaLibraryViewModel.onFilterItemClicked(id)
    }

    override fun onSortItemSelected(id: Int) {
        // Sort selections go to the same view model method as filter selections, with the id
        // unchanged.
        mediaLibraryViewModel.onFilterItemClicked(id)
    }

    override fun onBackPressed() {
        // The launcher's result arrives in handlePermissionResult and is forwarded to
        // onWiFiPermissionResult.
        DrawableUtilsKt.launchDefault(permissionLauncher)
    }

    class NoScrollGridManager(
        context: Context?,
        spanCount: Int
    ) : GridLayoutManager(context, spanCount) {
        /**
         * Returning false stops each grid from scrolling by itself, so all scrolling goes through
         * the enclosing scrollView.
         */
        override fun canScrollVertically(): Boolean = false
    }
}
