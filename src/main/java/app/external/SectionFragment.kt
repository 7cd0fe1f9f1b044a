/*
 * Supplies one tab page: it inflates a data-bound scrolling-text layout, binds a
 * WorkoutLabelViewModel built from the section number, and passes touches on that text to the
 * parent fragment. The section number travels through the fragment arguments set in newInstance,
 * so the framework restores it when it recreates the fragment.
 */
package app.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.ScrollingTextBinding
import com.garmin.android.apps.gecko.main.WorkoutDisplayFragment

/**
 * Fragment to use as a tab
 */

class SectionFragment : Fragment() {
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ScrollingTextBinding>(inflater,R.layout.fragment_workout_display_section,container,false) as ScrollingTextBinding
        // A missing argument bundle or key gives section 0.
        val sectionNumber = arguments?.getInt(ARG_SECTION_NUMBER) ?: 0
        binding.setViewModel(WorkoutLabelViewModel(sectionNumber))
        // Each touch on the text goes to the parent's dispatchTabTouch along with this tab's
        // number, when a parent fragment exists.
        binding.scrollingText.setOnTouchListener { _, event: MotionEvent? ->
            val context = this.parentFragment as WorkoutDisplayFragment?
            context?.dispatchTabTouch(sectionNumber, event!!)
            // Returning false leaves the event unconsumed, so the text view still scrolls.
            false
        }
        return binding.root
    }

    companion object {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        fun newInstance(sectionNumber: Int): SectionFragment {
            val fragment = SectionFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, sectionNumber)
            // Arguments are set before the fragment is handed back and attached, which the
            // framework requires.
            fragment.arguments = args
            return fragment
        }
    }
}
