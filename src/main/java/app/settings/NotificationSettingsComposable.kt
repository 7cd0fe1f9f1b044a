/*
 * Draws the notification settings screen from the view-state holder of a
 * NotificationSettingsScreen. Six selectors each pull one value: the background style, nav bar,
 * title, item labels, bullet and action button. The UI casts each value to the view type it draws.
 * Only two inputs flow back to the model: the nav bar's click calls dismiss(), and the button's
 * click runs the live action command.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.compose.NavView
import app.ui.compose.UiElementsComposable
import app.ui.compose.applyViewStyle
import com.garmin.android.apps.gecko.R
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.NavigationBar
import com.garmin.android.lib.userinterface.TextButton
import com.garmin.android.lib.userinterface.VMCommandIntf
import com.garmin.android.lib.userinterface.View

/**
 * Renders the notification settings screen as a column. The nav bar comes first, then a weighted
 * box holding the lazy list, then the action button pinned below it.
 */
@Composable
fun NotificationSettingsCompose(aNotificationSettingsVM: NotificationSettingsScreen) {
    // Each field of the view state is observed separately, so a change to one field only
    // re-reads that state object.
    val background by aNotificationSettingsVM.viewStateHandler.observe(BackgroundSelector.INSTANCE)
    // Each of these values is later cast with as to a non-null type, so a selector that yields
    // null or another type makes composition throw.
    val actionButton by aNotificationSettingsVM.viewStateHandler.observe(ActionButtonSelector.INSTANCE)
    val navBar by aNotificationSettingsVM.viewStateHandler.observe(NavBarSelector.INSTANCE)
    val titleLabel by aNotificationSettingsVM.viewStateHandler.observe(TitleLabelSelector.INSTANCE)
    val itemList by aNotificationSettingsVM.viewStateHandler.observe(ItemListSelector.INSTANCE)
    val bulletLabel by aNotificationSettingsVM.viewStateHandler.observe(BulletLabelSelector.INSTANCE)

    // Every default style argument is taken, so the column's styling comes from the background
    // view alone.
    Column(modifier = Modifier.applyViewStyle(background as View)) {
        // The nav bar click is routed to the screen's dismiss(); the bar's look comes from the
        // navBar state.
        NavView(
            navigationViewModel = navBar as NavigationBar,
            clickAction = { aNotificationSettingsVM.dismiss() },
        )
        // Weight 1 lets the list box take all height left after the nav bar and the button. The
        // button therefore stays at the bottom however many items there are.
        Box(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.alert_item_margin))
                .weight(1f),
        ) {
            // Items stack from the top with alert_item_margin between them, so a short list leaves
            // the rest of the weighted box empty below it.
            LazyColumn(
                modifier = Modifier.padding(dimensionResource(R.dimen.compose_list_padding)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.alert_item_margin), Alignment.Top),
            ) {
                // The title header is always the first list item. It is added even when the
                // item list is empty; the state is read when the item composes, so the item
                // follows later title changes.
                item {
                    // Drawn with the same Label composable as the rows, so its style comes only
                    // from the Label state.
                    UiElementsComposable.Label(titleLabel as Label)
                }
                // One bullet row is added per label, in list order. An empty list leaves only
                // the header.
                @Suppress("UNCHECKED_CAST")
                for (label in itemList as ArrayList<Label?>) {
                    // Each row is its own item, so the list composes rows lazily as they scroll
                    // into view.
                    item {
                        // The end padding equals the spacing between the bullet and the text.
                        Row(
                            modifier = Modifier.padding(end = dimensionResource(R.dimen.alert_item_margin)),
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.alert_item_margin)),
                        ) {
                            // One bullet label state is shared by every row, so a change to it
                            // redraws all bullets.
                            UiElementsComposable.Label(bulletLabel as Label)
                            // A null entry in the list throws here, since the row needs a label.
                            UiElementsComposable.Label(label!!)
                        }
                    }
                }
            }
        }
        // Spacer height pads the sides and bottom, and heightIn keeps the button at least
        // button_min_height tall whatever its text.
        UiElementsComposable.TextButton(
            actionButton as TextButton,
            Modifier
                .padding(
                    start = dimensionResource(R.dimen.alert_item_spacer_height),
                    end = dimensionResource(R.dimen.alert_item_spacer_height),
                    bottom = dimensionResource(R.dimen.alert_item_spacer_height),
                )
                .fillMaxWidth()
                .heightIn(min = dimensionResource(R.dimen.button_min_height)),
        ) {
            // The command is read from the live data at click time. A null value makes the
            // click a no-op.
            (aNotificationSettingsVM.actionButtonClickedCommand.value as VMCommandIntf?)?.execute()
        }
    }
}
