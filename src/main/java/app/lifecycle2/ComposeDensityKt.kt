package app.lifecycle2

import androidx.annotation.Px
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import kotlin.math.roundToInt

/**
 * Converts a pixel value to [Dp] using the current [LocalDensity]. The result is remembered as
 * long as the density and [px] do not change.
 *
 * @param px The size in pixels.
 */
@Composable
fun rememberPxDp(px: Float): Dp = rememberWithDensity(px) { it.toDp() }

/**
 * Converts an Int pixel value to a [Dp] value using the current display density.
 *
 * @param i The Int value to convert to Dp.
 */
@Composable
fun rememberIntDp(i: Int): Dp = rememberWithDensity(i) { it.toDp() }

/**
 * Converts a dimension in Dp to Px using the current [LocalDensity]. The result is remembered as
 * long as the density and [dp] do not change.
 *
 * @param dp The size of a value in Dp.
 */
@Px
@Composable
fun rememberDpPx(dp: Dp): Float = rememberWithDensity(dp) { it.toPx() }

/**
 * Converts a dimension in Dp to the equivalent integer value in Px using the current
 * [LocalDensity]. The result is remembered as long as the density and [dp] do not change.
 *
 * @param dp The size of a value in Dp.
 */
@Composable
fun rememberDpPxInt(dp: Dp): Int = rememberWithDensity(dp) { it.roundToPx() }

/** [rememberDpPxInt] under the name the catalog screens call it by. */
@Composable
fun dpToPxInt(dp: Dp): Int = rememberDpPxInt(dp)

/** This size in whole pixels at the current density, as [rememberSpPx]. */
@Composable
fun TextUnit.spToPx(): Int = rememberSpPx(this)

/**
 * Converts a dimension in Sp to the equivalent integer value in Px using the current
 * [LocalDensity]. The result is remembered as long as the density and [sp] do not change.
 *
 * @param sp The size of a value in Sp.
 */
@Px
@Composable
fun rememberSpPx(sp: TextUnit): Int = rememberWithDensity(sp) { it.toPx().roundToInt() }

/**
 * Applies [calculation] to [value] with the current [Density]. The result is remembered as long
 * as [value], the density and [calculation] do not change.
 *
 * @param value The value to convert.
 * @param calculation The conversion, run with the current [Density] as receiver.
 */
@Composable
fun <T, R> rememberWithDensity(value: T, calculation: Density.(T) -> R): R {
    // Reading the composition local here means a density change recomposes this call and changes
    // the remember key.
    val density = LocalDensity.current
    // calculation is part of the key, so a different lambda instance on a later composition
    // recomputes the result instead of reusing the old one. The conversion runs with the current
    // Density as receiver, which lets callers use toDp, toPx and roundToPx directly.
    return remember(value, density, calculation) { density.calculation(value) }
}

/** The pixel value [valueProvider] holds, as [Dp]; it follows the value as it changes. */
@Composable
fun rememberDpValue(valueProvider: State<Float>): Dp = rememberPxDp(valueProvider.value)
