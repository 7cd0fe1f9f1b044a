/*
 * Hosts one of three child screens in the framed content frame, chosen by the overview state that
 * the view model publishes. It also opens other full screens in the activity's main content
 * container when view model triggers fire. newInstanceForFile stores a file id in a field, and the
 * next onResume hands it to the view model once and then clears it. The view model delegate is
 * bound in onResume after state and file id are applied, and unbound in onPause. onCleanUp removes
 * the child screens by tag before cleaning up the view model, and onStart requests portrait
 * orientation.
 */
package app.vault

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import garmin.login.LoginWebViewFragment
import app.ui.binding.FramedContentBinding
import app.alsatec.AlsaTecFragment
import com.garmin.android.apps.app.vm.AlsaTecSubscriptionType
import com.garmin.android.apps.app.vm.VaultOverviewState
import com.garmin.android.apps.gecko.medialibrary.ReviewFootageActivity
import com.garmin.android.apps.gecko.settings.VaultSettingsContainerFragment
import com.garmin.android.lib.base.FragmentTransactionUtils

class VaultOverviewFragment : BaseCleanupFragment() {
    companion object {
        private val TAG = VaultOverviewFragment::class.java.getSimpleName()
        fun newInstance(): VaultOverviewFragment {
            return VaultOverviewFragment()
        }

        /**
         * The id is kept in a plain field rather than in arguments and is consumed on the next
         * onResume.
         */
        fun newInstanceForFile(aFileId: String): VaultOverviewFragment {
            val fragment = VaultOverviewFragment()
            fragment.pendingFileId = aFileId
            return fragment
        }

        /**
         * These must match the tags used by showSubscriptionEnable, showGallery and
         * showAccountLogin, because removeChildFragments finds children only through this list.
         */
        private val CHILD_FRAGMENT_TAGS = arrayOf(
            "gallery_child_fragment",
            "subscription_enable_child_fragment",
            "garmin_login_child_fragment"
        )
    }

    private var pendingFileId: String? = null

    private val viewModel: VaultOverviewViewModel by viewModels()

    /**
     * Null or any other state leaves the current child screen unchanged.
     */
    private fun updateState(aState: VaultOverviewState?) {
        when (aState) {
            VaultOverviewState.ENABLESUBSCRIPTION -> showSubscriptionEnable()
            VaultOverviewState.GALLERY -> showGallery()
            VaultOverviewState.GARMINLOGIN -> showAccountLogin()
            else -> {}
        }
    }

    /**
     * After starting the activity, this triggers a back press on the host activity, the same
     * action the dashboard trigger uses.
     */
    private fun showReviewFootage() {
        val intent = Intent(getActivity(), ReviewFootageActivity::class.java)
        startActivity(intent)
        getActivity()?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * This reuses a fragment already registered under the tag and otherwise creates a new one.
     * Without an activity the fragment manager is null and nothing is added. The three methods
     * below follow the same pattern and differ only in tag, fragment type and transition.
     */
    private fun showShareFragment() {
        val fm = getActivity()?.getSupportFragmentManager()
        var frag: Fragment? = null
        if (fm != null) {
            frag = fm.findFragmentByTag("share_fragment")
        }

        if (frag == null) {
            frag = VaultPlayerFragment.newInstance()
        }

        if (fm != null) {
            FragmentTransactionUtils.addFragmentWithCrossAnimation(
                fm,
                R.id.main_content,
                frag,
                true,
                "share_fragment"
            )
        }
    }

    /**
     * Same lookup-or-create pattern as the share screen, but with the RTL transition.
     */
    private fun showSubscriptionStatus() {
        val fm = getActivity()?.getSupportFragmentManager()
        var frag: Fragment? = null
        if (fm != null) {
            frag = fm.findFragmentByTag("subscription_status_frag_key")
        }

        if (frag == null) {
            frag = VaultHostFragment.newInstance()
        }

        if (fm != null) {
            FragmentTransactionUtils.addFragmentWithRtlAnimation(
                fm,
                R.id.main_content,
                frag,
                true,
                "subscription_status_frag_key"
            )
        }
    }

    /**
     * The wizard fragment is created for the VAULT subscription type when none exists under the
     * tag.
     */
    private fun showAlsaTec() {
        val fm = getActivity()?.getSupportFragmentManager()
        var frag: Fragment? = null
        if (fm != null) {
            frag = fm.findFragmentByTag("uac_wizard_frag")
        }

        if (frag == null) {
            frag = AlsaTecFragment.newInstance(AlsaTecSubscriptionType.VAULT)
        }

        if (fm != null) {
            FragmentTransactionUtils.addFragmentWithRtlAnimation(
                fm,
                R.id.main_content,
                frag,
                true,
                "uac_wizard_frag"
            )
        }
    }

    /**
     * Same pattern, added without a transition helper.
     */
    private fun showVaultSettings() {
        val fm = getActivity()?.getSupportFragmentManager()
        var frag: Fragment? = null
        if (fm != null) {
            frag = fm.findFragmentByTag("vault_settings_control_fragment")
        }

        if (frag == null) {
            frag = VaultSettingsContainerFragment.newInstance()
        }

        if (fm != null) {
            FragmentTransactionUtils.addFragment(
                fm,
                R.id.main_content,
                frag,
                true,
                "vault_settings_control_fragment"
            )
        }
    }

    /**
     * Each tag is looked up separately, so children that were never shown are skipped.
     */
    private fun removeChildFragments() {
        for (tag in CHILD_FRAGMENT_TAGS) {
            val fragment = getChildFragmentManager().findFragmentByTag(tag)
            if (fragment != null) {
                FragmentTransactionUtils.removeFragment(
                    getChildFragmentManager(),
                    fragment,
                    true
                )
            }
        }
    }

    /**
     * A null fragment is ignored, and a non-null one is added to the framed content frame in this
     * fragment's child manager.
     */
    private fun showChildFragment(aFragment: Fragment?, aFragmentTag: String) {
        if (aFragment != null) {
            FragmentTransactionUtils.addFragment(
                getChildFragmentManager(),
                R.id.framed_content_frame,
                aFragment,
                false,
                aFragmentTag
            )
        }
    }

    private fun showSubscriptionEnable() {
        showChildFragment(
            VaultFragment.newInstance(),
            "subscription_enable_child_fragment"
        )
    }

    /**
     * false keeps the nested gallery from adding its own options panel, because this screen
     * supplies the framing.
     */
    private fun showGallery() {
        showChildFragment(
            GalleryFragment.newInstance(false),
            "gallery_child_fragment"
        )
    }

    /**
     * The SSO credential id comes from the view model, and the other login options are fixed.
     */
    private fun showAccountLogin() {
        showChildFragment(
            LoginWebViewFragment.newInstance(
                false,
                viewModel.getSsoCredentialId(),
                false,
                false
            ),
            "garmin_login_child_fragment"
        )
    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View? {
        val binding = FramedContentBinding.inflate(aInflater, aContainer, false)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(getViewLifecycleOwner())

        // Each state the view model emits while the view exists swaps the child screen through
        // updateState.
        viewModel.getOverviewState()
            .observe(getViewLifecycleOwner(), { state -> updateState(state as VaultOverviewState?) })

        // The trigger value is ignored, so every emission causes a back press.
        viewModel.getDashboardTrigger().observe(getViewLifecycleOwner(), { trigger ->
            getActivity()?.onBackPressedDispatcher?.onBackPressed()
        })

        viewModel.getShareTrigger()
            .observe(getViewLifecycleOwner(), { trigger -> showShareFragment() })

        viewModel.getReviewFootageTrigger().observe(
            getViewLifecycleOwner(),
            { trigger -> showReviewFootage() })

        viewModel.getVaultSettingsTrigger().observe(getViewLifecycleOwner(), { aTrigger ->
            showVaultSettings()
        })

        viewModel.getSubscriptionStatusTrigger().observe(
            getViewLifecycleOwner(),
            { aTrigger -> showSubscriptionStatus() })

        viewModel.getAlsaTecTrigger().observe(
            getViewLifecycleOwner(),
            { aTrigger -> showAlsaTec() })

        return binding.getRoot()
    }

    override fun onPause() {
        super.onPause()

        // Unbinding here pairs with bindDelegate in onResume, so the delegate is bound only while
        // this fragment is resumed.
        viewModel.unbindDelegate()
    }

    override fun onResume() {
        super.onResume()

        // The current state is applied on every resume, not only when the observer sees a change.
        updateState(viewModel.getOverviewState().getValue() as VaultOverviewState?)

        if (pendingFileId != null) {
            // The preferred file id is set before bindDelegate runs, and clearing pendingFileId
            // afterwards keeps later resumes from setting it again.
            viewModel.setPreferredFileId(pendingFileId!!)
            pendingFileId = null
        }

        viewModel.bindDelegate()
    }

    override fun onStart() {
        super.onStart()

        // Only portrait mode is allowed
        val activity = getActivity()
        // The orientation is requested on each start and is not reset anywhere in this class.
        activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * The child screens are removed first, and the view model is cleaned up afterwards.
     */
    override fun onCleanUp() {
        removeChildFragments()
        viewModel.cleanUp()
    }
}
