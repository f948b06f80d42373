// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Holds the arguments of one BannerLayout call so it can be made again through the (Composer, Int)
 * -> Unit shape; the field order differs from the call's parameter order, so invoke must be kept
 * in step when either changes.
 */
class FilterBarComposable(
    private val onFreeOnly: () -> Unit,
    private val onOutOfContractBanner: () -> Unit,
    private val onFilter: (HeaderOption?) -> Unit,
    private val enabled: Boolean,
    private val filters: M7.b_2<FilterOption>,
    private val outOfContract: Boolean,
    private val state: HeaderState,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The composer goes ahead of the flags; the captured changedFlags get bit 0 set and pass
        // through updateChangedFlags, while changedFlags2 passes as is.
        BannerLayout(
            onFreeOnly,
            onOutOfContractBanner,
            onFilter,
            enabled,
            filters,
            outOfContract,
            state,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            changedFlags2,
        )
    }
}
