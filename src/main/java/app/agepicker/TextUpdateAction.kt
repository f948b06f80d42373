/*
 * Restart lambda that calls LessonInfoRow again with the kind, text, modifier, enabled flag and
 * flags captured when it was created.
 */
package app.agepicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.text.UiText

public class TextUpdateAction(
    public val `$kind`: Int,
    public val text: UiText,
    public val modifier: Modifier,
    public val enabled: Boolean,
    public val `$changed`: Int,
    public val `$default`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument of invoke is ignored. The stored `$changed`, with bit 0x1 set, is
        // passed instead.
        LessonInfoRow(
            `$kind` = `$kind`,
            text = this@TextUpdateAction.text,
            modifier = this@TextUpdateAction.modifier,
            enabled = this@TextUpdateAction.enabled,
            `$composer` = composer,
            `$changed` = updateChangedFlags(`$changed` or 0x1),
            `$default` = `$default`
        )
    }
}
