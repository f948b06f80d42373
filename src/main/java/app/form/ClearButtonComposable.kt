// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Holds the arguments of one FadingIconButton call plus the change and default masks it was built
 * with, so invoking it repeats that exact call.
 */
class ClearButtonComposable(
    val visible: Boolean,
    val enabled: Boolean,
    val active: Boolean,
    val onClear: () -> Unit,
    val modifier: Modifier?,
    val changedFlags: Int,
    val changedFlags1: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming changed argument is ignored; the stored mask, with 1 ORed in and passed through
     * updateChangedFlags, is sent instead.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        FadingIconButton(
            visible = visible,
            enabled = enabled,
            active = active,
            onClear = onClear,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(this.changedFlags or 1),
            default = this.changedFlags1
        )
    }
}
