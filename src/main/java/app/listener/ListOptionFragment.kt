/*
 * Shows a dialog with a title, a cancel button and a list of options, all read from a
 * ListOptionViewState, and reports a tapped row's index, together with the state's id, to a
 * Listener. Callers build it with newInstance, then call setViewState and setListener before the
 * view is created, because onCreateView reads the state only once. A row tap notifies the listener
 * and dismisses the dialog; cancel only dismisses.
 */
package app.listener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.bindingadapters.ViewBinder
import app.ui.binding.RecyclerPanelBinding
import com.garmin.android.lib.userinterface.ListOptionViewState
import java.lang.ref.WeakReference

class ListOptionFragment : DialogFragment() {
    private var viewState: ListOptionViewState? = null
    /**
     * Held weakly, so the caller must keep its own reference; once it is collected, selections are
     * dropped silently.
     */
    private var listenerRef: WeakReference<Listener?> = WeakReference(null)

    interface Listener {
        fun onOptionSelected(aId: String, aIndex: Int)
    }

    fun setListener(aListener: Listener?) {
        listenerRef = WeakReference(aListener)
    }

    fun setViewState(aViewState: ListOptionViewState) {
        viewState = aViewState
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        val binding = RecyclerPanelBinding.inflate(aInflater, aContainer, false)
        ViewBinder.bindViewPlain(binding.rootLayout, viewState?.background)
        ViewBinder.bindLabel(binding.titleView, viewState?.title)
        ViewBinder.bindTextButton(binding.button, viewState?.cancelButton)
        binding.button.setOnClickListener { view -> onCancelClicked(view) }
        // The adapter is set only when the state carries an options list; otherwise the recycler
        // view gets no adapter.
        viewState?.options?.also { list ->
            binding.recyclerView.adapter = ListOptionItemAdapter.factory.create(itemListener, list)
        }
        return binding.root
    }

    private fun onCancelClicked(aView: View) {
        dismiss()
    }

    private val itemListener = object : ItemClickListener {
        override fun onItemClicked(aIndex: Int) {
            // If the state has no id, nothing is reported, but the dialog is still dismissed
            // below.
            viewState?.id?.also { id ->
                listenerRef.get()?.onOptionSelected(id, aIndex)
            }
            dismiss()
        }
    }

    companion object {
        private val TAG = ListOptionFragment::class.java.simpleName
        fun newInstance(): ListOptionFragment {
            return ListOptionFragment()
        }
    }
}
