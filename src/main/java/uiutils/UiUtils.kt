package uiutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmin.android.lib.userinterface.Color
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * The view model's colour as a Compose colour: its red, green, blue and alpha channels as given,
 * in the default colour space.
 */
fun toComposeColor(color: Color): ComposeColor =
    ComposeColor(color.red, color.green, color.blue, color.alpha)

/**
 * Scales a dp size by the screen density, so its value is the size in pixels; for shapes that
 * take their sizes as raw pixel values.
 */
@Composable
fun scaledDp(size: Dp): Dp = (size.value * LocalDensity.current.density).dp
