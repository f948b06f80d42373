/*
 * Registers Koin definitions for the explore, awards and profile screens as a lambda on Module.
 * Navigators, ExploreRecentsPresenter and ProfileViewModel get their fragment from injection
 * parameters, so the caller must pass that fragment when resolving them. The view models resolve
 * their collaborators from the container, and ExploreMeViewModel also reads ExploreMeArgs from the
 * parameters. RecentsMapper is produced by ExploreDefinitions(4) and then cast. The payment
 * repository is read from the resolved ClubServices rather than built here.
 */
package app.di3

import app.awards3.AwardsNavigator
import androidx.fragment.app.Fragment
import app.navigation3.ProfileViewModel
import app.domain.observe.FlagUpdater
import app.domain.observe.WeeklyGoalSource
import app.domain.profile.FlowProvider
import app.domain.series.SeriesConfigHolder
import app.domain.series.SeriesDataHolder
import app.domain.series.WorkoutSeriesEnabledCollector
import app.domain.series.SeriesSessionHolder
import app.explore.me.ExploreMeItemFactory
import app.explore2.ExploreMeArgs
import app.favorite.FavoritesDataSourceHolder
import app.club.model.ClubServices
import app.categories.ItemHolder
import newfeatures.NewFeaturesViewModel
import app.training.ui.TrainingUiMapper
import app.wrapper.ServiceWrapper
import app.workout.repository.BridaRenHolder
import app.explore.me.ExploreMeViewModel
import app.session.LoggedInCheck
import app.explore.ui.ExploreMeNavigator
import app.explore.ExploreFavoritesNavigator
import app.favorite.AddFavoriteUseCase
import app.favorite.FavoriteStoreHolder
import explore.favorite.ExploreFavoriteViewModel
import nl.syrirel.app.explore.favorites.ExploreFavoritesFragment
import nl.syrirel.app.explore.me.ExploreMeFragment
import explore.series.presentation.SeriesMapper
import lesson.LessonRemote
import lesson.LessonStoreHolder
import nl.syrirel.app.performance.awards.AwardsFragment
import org.koin.androidx.viewmodel.dsl.viewModel
import explore.series.filter.ActiveFilters
import explore.series.presentation.ExploreSeriesViewModel
import org.koin.core.module.Module
import app.favorite.RemoveFavoriteUseCase
import explore.recents.ExploreRecentsViewModel
import explore.recents.RecentsMapper
import nl.syrirel.app.explore.recents.ExploreRecentsFragment
import presenter.ExploreRecentsPresenter
import app.explore.video.BraviVelListEvents
import app.explore.video.BraviVelListViewModel
import bravivel.filter.LessonRepositoryWrapper
import nl.syrirel.app.explore.video.list.BraviVelListFragment
import videolist.VideoListNavigatorImpl
import zenvelor.ZenveLorUseCases

/**
 * ProfileViewModel is declared with factory rather than viewModel, so every injection creates a
 * new instance instead of one kept per ViewModelStoreOwner. The untyped get() calls in
 * ZenveLorUseCases, LessonRepositoryWrapper, BraviVelListViewModel and ExploreSeriesViewModel take
 * their type from the constructor parameter at each position. Resolution therefore fails if any of
 * those types has no definition. factory<BraviVelListEvents> registers VideoListNavigatorImpl
 * under the BraviVelListEvents type. The last factory's type is inferred from the
 * paymentRepository property, and each request resolves ClubServices again before reading it.
 */
val FragmentFactories: Module.() -> Unit = {
    factory { params -> AwardsNavigator(params.get<AwardsFragment> ()) }
    factory { params -> ProfileViewModel(params.get<Fragment>()) }
    factory { params -> ExploreMeNavigator(params.get<ExploreMeFragment>()) }
    factory { params -> ExploreFavoritesNavigator(params.get<ExploreFavoritesFragment>()) }
    factory { params -> ExploreRecentsPresenter(params.get<ExploreRecentsFragment>()) }
    viewModel { ExploreRecentsViewModel(get<ServiceWrapper>(), get<RemoveFavoriteUseCase>(), get<AddFavoriteUseCase>(), get<RecentsMapper>()) }
    factory { s -> ExploreDefinitions(4)(this, s) as RecentsMapper }
    factory<BraviVelListEvents> { params -> VideoListNavigatorImpl(params.get<BraviVelListFragment>()) }
    factory { ZenveLorUseCases(get(), get(), get()) }
    factory { LessonRepositoryWrapper(get()) }
    viewModel { BraviVelListViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { ExploreFavoriteViewModel(get<FavoriteStoreHolder>(), get<RemoveFavoriteUseCase>(), get<TrainingUiMapper>()) }
    viewModel { params -> ExploreMeViewModel(get<FavoritesDataSourceHolder>(), get<ItemHolder>(), get<SeriesConfigHolder>(), get<SeriesDataHolder>(), get<WorkoutSeriesEnabledCollector>(), get<ServiceWrapper>(), get<LoggedInCheck>(), get<BridaRenHolder>(), get<SeriesSessionHolder>(), get<SeriesMapper>(), get<ExploreMeItemFactory>(), get<TrainingUiMapper>(), get<FlagUpdater>(), params.get<ExploreMeArgs> ()) }
    factory { LessonStoreHolder(get<LessonRemote>()) }
    viewModel { NewFeaturesViewModel() }
    factory { ActiveFilters() }
    viewModel { ExploreSeriesViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { WeeklyGoalSource(get<FlowProvider>()) }
    factory { get<ClubServices>().paymentRepository }
}
