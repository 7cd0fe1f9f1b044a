/*
 * Builds a bug report from device details and optional launch extras, passes it to a view model
 * made by a shared factory, and turns that model's events into screen actions. onCreate must run
 * first, because it creates the model and its holder, binds them to the layout and subscribes to
 * four event streams. A send event reaches onEmailItem, which packs recipients, subject, body and
 * attachments into an email intent and closes the screen. The not-ready dialog returns its button
 * choice to the holder through DialogActionHandler.
 */
package com.garmin.android.apps.gecko.bugreporter

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.bugreport.BugReporterViewModel
import com.garmin.android.apps.app.bugreporter.BugReporterViewModelFactoryIntf
import com.garmin.android.apps.app.ui.DialogServiceIntf
import com.garmin.android.apps.app.ui.ThemedDialogProviderIntf
import com.garmin.android.apps.gecko.R
import com.garmin.android.lib.bugreporter.BugReporterInfo
import com.garmin.android.lib.bugreporter.BugReporterViewModelIntf
import com.garmin.android.lib.bugreporter.EmailItem
import com.garmin.android.lib.userinterface.AlertDialogActionType
import app.startup.DialogHelper
import app.ui.binding.DialerBinding
import java.io.File
import app.dialog.ActionDialogFragment

class BugReporterActivity : AppCompatActivity() {

  companion object {
    private const val TAG = "BugReporterActivity"
  }

  /**
   * Created in onCreate by the factory; the holder below wraps it for data binding and lifecycle
   * events.
   */
  private lateinit var mBugReporterViewModel: BugReporterViewModelIntf
  private lateinit var mViewModelHolder: BugReporterViewModel
  /**
   * Set only when the not-ready dialog is shown; while it is still null, a dismiss event does
   * nothing.
   */
  private var dialog: ActionDialogFragment? = null
  private var reporterInfo: BugReporterInfo? = null

  private lateinit var mBinding: DialerBinding

  override fun onCreate(aSavedInstanceState: Bundle?) {
    super.onCreate(aSavedInstanceState)

    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bug_reporter)

    val intent = intent

    var prefillDescription = ""
    var submitImmediately = false
    // Without extras, the description stays empty and SubmitImmediately stays false.
    intent?.getExtras()?.let {
      prefillDescription = it.getString("PrefillDescription", "")
      submitImmediately = it.getBoolean("SubmitImmediately")
    }

    val versionString = "Android " + Build.VERSION.RELEASE
    reporterInfo = BugReporterInfo(versionString, getDeviceName())
    mBugReporterViewModel = BugReporterViewModelFactoryIntf.create(reporterInfo, prefillDescription, submitImmediately)!!
    mViewModelHolder = BugReporterViewModel(mBugReporterViewModel)
    mBinding.setViewModel(mViewModelHolder)
    mBinding.lifecycleOwner = this
    lifecycle.addObserver(mViewModelHolder)

    mViewModelHolder.showSendNotReadyDialog.observe(this, Observer<Any?> {
      val alertBlueprint = ThemedDialogProviderIntf.getSingleton()!!.getThemedDialog(
        "Device Logs Not Ready",
        "We're still gathering logs from your device...",
        true,
        "Cancel",
        "Send anyways"
      )

      // The fragment is kept so dismissDeviceLogs can close it later.
      val fragment = DialogHelper.createAlertDialog(TAG, alertBlueprint, null, DialogActionHandler(this))
      fragment.show(supportFragmentManager, TAG)
      dialog = fragment
    })

    mViewModelHolder.dismissDeviceLogs.observe(this, Observer<Any?> {
      dialog?.dismiss()
    })

    mViewModelHolder.closeBugReporter.observe(this, Observer<Any?> {
      finish()
    })

    mViewModelHolder.sendReport.events.observe(this, Observer<Any?> {
      onEmailItem(it as EmailItem)
    })
  }

  /**
   * Picks the send action by attachment count: none gives ACTION_SENDTO, one gives ACTION_SEND
   * with a single stream, and two or more give ACTION_SEND_MULTIPLE with a list.
   */
  private fun onEmailItem(aEmailItem: EmailItem) {
    val intent: Intent
    val attachmentPaths = aEmailItem.attachmentPaths
    if (attachmentPaths.isEmpty()) {
      intent = Intent(Intent.ACTION_SENDTO)
    } else {
      val uris = ArrayList<Uri>(attachmentPaths.size)
      for (path in attachmentPaths) {
        val file = File(path)
        // Each path becomes a content URI under this package's ".provider" authority, so the
        // receiving app reads the file through FileProvider and not through a raw path.
        val uri = FileProvider.getUriForFile(this, packageName + ".provider", file)
        uris.add(uri)
      }
      if (attachmentPaths.size == 1) {
        intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uris[0])
      } else {
        intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
      }
    }
    intent.type = "*/*"

    val recipients = aEmailItem.toAddressList
    intent.putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
    intent.putExtra(Intent.EXTRA_SUBJECT, aEmailItem.subject)
    intent.putExtra(Intent.EXTRA_TEXT, aEmailItem.body)

    // Read permission lets the receiving app open the attachment URIs.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    val chooser = Intent.createChooser(intent, "Send email...")

    // Resolves the bare intent, not the chooser; the chooser opens only when a matching exported
    // activity exists, and otherwise a toast is shown.
    val activityInfo = intent.resolveActivityInfo(packageManager, intent.flags)
    if (activityInfo != null && activityInfo.exported) {
      startActivity(chooser)
    } else {
      Toast.makeText(this, "Could not send email, no supporting app found.", Toast.LENGTH_LONG).show()
    }
    // The screen closes in both cases.
    finish()
  }

  /**
   * Avoids repeating the maker: manufacturer "Acme" with model "Acme X1" gives "Acme X1", and with
   * model "X1" also gives "Acme X1"; the match is case-sensitive.
   */
  private fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return if (model.contains(manufacturer)) {
      model
    } else {
      "$manufacturer $model"
    }
  }

  /**
   * Closes the message dialog, then passes 0 to the holder for CANCEL or DESTRUCTIVE and 1 for
   * DEFAULT or SUBMIT; any other action is ignored.
   */
  private class DialogActionHandler(private val activity: BugReporterActivity) : DialogHelper.ActionCallback() {

    override fun onActionSelected(aActionType: AlertDialogActionType) {
      DialogServiceIntf.getSingleton()?.dismissMessageDialog()
      when(aActionType) {
        AlertDialogActionType.CANCEL,
        AlertDialogActionType.DESTRUCTIVE -> activity.mViewModelHolder.onSendAnywaysTapped(0)

        AlertDialogActionType.DEFAULT,
        AlertDialogActionType.SUBMIT -> activity.mViewModelHolder.onSendAnywaysTapped(1)

        else -> {}
      }
    }
  }
}
