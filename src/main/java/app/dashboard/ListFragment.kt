/*
 * Inflates a list layout bound to the view model, gives a vertical RecyclerView the view model's
 * adapter, and registers the view model as an observer of the fragment's lifecycle. onDestroyView
 * undoes the adapter and the observer.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SimpleListBinding
import java.lang.ref.WeakReference

class ListFragment : Fragment() {

    /**
     * Held weakly, so at onDestroyView get() may return null, and then the adapter detach is
     * skipped.
     */
    private var binding : WeakReference<SimpleListBinding?> = WeakReference(null)
    private val viewModel: ThingsToTryCardViewModel by viewModels() // Use the 'by viewModels()' Kotlin property delegate from the fragment-ktx artifact

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View? {
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)
        val localBinding = SimpleListBinding.inflate(aInflater, aContainer, false)
        localBinding.setListModel(viewModel)
        localBinding.lifecycleOwner = viewLifecycleOwner
        // Added on the fragment's lifecycle, not the view's, so it stays until onDestroyView
        // removes it.
        lifecycle.addObserver(viewModel)

        localBinding.itemList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = viewModel.listAdapter
        }

        binding = WeakReference(localBinding)

        return localBinding.root
    }

    override fun onDestroyView() {
        // Detaching lets the RecyclerView drop its reference to the adapter owned by the view
        // model.
        binding.get()?.itemList?.adapter = null
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }

    companion object
}
