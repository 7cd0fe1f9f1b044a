/*
 * Lays out the feature screen from a single view state. Only the feature text and description
 * scroll, because the title and the button sit outside the LazyColumn. All content comes from
 * viewData, and the only behaviour passed in is onEnableClicked. enableExploreButton is read with
 * !!, so the state must carry a button, or composition throws a NullPointerException.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.compose.UiElementsComposable
import app.ui.compose.applyViewStyle
import com.garmin.android.apps.app.vm.GarminExploreFeatureViewState

/**
 * Compose UI for the Explore feature screen: a full-size column holding a title label, a weighted
 * lazy list of feature text and description, and an enable button pinned below the list.
 */
@Composable
fun GarminExploreFeatureScrolling(
    modifier: Modifier = Modifier,
    viewData: GarminExploreFeatureViewState,
    onEnableClicked: () -> Unit,
) {
    // Fill the whole available space before the view style and padding are applied, so the
    // background covers the entire screen. The vertical padding is reused as the title's bottom
    // gap.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .applyViewStyle(viewData.viewBackground)
            .padding(horizontal = dimensionResource(2131165443), vertical = dimensionResource(2131165399)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title stays fixed while the list below it scrolls.
        UiElementsComposable.Label(
            viewData.titleLabel,
            Modifier
                .padding(bottom = dimensionResource(2131165399))
                .fillMaxWidth()
        )
        // Weight 1 makes the list take all the height the title and button leave free, which keeps
        // the button visible below a scrolling list.
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165443), Alignment.Top),
        ) {
            // Using two items lets spacedBy place the list spacing between the feature label and
            // the description.
            item {
                // The feature label may be absent; the item then emits nothing, and the
                // description item still shows.
                viewData.garminExploreFeatureLabel?.let {
                    UiElementsComposable.Label(it, Modifier.fillMaxWidth())
                }
            }
            // The description item is always emitted. Its bottom padding uses the same dimension
            // as the button's side and top padding.
            item {
                UiElementsComposable.Label(
                    viewData.garminExploreDescription,
                    Modifier
                        .padding(bottom = dimensionResource(2131165418))
                        .fillMaxWidth()
                )
            }
        }
        // The button gets equal start, top and end padding from one dimension resource and no
        // bottom padding.
        UiElementsComposable.TextButton(
            viewData.enableExploreButton!!,
            Modifier
                .padding(
                    start = dimensionResource(2131165418),
                    top = dimensionResource(2131165418),
                    end = dimensionResource(2131165418)
                )
                .fillMaxWidth(),
            onClick = onEnableClicked
        )
    }
}
