/*
 * Builds one object chosen by factoryId each time it is invoked with two untyped arguments. Ids 2
 * to 6 take their dependencies from the Koin scope passed as p1 and wrap them in a new sync,
 * schedule, training, popular-items or widget object. Id 0 returns the constant 0f, and every
 * other id, including 1, reads the current collapse fraction from the toolbar state in p2.
 */
package app.ui.drag

import app.composables.CollapsingToolbarState
import app.explore.popular.PopularItemsBuilder
import app.explore.popular.PopularTexts
import app.flow.FlowHolder
import app.schedule.repo.ScheduleDataSource
import app.schedule.repo.ScheduleSourceHolderF
import org.koin.core.scope.Scope as Scope2
import app.training.repository.TrainingRepository
import app.training.ui.TrainingUiMapper
import app.widget2.WidgetMapping
import app.widget2.WidgetStateFetcher
import org.koin.core.qualifier.StringQualifier
import io.ktor.client.HttpClient as RetrofitClient
import sync.DelegatingSyncHandler
import sync.SyncHandler

class SaverDefinitions(val factoryId: Int) : Function2<Any?, Any?, Any> {

    /**
     * p1 must be a Scope2 for ids 2 to 6; p2 must be a CollapsingToolbarState for ids above 6, or
     * the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (factoryId) {
            0 -> 0f

            2 -> {
                val scope = p1 as Scope2
                DelegatingSyncHandler(scope.get<SyncHandler>())
            }

            3 -> {
                val scope = p1 as Scope2
                ScheduleSourceHolderF(scope.get<ScheduleDataSource>())
            }

            4 -> {
                val scope = p1 as Scope2
                TrainingRepository(scope.get<FlowHolder>())
            }

            5 -> {
                val scope = p1 as Scope2
                PopularItemsBuilder(scope.get<TrainingUiMapper>(), scope.get<PopularTexts>())
            }

            6 -> {
                val scope = p1 as Scope2
                // The HTTP client is looked up under the string qualifier "OAuthRetrofit", so an
                // unqualified client binding is not used here.
                WidgetStateFetcher(
                    scope.get<RetrofitClient>(StringQualifier("OAuthRetrofit")),
                    scope.get<WidgetMapping>()
                )
            }

            else -> (p2 as CollapsingToolbarState).collapseFraction.floatValue
        }
    }
}
