package app.composables.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

/** Runs [block] once when the composable enters the composition, not on recomposition. */
@Composable
fun LaunchedOnce(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(Unit, block)
}

/** Converts this value with the current density, e.g. pixel sizes to Dp. */
@Composable
fun <T, R> T.withDensity(block: Density.(T) -> R): R = LocalDensity.current.block(this)
