/*
 * Declares Koin definition lambdas whose constructor arguments come from get() lookups resolved by
 * inferred type. The workout service pins its HttpClient lookup to the "OAuthRetrofit" qualifier.
 * The specialist details view model alone reads its ParametersHolder and throws
 * DefinitionParameterException when no SpecialistDetailsArgs was passed.
 */
package app.di3

import app.workout.WorkoutServiceImpl
import io.ktor.client.HttpClient as RetrofitClient
import org.koin.core.scope.Scope as Scope2
import app.explore.navigation.CategoryStringProvider
import app.schedule.repo.ScheduleSourceHolderC
import app.specialist.details.SpecialistDetailsArgs
import app.specialist.details.SpecialistDetailsViewModel
import auth.token.StringTokenValue
import exercisestatus.ExerciseStatusStore
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder

object FactoryDefinitions {
    /**
     * After the qualified client, four unqualified lookups follow, each typed by the matching
     * WorkoutServiceImpl constructor parameter. Every one of them needs a definition reachable
     * from this scope, or resolution fails.
     */
    val workoutServiceDefinition: Scope2.(ParametersHolder) -> WorkoutServiceImpl = {
        WorkoutServiceImpl(
            get<RetrofitClient>(qualifier = StringTokenValue("OAuthRetrofit")),
            get(),
            get(),
            get(), get()
        )
    }
    val exerciseStatusStoreDefinition: Scope2.(ParametersHolder) -> ExerciseStatusStore = { ExerciseStatusStore(get()) }

    val scheduleSourceHolderDefinition: Scope2.(ParametersHolder) -> ScheduleSourceHolderC = { ScheduleSourceHolderC(get()) }

    /**
     * Both arguments are separate lookups. If the two parameters share a type, both receive the
     * same resolved definition.
     */
    val categoryStringProviderDefinition: Scope2.(ParametersHolder) -> CategoryStringProvider =
        { CategoryStringProvider(get(), get()) }

    // The details arguments must be handed in as a definition parameter.
    val specialistDetailsViewModelDefinition: Scope2.(ParametersHolder) -> SpecialistDetailsViewModel =
        { parameters ->
            SpecialistDetailsViewModel(
                get(), get(),
                parameters.getOrNull<SpecialistDetailsArgs>(SpecialistDetailsArgs::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '${SpecialistDetailsArgs::class.java.name}'"
                    )
            )
        }
}
