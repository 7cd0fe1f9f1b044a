/*
 * Plays Lottie header animations chosen by the attachment handler. onCreate caches the asset
 * manager, onCreateView binds the layout, and onViewCreated observes the handler's animation list.
 * Each new list cancels the current animation and launches a coroutine in the fragment's lifecycle
 * scope. A single name loops inside the view, while several names are played in turn, suspending
 * until each one ends. A cancelled animation surfaces as TroubleshooterException and stops the
 * sequence; other load failures are logged.
 */
package com.garmin.android.apps.gecko.troubleshooter

import android.animation.Animator
import android.content.res.AssetManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.binding.LottieViewBinding
import com.airbnb.lottie.LottieDrawable
import com.garmin.android.apps.gecko.R
import com.garmin.android.lib.base.system.AppLogger
import java.io.FileNotFoundException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.startup.BaseAnimatorListener
import app.trouble.TroubleshooterAttachmentViewModel

class DynamicHeaderFragment : TroubleshooterBaseFragment() {

    companion object {
        fun newInstance(): DynamicHeaderFragment = DynamicHeaderFragment()
    }

    override val handler: TroubleshooterAttachmentViewModel = TroubleshooterAttachmentViewModel()

    private lateinit var mBinding: LottieViewBinding
    private lateinit var mAssetManager: AssetManager

    private fun startAnimations(aAnimations: List<String>) {
        // Cancelling fires onAnimationCancel for any list still playing, which throws out of that
        // older coroutine's loop; an empty list leaves the view stopped.
        mBinding.lottieView.cancelAnimation()
        if (aAnimations.isEmpty()) {
            return
        }
        lifecycleScope.launch {
            // With one name, INFINITE repeat makes the view loop by itself, so the coroutine
            // finishes as soon as playback starts.
            if (aAnimations.size == 1) {
                try {
                    val name = aAnimations.first()
                    val json = readAssetJson(name)
                    mBinding.lottieView.apply {
                        setAnimationFromJson(json, name)
                        progress = 0f
                        repeatCount = LottieDrawable.INFINITE
                        playAnimation()
                    }
                } catch (t: Throwable) {
                    AppLogger.error("TroubleDynamicHeader", "Caught Throwable $t")
                }

            } else {
                try {
                    playAnimationList(aAnimations)
                } catch (e: TroubleshooterException) {
                    AppLogger.debugWithThrowable("TroubleDynamicHeader", "Animation was cancelled", e)
                }
            }
        }
    }

    /**
     * Reads on the IO dispatcher; use closes the reader even when reading throws, and a missing
     * asset throws FileNotFoundException.
     */
    private suspend fun readAssetJson(name: String): String = withContext(Dispatchers.IO) {
        mAssetManager.open(name).bufferedReader().use {
            it.readText()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it is ready before onViewCreated can deliver the first list.
        mAssetManager = requireContext().applicationContext.assets
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate<LottieViewBinding>(
            inflater, R.layout.fragment_troubleshooter_dynamic_header_image, container, false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            setState(handler)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle stops updates once the view is destroyed, so mBinding
        // is not touched after that.
        handler.dynamicImageListLiveData.observe(viewLifecycleOwner) { aAnimations ->
            @Suppress("UNCHECKED_CAST")
            startAnimations(aAnimations as List<String>)
        }
    }

    // Plays the animations one after another, starting over until the coroutine is no longer active
    private suspend fun playAnimationList(aAnimations: List<String>) {
        // isActive is only checked after a full pass over the list; a cancel during playback ends
        // the loop earlier through the exception.
        while (coroutineContext.isActive) {
            for (animation in aAnimations) {
                try {
                    loadAnimation(animation)
                } catch (e: FileNotFoundException) {
                    AppLogger.errorWithThrowable("TroubleDynamicHeader", "Could not find $animation", e)
                }
            }
        }
    }

    private suspend fun loadAnimation(aAnimation: String) {
        try {
            val json = readAssetJson(aAnimation)
            mBinding.lottieView.apply {
                setAnimationFromJson(json, aAnimation)
                progress = 0f
                // Zero repeats plays once, so onAnimationEnd fires after a single pass and the
                // next name can load.
                repeatCount = 0
            }
            // Suspends until the animation ends or is cancelled
            suspendCoroutine {
                mBinding.lottieView.addAnimatorListener(object : BaseAnimatorListener() {
                    override fun onAnimationCancel(animation: Animator) {
                        // Each listener removes itself so a later play of another animation cannot
                        // resume this already finished continuation.
                        mBinding.lottieView.removeAnimatorListener(this)
                        it.resumeWithException(TroubleshooterException(aAnimation))
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mBinding.lottieView.removeAnimatorListener(this)
                        it.resume(Unit)
                    }
                })
                mBinding.lottieView.playAnimation()
            }
        } catch (e: TroubleshooterException) {
            // Rethrown so a cancel reaches playAnimationList and ends the sequence instead of
            // being logged below as an error.
            throw e
        } catch (t: Throwable) {
            AppLogger.error("TroubleDynamicHeader", "Caught Throwable $t")
        }
    }
}
