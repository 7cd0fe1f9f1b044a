/*
 * Every composable reads the view model's flows, cast to StateFlow, through collectAsState, so the
 * screen always shows what the view model last published. The entry point picks between scanner
 * and permission prompt. The scanner wires CameraSetup's handle into QrCodeScannerView and passes
 * the top and bottom overlays as slot lambdas. Scanned codes and button taps go straight back to
 * the view model; the only state held here is the remembered camera handle.
 */
package deviceselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.ui.compose.UiElementsComposable
import app.ui.compose.applyViewStyle
import camera.CameraHandle
import com.garmin.android.lib.userinterface.Color
import com.garmin.android.lib.userinterface.IconTextButton
import com.garmin.android.lib.userinterface.ImageView
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.View
import kotlinx.coroutines.flow.StateFlow
import qrcode.CameraSetup

// Composable screens for choosing a device by QR code: a permission prompt, the camera scanner,
// and the top and bottom viewfinder overlays.

/**
 * Entry point that picks the scanner or the permission prompt from the view model's camera-feed
 * flow. It switches whenever that flow emits.
 */
@Composable
fun DeviceSelectionQRCodeScannerView(viewModel: DeviceQrCodeScannerComponent, scannerDimension: Dp) {
    // collectAsState starts from the StateFlow's current value, so the first frame already shows
    // the right branch.
    val displayCameraFeed by (viewModel.displayCameraFeed as StateFlow<Boolean>).collectAsState()
    // Each branch has its own group, so changing permission state discards the other branch's
    // composition, including its remembered camera handle.
    if (displayCameraFeed) {
        DeviceQrCodeScannerView(viewModel, scannerDimension)
    } else {
        DeviceQrCodeScannerPermissionsView(viewModel)
    }
}

/**
 * Camera scanner with the viewfinder overlays. Scanned codes are forwarded to the view model.
 */
@Composable
fun DeviceQrCodeScannerView(viewModel: DeviceQrCodeScannerComponent, scannerDimension: Dp) {
    // The camera handle is remembered for the life of this composition and starts as null. The
    // scanner therefore receives null until CameraSetup reports a handle.
    var cameraHandle by remember { mutableStateOf<CameraHandle?>(null) }
    // Setting the handle here recomposes this function and passes the new handle to
    // QrCodeScannerView.
    CameraSetup { cameraHandle = it }
    // The overlay flows are passed on without being read, so their emissions do not recompose this
    // function.
    QrCodeScannerView(
        cameraHandle,
        viewModel.viewfinderOverlay as StateFlow<View>,
        viewModel.viewfinderGuideView as StateFlow<View>,
        viewModel.viewfinderCornerGuidesColor as StateFlow<Color>,
        scannerDimension,
        {
            // The top overlay also gets flows, not values; ViewFinderTopView collects them itself.
            ViewFinderTopView(
                viewModel.scanTitleLabel as StateFlow<Label>,
                viewModel.qrCodeIconOverlay as StateFlow<ImageView>
            )
        },
        { ViewFinderBottomView() }
    ) { qrInfo ->
        // Scan results are passed straight to the view model; this view keeps no state about
        // them.
        viewModel.publishQrCode(qrInfo)
    }
}

/**
 * Shown while the camera feed is off (no camera permission). It renders the background, title,
 * message and one button from the view model's flows, and recomposes when any of them emits.
 */
@Composable
fun DeviceQrCodeScannerPermissionsView(viewModel: DeviceQrCodeScannerComponent) {
    // This background styles the Layout itself, not one of its children.
    val background by (viewModel.background as StateFlow<View>).collectAsState()
    val title by (viewModel.permissionsTitleLabel as StateFlow<Label>).collectAsState()
    val message by (viewModel.permissionsDescriptionLabel as StateFlow<Label>).collectAsState()
    val button by (viewModel.scanQrCodeButton as StateFlow<IconTextButton>).collectAsState()
    // Labels and the button use this as horizontal padding. Double it becomes the vertical gap
    // between children, so 16dp padding gives a 32dp gap.
    val horizontalPadding = dimensionResource(2131165418)
    val childSpacing = horizontalPadding * 2

    // Each child is measured against the full incoming constraints, without subtracting the
    // spacing, then placed by hand. The layout reports the largest size the constraints allow, so
    // it fills its parent rather than wrapping the children.
    Layout(
        content = {
            val labelModifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)
            UiElementsComposable.Label(title, labelModifier)
            UiElementsComposable.Label(message, labelModifier)
            // Tapping the button runs the view model's command read at click time. If that
            // command is null, the tap does nothing.
            UiElementsComposable.IconTextButton(button, labelModifier) {
                viewModel.scanQrCodeButtonCommand?.execute()
            }
        },
        modifier = Modifier.applyViewStyle(background)
    ) { measurableChildViews, constraints ->
        val placeables = measurableChildViews.map { it.measure(constraints) }
        // stacks the three children vertically, each preceded by the spacing
        layout(constraints.maxWidth, constraints.maxHeight) {
            // The placement assumes exactly the three children emitted above (title, message,
            // button).
            check(placeables.size == 3)
            // Spacing in dp is converted to whole pixels once per placement pass.
            val spacingPx = childSpacing.toPx().toInt()
            // With 84 px spacing and children 50, 120 and 48 px tall, they land at y = 84, 218 and
            // 422.
            var y = 0
            // placeRelative mirrors x = 0 in right-to-left layouts, so children sit at the start
            // edge in either direction.
            placeables.forEach { placeable ->
                // Each child sits one spacing below the previous child's bottom, so a gap also
                // appears above the first child.
                placeable.placeRelative(0, y + spacingPx)
                y += placeable.height + spacingPx
            }
        }
    }
}

/**
 * Bottom overlay with only padded content and no parameters.
 */
@Composable
fun ViewFinderBottomView() {
    // An empty spacer padded on all sides takes twice the dimension in both width and height.
    Spacer(Modifier.padding(dimensionResource(2131165443)))
}

/**
 * QR icon and title label stacked in a full-width column, both centred horizontally with the
 * same padding. The icon is placed above the title.
 */
@Composable
fun ViewFinderTopView(scanTitleLabel: StateFlow<Label>, qrCodeIconOverlay: StateFlow<ImageView>) {
    // Collecting the flows here means only this overlay recomposes when the title or icon
    // changes, not the whole scanner.
    val scanTitle by scanTitleLabel.collectAsState()
    val qrCodeIcon by qrCodeIconOverlay.collectAsState()
    // The column fills the width, so CenterHorizontally centres against the whole overlay.
    Column(Modifier.fillMaxWidth()) {
        UiElementsComposable.ImageView(
            qrCodeIcon,
            null,
            Modifier.align(Alignment.CenterHorizontally).padding(dimensionResource(2131165443))
        )
        // Uses the same padding dimension as the icon, so the gaps above and below each element
        // match.
        UiElementsComposable.Label(
            scanTitle,
            Modifier.align(Alignment.CenterHorizontally).padding(dimensionResource(2131165443))
        )
    }
}
