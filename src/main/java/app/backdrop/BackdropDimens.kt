package app.backdrop

import androidx.compose.ui.unit.dp

/** Sizes of the backdrop header. */
object BackdropDimens {
    val iconSize = 48.dp
}
