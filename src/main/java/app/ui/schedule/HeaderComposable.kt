/*
 * Stores the arguments of one FilterPanel call and makes that call again when invoked as a
 * (Composer, Int) -> Unit. The captured flags get bit 0 set and pass through updateChangedFlags,
 * while the second flags word goes through unchanged.
 */
package app.ui.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class HeaderComposable(
    private val onFreeOnly: () -> Unit,
    private val onFilter: (HeaderOption?) -> Unit,
    private val state: HeaderState,
    private val enabled: Boolean,
    private val filters: M7.b_2<FilterOption>,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        FilterPanel(
            onFreeOnly,
            onFilter,
            state,
            enabled,
            filters,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            this.changedFlags2,
        )
    }
}
