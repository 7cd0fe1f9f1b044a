/*
 * Shares a file named by the view model: each new fileName value copies that file into a cache
 * directory, turns it into a FileProvider content URI and offers it through a send chooser.
 * onCreate must build the view model before onCreateDialog binds it and starts observing fileName.
 * The companion's shareDir is shared by every instance, and each share first deletes the files
 * already in it. Unless copying or URI creation fails, the view model's share command runs after
 * the chooser step.
 */
package gpx.share.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.FragmentGpxFileSharingBinding
import com.garmin.android.apps.app.filesharing.GpxFileSharingViewModelIntf
import com.garmin.android.lib.base.FileSystem
import com.garmin.android.lib.base.system.AppLogger
import java.io.File

/**
 * Dialog that copies a GPX file into the app cache and offers it to other apps through a share chooser.
 */
class GpxShareDialog : DialogFragment() {

    private lateinit var mViewModel: OverlayViewModel

    companion object {
        private val TAG = GpxShareDialog::class.java.name
        /**
         * Evaluated once, when the companion object is first used, by appending a fixed subpath to
         * the app cache path.
         */
        private val shareDir = File(FileSystem.getAppCachePath() + "/Gpx/App/")

        @JvmStatic
        fun newInstance() = GpxShareDialog()

        private fun shareFile(dialog: GpxShareDialog, theFileName: String) {
            val ctx = dialog.context
            if (ctx != null) {
                // clear previously shared files
                shareDir.walk().filter { it.isFile }.forEach { it.delete() }

                val sharedFile = try {
                    // Only the base name is kept, so two sources with the same name overwrite each
                    // other; a failed copy is logged and returns before the share command runs.
                    File(theFileName).copyTo(File("${shareDir.absolutePath}/${File(theFileName).name}"), overwrite = true)
                } catch (e: Exception) {
                    AppLogger.error(TAG, "File $theFileName copyTo exception $e")
                    return
                }
                val fileUri = try {
                    // The authority is the package name plus ".provider"; a provider registered
                    // under it must include shareDir in its paths, otherwise this throws and the
                    // method returns.
                    FileProvider.getUriForFile(
                            ctx,
                            "${ctx.packageName}.provider",
                            sharedFile
                    )
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable(TAG, "getUriForFile exception", e)
                    return
                }

                val intent = Intent(Intent.ACTION_SEND).apply {
                    // Lets the receiving app read the content URI without holding storage
                    // permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = "application/txt"
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                }
                // start chooser
                val chooser = Intent.createChooser(intent, "")
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The check uses the inner send intent; if no app handles it nothing launches, but
                // the share command still runs.
                if (intent.resolveActivity(ctx.packageManager) != null) {
                    dialog.startActivity(chooser)
                    AppLogger.debug(TAG, "Launched chooser with uri $fileUri")
                }
            }

            // run the view model's follow-up command
            dialog.mViewModel.shareCommand.value?.execute()
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // create my view model
        mViewModel = OverlayViewModel(GpxFileSharingViewModelIntf.getSingleton()!!)
        // Forwards this fragment's lifecycle events to the view model.
        lifecycle.addObserver(mViewModel)
    }

    /**
     * @return the created dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // databinding
        val inflater = LayoutInflater.from(activity)
        val dataBindingUtil = DataBindingUtil.inflate<FragmentGpxFileSharingBinding>(inflater, 2131493023, null, false)
        dataBindingUtil.setModel(mViewModel)
        // Bindings follow the activity's lifecycle rather than the fragment's.
        dataBindingUtil.lifecycleOwner = requireActivity()
        dialog.setContentView(dataBindingUtil.root)

        // check window
        val window = dialog.window
        if (window != null) {
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        observeFileName()
        return dialog
    }

    private fun observeFileName() {
        // LiveData delivers the current value once the observer is active, so a name that is
        // already set triggers a share at once.
        mViewModel.fileName.observe(this) { shareFile(this, it) }
    }
}
