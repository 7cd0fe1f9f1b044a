/*
 * Renders the highlighted device setup screen from the flows of HighlightedDeviceSetupViewModel.
 * setupView collects each state flow, lays out the header elements and hands the feature list to
 * featureGrid. featureGrid places each feature state in a two-column lazy grid and wraps it in
 * featureItem. Taps travel back up as lambdas: a cell reports to featureGrid, which passes the
 * feature id to setupView's lambda, which runs the view model's string command. Commands are read
 * from their flows at click time, so a null command turns a tap into nothing.
 */
package app.devicesetup

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.compose.UiElementsComposable
import app.ui.compose.applyViewStyle
import com.garmin.android.apps.app.vm.HighlightedDeviceSetupFeatureViewState

/**
 * Compose screen for highlighted device setup: an icon button, two labels, a two-column feature
 * grid and a text button, stacked in one column.
 */
@Composable
fun setupView(aVm: HighlightedDeviceSetupViewModel) {
    // Every part reads its current value through these State holders, so they are collected once
    // at the top rather than inside each child.
    val iconButton by aVm.iconButtonState.collectAsState()
    val background by aVm.backgroundState.collectAsState()
    val primaryLabel by aVm.primaryLabelState.collectAsState()
    val secondaryLabel by aVm.secondaryLabelState.collectAsState()
    val textButton by aVm.textButtonState.collectAsState()
    val featureList by aVm.featureListState.collectAsState()

    // The background view style goes on the column itself, so it sits behind every child,
    // including the grid.
    Column(modifier = Modifier.applyViewStyle(background).wrapContentHeight()) {
        // The same dimension resource gives the top and bottom padding, so the icon button has
        // equal space above and below. The command is read when the click happens.
        UiElementsComposable.IconButton(
            iconButton,
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = dimensionResource(2131165422), bottom = dimensionResource(2131165422)),
            onClick = { aVm.iconButtonCommand.value?.execute() },
        )
        // The title and subtitle use the same padding: one resource id for start and end, another
        // for top and bottom, so the two labels line up.
        UiElementsComposable.Label(
            primaryLabel,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = dimensionResource(2131165399),
                    top = dimensionResource(2131165443),
                    end = dimensionResource(2131165399),
                    bottom = dimensionResource(2131165443),
                ),
        )
        UiElementsComposable.Label(
            secondaryLabel,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = dimensionResource(2131165399),
                    top = dimensionResource(2131165443),
                    end = dimensionResource(2131165399),
                    bottom = dimensionResource(2131165443),
                ),
        )
        // Forwards the tapped feature's id to the view model's string command, if one is set at
        // click time.
        featureGrid(featureList) { id -> aVm.featureCommand.value?.execute(id) }
        // Unlike the labels, the button's padding uses a single resource id on all four sides, so
        // its inset is even.
        UiElementsComposable.TextButton(
            textButton,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = dimensionResource(2131165443),
                    top = dimensionResource(2131165443),
                    end = dimensionResource(2131165443),
                    bottom = dimensionResource(2131165443),
                ),
            onClick = { aVm.textButtonCommand.value?.execute() },
        )
    }
}

/**
 * Lays out the feature states in a fixed two-column lazy grid; each cell reports taps through
 * aOnItemClicked with the feature id.
 */
@Composable
fun featureGrid(
    aFeatureViewStateList: ArrayList<HighlightedDeviceSetupFeatureViewState>,
    aOnItemClicked: (String) -> Unit,
) {
    // Serves both as the column count and as the span a lone last item takes, so that item covers
    // every column.
    val spanCount = 2
    LazyVerticalGrid(columns = GridCells.Fixed(spanCount)) {
        // With five features, index 4 is even and last, so it spans 2 and fills the final row
        // alone. With four, the last index is 3, which is odd, so every item takes one cell and
        // all rows are full. An empty list gives no items, so span is never called. The index
        // comes from indexOf, a linear scan done for each item.
        items(
            aFeatureViewStateList,
            // A last item that starts a new row takes the whole row; all others take one cell.
            span = { featureViewState ->
                val index = aFeatureViewStateList.indexOf(featureViewState)
                GridItemSpan(if (index % 2 == 0 && index == aFeatureViewStateList.size - 1) spanCount else 1)
            },
        ) { featureViewState ->
            featureItem(featureViewState) { aOnItemClicked(featureViewState.id) }
        }
    }
}

/**
 * One grid cell: a clickable column holding the feature icon above its name. The whole cell
 * area, background included, handles the tap.
 */
@Composable
fun featureItem(
    aFeatureViewState: HighlightedDeviceSetupFeatureViewState,
    aOnItemClicked: () -> Unit,
) {
    // The three parts are read straight from the feature state passed in, not from a flow, so a
    // cell changes only when featureGrid recomposes with a new list.
    val background = aFeatureViewState.background
    val iconImage = aFeatureViewState.iconImage
    val nameLabel = aFeatureViewState.nameLabel
    // The centred vertical arrangement only shows when the column is given more height than the
    // icon and name need.
    Column(
        modifier = Modifier
            .applyViewStyle(background)
            .wrapContentHeight()
            .clickable(onClick = aOnItemClicked),
        verticalArrangement = Arrangement.Center,
    ) {
        // The icon uses the same start/end and top/bottom padding ids as the name below and the
        // header labels, so cells and header share their spacing.
        UiElementsComposable.ImageView(
            iconImage,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = dimensionResource(2131165399),
                    top = dimensionResource(2131165443),
                    end = dimensionResource(2131165399),
                    bottom = dimensionResource(2131165443),
                ),
        )
        // Names are limited to three lines and end in an ellipsis when longer.
        UiElementsComposable.Label(
            nameLabel,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = dimensionResource(2131165399),
                    top = dimensionResource(2131165443),
                    end = dimensionResource(2131165399),
                    bottom = dimensionResource(2131165443),
                ),
            truncateAt = TextUtils.TruncateAt.END,
            maxLines = 3,
        )
    }
}
