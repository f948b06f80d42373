package app.ui.drag

import app.config.AppVersionConfig
import app.favorite.FavoriteQueryHolder
import app.flow.FlowHolder
import app.venue.selection.StabilityMarker
import app.venue.selection.VenueLabels
import app.venue.selection.VenueSelectionViewModel
import app.venue2.HeightCallback
import app.venue2.SessionHolder
import app.venue2.VenueRepositoryHolder
import app.venue2.VenuesObserver
import app.home.popular.ErrorMessages
import explore.popular.ui.PopularFragmentNavigator
import io.ktor.client.HttpClient as RetrofitClient
import nl.syrirel.app.explore.popular.ExplorePopularTrainingsFragment
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import remote.awards.AwardMappersKt
import remote.awards.AwardsServiceImpl
import store.ListStore
import training2.TrainingRepository

// Shared saver / Koin definition lambda; `kind` selects which body runs.
class ModuleFactoryLambda(
    val kind: Int,
) : (Any, Any) -> Any? {

    override operator fun invoke(scope: Any, params: Any): Any? {
        // Any kind above 5 falls through to building the awards service.
        when (kind) {
            0 -> {
                val valueState = (params as ClickHandler<*>).valueState
                // Saver body that returns only the current value, not the handler itself.
                return valueState.value
            }

            1 -> {
                // Throws DefinitionParameterException instead of returning null when no fragment
                // is passed.
                val fragment = (params as ParametersHolder)
                    .getOrNull<ExplorePopularTrainingsFragment>(ExplorePopularTrainingsFragment::class)
                    ?: throw DefinitionParameterException(
                        ErrorMessages.withTypeName(
                            ExplorePopularTrainingsFragment::class.java,
                            StringBuilder("No value found for type '"),
                            '\''
                        )
                    )
                return PopularFragmentNavigator(fragment)
            }

            2 -> {
                return AppVersionConfig()
            }

            3 -> {
                val koinScope = scope as Scope
                // Each resolve passes no qualifier and no parameters, so the default binding is
                // used.
                val repository = koinScope.a(null, TrainingRepository::class, null) as TrainingRepository

                return FavoriteQueryHolder(repository)
            }

            4 -> {
                val koinScope = scope as Scope
                val flowHolder = koinScope.a(null, FlowHolder::class, null) as FlowHolder

                return ListStore(flowHolder)
            }

            5 -> {
                // The resolved values are passed in constructor order, so reordering these changes
                // which argument each lands in.
                val koinScope = scope as Scope
                val observer = koinScope.a(null, VenuesObserver::class, null) as VenuesObserver
                val repository = koinScope.a(null, VenueRepositoryHolder::class, null) as VenueRepositoryHolder
                val sessionHolder = koinScope.a(null, SessionHolder::class, null) as SessionHolder
                val heightCallback = koinScope.a(null, HeightCallback::class, null) as HeightCallback
                val labels = koinScope.a(null, VenueLabels::class, null) as VenueLabels
                val markers = koinScope.a(null, StabilityMarker::class, null) as StabilityMarker

                return VenueSelectionViewModel(
                    observer,
                    repository,
                    sessionHolder,
                    heightCallback,
                    labels,
                    markers
                )
            }

            else -> {
                val koinScope = scope as Scope
                // Only the RetrofitClient registered under this name is used; an unqualified
                // binding is not picked up.
                val qualifier = StringQualifier("OAuthRetrofit")
                val retrofitClient = koinScope.a(null, RetrofitClient::class, qualifier) as RetrofitClient
                // The mappers are resolved without a qualifier, unlike the client above.
                val mappers = koinScope.a(null, AwardMappersKt::class, null) as AwardMappersKt

                return AwardsServiceImpl(
                    retrofitClient,
                    mappers
                )
            }
        }
    }
}
