/*
 * Edits incident messaging contacts on a scrolling screen whose header and two lists are driven by
 * IncidentMessagingContactViewModel. onCreateView inflates the binding and feeds the view model's
 * adapter LiveData into the lists: email items go to itemList and phone number items go to
 * secondaryList. It also subscribes to close and country-picker events, which pop the back stack
 * or push a CountryCodeFragment. The view model is activated in onResume, deactivated in onPause
 * and cleaned up in onCleanUp, while onDestroyView detaches both adapters.
 */
package com.garmin.android.apps.gecko.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.external.BaseCleanupFragment
import app.onboarding.IncidentMessagingContactViewModel
import com.garmin.android.lib.base.BaseAdapter2
import app.ui.binding.ScrollListBinding
import app.ui.style.ColorUtils
import com.garmin.android.apps.gecko.R
import com.garmin.android.lib.base.FragmentTransactionUtils
import java.lang.ref.WeakReference

class IncidentMessagingContactEditFragment : BaseCleanupFragment() {
    private val viewModel: IncidentMessagingContactViewModel by viewModels<IncidentMessagingContactViewModel>()

    /**
     * Held weakly and empty until onCreateView, so onDestroyView can reach the current binding to
     * clear adapters without this field keeping the view alive.
     */
    private var bindingRef = WeakReference<ScrollListBinding?>(null)

    companion object {
        fun newInstance(): IncidentMessagingContactEditFragment {
            return IncidentMessagingContactEditFragment()
        }
    }

    private fun observeCloseEvent() {
        viewModel.callBackEvent.observe(viewLifecycleOwner) { handleCloseEvent(it) }
    }

    private fun observePhoneNumberItems(binding: ScrollListBinding) {
        // Values must be BaseAdapter2 or null, or the cast throws. Despite the method name, this
        // adapter lands in secondaryList.
        viewModel.phoneNumberItems.observe(viewLifecycleOwner) { setCountryAdapter(binding, it as BaseAdapter2?) }
    }

    private fun observeShowCountryPickerEvent() {
        viewModel.showCountryCodeEvent.observe(viewLifecycleOwner) { handleCountryPickerEvent(it) }
    }

    private fun observeEmailAdapter(binding: ScrollListBinding) {
        viewModel.emailItems.observe(viewLifecycleOwner) { setContactAdapter(binding, it as BaseAdapter2?) }
    }

    private fun handleCountryPickerEvent(event: Any?) {
        showCountryCodePicker()
    }

    private fun handleCloseEvent(event: Any?) {
        popBackStack()
    }

    private fun popBackStack() {
        // Uses the host activity's manager, not this fragment's, and does nothing when the
        // fragment is detached and activity is null.
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun showCountryCodePicker() {
        activity?.let {
            // Adds the picker to the activity's frame_container under a fixed tag. Nothing happens
            // when activity is null.
            FragmentTransactionUtils.addFragmentWithCrossAnimation(it.supportFragmentManager, R.id.frame_container, CountryCodeFragment.create(), true, "INCIDENT_MESSAGING_COUNTRY_CODE_FRAGMENT")
        }
    }

    private fun setContactAdapter(binding: ScrollListBinding, adapter: BaseAdapter2?) {
        binding.itemList.setAdapter(adapter)
    }

    private fun setCountryAdapter(binding: ScrollListBinding, adapter: BaseAdapter2?) {
        binding.secondaryList.setAdapter(adapter)
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        val binding = ScrollListBinding.inflate(aInflater, aContainer, false)
        binding.setHeaderBinding(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The scrollbar color is read and converted to ARGB once, at inflation, so later values of
        // scrollbarColor are not applied.
        binding.scrollView.setScrollbarColor(ColorUtils.toArgb(viewModel.scrollbarColor))
        bindingRef = WeakReference(binding)
        observeCloseEvent()
        observePhoneNumberItems(binding)
        observeEmailAdapter(binding)
        observeShowCountryPickerEvent()
        // Both lists get a manager that cannot scroll vertically, so they lay out inside the outer
        // scrollView, which does the scrolling.
        binding.secondaryList.layoutManager = NoScrollLinearManager(activity)
        binding.itemList.layoutManager = NoScrollLinearManager(activity)
        return binding.root
    }

    class NoScrollLinearManager(aContext: Context?) : LinearLayoutManager(aContext) {
        // Reports that this layout manager cannot scroll.
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Either list or the reference itself may already be gone, and the safe calls then skip
        // that step.
        bindingRef.get()?.itemList?.setAdapter(null)
        bindingRef.get()?.secondaryList?.setAdapter(null)
    }

    override fun onPause() {
        viewModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        // Paired with deactivate in onPause, so the view model is active only while the fragment
        // is resumed.
        viewModel.activate()
        super.onResume()
    }

    override fun onCleanUp() {
        // Forwards the base class's cleanup hook to the view model.
        viewModel.cleanUp()
    }
}
