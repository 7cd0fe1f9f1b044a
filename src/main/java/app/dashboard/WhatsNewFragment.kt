/*
 * Shows the feature pages as a dialog with a ViewPager2 and tab dots, driven by a wrapper around
 * the singleton view model. onCreateView must run before the other members, since it creates
 * mViewModel and mBinding, and its featureList observer fills the pager and mFeatureList. The view
 * model's dynamicPageIndex holds the saved page: a user scroll writes the pager position into it,
 * while the next button moves the pager to it. Pause and resume deactivate and activate the view
 * model, dismiss fades the view out first, and onDismiss cleans up the view model.
 */
package app.dashboard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.BackPressHandler2
import app.ui.binding.TabbedPagerBinding
import com.garmin.android.apps.app.vm.FeatureViewState
import com.garmin.android.apps.app.vm.WhatsNewViewModelIntf
import com.garmin.android.lib.userinterface.ProgressBar
import com.garmin.android.lib.userinterface.VMCommandIntf
import com.garmin.android.lib.userinterface.VMInt32CommandIntf
import com.google.android.material.tabs.TabLayoutMediator

class WhatsNewFragment : DialogFragment(), BackPressHandler2 {
    private lateinit var mBinding: TabbedPagerBinding
    private lateinit var mViewModel: WhatsNewViewModel
    private lateinit var mFeatureList: List<FeatureViewState>
    private var mProgressBar: ProgressBar? = null

    companion object {
        fun createInstance(): WhatsNewFragment {
            val args = Bundle()
            val fragment = WhatsNewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)
        // The double-bang throws if the singleton is null, so it must exist before this dialog is
        // shown.
        mViewModel = WhatsNewViewModel(WhatsNewViewModelIntf.getSingleton()!!);
        mBinding = DataBindingUtil.inflate<TabbedPagerBinding>(aInflater, R.layout.fragment_dialog_whats_new_card, aContainer, false)
        mBinding.setTabsViewModel(mViewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Observed with the fragment itself as owner, so this observer follows the fragment's
        // lifecycle rather than the view's.
        mViewModel.dismissHandler.observe(this) { _ ->
            dismiss()
        }
        mViewModel.nextButton.observe(viewLifecycleOwner) {
            advancePage(true)
        }
        // When the view model has none, the pages' plain progress bar is left as the layout has it
        mProgressBar = mViewModel.progressBar.value as ProgressBar?
        mViewModel.featureList.observe(viewLifecycleOwner) { value ->
            val list = value as List<FeatureViewState>
            // Each new list replaces the adapter and attaches a fresh mediator, so the tabs match
            // the current pages.
            mBinding.pager.adapter = FeaturePagerAdapter(list, mProgressBar, this)
            TabLayoutMediator(mBinding.tabLayout, mBinding.pager) { _, _ ->
                //blank let tabs show up
            }.attach()
            // A single page needs no page indicator, so the tab row is hidden.
            if(list.size == 1) {
                mBinding.tabLayout.visibility = View.GONE
            }
            mFeatureList = list
        }
        mBinding.pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            // The position goes to the view model first, then advancePage stores it as the saved
            // page.
            override fun onPageSelected(position: Int) {
                (mViewModel.userScrolledToLabelCommand.value as VMInt32CommandIntf?)?.execute(position)
                //Advance the saved page when the user scrolls
                advancePage()
            }
        })
        return mBinding.root
    }
    /**
     * With nextButtonClicked false, the current page is stored; with true, the pager moves to the
     * saved page. Saved 2 and pager on 1: a click moves to page 2, a scroll stores 1. When both
     * are equal nothing happens, and a null saved index on a click moves nothing but still
     * notifies.
     */
    fun advancePage(nextButtonClicked: Boolean = false) {
        val currentPage = mBinding.pager.currentItem;
        val savedIndex = mViewModel.dynamicPageIndex.value
        if (savedIndex == null || currentPage != savedIndex) {
            if (nextButtonClicked) {
                (mViewModel.dynamicPageIndex.value as Int?)?.let {
                    mBinding.pager.setCurrentItem(it)
                }
            } else {
                mViewModel.dynamicPageIndex.setValue(mBinding.pager.currentItem)
            }
            mBinding.notifyChange();

        }
    }
    override fun canGoBack(): Boolean {
        (mViewModel.dialogSoftDismissCommand.value as VMCommandIntf?)?.execute()
        // Always returns true after running the soft-dismiss command.
        return true
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mViewModel.cleanUpViewModel()
    }

    override fun onPause() {
        super.onPause()
        mViewModel.deactivateViewModel()
    }
    /**
     * mFeatureList must already be set by the featureList observer, as the adapter is rebuilt from
     * it on each resume.
     */
    override fun onResume() {
        super.onResume()
        mBinding.pager.adapter = FeaturePagerAdapter(mFeatureList, mProgressBar, this)
        mViewModel.activateViewModel()
    }
    /**
     * With an activity and a view, the fade-out runs first and the real dismissal waits for its
     * end; otherwise it dismisses at once.
     */
    override fun dismiss() {
        if (activity != null && view != null){
            val animation = AnimationUtils.loadAnimation(activity, R.animator.fade_out)
            animation.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Calls DialogFragment's dismiss, not this override, so the animation does not
                    // start again.
                    super@WhatsNewFragment.dismiss()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
            view?.startAnimation(animation)
        }
        else {
            super.dismiss()
        }

    }
}
