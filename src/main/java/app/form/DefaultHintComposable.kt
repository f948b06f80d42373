/*
 * Shows a hint string through TextLabel with a null modifier, passing the enabled flag through.
 */
package app.form

import androidx.compose.runtime.Composer

class DefaultHintComposable(
    val hint: String,
    val enabled: Boolean
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skip recomposition when nothing changed.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // Only changed values with bit 1 set and bits 0 and 3 clear, such as 2, allow this
            // skip.
            composer.skipToGroupEnd()
        } else {
            TextLabel(
                text = hint,
                enabled = enabled,
                modifier = null,
                composer = composer,
                changed = 0,
                default = 4
            )
        }
    }
}
