/*
 * Shows a Compose screen for a pre-scan onboarding step, driven by the view state of a component
 * the fragment creates itself. In onCreate, permission requests the component emits are wired to a
 * permission requester. The view reads separate slices of that state: background image, navigation
 * bar, animation, message and progress bar. In onViewCreated, the component is registered as a
 * lifecycle observer and its dialog events are routed to the activity's back dispatcher. The
 * requester is assigned in onCreate, so it exists before any request can be delivered.
 */
package deviceselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.base.ResourceUtils
import app.external.FragmentPermissionRequester
import app.external.PermissionRequester
import app.onboarding.BackPressHandler
import app.onboarding.BackPressHandler2
import app.listener.DeviceSettingsFactory
import app.ui.compose.NavView
import app.ui.compose.UiElementsComposable
import javax.inject.Inject

class DeviceOnboardingPrescanFragment : HiltNavFragmentBase(), BackPressHandler, BackPressHandler2 {

    /**
     * Created along with the fragment instance and shared by every lifecycle callback and the
     * composable content below.
     */
    private val viewModel = DeviceOnboardingPreScanComponent()

    @Inject
    lateinit var viewModelFactory: DeviceSettingsFactory

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionsRequester: PermissionRequester

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsRequester = FragmentPermissionRequester(
            this,
            (requireActivity().application as GeckoApplication).androidPermissionsChecker,
            null, null
        )
        // Observed with the fragment itself as owner rather than the view lifecycle, so requests
        // are handled even when no view exists; null emissions are skipped by let.
        viewModel.permissionRequests.observe(this) { requiredPermission ->
            requiredPermission?.let { permissionsRequester.requestPermission(it) }
        }
    }

    override fun onCleanUp() = Unit

    /**
     * Builds the UI in code as a ComposeView rather than inflating a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                // Resolves the background by name: the state's resource string is looked up as a
                // "drawable" in the current context, and the result is painted behind the content
                // column below.
                val drawable = ResourceUtils.getResourceId(
                    LocalContext.current,
                    "drawable",
                    viewModel.viewState.observe { backgroundImage }.value.resource
                )

                Column {
                    // Each observe call selects one field of the view state, and the delegate
                    // rereads it on recomposition.
                    val navigationBar by viewModel.viewState.observe { androidNavBar }
                    // Tapping the navigation icon emits a dialog event, which onViewCreated turns
                    // into a system back press; the secondary action emits a navigation event
                    // instead.
                    NavView(
                        navigationViewModel = navigationBar,
                        showNavigationIcon = true,
                        clickAction = { viewModel.dialogEvents.emitValue() },
                        secondaryAction = { viewModel.navigationEvents.emitValue() },
                    )

                    // Fills the remaining space under the navigation bar, crops the background
                    // around its center and centers its children both ways.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .paint(
                                painterResource(drawable!!),
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop,
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box {
                            val prescanAnimation by viewModel.viewState.observe { prescanAnimation }
                            // The animation is composed only when the state names an asset;
                            // otherwise the Box holds just the label.
                            if (prescanAnimation != null) {
                                val composition by rememberLottieComposition(
                                    LottieCompositionSpec.Asset(prescanAnimation!!)
                                )
                                // Loops the first 120 frames indefinitely
                                LottieAnimation(
                                    composition = composition,
                                    modifier = Modifier.size(300.dp),
                                    clipSpec = LottieClipSpec.Frame(min = 0, max = 120),
                                    iterations = Int.MAX_VALUE,
                                    contentScale = ContentScale.Crop,
                                    clipTextToBoundingBox = true,
                                )
                            }

                            val message by viewModel.viewState.observe { message }
                            // Aligned to the bottom center of the Box, so the label overlaps the
                            // lower part of the animation, lifted by a dimension resource.
                            UiElementsComposable.Label(
                                message!!,
                                Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = dimensionResource(2131165418)),
                            )
                        }

                        val progressBar by viewModel.viewState.observe { progressBar }
                        // Placed after the Box in the centered column, so it sits below the
                        // animation and label.
                        UiElementsComposable.ProgressBar(progressBar)
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        // Tied to viewLifecycleOwner so the observer is dropped when the view is destroyed; the
        // event payload is ignored and any emission triggers a back press.
        viewModel.dialogEvents.observe(viewLifecycleOwner) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    companion object {
        /**
         * Makes newInstance callable from Java as a static method; no arguments bundle is
         * attached.
         */
        @JvmStatic
        fun newInstance() = DeviceOnboardingPrescanFragment()
    }

    /**
     * Reports false unconditionally to callers of the back-press handler interface.
     */
    override fun canGoBack() = false
}
