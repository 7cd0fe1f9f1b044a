/*
 * Hosts the native trim view of the video editor and ties it to a fragment-scoped view model.
 * onCreateView inflates the binding, wires the view model into it and keeps a weak reference to
 * it. onResume then hands the native view to the view model and activates it, onPause deactivates
 * it, and onDestroyView closes the native view. Background values emitted by the view model are
 * animated onto the root layout, starting from its current solid colour. The view model is
 * released only in onCleanUp, so pausing or destroying the view leaves it usable.
 */
package com.garmin.android.apps.gecko.media

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import app.external.BaseCleanupFragment
import app.aldatro.VideoEditTrimViewModel
import app.ui.binding.SettingsRowBinding
import app.ui.style.ColorUtils
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.graphics.NativeView
import com.garmin.android.lib.userinterface.View
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Fragment of the video editor that hosts the native trim view.
 */
class VideoEditTrimFragment : BaseCleanupFragment() {

    /**
     * Scoped to this fragment's own ViewModelStore with the default factory and creation extras,
     * so the same view model outlives view recreation and every lifecycle callback below reaches
     * the same instance.
     */
    private val viewModel: VideoEditTrimViewModel by createViewModelLazy(
        VideoEditTrimViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory }
    )

    /**
     * Held weakly so the fragment does not keep the inflated view alive after the view is
     * destroyed; onResume and onDestroyView read it back and may get null.
     */
    private var bindingRef: WeakReference<SettingsRowBinding?> = WeakReference(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        val binding = SettingsRowBinding.inflate(inflater, container, false).apply {
            setViewModel(this@VideoEditTrimFragment.viewModel)
            // A transparent native view lets the animated layout background show through.
            nativeView.setOpaque(false)
            nativeView.setGestureExclusive(true)
            lifecycleOwner = viewLifecycleOwner
        }
        // Replaced on every view creation, so after a recreation the weak reference points at the
        // newest binding rather than the destroyed one.
        bindingRef = WeakReference(binding)

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and a
        // recreated view registers its own observer.
        viewModel.background.observe(viewLifecycleOwner) { background ->
            animateBackground(binding, background as View)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        try {
            // The native view is closed once the fragment view goes away; an IOException from
            // close is ignored so teardown always finishes.
            bindingRef.get()?.nativeView?.close()
        } catch (_: IOException) {
        }
    }

    override fun onPause() {
        // Deactivated before the superclass pause, mirroring onResume, which activates before
        // calling the superclass.
        viewModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        // The trim view is handed to the view model on every resume, before activate, so the view
        // model has the current native view after the view is recreated.
        bindingRef.get()?.nativeView?.let(viewModel::setTrimView)
            ?: AppLogger.error(TAG, "Unable to set TrimView")

        viewModel.activate()
        super.onResume()
    }

    /**
     * Runs in the base class's cleanup step, and this is the only place the view model is
     * released.
     */
    override fun onCleanUp() {
        viewModel.release()
    }

    companion object {
        private val TAG = VideoEditTrimFragment::class.java.simpleName
        fun create(): VideoEditTrimFragment {
            return VideoEditTrimFragment()
        }

        /**
         * Animates the background of the video view layout.
         *
         * This function ensures that the background is only updated when the new color is different.
         * The animation is performed over a duration of 500ms.
         *
         * @param binding The binding for the row.
         * @param aView The view whose background fill determines the new color.
         */
        private fun animateBackground(binding: SettingsRowBinding, aView: View) {
            // Runs against the root layout, so background below reads that layout's current
            // drawable, and this@with is the layout passed to each update.
            with(binding.rootLayout) {
                // The target fill is converted to a packed ARGB int, the same format
                // ColorDrawable.color returns, so the two can be compared directly.
                val colorTo = ColorUtils.toArgb(aView.backgroundFill.colorFill)
                // Only a solid ColorDrawable gives a start color; with any other background or
                // none, the change is skipped and the background stays as it is.
                val colorFrom = (background as? ColorDrawable)?.color ?: return

                // Ensure a change in color before running the animation
                if (colorFrom != colorTo) {
                    // Interpolates both colors channel by channel, for example from opaque black
                    // to opaque white through grey, over 500 ms.
                    ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
                        duration = 500
                        addUpdateListener { animation -> updateBackgroundColor(this@with, animation) }
                        start()
                    }
                }
            }
        }

        /**
         * Runs on every animation frame. setBackgroundColor leaves a ColorDrawable as the
         * background, so the next animateBackground call can read this colour as its start point.
         */
        private fun updateBackgroundColor(viewToAnimate: ConstraintLayout, animator: ValueAnimator) {
            viewToAnimate.setBackgroundColor(animator.animatedValue as Int)
        }
    }
}
