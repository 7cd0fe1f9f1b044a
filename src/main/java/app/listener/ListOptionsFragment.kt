/*
 * Hosts a list-options dialog described by a ListOptionsDialog and forwards each row selection, by
 * id and index, to a ListOptionsDialogObserverIntf. newInstance stores the dialog and observer so
 * that onCreateView can bind the background, title, cancel button and list. bindDialog later swaps
 * in a new pair and rebinds the existing view through a weakly held binding. onDestroyView drops
 * the adapter, binding, dialog and observer, so a recreated view stays unbound until bindDialog is
 * called again. Stopping the fragment also asks the DialogServiceIntf singleton to dismiss its
 * list option dialog.
 */
package app.listener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.bindingadapters.ViewBinder
import app.ui.binding.FragmentDialogServiceListOptionBinding
import com.garmin.android.apps.app.ui.DialogServiceIntf
import com.garmin.android.lib.userinterface.ListOptionsDialog
import com.garmin.android.lib.userinterface.ListOptionsDialogObserverIntf
import java.lang.ref.WeakReference

class ListOptionsFragment : DialogFragment() {

    private var dialog: ListOptionsDialog? = null
    private var observer: ListOptionsDialogObserverIntf? = null
    /**
     * Weak so the fragment does not keep a destroyed view alive. It is empty before onCreateView
     * and after onDestroyView; in those states bindDialog only stores its arguments.
     */
    private var bindingRef: WeakReference<FragmentDialogServiceListOptionBinding?> = WeakReference(null)

    /**
     * Created once with the fragment and shared by every adapter it builds. It reads observer at
     * click time, so a later bindDialog redirects selections, and after onDestroyView clicks go
     * nowhere.
     */
    private val itemListener = object : OptionSelectedListener {
        override fun onOptionSelected(aId: String, aIndex: Int) {
            observer?.listOptionsDialogItemSelected(aId, aIndex)
        }
    }

    /**
     * May run after the view exists, so it rebinds the live view in place. Cancel here routes
     * through onCancelClickedFromPanel, which also calls dismiss.
     */
    fun bindDialog(aListOptionsDialog: ListOptionsDialog, aObserver: ListOptionsDialogObserverIntf) {
        dialog = aListOptionsDialog
        observer = aObserver
        bindingRef.get()?.let { binding ->
            dialog?.let { d ->
                ViewBinder.bindViewPlain(binding.container, d.background)
                ViewBinder.bindLabel(binding.title, d.title)
                ViewBinder.bindTextButton(binding.button, d.cancelButton)
                binding.button.setOnClickListener { view -> onCancelClickedFromPanel(view) }
                observer?.also {
                    binding.recyclerView.adapter = ListOptionsAdapter.factory.create(itemListener, d.options)
                }
            }
        }
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        val binding = FragmentDialogServiceListOptionBinding.inflate(aInflater, aContainer, false)

        // Without a dialog, the inflated layout is returned with nothing bound and no click
        // handler on the cancel button.
        dialog?.let { d ->
            ViewBinder.bindViewPlain(binding.container, d.background)
            ViewBinder.bindLabel(binding.title, d.title)
            ViewBinder.bindTextButton(binding.button, d.cancelButton)
            binding.button.setOnClickListener { view -> onCancelClicked(view) }
            // The list is filled only when an observer is present; the observer itself is not
            // handed to the adapter.
            observer?.also {
                binding.recyclerView.adapter = ListOptionsAdapter.factory.create(itemListener, d.options)
            }
        }

        bindingRef = WeakReference(binding)
        return binding.root
    }

    private fun onCancelClicked(aView: View) {
        dismiss()
    }

    private fun onCancelClickedFromPanel(aView: View) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingRef.get()?.recyclerView?.adapter = null
        bindingRef.clear()
        dialog = null
        observer = null
    }

    override fun onStop() {
        DialogServiceIntf.getSingleton()?.dismissListOptionDialog()
        super.onStop()
    }

    companion object {
        private val TAG = ListOptionsFragment::class.java.simpleName
        fun getTagName(): String {
            return TAG
        }

        fun newInstance(aListOptionsDialog: ListOptionsDialog, aObserver: ListOptionsDialogObserverIntf): ListOptionsFragment {
            val frag = ListOptionsFragment()
            frag.dialog = aListOptionsDialog
            frag.observer = aObserver
            return frag
        }
    }
}
