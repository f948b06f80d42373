/*
 * Compose modifier helpers: a background color read through a lambda, a click with a fixed 500 ms
 * debounce, and a themed card background clipped to a shape.
 */
package app.ui.modifier

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeLocals
import kotlin.time.Duration.Companion.milliseconds

/**
 * The lambda runs at draw time, so state it reads triggers only a redraw.
 */
@Stable
fun Modifier.backgroundColor(
    color: () -> Color
): Modifier {
    return drawBehind {
        drawRect(color.invoke())
    }
}

@Stable
fun Modifier.debounceClickable(
    interactionSource: MutableInteractionSource,
    indication: IndicationNodeFactory?,
    onClick: () -> Unit,
): Modifier {
    // Forwards to the overload taking enabled and debounceMillis; 500.milliseconds converts to
    // 500.
    return this.composed {
        Modifier.debounceClickable(
            enabled = true,
            debounceMillis = 500.milliseconds.inWholeMilliseconds,
            interactionSource = interactionSource,
            indication = indication,
            onClick = { onClick() }
        )
    }
}


/**
 * Clipping first makes the background fill follow the shape; the defaults come from theme locals.
 */
@Stable
@Composable
fun Modifier.backgroundWithShape(shape: RoundedCornerShape = ThemeLocals.shapesLocal.current.md): Modifier {
    return this
        .clip(shape)
        .background(ThemeLocals.dimensLocal.current.cardBackground)
}
