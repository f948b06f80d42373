/*
 * Supplies Koin definition lambdas, each run against a scope to build one object, with every get()
 * resolving a dependency from that scope by the type the constructor expects. Most lambdas ignore
 * their ParametersHolder. The ActivityCloser and UserProfileViewModel lambdas read a required
 * value from it and throw DefinitionParameterException when the caller passed none. Nothing here
 * runs until a lambda is invoked with a scope.
 */
package app.di3

import fe.ReactiveFilterBraviVelRepository
import app.flag.ToggleFlag
import app.profile.UserProfileViewModel
import io.ktor.client.HttpClient as RetrofitClient
import org.koin.core.scope.Scope as Scope2
import app.venue.VenueServiceImpl
import app.schedule.repo.ScheduleSourceHolderD
import auth.token.StringTokenValue
import explore.filter.ActivityCloser
import nl.syrirel.app.explore.maincategories.filter.FilterMainCategoryTrainingsActivity
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import ui.profile.model.UserProfileArgs

object ActivityDefinitions2 {

    /**
     * The client lookup needs the qualifier built from "OAuthRetrofit", so an unqualified
     * HttpClient definition is not picked here. The second argument is resolved by type alone.
     */
    val venueServiceDefinition: Scope2.(ParametersHolder) -> VenueServiceImpl =
        { VenueServiceImpl(get<RetrofitClient>(qualifier = StringTokenValue("OAuthRetrofit")), get()) }

    // The profile arguments must be handed in as a definition parameter.
    val userProfileViewModelDefinition: Scope2.(ParametersHolder) -> UserProfileViewModel =
        { parameters ->
            UserProfileViewModel(
                get(), get(), get(), get(), get(), get(),
                get(), get(),
                profileMapper = parameters.getOrNull<UserProfileArgs>(UserProfileArgs::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '${UserProfileArgs::class.java.name}'"
                    )
            )
        }
    /**
     * getOrNull matches by class, so a passed value of another type is ignored. If no
     * FilterMainCategoryTrainingsActivity was passed, for example with an empty parametersOf(),
     * resolution stops with an exception naming that class.
     */
    val activityCloserDefinition: Scope2.(ParametersHolder) -> ActivityCloser =
        { parameters ->
            ActivityCloser(
                activity = parameters.getOrNull<FilterMainCategoryTrainingsActivity>(
                    FilterMainCategoryTrainingsActivity::class
                ) ?: throw DefinitionParameterException(
                    "No value found for type '${FilterMainCategoryTrainingsActivity::class.java.name}'"
                )
            )
        }

    /**
     * ToggleFlag takes no arguments, so this lambda touches neither the scope nor the parameters.
     */
    val toggleFlagDefinition: Scope2.(ParametersHolder) -> ToggleFlag = { ToggleFlag() }
    val scheduleSourceHolderDefinition: Scope2.(ParametersHolder) -> ScheduleSourceHolderD = { ScheduleSourceHolderD(get()) }
    /**
     * Only activeFilters is passed by name, so the two positional lookups must stay the first two
     * parameters.
     */
    val filterBraviVelRepositoryDefinition: Scope2.(ParametersHolder) -> ReactiveFilterBraviVelRepository = {
        ReactiveFilterBraviVelRepository(
            get(),
            get(),
            activeFilters = (get())
        )
    }

}
