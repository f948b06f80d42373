/*
 * Provides Koin definition lambdas that build each object from get() calls resolved by the
 * constructor's parameter types, without reading the ParametersHolder.
 */
package app.di3

import app.categories.ItemHolder
import app.exercise.session.ExerciseSessionRepository
import app.flow3.StateFlowAdapter
import explore.popular.ui.TrainingStringProvider
import friendship.InvitationResponseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import usersettings.UserProfileSettingsViewModel

object ViewModelDefinitions {
    /**
     * internal keeps this definition inside its Kotlin module. Its three lookups follow
     * UserProfileSettingsViewModel's constructor parameter types in order.
     */
    internal val userProfileSettingsViewModelDefinition: Scope2.(ParametersHolder) -> UserProfileSettingsViewModel =
        { UserProfileSettingsViewModel(get(), get(), get()) }


    val stateFlowAdapterDefinition: Scope2.(ParametersHolder) -> StateFlowAdapter = { StateFlowAdapter(get()) }
    val invitationResponseMapperDefinition: Scope2.(ParametersHolder) -> InvitationResponseMapper =
        { InvitationResponseMapper(get()) }

    /**
     * session is named last, so the two positional lookups before it keep their order and
     * types.
     */
    val exerciseSessionRepositoryDefinition: Scope2.(ParametersHolder) -> ExerciseSessionRepository =
        {
            ExerciseSessionRepository(
                get(), get(),
                session = get()
            )
        }

    /**
     * The two get() calls resolve separately. If both parameters share a type, they receive the
     * same definition, or both fail when it is missing.
     */
    val trainingStringProviderDefinition: Scope2.(ParametersHolder) -> TrainingStringProvider =
        { TrainingStringProvider(get(), get()) }


    /**
     * One lookup, typed by ItemHolder's single constructor parameter.
     */
    val itemHolderDefinition: Scope2.(ParametersHolder) -> ItemHolder = { ItemHolder(get()) }
}
