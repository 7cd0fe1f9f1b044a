/*
 * Shows one settings table whose id newInstance stores under table_id_key, the same key
 * SettingsTableFragment uses for its sub-tables. Its observer handles only the back action, which
 * pops the activity's back stack, and reloads the list on the UI thread. Every other observer
 * callback does nothing.
 */
package com.garmin.android.apps.gecko.settings

import androidx.core.os.bundleOf
import com.garmin.android.lib.userinterface.AlertDialog
import com.garmin.android.lib.userinterface.TableViewModelIntf
import com.garmin.android.lib.userinterface.TableViewModelObserverIntf

/**
 * Table view for the enhanced search settings; the settings row hands over the id of its table.
 */
class EnhancedSearchFragment : BaseTableFragment() {
    companion object {
        fun newInstance(aTableId: String): EnhancedSearchFragment = EnhancedSearchFragment().apply {
            arguments = bundleOf("table_id_key" to aTableId)
        }
    }

    private val observer: TableViewModelObserverIntf = object : TableViewModelObserverIntf() {
        override fun performAction(aId: String) {
            if (aId == "back") {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        override fun performActionWithParameter(aId: String, aParameter: Long) {
        }

        override fun showTable(aViewModel: TableViewModelIntf?, aTableId: String) {
        }

        override fun showDialog(aAlert: AlertDialog, aAlertActionViewItems: ArrayList<Int>) {
        }

        override fun showToast(aString: String) {
        }

        // The view model can call this from any thread, so the rebuild runs on the UI thread.
        override fun reloadData() {
            // The rebuild happens only while an adapter exists; a reload that arrives before the
            // adapter is created is dropped, not queued.
            requireActivity().runOnUiThread {
                adapter?.let {
                    it.setItems(requireContext(), buildItemList())
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns the same observer instance on every call, so the base class always gets one object.
     */
    override fun createObserver(): TableViewModelObserverIntf = observer
}
