/*
 * Replays BookingSections.expandToggle with its captured arguments whenever Compose invokes it
 * with a Composer.
 */
package app.booking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ClickableComposableWrapper(
    private val changed: Int,
    private val flags: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
) : kotlin.Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) =
        BookingSections.expandToggle(
            updateChangedFlags(changed or 1),
            flags,
            onClick,
            p1,
            modifier,
            enabled
        )
}
