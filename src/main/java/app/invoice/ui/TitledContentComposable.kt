/*
 * Wraps an InvoiceHeaderContainer call as a composable lambda, replaying stored arguments and
 * flags with the force bit added.
 */
package app.invoice.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TitledContentComposable(
    private val title: Function3<*, *, *, Unit>,
    private val content: Function3<*, *, *, Unit>,
    private val actions: Function3<*, *, *, Unit>,
    private val modifier: Modifier,
    private val color: Long,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 forces InvoiceHeaderContainer to recompose instead of skipping. The
        // incoming changed value is not read. The stored flags are used instead.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        InvoiceHeaderContainer(title,
                    content,
                    actions,
                    modifier,
                    color,
                    enabled,
                    composer,
                    updatedFlags,
                    defaultFlags,)
    }

}
