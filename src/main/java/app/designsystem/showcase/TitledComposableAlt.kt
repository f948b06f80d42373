/*
 * Replays HeadingText with the stored title and modifier. The saved changed flags get bit 0 set
 * and go through updateChangedFlags, while default is passed unchanged.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class TitledComposableAlt(
    val title: String,
    val modifier: Modifier,
    val changed: Int,
    val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        HeadingText(title, modifier, composer, updateChangedFlags(changed or 1), default)
    }
}
