/*
 * Runs the incident-messaging settings screen: it binds a SettingsBinding layout to
 * IncidentMessagingViewModel and turns the view model's one-shot events into navigation,
 * system-settings and contact-picker actions. Control mostly flows outward from the view model.
 * Observers registered in onCreateView call private helpers that add the contact editor, pop the
 * back stack, call MainActivity.showAlsaTec or start the picker. The picker path goes from the
 * permission check, through an optional permission request, to ACTION_PICK and then readContact.
 * readContact queries the contacts provider for the contact row, its phone numbers and its emails,
 * and passes the built contact to chooseContactFromPhone. The view model is active only between
 * onResume and onPause, and the binding is held weakly.
 */
package com.garmin.android.apps.gecko.onboarding

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import app.onboarding.AndroidPermissionsChecker
import app.onboarding.BackPressHandler
import app.onboarding.IncidentMessagingViewModel
import app.ui.binding.SettingsBinding
import app.ui.style.ColorUtils
import com.garmin.android.apps.app.vm.IncidentMessagingContact
import com.garmin.android.apps.app.vm.IncidentMessagingEmailAddress
import com.garmin.android.apps.app.vm.IncidentMessagingPhoneNumber
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.apps.gecko.main.MainActivity
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.base.system.AppLogger
import app.keyboard.KeyboardVisibility
import java.lang.ref.WeakReference

class IncidentDetectionConfigurationFragment : BaseCleanupFragment(), BackPressHandler {

    /**
     * Held through a WeakReference, so a helper that runs once the layout has been collected sees
     * null and skips its work; every access goes through get() with a null-aware call.
     */
    private var binding: WeakReference<SettingsBinding?> = WeakReference(null)

    private val viewModel: IncidentMessagingViewModel by viewModels()

    /**
     * Read from the "is_root" argument in onCreate; it stays false when the fragment has no
     * arguments.
     */
    private var isRoot: Boolean = false

    /**
     * contactPickLauncher and contactPermissionLauncher are assigned in onCreateView and
     * permissionsChecker in checkContactPermissionAndPick; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactPickLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionsChecker: AndroidPermissionsChecker
    private lateinit var contactPermissionLauncher: ActivityResultLauncher<String>

    companion object {
        // Stores isRoot under "is_root", the same key onCreate reads back; Bundle(1) only sizes
        // the bundle for that single entry.
        fun newInstance(isRoot: Boolean = false): IncidentDetectionConfigurationFragment {
            val fragment = IncidentDetectionConfigurationFragment()
            fragment.arguments = Bundle(1).apply {
                putBoolean("is_root", isRoot)
            }
            return fragment
        }
    }

    /**
     * Returns the flag given to newInstance, so only an instance created with isRoot = true
     * reports that it can pop back.
     */
    override fun canPopBack(): Boolean = isRoot

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            isRoot = bundle.getBoolean("is_root", false)
        }
    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        // With attachToParent false, the fragment system adds the returned root to the container
        // itself.
        val localBinding = SettingsBinding.inflate(aInflater, aContainer, false)
        // Ties LiveData expressions in the layout to the view lifecycle, so they stop updating
        // after onDestroyView.
        localBinding.lifecycleOwner = viewLifecycleOwner
        localBinding.setSettingsViewModel(viewModel)

        localBinding.scrollView.setScrollbarColor(ColorUtils.toArgb(viewModel.androidScrollbarColor))

        // Gaining focus on the name field starts name editing in the view model and losing it
        // finishes editing; the keyboard listener below relies on this.
        localBinding.inputField.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            handleFocusChange(view, hasFocus)
        }

        binding = WeakReference(localBinding)

        // Observe UI events from the ViewModel
        viewModel.backButtonEvent.observe(viewLifecycleOwner) { popBackStack() }

        // The rows value is cast directly to a RecyclerView adapter and set on itemList; a null
        // value clears the list.
        viewModel.contactRows.observe(viewLifecycleOwner) { rows ->
            binding.get()?.itemList?.adapter = rows as androidx.recyclerview.widget.RecyclerView.Adapter<*>?
        }

        viewModel.showContactViewEvent.observe(viewLifecycleOwner) {
            showContactEditor()
        }

        // Forward the LTE subscription setup request to MainActivity
        viewModel.lteSubscriptionSetupEvent.observe(viewLifecycleOwner) {
            openNavigationDrawer()
        }

        // Open the app settings when requested by the ViewModel
        viewModel.phoneSettingsEvent.observe(viewLifecycleOwner) {
            openAppSettings()
        }

        // Register contact picker launcher
        contactPickLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onContactPicked(result)
        }

        // Register contacts permission launcher
        contactPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onContactPermissionResult(isGranted)
        }

        // Observe contact picker event from ViewModel
        viewModel.contactPickerEvent.observe(viewLifecycleOwner) {
            // Both launchers are registered above this observer in the same onCreateView call, so
            // checkContactPermissionAndPick finds them assigned when this event fires.
            checkContactPermissionAndPick()
        }

        // Closing incident messaging unwinds to the start screen instead of removing only this
        // fragment.
        viewModel.closeIncidentMessagingEvent.observe(viewLifecycleOwner) {
            popBackStackToStartFragment()
        }

        // When the listener reports false, the name field is cleared of focus. Through the focus
        // listener above, that ends name editing in the view model. No listener is set when the
        // fragment has no activity.
        activity?.let { activity ->
            KeyboardVisibility.setListener(activity, viewLifecycleOwner) { hasFocus ->
                clearFocusIfUnfocused(localBinding, hasFocus)
            }
        }
        return localBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the adapter so the RecyclerView drops its reference to it; if the weak binding
        // is already empty, nothing happens.
        binding.get()?.itemList?.adapter = null
    }

    override fun onPause() {
        // deactivate runs before super.onPause and activate before super.onResume, so the view
        // model is active only while the fragment is resumed.
        viewModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        viewModel.activate()
        super.onResume()
    }

    override fun onCleanUp() {
        // Forwards the base class's clean-up callback to the view model.
        viewModel.cleanUp()
    }

    /**
     * Forwards the request to MainActivity, if this fragment is hosted there.
     */
    private fun openNavigationDrawer() {
        // When the host is not MainActivity, the as? cast gives null and the event is ignored.
        val mainActivity = activity as? MainActivity
        mainActivity?.showAlsaTec()
    }

    /**
     * Opens the app's system settings page.
     */
    private fun openAppSettings() {
        // Skipped when the fragment is detached. The "package:" URI points the details screen at
        // this app's own package, and NEW_TASK starts that screen in a task of its own.
        context?.let { ctx ->
            val intent = Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.parse("package:${ctx.packageName}")
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun popBackStackToStartFragment() {
        // FragmentManager throws IllegalStateException when popping after the state is saved, so
        // in that case the close event is dropped.
        if (requireActivity().supportFragmentManager.isStateSaved) {
            // If the state is saved, we cannot pop the back stack.
            return
        }
        val startFragmentTag = "INCIDENT_DETECTION_START_FRAGMENT"
        // If the start fragment is still on the back stack, pop back to it.
        if (requireActivity().supportFragmentManager.findFragmentByTag(startFragmentTag) != null) {
            // The same string is used to find the fragment and as a back-stack entry name.
            // INCLUSIVE also pops that entry, removing the start fragment and everything above it,
            // this fragment included. The pop matches only if the start fragment's transaction was
            // added under that name.
            requireActivity().supportFragmentManager.popBackStack(
                startFragmentTag,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            // Otherwise, fall back to the normal back navigation.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun handleFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus)
            viewModel.onNameEditingStarted()
        else
            viewModel.onNameEditingFinished()
    }

    private fun clearFocusIfUnfocused(binding: SettingsBinding, hasFocus: Boolean) {
        if (!hasFocus) {
            binding.inputField.clearFocus()
        }
    }


    private fun showContactEditor() {
        // Does nothing when detached; a new editor instance is created each time the view model
        // fires showContactViewEvent.
        activity?.let { activity ->
            FragmentTransactionUtils.addFragmentWithCrossAnimation(
                activity.supportFragmentManager,
                R.id.fullscreen_fragment_container,
                IncidentMessagingContactEditFragment.newInstance(),
                true,
                "INCIDENT_MESSAGING_CONTACT_EDIT_FRAGMENT"
            )
        }
    }

    /**
     * Launches the contact picker using the device's built-in Contact Picker.
     */
    private fun launchContactPicker() {
        try {
            // Contacts.CONTENT_TYPE asks for a whole contact rather than a single phone or email
            // row; the URI returned is the contact row that readContact queries.
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = ContactsContract.Contacts.CONTENT_TYPE
            contactPickLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the pick, the failure is only logged and the user sees no
            // result.
            AppLogger.error("INCIDENT_DETECTION_CONFIGURATION_FRAGMENT", "Contact picking activity not found")
        }
    }

    /**
     * Checks for READ_CONTACTS permission. If not granted, requests it.
     * If already granted, launches the contact picker.
     */
    private fun checkContactPermissionAndPick() {
        // Fetched again from the application on each call; requireActivity throws if the fragment
        // is detached, and the cast requires GeckoApplication.
        permissionsChecker = (requireActivity().application as GeckoApplication).androidPermissionsChecker
        if (!permissionsChecker.hasContactsPermission()) {
            // The answer arrives later in onContactPermissionResult, which opens the picker on
            // grant.
            contactPermissionLauncher.launch(android.Manifest.permission.READ_CONTACTS)
        } else {
            launchContactPicker()
        }
    }

    /**
     * Handles the result from the built-in Contact Picker.
     * Extracts contact details and passes them to the ViewModel.
     */
    private fun onContactPicked(result: ActivityResult) {
        // A cancelled pick, a missing URI or an unreadable contact all end here without any call
        // to the view model.
        if (result.resultCode == Activity.RESULT_OK) {
            val contactUri: Uri? = result.data?.data
            if (contactUri != null) {
                val contact = readContact(contactUri)
                if (contact != null) {
                    viewModel.chooseContactFromPhone(contact)
                }
            }
        }
    }

    /**
     * Reads contact information from a contact URI obtained from the Contact Picker.
     */
    private fun readContact(aContactUri: Uri): IncidentMessagingContact? {
        // These stay null unless the single-row query fills them; if any one is still null at the
        // check below, the method returns null.
        var contactName: String? = null
        var contactId: String? = null
        var contactHasPhoneNumber: Int? = null

        val context = activity ?: return null

        // Projection to query only the required fields
        val queryFields = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER
        )

        val cursor: Cursor? = context.contentResolver.query(
            aContactUri, queryFields, null, null, null
        )
        // Only the first row is read; a null or empty cursor leaves all three fields null.
        if (cursor != null && cursor.moveToFirst()) {
            try {
                var columnIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID)
                contactId = if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
                columnIndex =
                    cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                contactName = if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
                columnIndex =
                    cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                contactHasPhoneNumber = if (cursor.isNull(columnIndex)) null else cursor.getInt(
                    columnIndex
                )
            } catch (e: java.lang.IllegalArgumentException) {
                // One of the columns was not found in the cursor
                AppLogger.error("INCIDENT_DETECTION_CONFIGURATION_FRAGMENT", "Error in determining contactCursor index")
            }
            // close runs after the catch, so the cursor is closed even when a column lookup throws
            // IllegalArgumentException.
            cursor.close()
        }

        // For example, HAS_PHONE_NUMBER 0 skips the phone query and gives an empty phone list, but
        // emails are still queried; a row with a null display name returns null.
        if (contactId != null && contactName != null && contactHasPhoneNumber != null) {
            // Get phone numbers for this contact
            val phoneNumbers: ArrayList<IncidentMessagingPhoneNumber> = if (contactHasPhoneNumber > 0) {
                queryPhoneNumbers(contactId)
            } else {
                ArrayList()
            }

            // Get email addresses for this contact
            val emailAddresses = queryEmailAddresses(contactId)

            return IncidentMessagingContact(
                contactId,
                contactName,
                phoneNumbers,
                emailAddresses
            )
        }

        return null
    }

    /**
     * Queries all phone numbers for a given contact ID.
     */
    private fun queryPhoneNumbers(contactID: String): ArrayList<IncidentMessagingPhoneNumber> {
        // The result is empty when the fragment is detached, when the query returns null or when
        // the contact has no phone rows.
        val phoneNumbers = ArrayList<IncidentMessagingPhoneNumber>()

        val context = activity ?: return phoneNumbers

        val queryFields = arrayOf(
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE
        )

        // The contact id is bound to the ? as a selection argument rather than pasted into the SQL
        // text.
        val selection = "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?"

        val phoneCursor: Cursor? = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            queryFields,
            selection,
            arrayOf(contactID),
            null
        )

        if (phoneCursor != null && phoneCursor.moveToFirst()) {
            // moveToFirst followed by moveToNext until isAfterLast visits each row once. For
            // example, a contact with a mobile and a work number yields two entries in cursor
            // order.
            while (phoneCursor.isAfterLast.not()) {
                val phoneNumber = phoneCursor.getString(
                    phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                )
                val phoneType = phoneCursor.getInt(
                    phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE)
                )
                // The last two constructor arguments are null for every number read from the
                // phone.
                phoneNumbers.add(
                    IncidentMessagingPhoneNumber(
                        getPhoneTypeLabel(phoneType),
                        phoneNumber,
                        null,
                        null
                    )
                )
                phoneCursor.moveToNext()
            }
            phoneCursor.close()
        }

        return phoneNumbers
    }

    /**
     * Queries all email addresses for a given contact ID.
     */
    private fun queryEmailAddresses(contactID: String): ArrayList<IncidentMessagingEmailAddress> {
        // Same shape as queryPhoneNumbers: empty when the fragment is detached, when the query
        // returns null or when no email rows match.
        val emailAddresses = ArrayList<IncidentMessagingEmailAddress>()

        val context = activity ?: return emailAddresses

        val emailQueryFields = arrayOf(
            ContactsContract.CommonDataKinds.Email.ADDRESS,
            ContactsContract.CommonDataKinds.Email.TYPE
        )

        val emailSelection = "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?"

        val emailCursor: Cursor? = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            emailQueryFields,
            emailSelection,
            arrayOf(contactID),
            null
        )

        if (emailCursor != null && emailCursor.moveToFirst()) {
            while (emailCursor.isAfterLast.not()) {
                val emailAddress = emailCursor.getString(
                    emailCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS)
                )
                val emailType = emailCursor.getInt(
                    emailCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.TYPE)
                )
                // Each row becomes one address labelled from its TYPE column; types other than
                // home and work get the other label.
                emailAddresses.add(
                    IncidentMessagingEmailAddress(
                        getEmailTypeLabel(emailType),
                        emailAddress
                    )
                )
                emailCursor.moveToNext()
            }
            emailCursor.close()
        }

        return emailAddresses
    }

    /**
     * Maps a phone type constant to the string resource id of its label, as text.
     */
    private fun getPhoneTypeLabel(label: Int): String {
        // Custom phone types, and any type besides home, mobile and work, fall through to the
        // other label.
        return when (label) {
            ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> {
                R.string.incident_messaging_custom_contact_phone_home_label
            }

            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> {
                R.string.incident_messaging_custom_contact_phone_mobile_label
            }

            ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> {
                R.string.incident_messaging_custom_contact_phone_work_label
            }

            else -> R.string.incident_messaging_custom_contact_other_label
        }.toString()
    }

    /**
     * Maps an email type constant to the string resource id of its label, as text.
     */
    private fun getEmailTypeLabel(label: Int): String {
        // Email has no mobile case; a home email uses the same home label resource as phone
        // numbers.
        return when (label) {
            ContactsContract.CommonDataKinds.Email.TYPE_HOME -> {
                R.string.incident_messaging_custom_contact_phone_home_label
            }

            ContactsContract.CommonDataKinds.Email.TYPE_WORK -> {
                R.string.incident_messaging_custom_contact_phone_work_label
            }

            // string resource id of the fallback email label
            else -> R.string.incident_messaging_custom_contact_other_label
        }.toString()
    }

    /**
     * Handles the result of the contacts permission request.
     */
    private fun onContactPermissionResult(isGranted: Boolean) {
        // On denial the picker never opens; the view model shows its denied dialog instead.
        if (isGranted) {
            launchContactPicker()
        } else {
            AppLogger.error("INCIDENT_DETECTION_CONFIGURATION_FRAGMENT", "Contact permission NOT granted")
            viewModel.showPermissionsDeniedDialog()
        }
    }

    private fun popBackStack() {
        // Pops only the top entry of the activity's fragment back stack; nothing happens when the
        // fragment is detached.
        activity?.supportFragmentManager?.popBackStack()
    }
}
