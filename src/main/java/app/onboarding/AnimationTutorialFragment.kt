/*
 * Plays a chain of Lottie tutorial animations read from the app's assets and keeps the screen on
 * while the view exists. onCreate wraps the shared tutorial view-model in an
 * OnboardingTutorialViewModel and caches the AssetManager. onCreateView binds that model to the
 * layout. The loop set up in onStart runs like this: currentAnimationFrame supplies an asset file
 * name, loadAnimation parses and plays it, and the end-of-animation callback calls
 * advanceAnimation, which can publish the next name.
 */
package app.onboarding

import android.animation.Animator
import android.content.res.AssetManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.binding.LottieButtonsBinding
import com.garmin.android.apps.app.spkvm.OnboardingTutorialViewModelIntf
import com.garmin.android.lib.base.system.AppLogger
import java.io.FileNotFoundException

class AnimationTutorialFragment : Fragment(), BackPressHandler {

    companion object {

        private val TAG: String = AnimationTutorialFragment::class.java.name

        @JvmStatic
        fun create(): AnimationTutorialFragment {
            return AnimationTutorialFragment()
        }
    }

    override fun canPopBack() = true

    /**
     * This is resolved when the fragment object is constructed; the !! makes construction throw
     * NullPointerException if no singleton exists.
     */
    private val tutorialViewModel: OnboardingTutorialViewModelIntf = OnboardingTutorialViewModelIntf.getSingleton()!!

    private lateinit var mVM: OnboardingTutorialViewModel

    private lateinit var mBinding: LottieButtonsBinding

    private lateinit var mAssetManager: AssetManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mVM = OnboardingTutorialViewModel(tutorialViewModel)
        // The manager is cached because loadAnimation opens an asset on every frame change.
        mAssetManager = requireContext().applicationContext.assets
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        mBinding = LottieButtonsBinding.inflate(aInflater)
        mBinding.viewModel = mVM
        // Screen stays on while the view exists; cleared in onDestroyView.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding.lifecycleOwner = viewLifecycleOwner
        // The model observes the fragment's own lifecycle, not the view lifecycle used by the
        // binding.
        lifecycle.addObserver(mVM)
        return mBinding.root
    }

    override fun onDestroyView() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    override fun onDestroy() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Earlier listeners are removed first, so one animation end advances only once.
        mBinding.lottieView.removeAllAnimatorListeners()
        mBinding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { }

            override fun onAnimationEnd(animation: Animator) {
                mVM.advanceAnimation()
            }

            override fun onAnimationCancel(animation: Animator) { }

            override fun onAnimationRepeat(animation: Animator) { }
        })

        // Each value is cast to String?; null is ignored, and a non-String value would throw
        // ClassCastException.
        mVM.currentAnimationFrame.observe(viewLifecycleOwner, Observer<Any?> { aFileName ->
            (aFileName as String?)?.let {
                loadAnimation(it)
            }
        })
    }

    /**
     * aAnimation is a path relative to the assets root. The whole JSON file is read into a string,
     * and the name is passed as the view's cache key. Progress is reset to 0 so each frame plays
     * from its start. Only a missing asset is caught and logged, and in that case the view keeps
     * whatever animation it already had.
     */
    private fun loadAnimation(aAnimation: String) {
        try {
            // Load Lottie animation file from its respective location inside asset directory
            val animEntry = mAssetManager.open(aAnimation)
            val animString = animEntry.bufferedReader().use { it.readText() }
            mBinding.lottieView.setAnimationFromJson(animString, aAnimation)
            mBinding.lottieView.progress = 0f
            mBinding.lottieView.playAnimation()
        } catch (e: FileNotFoundException) {
            AppLogger.errorWithThrowable(TAG, "Could not find $aAnimation", e)
        }
    }

}
