// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Captures one TextLabel call with its hint, enabled flag, modifier and masks, so it can be
 * replayed later as a function of composer and changed.
 */
class HintTextComposable(
    val hint: String,
    val enabled: Boolean,
    val modifier: Modifier?,
    val changedFlags: Int,
    val changedFlags1: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Ignores changed; the stored mask with 1 ORed in is used instead.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        TextLabel(
            text = hint,
            enabled = enabled,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(this.changedFlags or 1),
            default = this.changedFlags1
        )
    }
}
