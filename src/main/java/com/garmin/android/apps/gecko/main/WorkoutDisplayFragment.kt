/*
 * Shows workout pages in a ViewPager2 with tabs, driven by a view model built on the controller
 * singleton. Each non-null dynamicLabels list replaces the pager adapter with one page per label
 * and attaches the tabs to the pager. User page changes go to the view model's userScrolledCommand
 * in two ways. A tab ACTION_DOWN is reported at once. A page selection within 150 ms of a
 * cancelled tab touch is reported from the page change callback. refreshPager, called by the
 * hosting activity, refreshes the view model and moves the pager to the view model's index when
 * the two differ.
 */
package com.garmin.android.apps.gecko.main

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmin.android.apps.app.WorkoutDisplayViewControllerIntf
import com.garmin.android.lib.userinterface.VMInt32CommandIntf
import com.google.android.material.tabs.TabLayoutMediator
import app.external.WorkoutPagerAdapter
import app.external.WorkoutStateViewModel
import app.ui.binding.ViewPagerScreenBinding

class WorkoutDisplayFragment : Fragment() {

    //region Variables

    private var lastTouchEvent: MotionEvent? = null
    /**
     * Assigned in onCreateView, so dispatchTabTouch and refreshPager need the view to have been
     * created first.
     */
    private lateinit var mVM: WorkoutStateViewModel
    private lateinit var mBinding: ViewPagerScreenBinding

    //endregion

    //region Fragment Lifecycle Methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The !! throws NullPointerException when the controller singleton is null.
        mVM = WorkoutStateViewModel(WorkoutDisplayViewControllerIntf.getSingleton()!!)
        // inflate
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout_display, container, false)
        mBinding.apply {
            setTabModel(this@WorkoutDisplayFragment.mVM)
            lifecycleOwner = viewLifecycleOwner
        }
        // Observes the fragment's lifecycle, not the view lifecycle, so the view model gets
        // fragment lifecycle events.
        lifecycle.addObserver(mVM)
        // add observers
        mVM.dynamicLabels.observe(viewLifecycleOwner) {
            // Null emissions are ignored; a list of three labels yields an adapter with three
            // pages.
            it?.let { fields ->
                mBinding.pager.adapter = WorkoutPagerAdapter(fields.size, this)
                // The empty configure lambda sets no tab text or icon here; attach creates one tab
                // per adapter page.
                TabLayoutMediator(mBinding.tabLayout, mBinding.pager) { _, _ ->
                }.attach()
            }
        }
        // add callback
        mBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // a page change shortly after a cancelled touch counts as a user scroll
                lastTouchEvent?.let {
                    // eventTime is on the uptimeMillis base. A cancel at 1000 ms followed by a
                    // selection at 1100 ms gives 100 < 150, so it is reported. A selection at 1200
                    // ms gives 200 and is not reported.
                    if (SystemClock.uptimeMillis() - it.eventTime < PAGER_TOUCH_THRESHOLD_MS) {
                        (mVM.userScrolledCommand.value as VMInt32CommandIntf?)?.execute(position)
                    }
                    // Cleared whether or not the selection was reported, so one cancelled touch
                    // counts toward at most one page selection.
                    lastTouchEvent = null
                }
            }
        })
        return mBinding.root
    }

    //endregion

    //region Event Methods

    fun dispatchTabTouch(tabIndex: Int, event: MotionEvent) {
        // Only ACTION_DOWN and ACTION_CANCEL are handled; other actions such as ACTION_MOVE and
        // ACTION_UP are ignored.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                (mVM.userScrolledCommand.value as VMInt32CommandIntf?)?.execute(tabIndex)
            }
            MotionEvent.ACTION_CANCEL -> {
                // remember the cancelled touch so the following page change is reported
                lastTouchEvent = event
            }
        }
    }

    //endregion

    fun refreshPager() {
        // Runs before the index comparison, so the check uses the refreshed dynamicLabelIndex.
        mVM.refresh()
        // sync position if needed
        if (mBinding.pager.currentItem != mVM.dynamicLabelIndex) {
            // A zero delay still queues the sync on the view's message queue, so it runs after the
            // current work, not immediately.
            mBinding.pager.postDelayed({ syncPagerPosition() }, 0L)
        }
    }

    private fun syncPagerPosition() {
        mBinding.pager.setCurrentItem(mVM.dynamicLabelIndex)
        // notifyChange makes the binding re-evaluate all its expressions, so views bound to the
        // view model show the new state.
        mBinding.notifyChange()
    }

    /**
     * Named companion, reached from the activity as WorkoutDisplayFragment.FACTORY.newInstance().
     */
    companion object FACTORY {

        private const val PAGER_TOUCH_THRESHOLD_MS = 150L

        fun newInstance(): WorkoutDisplayFragment {
            // The arguments bundle is empty; the fragment takes its state from the view model, not
            // from arguments.
            val bundle = Bundle()
            val fragment = WorkoutDisplayFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
