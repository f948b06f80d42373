package app.ui.drag

import app.di3.appendClassName

import app.callbacks.Function2
import app.composables.CollapsingToolbarState
import app.explore.popular.PopularItemsBuilder
import app.explore.popular.PopularTexts
import app.explore.ui.ExploreMeNavigator
import app.flow.FlowHolder
import app.schedule.repo.ScheduleDataSource
import app.schedule.repo.ScheduleSourceHolderF
import org.koin.core.scope.Scope as Scope2
import app.training.repository.TrainingRepository
import app.training.ui.TrainingUiMapper
import app.widget2.WidgetMapping
import app.widget2.WidgetStateFetcher
import auth.token.StringTokenValue
import nl.syrirel.app.explore.me.ExploreMeFragment
import org.koin.core.error.DefinitionParameterException
import parameters.ParametersHolder
import io.ktor.client.HttpClient as RetrofitClient
import sync.DelegatingSyncHandler
import sync.SyncHandler

/**
 * factoryId picks which object is built; ids above 6 read collapseFraction from p2.
 */
class SaverDefinitions(val factoryId: Int) : Function2<Any?, Any?, Any> {

    /**
     * p1 must be a Scope2 for ids 2 to 6; p2 must be a ParametersHolder for id 1 and a
     * CollapsingToolbarState for ids above 6, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (factoryId) {
            // Ignores both arguments and always returns 0f.
            0 -> 0f

            1 -> {
                val parametersHolder = p2 as ParametersHolder
                // A missing fragment throws DefinitionParameterException whose message begins "No
                // value found for type '" and names the class.
                val fragment = parametersHolder.getOrNull(ExploreMeFragment::class)
                    ?: throw DefinitionParameterException(
                        appendClassName(
                            ExploreMeFragment::class.java,
                            StringBuilder("No value found for type '"), '\''
                        )
                    )
                ExploreMeNavigator(fragment as ExploreMeFragment)
            }

            2 -> {
                val scope = p1 as Scope2
                DelegatingSyncHandler(
                    scope.get(null, SyncHandler::class, null) as SyncHandler
                )
            }

            3 -> {
                val scope = p1 as Scope2
                ScheduleSourceHolderF(
                    scope.get(null, ScheduleDataSource::class, null) as ScheduleDataSource
                )
            }

            4 -> {
                val scope = p1 as Scope2
                TrainingRepository(
                    scope.get(null, FlowHolder::class, null) as FlowHolder
                )
            }

            5 -> {
                val scope = p1 as Scope2
                PopularItemsBuilder(
                    scope.get(null, TrainingUiMapper::class, null) as TrainingUiMapper,
                    scope.get(null, PopularTexts::class, null) as PopularTexts
                )
            }

            6 -> {
                val scope = p1 as Scope2
                // The RetrofitClient is looked up under the "OAuthRetrofit" qualifier, so the
                // string must match the name its definition is bound under.
                WidgetStateFetcher(
                    scope.get(null, RetrofitClient::class, StringTokenValue("OAuthRetrofit")) as RetrofitClient,
                    scope.get(null, WidgetMapping::class, null) as WidgetMapping
                )
            }

            else -> (p2 as CollapsingToolbarState).collapseFraction.floatValue
        }
    }
}
