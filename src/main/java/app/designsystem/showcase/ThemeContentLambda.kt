/*
 * Stores every StyleguideScreen.Content argument as a field and forwards them on each invoke,
 * changing only the changed flags.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposes the styleguide content with the arguments it was first called with.
class ThemeContentLambda(
    val onLegacyColors: () -> Unit,
    val onColors: () -> Unit,
    val onTypography: () -> Unit,
    val onShapes: () -> Unit,
    val onRipples: () -> Unit,
    val onSpacings: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val flags: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(`$composer`: Any?, `$changed`: Any?): Any? {
        `$composer` as Composer
        `$changed` as Int
        // Content gets the stored changed with bit 0x1 set, run through updateChangedFlags, plus
        // flags as stored; a non-Int $changed fails the cast first.
        StyleguideScreen
            .Content(
                onLegacyColors,
                onColors,
                onTypography,
                onShapes,
                onRipples,
                onSpacings,
                modifier,
                `$composer`,
                updateChangedFlags(changed or 0x1),
                flags
            )
        // Returns Unit as the Any? result that Function2 requires.
        return Unit
    }
}
