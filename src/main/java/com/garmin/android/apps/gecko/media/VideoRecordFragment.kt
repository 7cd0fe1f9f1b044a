/*
 * Shows the video edit and share screen and acts as the view for its view model while resumed,
 * carrying out permission checks, settings screens, background saves and file opening when the
 * model asks. onCreateView must run first, because it sets up the permission requester and media
 * saver that the view callbacks use. Save results come back through saveListener and are turned
 * into view-model commands. Any command in the queue opens Bluetooth settings.
 */
package com.garmin.android.apps.gecko.media

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.NavBarBinding
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.gecko.main.GeckoApplication
import app.external.BaseCleanupFragment
import app.external.PermissionRequester
import app.external.FragmentPermissionRequester
import media.saver.BackgroundMediaSaver
import media.saver.FileOpener
import media.saver.MediaExporter
import media.saver.SaveResult

class VideoRecordFragment : BaseCleanupFragment(), VideoEditShareViewModel.VideoEditShareView {

    companion object {
        fun create(): VideoRecordFragment {
            return VideoRecordFragment()
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // region // Private Members
    ////////////////////////////////////////////////////////////////////////////

    private val viewModel: VideoEditShareViewModel by viewModels()

    private lateinit var permissionsRequester: PermissionRequester

    private lateinit var backgroundMediaSaver: BackgroundMediaSaver

    /**
     * Maps each save result to exactly one view-model command; a null or unlisted result falls
     * into the failed branch.
     */
    private val saveListener = object : BackgroundMediaSaver.SaveListener {
        override fun onSaveResult(result: Pair<SaveResult?, ArrayList<String>?>) {
            when (result.first) {
                SaveResult.SUCCESS -> {
                    // Only the first saved path is passed on, and only if the list is present and
                    // not empty; the success command runs either way.
                    result.second?.firstOrNull()?.let { path ->
                        viewModel.setExternalFilePath(path)
                    }
                    viewModel.runSaveSuccessCommand()
                }
                SaveResult.INSUFFICIENT_STORAGE_SPACE -> {
                    viewModel.runSaveFailedInsufficientSpaceCommand()
                }
                else -> {
                    viewModel.runSaveFailedCommand()
                }
            }
        }
    }

    // endregion // Private Members

    ////////////////////////////////////////////////////////////////////////////
    // region // Fragment Lifecycle Methods
    ////////////////////////////////////////////////////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = NavBarBinding.inflate(inflater, container, false)

        binding.setViewModel(viewModel)

        binding.lifecycleOwner = viewLifecycleOwner

        permissionsRequester = FragmentPermissionRequester(
            this,
            (requireActivity().application as GeckoApplication).androidPermissionsChecker,
            null,
            null
        )

        // Created anew on each onCreateView with that view's lifecycle, replacing any saver left
        // from an earlier view.
        backgroundMediaSaver = BackgroundMediaSaver(viewLifecycleOwner.lifecycle)

        // Every emitted command, whatever its value, opens the system Bluetooth settings screen.
        viewModel.commandQueue.observe(viewLifecycleOwner) {
            val intent = Intent()
            intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
            startActivity(intent)
        }

        return binding.root
    }

    override fun onPause() {
        // The listener is cleared before the view is deactivated, the reverse of the order used in
        // onResume.
        viewModel.setListener(null)
        viewModel.deactivateView()
        super.onPause()
    }

    override fun onResume() {
        viewModel.setListener(this)
        viewModel.activateView()
        super.onResume()
    }

    override fun onCleanUp() {
        viewModel.cleanUp()
    }

    // endregion // Fragment Lifecycle Methods

    ////////////////////////////////////////////////////////////////////////////
    // region // VideoEditShareView Implementation
    ////////////////////////////////////////////////////////////////////////////

    override fun canRequestPermission(permission: PermissionType): Boolean {
        // Reports whether the permission is already granted, not whether a request could be made.
        return permissionsRequester.isPermissionGranted(permission)
    }

    override fun requestPermission(permission: PermissionType) {
        permissionsRequester.requestPermission(permission)
    }

    override fun showPermissionsSettings() {
        // Does nothing if the fragment is not attached to a context.
        context?.let {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${it.packageName}")
            ).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
    }

    override fun shareVideo(videoFilePath: String) {
        // Intentionally does nothing.
    }

    override fun saveVideoRequiresPermission(): Boolean {
        // Permission is needed only when the exporter reports that it uses legacy storage.
        return MediaExporter().usesLegacyStorage()
    }

    override fun saveVideo(videoFilePath: String) {
        // Passes the single path as a one-element array, and the outcome is reported to
        // saveListener.
        backgroundMediaSaver.save(arrayOf(videoFilePath), saveListener)
    }

    override fun openVideoExternally(filePath: String?) {
        // Uses the file provider authority string from resources; requireActivity throws if the
        // fragment is detached.
        FileOpener().openFile(requireActivity(), getString(R.string.provider_authority), filePath)
    }

    // endregion // VideoEditShareView Implementation
}
