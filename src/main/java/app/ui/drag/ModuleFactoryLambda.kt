/*
 * Acts as a two-argument function whose body is chosen by kind. Kind 0 is a saver body that reads
 * only the swipeable state's current value. Kind 2 builds a config with no dependencies. Kinds 3
 * to 5 and the fallback resolve their dependencies from the Koin Scope passed as the first
 * argument, so that argument must be a Scope for them, while kind 0 ignores it and reads the
 * second. Each call builds a new object; whether it is reused depends on how the Koin definition
 * is registered.
 */
package app.ui.drag

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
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
import io.ktor.client.HttpClient as RetrofitClient
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import remote.awards.AwardMapper
import remote.awards.AwardsServiceImpl
import store.ListStore
import training2.TrainingRepository

// Shared saver / Koin definition lambda; `kind` selects which body runs.
class ModuleFactoryLambda(
    val kind: Int,
) : (Any, Any) -> Any? {

    @OptIn(ExperimentalMaterialApi::class)
    override operator fun invoke(scope: Any, params: Any): Any? {
        // No branch handles 1, so kind 1 and any other unlisted value reach the fallback that
        // builds the awards service.
        when (kind) {
            0 -> {
                // Saver body that returns only the current value, not the swipeable state itself.
                return (params as SwipeableState<*>).currentValue
            }

            2 -> {
                return AppVersionConfig()
            }

            3 -> {
                // Each get fails if the scope has no definition for the requested type.
                val koinScope = scope as Scope
                val repository = koinScope.get<TrainingRepository>()

                return FavoriteQueryHolder(repository)
            }

            4 -> {
                val koinScope = scope as Scope
                val flowHolder = koinScope.get<FlowHolder>()

                return ListStore(flowHolder)
            }

            5 -> {
                val koinScope = scope as Scope
                val observer = koinScope.get<VenuesObserver>()
                val repository = koinScope.get<VenueRepositoryHolder>()
                val sessionHolder = koinScope.get<SessionHolder>()
                val heightCallback = koinScope.get<HeightCallback>()
                val labels = koinScope.get<VenueLabels>()
                val markers = koinScope.get<StabilityMarker>()

                // The arguments follow the resolution order above, so reordering the constructor's
                // parameters needs this list reordered to match.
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
                // The client is resolved under the named qualifier, so a client registered without
                // that name is not picked up here.
                val qualifier = StringQualifier("OAuthRetrofit")
                val retrofitClient = koinScope.get<RetrofitClient>(qualifier)
                // The mapper is resolved without a qualifier, unlike the client above.
                val mappers = koinScope.get<AwardMapper>()

                return AwardsServiceImpl(
                    retrofitClient,
                    mappers
                )
            }
        }
    }
}
