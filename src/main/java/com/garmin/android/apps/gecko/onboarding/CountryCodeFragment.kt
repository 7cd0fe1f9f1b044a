/*
 * Shows an editor form bound to CountryCodeViewModel and leaves the screen when that view model
 * fires one of its two events. onCreateView wires the observers and stores the inflated binding.
 * onResume posts a task that reads this binding 400 ms later to focus the field and open the
 * keyboard. The view model is activated on resume and deactivated on pause.
 */
package com.garmin.android.apps.gecko.onboarding

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import app.ui.binding.EditorFormBinding
import com.garmin.android.lib.base.system.AppLogger
import app.onboarding.CountryCodeViewModel
import java.lang.ref.WeakReference

internal class CountryCodeFragment : BaseCleanupFragment() {

    private fun goBack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    // The binding is only held weakly
    private var binding: WeakReference<EditorFormBinding?> = WeakReference(null)
    /**
     * Wraps the weak reference, so this can return null once the binding is collected;
     * showKeyboard then does nothing.
     */
    private var editorBinding: EditorFormBinding?
        get() = binding.get()
        set(v) {
            binding = WeakReference(v)
        }

    private val viewModel: CountryCodeViewModel by viewModels()

    override fun onCleanUp() {
        viewModel.cleanUp()
    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        // Both observers use viewLifecycleOwner, so they are removed with the view and re-added
        // each time a new view is created.
        viewModel.callBackEvent.observe(viewLifecycleOwner, ::navigateBack)
        viewModel.dismissConfigurationEvent
            .observe(viewLifecycleOwner, ::popToContactEdit)

        val editorFormBinding: EditorFormBinding =
            EditorFormBinding.inflate(aInflater, aContainer, false)
        editorFormBinding.setEditorViewModel(viewModel)
        editorFormBinding.lifecycleOwner = viewLifecycleOwner

        editorBinding = editorFormBinding
        return editorFormBinding.root
    }

    override fun onPause() {
        viewModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        viewModel.activate()
        super.onResume()
        try {
            // The try covers only posting the task; an exception thrown inside showKeyboard when
            // it runs 400 ms later is not caught here.
            Handler(Looper.getMainLooper()).postDelayed({
                showKeyboard()
            }, 400)
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(
                "INCIDENT_MESSAGING_COUNTRY_CODE_FRAGMENT",
                "Unable to open keyboard -- exception",
                e
            )
        }
    }

    private fun navigateBack(unit: Any?) {
        goBack()
    }

    private fun popToContactEdit(unit: Any?) {
        // Pops every entry above the one named INCIDENT_MESSAGING_CONTACT_EDIT_FRAGMENT, and that
        // entry too, so the contact edit screen also closes; if no entry has that name, nothing is
        // popped.
        activity?.supportFragmentManager?.popBackStack(
            "INCIDENT_MESSAGING_CONTACT_EDIT_FRAGMENT",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    private fun showKeyboard() {
        editorBinding?.let {
            it.inputField.requestFocus()
            // Moves the cursor after the last character before the keyboard is requested.
            it.inputField.setSelection(it.inputField.text.length)
            it.inputField.append("")
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            if (imm is InputMethodManager?) {
                imm?.showSoftInput(it.inputField, 0)
            }
        }
    }

    companion object {
        fun create() = CountryCodeFragment()
    }
}
