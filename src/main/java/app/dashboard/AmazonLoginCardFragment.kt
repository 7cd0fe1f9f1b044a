/*
 * Inflates the login card list item, binds it to the shared card view model and registers that
 * model as a lifecycle observer, so the model also receives the fragment's lifecycle events.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.ListItemBaseBinding

/**
 * Hosts a list item bound to the activity-scoped AmazonLoginCardViewModel, so every fragment in
 * the same activity sees one shared instance.
 */
class AmazonLoginCardFragment : Fragment() {

    companion object

    // Models
    private val viewModel: AmazonLoginCardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns no view while no activity is attached.
        return activity?.let {
            DataBindingUtil.inflate<ListItemBaseBinding>(inflater, R.layout.fragment_amazon_login_card, container, false)
                .apply {
                    setPageModel(viewModel)
                    // The binding's observers follow the view's lifecycle, while the model follows
                    // the fragment's.
                    lifecycleOwner = viewLifecycleOwner
                    // This is the fragment's lifecycle, not the view's, so the model follows the
                    // fragment; adding the same observer again on view recreation is ignored.
                    lifecycle.addObserver(viewModel)
                }.root
        }
    }
}
