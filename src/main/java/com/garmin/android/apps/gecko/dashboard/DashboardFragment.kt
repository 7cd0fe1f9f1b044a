/*
 * Inflates the add-vehicle card layout as a dashboard card binding and binds it to a
 * DashboardPresenter scoped to the host activity, so that activity's other fragments get the same
 * presenter.
 */
package com.garmin.android.apps.gecko.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garmin.android.apps.gecko.R
import app.ui.binding.DashboardCardBinding

class DashboardFragment : Fragment() {

  private val viewModel by activityViewModels<DashboardPresenter>()

  companion object {

    fun newInstance() = DashboardFragment()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    val fragmentContext = activity
    // Returns no view when the fragment has no activity; otherwise the binding follows
    // viewLifecycleOwner, so updates stop when this fragment's view is destroyed.
    val binding = if (fragmentContext != null) {
      val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_add_vehicle_card, container, false) as DashboardCardBinding

      binding.setViewModel(viewModel)
      binding.lifecycleOwner = viewLifecycleOwner
      binding.root
    } else {
      null
    }

    return binding
  }
}
