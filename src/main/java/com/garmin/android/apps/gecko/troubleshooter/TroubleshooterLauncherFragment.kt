package com.garmin.android.apps.gecko.troubleshooter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonListItemBinding
import com.garmin.android.apps.app.vm.TroubleshooterLauncherViewModelIntf
import com.garmin.android.apps.app.vm.TroubleshooterProblem
import com.garmin.android.apps.gecko.R
import app.ui.style.ColorUtils
import app.trouble.ProblemListAdapter
import app.trouble.TroubleshooterLauncherViewModel
import app.startup.NoTrailingDividerDecoration

/**
 * This [Fragment] is used to present a list of problems that a user can select to troubleshoot.
 */
class TroubleshooterLauncherFragment : Fragment() {

    /**
     * The [TroubleshooterLauncherViewModel] that provides the list of problems and the button
     * events, and receives the problem the user selects.
     */
    private lateinit var mVM: TroubleshooterLauncherViewModel

    /**
     * The [RecyclerView.Adapter] that retains the most recent list of available problems and passes
     * them to the [RecyclerView] that presents the contents of the list.
     */
    private lateinit var mAdapter: ProblemListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // A missing topic argument falls back to "general"; the device ID may stay null.
        val topic = arguments?.getString("troubleshooterLauncher.TOPIC") ?: "general"
        val deviceId = arguments?.getString("troubleshooterLauncher.DEVICE_ID")
        // The non-null assertion makes a null from create throw here, before any view is built.
        val vmIntf = TroubleshooterLauncherViewModelIntf.create(topic, deviceId)!!
        mVM = TroubleshooterLauncherViewModel(vmIntf)
        val binding = DataBindingUtil.inflate<ButtonListItemBinding>(inflater, R.layout.fragment_troubleshooter_launcher, container, false)
        binding.setItemModel(mVM)
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model observes the fragment lifecycle, not the view lifecycle, so it keeps
        // receiving events across view recreation.
        lifecycle.addObserver(mVM)
        // The adapter starts from the current list, or an empty one when no value is set yet;
        // later updates arrive through submitProblems.
        @Suppress("UNCHECKED_CAST")
        mAdapter = ProblemListAdapter((mVM.problemList.value as List<TroubleshooterProblem>?).orEmpty(), mVM::selectProblem)
        binding.optionsList.adapter = mAdapter
        val dividerDrawable = requireContext().getDrawable(com.garmin.android.apps.gecko.R.drawable.default_divider)
        // A missing drawable skips tinting and passes null to the decoration.
        dividerDrawable?.setTint(ColorUtils.toArgb(mVM.separatorColor))
        val itemDecoration = NoTrailingDividerDecoration(binding.optionsList.context, RecyclerView.VERTICAL, dividerDrawable)
        binding.optionsList.addItemDecoration(itemDecoration)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers use the view lifecycle owner so a recreated view does not add duplicate
        // observers on the same LiveData.
        mVM.primaryEvent.observe(viewLifecycleOwner, ::handleBackPress)
        mVM.secondaryEvent.observe(viewLifecycleOwner, ::closeActivity)
        @Suppress("UNCHECKED_CAST")
        mVM.problemList.observe(viewLifecycleOwner) { submitProblems(it as List<TroubleshooterProblem>?) }
    }

    /**
     * Notifies the [Activity]'s [OnBackPressedDispatcher] that a back press has been initiated.
     *
     * @param event Ignored
     */
    private fun handleBackPress(event: Any?) {
        // Routes through the dispatcher so any registered back callbacks run before the default
        // back handling. Does nothing when detached.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Closes the activity.
     *
     * @param event Ignored
     */
    private fun closeActivity(event: Any?) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }

    /**
     * Updates the [ProblemListAdapter] to show the most recent list of problems.
     *
     * @param problems The [List] of problems to set.
     */
    private fun submitProblems(problems: List<TroubleshooterProblem>?) {
        // Throws if the problem list LiveData ever emits null.
        mAdapter.setProblems(problems!!)
    }

    companion object {
        /**
         * Creates a new [TroubleshooterLauncherFragment] that can be used to show a list of problems.
         *
         * @param aTopic The topic of the problem list that should be shown.
         * @param deviceId The ID of the device seeking help, or null.
         * @return The new [TroubleshooterLauncherFragment].
         */
        fun newInstance(aTopic: String, deviceId: String?): TroubleshooterLauncherFragment {
            val bundle = Bundle()
            bundle.putString("troubleshooterLauncher.TOPIC", aTopic)
            // A null device ID is stored as a null entry and read back as null in onCreateView.
            bundle.putString("troubleshooterLauncher.DEVICE_ID", deviceId)
            return TroubleshooterLauncherFragment().apply { arguments = bundle }
        }
    }
}
