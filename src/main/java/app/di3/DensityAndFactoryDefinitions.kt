/*
 * Supplies six Koin definitions and one Compose unit conversion from a single Function2, switching
 * on kind. The branches that need dependencies read them from a Koin scope passed as p1.
 */
package app.di3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.callbacks.Function2
import app.banner.BannerTextResources
import app.categories.OtherItemHolder
import app.domain.observe.DateContractChecker
import app.performance.ChartDefaults
import org.koin.core.scope.Scope as Scope2
import app.store3.FinderDelegate
import app.store3.Store
import app.venue.selection.StabilityMarker
import explore.series.data.SeriesRemoteApi

// Kinds 0..5 are Koin factory definitions; any other kind converts a Dp to whole pixels.
class DensityAndFactoryDefinitions(private val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            // Kinds 0, 3 and 4 never touch p1 or p2, so they accept any arguments.
            0 -> BannerTextResources()
            1 -> {
                val scope = p1 as Scope2
                OtherItemHolder(scope.get<SeriesRemoteApi>())
            }
            // Returns the DateContractChecker object itself instead of constructing one, so every
            // caller shares the same instance.
            2 -> DateContractChecker
            3 -> StabilityMarker()
            4 -> ChartDefaults()
            5 -> {
                val scope = p1 as Scope2
                FinderDelegate(scope.get<Store>())
            }
            else -> {
                val density = p1 as Density
                val dp = p2 as Dp
                // roundToPx multiplies by the density and rounds to the nearest int, so 10.dp at
                // density 2.625 is 26.25 px, returned as 26.
                with(density) { dp.roundToPx() }
            }
        }
    }
}
