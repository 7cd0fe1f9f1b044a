/*
 * Plays an HLS stream from the share view model in an ExoPlayer and serves as that view model's
 * screen listener for saving, sharing, permissions and navigation. onCreateView builds the
 * binding, wires three action buttons and restores the beginPlayback flag and content position.
 * onResume builds and prepares a fresh player and onPause releases it, keeping its position in
 * contentPosition so the next onResume can seek back. The player listener turns ExoPlayer states
 * into VaultPlayerState values and toggles the close button. Save results drive view model
 * commands and a delayed file open, and shares go through an activity-result contract that keeps
 * subject and body as its own state.
 */
package app.vault

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.external.BaseCleanupFragment
import app.external.FragmentPermissionRequester
import app.listener.ActionButtonBinder
import app.settings.DeviceNetworkFragment
import app.ui.binding.PlayerScreenBinding
import app.ui.style.ColorUtils
import app.display.SystemUiUtils
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.app.vm.VaultPlayerState
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.userinterface.VMCommandIntf
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import java.lang.ref.WeakReference
import media.saver.BackgroundMediaSaver
import media.saver.FileOpener
import media.saver.SaveResult
import media.saver.MediaExporter
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class VaultPlayerFragment : BaseCleanupFragment(), VaultShareViewModel.ShareScreenListener {
  /**
   * While false, initializePlayer starts paused at a fixed position with the controller off;
   * restartPlayback sets it true, and it survives recreation through the saved state bundle.
   */
  private var beginPlayback: Boolean = false
  /**
   * Position for the next seek when a player is built, where null means 0; releasePlayer writes it
   * and onCreateView restores it.
   */
  private var contentPosition: Long? = null

  private val viewModel: VaultShareViewModel by viewModels()

  private var player: ExoPlayer? = null
  /**
   * Held weakly, so the fragment does not keep the binding alive; the three getters below return
   * null once it is gone.
   */
  private var playerViewRef: WeakReference<PlayerScreenBinding?> = WeakReference(null)
  private val playerView: PlayerView?
    get() = playerViewRef.get()?.playerView

  private val playerControls: PlayerControlView?
    get() = playerViewRef.get()?.playerControls

  private val closeButton: View?
    get() = playerViewRef.get()?.closeButton

  /**
   * Main-thread handler for the delayed file open; onPause clears all its callbacks, so a queued
   * open is dropped when the screen pauses.
   */
  private val handler = Handler(Looper.getMainLooper())

  private lateinit var permissionsRequester: FragmentPermissionRequester

  /**
   * Permission is needed only when MediaExporter reports legacy storage.
   */
  override fun requiresPermissionForSave(): Boolean =
    MediaExporter().usesLegacyStorage()

  override fun popToOverview() {
    activity?.onBackPressedDispatcher?.onBackPressed()
  }

  override fun requestPermission(aPermission: PermissionType) =
    permissionsRequester.requestPermission(aPermission)

  override fun canRequestPermission(aPermission: PermissionType): Boolean =
    permissionsRequester.isPermissionGranted(aPermission)

  override fun showPermissionSettings() {
    context?.let {
      // Opens this app's own details page in system settings, built from its package name; without
      // a context nothing happens.
      Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${it.packageName}"))
        .apply {
          addCategory(Intent.CATEGORY_DEFAULT)
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          startActivity(this)
        }
    }
  }

  //
  // Media retrieval helper data
  //
  private lateinit var backgroundMediaSaver: BackgroundMediaSaver

  override fun saveMedia(aFilePath: String) {
    // Saves one path per call; the outcome arrives later in mediaSaveListener.
    backgroundMediaSaver.save(arrayOf(aFilePath), mediaSaveListener)
  }

  override fun navigateWiFiConfiguration(aDeviceUniqueId: String) {
    FragmentTransactionUtils.addFragmentWithRtlAnimation(
      parentFragmentManager,
      R.id.frame_layout_main_vault,
      DeviceNetworkFragment.newInstance(aDeviceUniqueId),
      true,
      DeviceNetworkFragment.logTag()
    )
  }

  override fun onCreateView(
    aInflater: LayoutInflater,
    aContainer: ViewGroup?,
    aSavedInstanceState: Bundle?
  ): View? {
    val allInflate = PlayerScreenBinding.inflate(aInflater, aContainer, false)

    allInflate.setViewModel(viewModel)
    allInflate.lifecycleOwner = viewLifecycleOwner
    allInflate.scrollView?.setScrollbarColor(
      ColorUtils.toArgb(viewModel.getAndroidScrollbarColor())
    )
    // The close button does not close the screen; it restarts playback from the start with the
    // controller enabled.
    allInflate.closeButton.setOnClickListener {
      restartPlayback()
    }

    // Each binder ties one status view to a button model and to the command read once from the
    // view model at this point, and follows the view lifecycle.
    ActionButtonBinder(
      allInflate.leftStatusView,
      viewModel.getSetupWiFiButton(),
      viewModel.getSetupWiFiCommand().value as VMCommandIntf?,
      viewLifecycleOwner
    )

    ActionButtonBinder(
      allInflate.statusView,
      viewModel.getDownloadButton(),
      viewModel.getDownloadCommand().value as VMCommandIntf?,
      viewLifecycleOwner
    )

    ActionButtonBinder(
      allInflate.rightStatusView,
      viewModel.getShareLinkButton(),
      viewModel.getShareLinkCommand().value as VMCommandIntf?,
      viewLifecycleOwner
    )

    playerViewRef = WeakReference(allInflate)

    val gApplication = (requireActivity().application as GeckoApplication)
    // The permission requester and the media saver are rebuilt with each view, so both are only
    // usable after onCreateView.
    permissionsRequester = FragmentPermissionRequester(this, gApplication.androidPermissionsChecker, null, null)

    backgroundMediaSaver = BackgroundMediaSaver(viewLifecycleOwner.lifecycle)

    // With no saved state the flag keeps its current value; with saved state but no key it reads
    // false.
    beginPlayback = aSavedInstanceState?.getBoolean(BEGIN_PLAYBACK_KEY, false) ?: beginPlayback
    // With no saved state this becomes null; with saved state but no stored position it reads
    // 1000. While beginPlayback is false, initializePlayer overwrites it anyway.
    contentPosition =
      aSavedInstanceState?.getLong(PLAYER_CONTENT_POSITION_KEY, 1000L)

    return allInflate.root
  }

  override fun onResume() {
    super.onResume()
    viewModel.setListener(this@VaultPlayerFragment)
    viewModel.activate()

    initializePlayer()

    activity?.let { SystemUiUtils.hideSystemBars(it) }
  }

  override fun onPause() {
    // Read before super.onPause. The view model is fully deactivated only when the activity is not
    // being recreated, e.g. a rotation passes false.
    val configChanged = requireActivity().isChangingConfigurations
    super.onPause()
    viewModel.deactivate(!configChanged)
    viewModel.setListener(null)
    releasePlayer()
    // Drops every pending callback, including a file open queued by showSavedFileDelayed.
    handler.removeCallbacksAndMessages(null)
  }

  override fun onSaveInstanceState(aOutState: Bundle) {
    super.onSaveInstanceState(aOutState)

    // Save the player position locally
    player?.let {
      // Written only while a player exists; a negative position is stored as 0.
      aOutState.putLong(PLAYER_CONTENT_POSITION_KEY, it.getContentPosition().coerceAtLeast(0L))
    }
    aOutState.putBoolean(BEGIN_PLAYBACK_KEY, beginPlayback)
  }

  override fun onStart() {
    super.onStart()

    activity?.let {
      // Leaves orientation to the system, so rotation is allowed and then passes through onPause
      // with configChanged true.
      it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
  }

  override fun onCleanUp() {
    releasePlayer()
    permissionsRequester.close()
    viewModel.cleanUp()
  }

  // Playback states: 1 idle, 2 buffering, 3 ready, 4 ended
  private val playerListener = object : Player.Listener {
    // In the ready state, playWhenReady picks PLAYING or PAUSED, and the close button shows only
    // while beginPlayback is false, e.g. a paused preview before the first restart.
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
      super.onPlayerStateChanged(playWhenReady, playbackState)
      when (playbackState) {
        2 -> {
          closeButton?.visibility = View.GONE
          viewModel.setPlayerState(VaultPlayerState.BUFFERING)
        }
        4 -> {
          closeButton?.visibility = View.GONE
          viewModel.setPlayerState(VaultPlayerState.ENDED)
        }
        3 -> {
          closeButton?.visibility = if (beginPlayback) View.GONE else View.VISIBLE

          viewModel.setPlayerState(
            if (playWhenReady) {
              VaultPlayerState.PLAYING
            } else {
              VaultPlayerState.PAUSED
            }
          )
        }
        1 -> {
          closeButton?.visibility = View.GONE

          viewModel.setPlayerState(VaultPlayerState.IDLE)
        }
        else -> {
          viewModel.setPlayerState(VaultPlayerState.IDLE)
        }
      }
    }
  }

  private val mediaSaveListener = object : BackgroundMediaSaver.SaveListener {
    // The pair holds a SaveResult and the saved paths. On success only the first path is opened,
    // after a delay, and a null or empty list passes null on.
    override fun onSaveResult(aResult: Pair<SaveResult, ArrayList<String>?>) {
      when (aResult.first) {
        SaveResult.SUCCESS -> {
          showSavedFileDelayed(aResult.second?.firstOrNull())
          viewModel.runSaveSuccessCommand()
        }
        SaveResult.INSUFFICIENT_STORAGE_SPACE -> {
          viewModel.runSaveFailedInsufficientSpaceCommand()
        }
        else -> { viewModel.runSaveFailedCommand() }
      }
    }
  }

  /**
   * Builds a new player on each call, so the previous one has to be released first, as onPause
   * does. Until the first restart, playback is held paused at position 1000 with the controller
   * off. After it, playback resumes at contentPosition with play-when-ready set.
   */
  private fun initializePlayer() {
    player = ExoPlayer.Builder(requireActivity()).build()
    player?.apply {
      addListener(playerListener)
    }

    playerViewRef.get()?.apply {
      playerControls.showTimeoutMs = 1
      playerView.player = player
      playerControls.player = player
      closeButton.visibility = View.GONE
      playerView.useController = beginPlayback
    }

    if (!beginPlayback) {
      // Overrides any restored position, so the paused preview always starts at the same point.
      contentPosition = 1000L
    }
    player?.setPlayWhenReady(beginPlayback)
    player?.prepare(createMediaSource())
    // The seek comes after prepare, and a null position seeks to 0.
    player?.seekTo(contentPosition ?: 0L)
  }

  private fun releasePlayer() {
    player?.apply {
      // Kept before release so the next initializePlayer seeks back here; clamped so it is never
      // negative.
      this@VaultPlayerFragment.contentPosition = currentPosition.coerceAtLeast(0L)
      stop()
      removeListener(playerListener)
      release()
    }

    // Detach the player from the views
    playerView?.player = null
    playerControls?.player = null
  }

  private fun showSavedFileDelayed(aFilePath: String?) {
    // Waits 3000 ms before opening the saved file, unless onPause clears the handler first.
    handler.postDelayed({ showSaveDialog(aFilePath) }, 3000)
  }

  private fun showSaveDialog(aFilePath: String?) {
    // Passes the path, which may be null, to FileOpener with the app name.
    FileOpener().openFile(
      requireActivity(),
      getString(R.string.app_name),
      aFilePath
    )
  }

  /**
   * Switches from the paused preview to full playback: sets the flag, enables the controller,
   * hides the close button and plays from 0.
   */
  private fun restartPlayback() {
    beginPlayback = true
    playerView?.useController = true

    closeButton?.visibility = View.GONE
    contentPosition = 0L
    player?.seekTo(contentPosition ?: 0L)
    player?.setPlayWhenReady(beginPlayback)
  }

  private val shareContract = object : ActivityResultContract<String, Boolean>() {
    // Subject and body are stored on the contract because launch passes only a single String;
    // shareMedia must set both before launching.
    private var subject: String = ""
    private var body: String = ""

    fun setSubject(value: String) {
      this.subject = value
    }

    fun setBody(value: String) {
      this.body = value
    }

    // The input string is not used; the intent is built only from the stored subject and body.
    override fun createIntent(context: Context, input: String): Intent {
      return buildShareIntent(context, input)
    }

    // Returns true for every result code, so the launcher callback runs the same way whether the
    // user shared or cancelled.
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
      return true
    }

    fun buildShareIntent(context: Context, input: String): Intent {
      val intent = Intent()
      intent.action = Intent.ACTION_SEND
      intent.type = "text/plain"
      intent.putExtra(Intent.EXTRA_SUBJECT, subject)
      intent.putExtra(Intent.EXTRA_TEXT, body)

      return Intent.createChooser(intent, null)
    }
  }

  /**
   * Registered in a property initializer, so registration happens while the fragment is being
   * constructed. If the result arrives before the fragment is resumed, shareComplete is posted on
   * the root view 1000 ms later, and it is not called if the view is gone.
   */
  private val shareLauncher =
    registerForActivityResult(shareContract) {
      if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        viewModel.shareComplete()
      } else {
        playerViewRef.get()?.root?.postDelayed(
          { viewModel.shareComplete() },
          1000
        )
      }
    }

  override fun shareMedia(aEmailSubject: String, aBody: String) {
    shareContract.setSubject(aEmailSubject)
    shareContract.setBody(aBody)

    // The launch argument is ignored by createIntent; what gets shared is the subject and body set
    // above.
    shareLauncher.launch("vault_share_intent")
  }

  private fun createMediaSource(): MediaSource {
    // The stream URL is read from the view model each time a player is built.
    val mUri = Uri.parse(viewModel.getHlsUrl())
    val dataSourceFactory = DefaultDataSourceFactory(
      requireActivity(),
      Util.getUserAgent(requireActivity(), requireActivity().packageName)
    )

    return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mUri))
  }

  override fun navigateSubscriptionStatus() {
    // Opens the subscription status screen in the same container used for the Wi-Fi settings
    // screen.
    FragmentTransactionUtils.addFragmentWithRtlAnimation(
      parentFragmentManager,
      R.id.frame_layout_main_vault,
      VaultHostFragment.newInstance(),
      true,
      "subscription_status_frag_key"
    )
  }

  companion object {
    private const val PLAYER_CONTENT_POSITION_KEY = "player_content_position_key"
    private const val BEGIN_PLAYBACK_KEY = "begin_playback_key"

    fun newInstance(): VaultPlayerFragment {
      return VaultPlayerFragment()
    }
  }
}
