/*
 * Lays out a top navigation bar in one full-width Box styled from the model's background view.
 * Items are placed by alignment inside the box, so the title is centred on the whole bar rather
 * than between the buttons. Each part is drawn only when the model supplies it.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmin.android.lib.userinterface.NavigationBar

/**
 * Navigation bar at the top of a screen, drawn from its NavigationBar model: the background, the
 * left icon button (the navigation icon) at the start, the title in the middle, and the right icon
 * and text buttons at the end. As in the view-based nav bar, the navigation icon runs clickAction
 * and both right-hand buttons run secondaryAction. A right-hand tap then runs dismissAction, so a
 * screen that closes on its own side (not through the view model) can close after the secondary
 * command has run.
 */
@Composable
fun NavView(
    modifier: Modifier = Modifier,
    navigationViewModel: NavigationBar,
    showNavigationIcon: Boolean = true,
    clickAction: () -> Unit = {},
    secondaryAction: () -> Unit = {},
    dismissAction: () -> Unit = {},
) {
    // applyViewStyle takes every style argument from the background view's own defaults here.
    Box(modifier.fillMaxWidth().applyViewStyle(navigationViewModel.background)) {
        val leftIconButton = navigationViewModel.leftIconButton
        // showNavigationIcon can hide the left button even when the model has one.
        if (showNavigationIcon && leftIconButton != null) {
            UiElementsComposable.IconButton(leftIconButton, Modifier.align(Alignment.CenterStart), onClick = clickAction)
        }
        navigationViewModel.title?.let {
            UiElementsComposable.Label(it, Modifier.align(Alignment.Center))
        }
        // The right-hand buttons share a row, so both sit side by side at the end edge, vertically
        // centred.
        Row(Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically) {
            navigationViewModel.rightIconButton?.let {
                UiElementsComposable.IconButton(it) {
                    secondaryAction()
                    dismissAction()
                }
            }
            navigationViewModel.rightTextButton?.let {
                UiElementsComposable.TextButton(it) {
                    secondaryAction()
                    dismissAction()
                }
            }
        }
    }
}
