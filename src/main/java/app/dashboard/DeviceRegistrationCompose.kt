/*
 * Draws the device registration screen from the flows of DeviceRegistrationViewModel.
 * DeviceRegistrationView collects every flow at the top. It then lays out the nav bar, a scrolling
 * area with the product image, labels and opt-in checkbox, a row with progress and submit, and the
 * maybe-later button. The composable keeps no state of its own: each tap runs a view model
 * command, and anything that changes comes back as a new flow value that recomposes the screen.
 */
package app.dashboard

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.compose.NavView
import app.ui.compose.UiElementsComposable
import app.ui.compose.applyViewStyle
import com.garmin.android.apps.gecko.R
import com.garmin.android.lib.userinterface.ImageView
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.NavigationBar
import com.garmin.android.lib.userinterface.ProgressBar
import com.garmin.android.lib.userinterface.TextButton
import com.garmin.android.lib.userinterface.ToggleButton
import com.garmin.android.lib.userinterface.View

/**
 * Composable screen for device registration: a root column holding the nav bar, a scrolling
 * content column, a row with progress and submit, and a "maybe later" button.
 *
 * Each flow is collected as Compose state so a new view state published by the view model
 * triggers recomposition; the values are cast to the widget type the view model publishes, so a
 * wrong type in a flow fails with ClassCastException.
 */
@Composable
fun DeviceRegistrationView(aVm: DeviceRegistrationViewModel) {
    // collectAsState starts from each flow's current value, so the first composition already has
    // content. Because every value is read in this function's body, any emission recomposes the
    // whole function.
    val background by aVm.backgroundState.collectAsState()
    val navBar by aVm.navBarState.collectAsState()
    val explanationLabel by aVm.explanationLabelState.collectAsState()
    val productImageBackground by aVm.productImageBackgroundState.collectAsState()
    val productImage by aVm.productImageState.collectAsState()
    val productIdInfoLabel by aVm.productIdInfoLabelState.collectAsState()
    val productIdLabel by aVm.productIdLabelState.collectAsState()
    val marketingCommunicationsLabel by aVm.marketingCommunicationsLabelState.collectAsState()
    val marketingOptInButton by aVm.marketingOptInButtonState.collectAsState()
    val submitButton by aVm.submitButtonState.collectAsState()
    val maybeLaterButton by aVm.maybeLaterButtonState.collectAsState()
    val progress by aVm.progressState.collectAsState()

    // The screen background style is applied to the root column, so it spans the nav bar, the
    // scroll area and the bottom buttons.
    Column(modifier = Modifier.applyViewStyle(background as View)) {
        // The nav bar back action and the "maybe later" button both run the same back command; a
        // null command makes the click do nothing.
        NavView(
            navigationViewModel = navBar as NavigationBar,
            showNavigationIcon = true,
            clickAction = { aVm.backCommand?.execute() },
        )
        // Scrollable content column
        BoxWithConstraints {
            // maxHeight is read outside the scroll column because inside verticalScroll the height
            // limit is unbounded. For example, a box allowed 600dp gives a 180dp image slot.
            // Padding comes after height in the image's modifier chain, so it is taken from inside
            // that slot, leaving the picture 180dp minus twice the padding.
            val imageHeight = maxHeight * 0.3f
            // rememberScrollState keeps the scroll position across recompositions, so a view state
            // update does not jump back to the top.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // The product image fills the width and 0.3 of the height, centred, with the same
                // padding resource as the explanation label.
                UiElementsComposable.ImageView(
                    productImage as ImageView,
                    modifier = Modifier
                        .applyViewStyle(productImageBackground as View)
                        .fillMaxWidth()
                        .height(imageHeight)
                        .align(Alignment.CenterHorizontally)
                        .padding(dimensionResource(R.dimen.compose_content_padding)),
                )
                // The explanation fills the width and gets padding on all sides. The two product
                // id labels below keep their own width and are centred instead.
                UiElementsComposable.Label(
                    explanationLabel as Label,
                    Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.compose_content_padding)),
                )
                // The info label and the id label share only a bottom margin, so they stack
                // closely with a gap under each.
                UiElementsComposable.Label(
                    productIdInfoLabel as Label,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = dimensionResource(R.dimen.alert_item_margin)),
                )
                UiElementsComposable.Label(
                    productIdLabel as Label,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = dimensionResource(R.dimen.alert_item_margin)),
                )
                // This label has no bottom padding, so it sits directly on the checkbox below it.
                UiElementsComposable.Label(
                    marketingCommunicationsLabel as Label,
                    Modifier.padding(
                        start = dimensionResource(R.dimen.compose_small_padding),
                        top = dimensionResource(R.dimen.compose_small_padding),
                        end = dimensionResource(R.dimen.compose_small_padding),
                    ),
                )
                // The new checked value is ignored; the command alone toggles the opt-in, and the
                // shown state comes back through the view state.
                UiElementsComposable.Checkbox(
                    marketingOptInButton as ToggleButton,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = dimensionResource(R.dimen.alert_item_spacer_height)),
                    onCheckedChange = { aVm.marketingOptInClickedCommand?.execute() },
                )
            }
        }
        // Row with the progress indicator and the submit button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.alert_item_spacer_height),
                    top = dimensionResource(R.dimen.alert_item_spacer_height),
                    end = dimensionResource(R.dimen.alert_item_spacer_height),
                ),
        ) {
            // The progress bar gets no modifier from here, so its size comes from the widget's own
            // handling.
            UiElementsComposable.ProgressBar(progress as ProgressBar)
            // The submit button fills the remaining width of the row and wraps its own content
            // height.
            UiElementsComposable.TextButton(
                submitButton as TextButton,
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                // The submit command is read when the tap happens; if it is null, the tap does
                // nothing.
                aVm.submitButtonClickedCommand?.execute()
            }
        }
        // This button sits under the row and outside the scroll area, so it does not move when the
        // content scrolls.
        UiElementsComposable.TextButton(
            maybeLaterButton as TextButton,
            Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = dimensionResource(R.dimen.compose_small_padding)),
        ) {
            aVm.backCommand?.execute()
        }
    }
}
