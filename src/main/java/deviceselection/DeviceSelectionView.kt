/*
 * Builds the selection screen from two view models: the navigation bar and display mode come from
 * the selection view model, the scanner from the scanner one. DeviceSelectionView reads the mode
 * and orientation and picks a layout. DeviceSelectionListView draws the list part in every layout,
 * changing its background, header and drag handle by mode and orientation. Taps and drags go back
 * as view-model emissions or commands; the only thing held locally is the remembered drag
 * forwarder.
 */
package deviceselection

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.compose.NavView
import app.ui.compose.UiElementsComposable
import app.ui.compose.VerticalScrollView
import app.ui.compose.painterFromResourceKey
import app.ui.compose.applyViewStyle
import com.garmin.android.apps.app.vm.DeviceSelectionInfo
import com.garmin.android.apps.app.vm.DeviceSelectionTopDisplayOption
import com.garmin.android.apps.app.vm.DeviceSelectionType
import com.garmin.android.lib.userinterface.Color
import com.garmin.android.lib.userinterface.ImageView
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.NavigationBar
import com.garmin.android.lib.userinterface.VMCommandIntf
import com.garmin.android.lib.userinterface.View
import kotlinx.coroutines.flow.StateFlow

/**
 * Root screen: a navigation bar above content that depends on the top display option. For
 * device-only, just the list is shown. For the QR scanner, it is a horizontal split in landscape
 * or a vertical split in portrait.
 */
@Composable
fun DeviceSelectionView(
    scannerViewModel: DeviceQrCodeScannerComponent,
    selectionViewModel: DeviceSelectionComponent,
) {
    val navigationBar by (selectionViewModel.androidNavBar as StateFlow<NavigationBar>).collectAsState()
    val topDisplayOption by (selectionViewModel.topDisplayOption as StateFlow<DeviceSelectionTopDisplayOption>).collectAsState()
    // Read on each composition, so a rotation picks the landscape or portrait branch.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    Column {
        // Navigation actions only signal the view model; the icon tap emits a selection change and
        // the dismiss action emits a dismiss request.
        NavView(
            navigationViewModel = navigationBar,
            showNavigationIcon = true,
            clickAction = { selectionViewModel.selectionChanges.emitValue() },
            // The cancel command may be absent. A tap is ignored in that case.
            secondaryAction = { (selectionViewModel.cancelCommand.value as VMCommandIntf?)?.execute() },
            dismissAction = { selectionViewModel.dismissRequests.emitValue() },
        )
        // A change of display option recomposes into the other branch and drops the previous
        // branch's composition.
        when (topDisplayOption) {
            // A no-op callback is passed, since device-only mode shows no drag handle.
            DeviceSelectionTopDisplayOption.DEVICESELECTIONONLY ->
                DeviceSelectionListView(
                    topDisplayOption,
                    selectionViewModel,
                    NoOpFloatCallback.INSTANCE as (Float) -> Unit,
                )
            DeviceSelectionTopDisplayOption.QRCODESCANNER ->
                if (isLandscape) {
                    HorizontalSplitView(
                        // The landscape scanner gets a height of 0 dp from here.
                        { DeviceSelectionQRCodeScannerView(scannerViewModel, 0.dp) },
                        // In landscape the list draws no drag handle.
                        { DeviceSelectionListView(topDisplayOption, selectionViewModel) },
                    )
                } else {
                    // The split passes a height to the scanner slot and a drag-update function to
                    // the list slot. remember keeps the same forwarder object until that function
                    // changes.
                    VerticalSplitView(
                        { height -> DeviceSelectionQRCodeScannerView(scannerViewModel, height) },
                        { dragUpdate ->
                            DeviceSelectionListView(
                                topDisplayOption,
                                selectionViewModel,
                                remember(dragUpdate) { DragUpdateForwarder(dragUpdate) as (Float) -> Unit },
                            )
                        },
                    )
                }
        }
    }
}

/**
 * Draws the device list with its background and title. When no drag listener is passed, a no-op
 * stands in for it. When the display option is QRCODESCANNER and the screen is portrait, a drag
 * handle is shown above the title.
 */
@Composable
fun DeviceSelectionListView(
    topDisplayOption: DeviceSelectionTopDisplayOption,
    viewModel: DeviceSelectionComponent,
    onFloatChanged: (Float) -> Unit = NoOpFloatListener.INSTANCE as (Float) -> Unit,
) {
    // Each view-model stream is collected as state, so a new value makes this function
    // recompose.
    val backgroundImage by (viewModel.backgroundImage as StateFlow<ImageView>).collectAsState()
    val selectionListBackground by (viewModel.selectionListBackground as StateFlow<View>).collectAsState()
    val deviceListTitleLabel by (viewModel.deviceListTitleLabel as StateFlow<Label>).collectAsState()
    // The list is replaced as a whole, so each emission redraws every row.
    val deviceList by (viewModel.deviceList as StateFlow<List<DeviceSelectionInfo>>).collectAsState()
    val androidScrollbarColor by (viewModel.androidScrollbarColor as StateFlow<Color>).collectAsState()
    // The drag handle is left out in landscape, where the split runs side by side.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The column takes the full size; only its background depends on the mode.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(
                // In scanner mode the background is the list's styled view, clipped to a shape
                // that rounds its two top corners. In the other mode it is a painted image
                // resource.
                if (topDisplayOption == DeviceSelectionTopDisplayOption.QRCODESCANNER) {
                    // Clipping comes before the style, so the styled background is cut to the
                    // rounded top.
                    Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = dimensionResource(2131165447),
                                topEnd = dimensionResource(2131165447),
                            )
                        )
                        .applyViewStyle(selectionListBackground)
                } else {
                    // Crop scales the centred image to cover the column and trims what overflows.
                    Modifier.paint(
                        painterFromResourceKey(backgroundImage.resource),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                    )
                }
            )
    ) {
        if (topDisplayOption == DeviceSelectionTopDisplayOption.QRCODESCANNER) {
            if (!isLandscape) {
                // Each drag amount goes straight to onFloatChanged. This branch is never reached
                // in device-only mode, so the callback passed there is never invoked.
                VerticalDragHandle { onFloatChanged(it) }
            }
            UiElementsComposable.Label(
                deviceListTitleLabel,
                Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(2131165447))
                    .align(Alignment.CenterHorizontally),
            )
        } else {
            // In device-only mode, a spacer takes the place of the drag handle and title.
            Spacer(modifier = Modifier.height(dimensionResource(2131165447)))
        }
        // Coming last in the column, the scroll view fills the height left below the header.
        VerticalScrollView(Modifier.fillMaxSize(), 2131231616, androidScrollbarColor) {
            // One item is emitted per device, each followed by a spacer. Picking one sends a
            // pairing request to the view model.
            deviceList.forEach { info ->
                DeviceViewProvider(info, SelectionTypeHandler(viewModel) as (DeviceSelectionType) -> Unit)
                // A spacer follows every row, including the last, so the list ends with a gap.
                Spacer(modifier = Modifier.height(dimensionResource(2131165447)))
            }
        }
    }
}
