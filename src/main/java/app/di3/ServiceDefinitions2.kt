/*
 * Holds Koin definition lambdas that each build their object from a single get() lookup typed by
 * its constructor, except MediaLoader, which is built with no arguments. None of them read their
 * ParametersHolder.
 */
package app.di3

import explore.filter.FilterLabelResolver
import app.flag2.PersistentCounterFlagRepository
import app.favorite.RemoveFavoriteUseCase
import app.profile.ProfileIconViewModel
import org.koin.core.scope.Scope as Scope2
import app.venue.MediaLoader
import org.koin.core.parameter.ParametersHolder
import state.StateHolderAdapter

object ServiceDefinitions2 {

    val profileIconViewModelDefinition: Scope2.(ParametersHolder) -> ProfileIconViewModel =
        { ProfileIconViewModel(get()) }
    val removeFavoriteUseCaseDefinition: Scope2.(ParametersHolder) -> RemoveFavoriteUseCase =
        { RemoveFavoriteUseCase(get()) }
    /**
     * MediaLoader needs nothing from the scope, so this definition has no dependency lookup that
     * could be missing.
     */
    val mediaLoaderDefinition: Scope2.(ParametersHolder) -> MediaLoader = { MediaLoader() }

    val stateHolderAdapterDefinition: Scope2.(ParametersHolder) -> StateHolderAdapter =
        { StateHolderAdapter(get()) }

    val counterFlagRepositoryDefinition: Scope2.(ParametersHolder) -> PersistentCounterFlagRepository =
        { PersistentCounterFlagRepository(get()) }


    val filterLabelResolverDefinition: Scope2.(ParametersHolder) -> FilterLabelResolver = { FilterLabelResolver(get()) }

}
