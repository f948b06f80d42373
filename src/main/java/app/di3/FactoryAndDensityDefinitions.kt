/*
 * Builds objects for six Koin definitions and performs one Compose size conversion, with the
 * constructor's kind choosing the branch. Definition branches expect the scope in p1 and
 * parameters in p2. The conversion branch expects a Density and an IntSize instead. Each
 * dependency is resolved by type from the scope immediately before the constructor call that
 * consumes it. BookBannerDependencies has the widest fan-in, pulling seven separate collaborators.
 */
package app.di3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import version.ApiSource
import app.callbacks.Function2
import app.listing.ListingPresenter
import org.koin.core.parameter.ParametersHolder as Parameters
import app.review.ReviewController
import app.review.ReviewSource
import org.koin.core.scope.Scope as Scope2
import app.domain.observe.BookBannerDependencies
import app.domain.observe.CurrentContractObserver
import app.domain.observe.DayPassObserver
import app.domain.observe.FutureContractsDeps
import app.domain.observe.BannerRepositoryHolder
import app.domain.profile.BoolSource
import app.domain.profile.FlowProvider
import app.banner3.BannerConfig
import app.explore.series.SessionItemFactory
import fitness.performance.access.PerformanceRefresher
import refresh.RefreshListenerImpl
import maintenance.AppMaintenanceViewModel

// Kinds 0..5 are Koin definitions; any other kind converts an IntSize to a DpSize.
class FactoryAndDensityDefinitions(private val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            // Kinds 0 and 1 ignore both arguments, so they neither cast nor resolve anything and
            // always return a new instance.
            0 -> SessionItemFactory()
            1 -> ListingPresenter()
            2 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                val boolSource = scope.get<BoolSource>()
                val currentContractObserver = scope.get<CurrentContractObserver>()
                val futureContractsDeps = scope.get<FutureContractsDeps>()
                val dayPassObserver = scope.get<DayPassObserver>()
                val flowProvider = scope.get<FlowProvider>()
                val bannerConfig = scope.get<BannerConfig>()
                val bannerRepositoryHolder = scope.get<BannerRepositoryHolder>()
                // All seven lookups finish before construction, in the order listed. The first
                // unresolvable type throws, and the later lookups are not attempted.
                BookBannerDependencies(
                    boolSource,
                    currentContractObserver,
                    futureContractsDeps,
                    dayPassObserver,
                    flowProvider,
                    bannerConfig,
                    bannerRepositoryHolder
                )
            }
            3 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                val performanceRefresher = scope.get<PerformanceRefresher>()
                // The listener wraps the scope's PerformanceRefresher, so every listener built
                // here shares whatever instance that definition hands out.
                RefreshListenerImpl(performanceRefresher)
            }
            4 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                val apiSource = scope.get<ApiSource>()
                AppMaintenanceViewModel(apiSource)
            }
            5 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                // The lookup is by ReviewSource despite the local's name, and ReviewController is
                // given that source.
                val reviewRepositoryHolder = scope.get<ReviewSource>()
                ReviewController(reviewRepositoryHolder)
            }
            else -> {
                val density = p1 as Density
                val intSize = p2 as IntSize
                // Each side is divided by the density, so IntSize(300, 150) at density 2 becomes a
                // DpSize of 150.dp by 75.dp.
                with(density) { intSize.toSize().toDpSize() }
            }
        }
    }
}
