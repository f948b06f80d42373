/*
 * Replays ColorSwatch with the stored name, two Long color values and modifier. Bit 0 of changed
 * is set and passed through updateChangedFlags, and default is passed unchanged.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class NamedColorComposable(
    val name: String,
    val color1: Long,
    val color2: Long,
    val modifier: Modifier,
    val changed: Int,
    val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ColorSwatch(name, color1, color2, modifier, composer, updateChangedFlags(changed or 1), default)
    }
}
