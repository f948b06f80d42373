package app.explore.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.ui.SpacerDimens
import app.theme2.ThemeLocals

/** The thin line that closes the friend list above its add-friend button. */
@Composable
fun ButtonBorder(modifier: Modifier = Modifier) {
    Box(modifier.height(SpacerDimens.thickness).background(ThemeLocals.dimensLocal.current.borderDefault))
}
