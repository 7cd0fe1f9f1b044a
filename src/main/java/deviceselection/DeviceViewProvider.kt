/*
 * Builds the clickable row shown for one device in a selection list. DeviceViewProvider passes
 * straight through to DezlDeviceView. DezlDeviceView takes the idle variants of the row's
 * background, thumbnail and name label from a DeviceSelectionInfo and lays them out in one
 * horizontal row. A tap anywhere on the row calls the supplied handler with the info's deviceType.
 * No ripple or other press feedback is drawn, because the click modifier is given a null
 * indication and a fresh interaction source.
 */
package deviceselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import app.ui.compose.UiElementsComposable
import app.ui.compose.applyViewStyle
import com.garmin.android.apps.app.vm.DeviceSelectionInfo
import com.garmin.android.apps.app.vm.DeviceSelectionType

/**
 * One row in the device selection list; a click reports the row's device type to clickHandler.
 */
@Composable
fun DeviceViewProvider(
    deviceSelectionInfo: DeviceSelectionInfo,
    clickHandler: (DeviceSelectionType) -> Unit,
) {
    // Every device type uses the same row layout here.
    DezlDeviceView(deviceSelectionInfo) { deviceSelectionType -> clickHandler(deviceSelectionType) }
}

/**
 * Draws a full-width row from a background style, a thumbnail and a name label. A click on any
 * part of the row reports this device's type.
 */
@Composable
fun DezlDeviceView(
    deviceSelectionInfo: DeviceSelectionInfo,
    clickHandler: (DeviceSelectionType) -> Unit,
) {
    // Children are centred vertically, so a thumbnail and a label of different heights share one
    // midline.
    Row(
        // Fills the width and adds horizontal padding taken from a dimension resource. The style
        // is applied before the click modifier, so the clickable area includes the styled
        // background.
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(2131165447))
            .applyViewStyle(deviceSelectionInfo.background.idle)
            .clickableNoRipple { clickHandler(deviceSelectionInfo.deviceType) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail takes all width the label leaves.
        UiElementsComposable.ImageView(
            deviceSelectionInfo.thumbnailImage.idle,
            modifier = Modifier
                .weight(1f, false)
                .alpha(0.75f),
        )
        // The label comes after the thumbnail, so it sits at the row's end. It has its own
        // horizontal padding from a second dimension resource, which keeps it apart from the
        // image.
        UiElementsComposable.Label(
            deviceSelectionInfo.nameLabel.idle,
            Modifier.padding(horizontal = dimensionResource(2131165443)),
        )
    }
}

// Clickable without an indication, so no ripple is drawn.
private fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier =
    clickable(MutableInteractionSource(), null) { onClick() }
