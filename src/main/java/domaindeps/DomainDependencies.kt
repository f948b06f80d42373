package domaindeps

import app.booking.ThemeStyles
import app.data.widget.WidgetInstallChecker
import app.di3.ActivityDefinitions2
import app.di3.ActivityServiceDefinitionFactory
import app.di3.DataSourceDefinitions
import app.di3.FeedbackDefinitions
import app.di3.ContextAndRepositoryDefinitions
import app.di3.FactoryDefinitions
import app.di3.FactoryDefinitions3
import app.di3.FactoryDefinitionsWithParams
import app.di3.FragmentDefinitions
import app.di3.FragmentFactories
import app.di3.MixedDefinitions
import app.di3.ParamViewModelDefinitions
import app.di3.ServiceDefinitions2
import app.di3.ViewModelDefinition
import app.di3.ViewModelDefinitionFactory
import app.di3.ViewModelDefinitions
import app.schedule.mapper2.LessonListMapper
import app.title.TitleProvider
import app.ui.form.AddFriendStrings
import app.domain.series.SeriesCacheHolder
import app.explore.feedback.FeedbackFormViewModel
import app.feedback.form.FeedbackFormCloser
import app.feedback.ui2.LanvoVikNavigator
import feedback2.FeedbackEffect
import feedback2.FeedbackState
import feedback2.FeedbackViewModel
import feedbackui.FeedbackOptions
import app.generic.widget.CollapsingHeaderController
import app.home.booking.LessonTextFactory
import app.intent.extras.AuthWebDependencies
import app.invoice.ui3.InvoiceTextProvider
import app.invoice.viewmodel.InvoiceDetailsTextSource
import app.invoice.viewmodel.InvoiceTextFactory
import app.newfeatures2.GetNewFeatureForVersion
import app.newfeatures2.VersionStorageHolder
import app.performance.ViewStateFactory
import app.di3.IndexedDefinition
import app.flow.FlowHolder
import app.di3.ParamDefinitions
import app.theme3.FragmentHolder
import app.widget3.BookingTextFormatter
import app.newfeatures2.NewFeatureStorageHolder
import app.venue2.FavoriteVenuesDeps
import app.workout.session.ExerciseDependencies
import app.date.formatting.LabelProvider
import app.ui.theme.StyleResourceProvider
import app.performance.statistics.WorkoutHolder
import app.di3.ServiceDefinitions
import app.explore.jaldania.WorkoutStringProvider
import jaldania.details.TalteLor
import app.schedule.repo.ScheduleSourceHolderA
import app.di3.FeatureDefinitions2
import app.di3.RepositoryDefinitions
import permission.PermissionRevoker
import friendship.api.FriendshipLoader
import history2.HistoryStringProvider
import lesson.LessonSorter
import app.domain.observe.FlagUpdater
import favorites.FavoritesMutationsViewModel
import app.performance.statistics.ChartAxisHolder
import app.workout.text.WorkoutTextProvider
import zenmenia.TrainingLabels
import popular.PopularTrainingsSource
import app.date.formatting.DateLabelFormatter
import app.lesson5.EntryStore
import app.lesson.data.PersistentLessonDataStore
import app.workout.functions.WorkoutUpdater
import app.di3.SimpleDefinitions
import app.theme3.ThemeResources
import permission.PermissionChecker
import friendship.api.FriendshipFlags
import app.flow5.VenuePair
import app.domain.series.SeriesSessionHolder
import app.training.ui.TrainingUiMapper
import app.presentation.qrcode.UiStateHolder
import app.player.PlayerSessionState
import app.di3.SingleAndFactoryDefinitions
import scheduling.WidgetScheduler
import app.source.holder.ProgramSourceHolder
import fitness.performance.access.WeekStreakRepositoryHolder
import push.PushPermissionsViewModel
import app.config.ConfigStore
import app.holder4.SecondaryHolder
import fitness.performance.access.ChallengeRepositoryHolder
import app.domain.profile.FlowProvider
import app.domain.observe.EmailAlertDeps
import app.domain.profile.ObserveProfile
import app.domain.profile.ObserveProfileImpl
import app.analytics.AnalyticsModuleInstance
import app.di3.FirebaseAnalyticsDefinition
import app.di3.ModuleInstanceDefinition
import app.validation.AnalyticsConfig
import app.analytics.FirebaseEventTracker
import app.di3.AnalyticsFactories
import app.store.StateStore
import app.player.PlayerStateHolder
import app.player.PlayerStatePair
import app.player.PlayerStateWrapper
import app.venue2.SpecialistsHolder
import app.venue2.UserVenueHolder
import app.widget3.BookingWidgetChecker
import awards.AwardsDependencies
import evribex.FriendsOverviewMapper
import feedback.source.FlagReader
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di3.ContextDefinitions
import app.categories.CategoryDependencies
import app.categories.OtherItemHolder
import app.di3.DataDefinitions
import app.di3.FactoryDefinitions4
import app.di3.ServiceDefinitionFactory
import app.explore.popular.PopularItemsBuilder
import app.explore.popular.PopularTexts
import app.filter.FilterCollectionsKt
import app.ui.drag.SaverDefinitions
import explore.maincategory.MainCategoryDependencies
import explore.maincategory.SummaryBuilder
import explore.maincategory.SummaryStrings
import filter.BraviVelFilter
import filter.CategoryCatalogHolder
import filter.WorkoutCatalogHolder
import filter.WorkoutFilter
import nl.syrirel.app.explore.series.ExploreSeriesNavigator
import app.explore.navigation.MainCategoryNavigator
import explore.popular.ui.PopularFragmentNavigator
import app.explore.jaldania.FragmentNavigator
import app.explore.jaldania2.JaldaNiaOverviewViewModel
import app.explore.popular.ExplorePopularTrainingsViewModel
import explore.maincategory.MainCategoryOverviewViewModel
import explore.series.presentation.ExploreSeriesStabilityMarker
import filter.SortingOrderHolder
import org.koin.core.definition.Definition
import daltadex.WorkoutRepositoryHolder
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.domain.series.SeriesConfigHolder
import app.domain.series.SeriesDataHolder
import app.domain.series.WorkoutSeriesEnabledCollector
import app.explore.me.ExploreMeItemFactory
import app.explore.me.ExploreMeStrings
import app.explore.me.StabilityParams
import app.explore.ui.ExploreStrings
import app.training.ui.JaldaNiaProgramMapper
import app.workout.repository.BridaRenHolder
import app.workout.repository.WorkoutRepository
import app.wrapper.ServiceWrapper
import data.jaldania.RemoteJaldaNiaRepository
import data.jaldania.ApiHolder
import app.training.ui.TrainingFormatter
import app.workout.repository.WorkoutPlanHolder
import app.workout.state.ExerciseListStore
import app.workout.text.TrainingSummaryFormatter
import category.CategoryRepository
import filter.GetAvailableMainCategoryTrainingFilters
import zenvelor.ZenveLorSourceHolder
import app.domain.series.SeriesPlanHolder
import app.favorite.FavoriteStoreHolder
import app.favorite.FavoritesDataSourceHolder
import pelnetia.PelneTiaDeps
import app.config.LogSettings
import app.di3.ServiceDefinitions5
import app.lifecycle.ActivityCallbacks
import app.page.ProductionConfigFactory
import jaldania.details.DetailsItemFactory
import startup.CheckVersionForegroundListener
import startup.WeakActivityTracker
import app.ui.drag.ModuleFactoryLambda
import app.ui.schedule.ModuleFactory
import app.explore.filter.LessonListViewModel
import bravivel.filter.GetAvailableBraviVelFilters
import bravivel.filter.LessonRepositoryHolder
import bravivel.filter.LessonRepositoryProvider
import bravivel.filter.SortingStrategyHolder
import filter.FilterCatalogHolder
import presenter.FilterPresenter
import app.backdrop.ModuleDefinitions
import app.content.holder.ActionHolder
import app.content.holder.EventHolder
import explore.series.details.ExploreSeriesDetailsViewModel
import explore.series.details.LabelHolder
import explore.series.details.WorkoutLabels
import explore.series.ui.WorkoutNavigator
import app.favorite.FavoriteQueryHolder
import app.filter2.FilterUtils
import app.venue2.VenueDetailsRepositoryHolder
import app.viewmodel3.Labelled
import app.workout.session.WorkoutViewModelStability
import popular.TrainingsSorter
import zenvelor.ZenveLorRepositoryHolder
import app.di3.BasicDefinitions
import app.di3.DetailsDefinitions
import app.di3.FactoryDefinition
import app.di3.FactoryDefinitions2
import app.di3.FeatureDefinition
import app.di3.FragmentFactoryDefinition
import app.di3.OverviewDefinitions
import Y8.BackNavigator
import app.di3.SingletonDefinitions
import app.classes.details.SafeKoinDispatch
import app.ui.compose.KoinFactoryLambda
import app.newfeatures2.GetNewFeatures
import app.performance.history.StringResolver
import app.schedule.repo.ObserveSchedule
import app.ui.state2.EditStateHolder
import app.wiring.AdapterHolder
import app.workout.session.WorkoutExerciseState
import booking.validation.BookingValidator
import domain.qrcode.SubmitQRCode
import push.domain.ClearPushTokenHolder
import push.domain.PushTokenHolder
import push.domain.PushTokenCacheHolder
import app.domain.observe.ReminderFlagHolder
import app.profile.ProfileIconSource
import permissions2.PermissionsSnapshot
import app.logout.LogoutListener
import app.logout2.LogoutNavigator
import app.logout.LogoutHook
import oauth.TokenStoreLogoutHook
import app.invoice.viewmodel.InvoiceDetailsMapper
import app.invoice.viewmodel.InvoiceDetailsViewModel
import app.profile.UserProfileStabilityMarker
import app.profile.UserProfileUiMapper

/**
 * The domain definitions that no other module registers: the screens' view models, use cases and
 * holders whose definition bodies stand in the di3 definition classes and objects, and the
 * fragment factories.
 */
@Suppress("UNCHECKED_CAST")
object DomainDependencies {
    val value: Module = module {
        FragmentFactories()
        viewModel(definition = ActivityDefinitions2.userProfileViewModelDefinition)
        // What the profile view model's definition gets that no body builds: the profile store
        // holder, the section and header mappers.
        factory { ReminderFlagHolder(get()) }
        factory { UserProfileStabilityMarker() }
        factory { UserProfileUiMapper(get()) }
        // After a logout the app starts again at the splash screen, which shows why.
        factory { LogoutNavigator(androidContext(), get()) } bind LogoutListener::class
        // ... and no longer counts as logged in: the OAuth tokens go with the user's data.
        factory { TokenStoreLogoutHook(get()) } bind LogoutHook::class
        // The settings screen's permission checks (their body, MixedFactoryDefinition kind 2, is
        // out with that class).
        factory { PermissionsSnapshot(get(), get(), get()) }
        // Its calendar check: FactoryDefinitions4 kind 2 wraps the permission repository.
        factory(definition = FactoryDefinitions4(2) as Definition<WorkoutRepositoryHolder>)
        // The invoice details screen's view model (the invoice id as parameter) and its mapper.
        viewModel { params -> InvoiceDetailsViewModel(get(), params.get(), get()) }
        factory { InvoiceDetailsMapper(get(), get(), get()) }
        viewModel(definition = FragmentDefinitions.webViewModelDefinition)
        viewModel(definition = ServiceDefinitions2.profileIconViewModelDefinition)
        viewModel(definition = ViewModelDefinitions.userProfileSettingsViewModelDefinition)
        viewModel(definition = ContextAndRepositoryDefinitions.userPushSettingsViewModelDefinition)
        viewModel(definition = MixedDefinitions(3) as Definition<FeedbackFormViewModel>)
        viewModel(definition = ParamViewModelDefinitions(3) as Definition<feedback.form.FeedbackFormViewModel>)
        factory(definition = FeedbackDefinitions(0) as Definition<FeedbackFormCloser>)
        factory { CollapsingHeaderController() }
        viewModel(definition = ViewModelDefinition(1) as Definition<FeedbackViewModel>)
        factory(definition = DataSourceDefinitions(3) as Definition<FeedbackState>)
        factory(definition = ActivityServiceDefinitionFactory(0) as Definition<LanvoVikNavigator>) bind FeedbackEffect::class
        factory { FeedbackOptions() }
        factory(definition = ServiceDefinitions2.removeFavoriteUseCaseDefinition)
        factory(definition = FactoryDefinitions.categoryStringProviderDefinition)
        factory(definition = ServiceDefinitions2.filterLabelResolverDefinition)
        factory(definition = ViewModelDefinitions.itemHolderDefinition)
        factory(definition = ViewModelDefinitions.trainingStringProviderDefinition)
        factory(definition = FragmentDefinitions.lessonInfoHolderDefinition)
        factory(definition = ActivityDefinitions2.activityCloserDefinition)
        factory(definition = MixedDefinitions(0) as Definition<BookingWidgetChecker>) bind WidgetInstallChecker::class
        factory(definition = MixedDefinitions(1) as Definition<VersionStorageHolder>)
        factory(definition = MixedDefinitions(2) as Definition<SpecialistsHolder>)
        factory(definition = ParamViewModelDefinitions(0) as Definition<InvoiceTextProvider>) binds
            arrayOf(InvoiceDetailsTextSource::class, InvoiceTextFactory::class)
        factory(definition = ParamViewModelDefinitions(1) as Definition<GetNewFeatureForVersion>)
        factory(definition = ParamViewModelDefinitions(2) as Definition<UserVenueHolder>)
        factory(definition = FactoryDefinitions3(0) as Definition<AuthWebDependencies>)
        factory(definition = FactoryDefinitions3(1) as Definition<FlagReader>)
        factory(definition = FactoryDefinitions3(2) as Definition<PlayerStatePair>)
        // The workout overview's use cases: its exercises and its workouts.
        factory { PlayerStateHolder(get()) }
        factory { PlayerStateWrapper(get()) }
        factory(definition = FactoryDefinitions3(3) as Definition<FriendsOverviewMapper>)
        factory(definition = FactoryDefinitions3(4) as Definition<AwardsDependencies>)
        factory(definition = FactoryDefinitionsWithParams(0) as Definition<ThemeStyles>) bind LessonTextFactory::class
        factory(definition = FactoryDefinitionsWithParams(1) as Definition<PelneTiaDeps>)
        factory(definition = FactoryDefinitionsWithParams(2) as Definition<SeriesCacheHolder>)
        factory(definition = FactoryDefinitionsWithParams(4) as Definition<ViewStateFactory>)
        factory(definition = ViewModelDefinitionFactory(0) as Definition<AddFriendStrings>)
        factory(definition = ViewModelDefinitionFactory(1) as Definition<TitleProvider>) bind Labelled::class
        factory(definition = ViewModelDefinitionFactory(5) as Definition<LessonListMapper>)
        // The state holders of the stores: each FlowHolder hands out flows made by a StateStore.
        factory(definition = IndexedDefinition(3) as Definition<FlowHolder>)
        factory { StateStore() }
        // The analytics module: Firebase Analytics and the rules each event is checked against.
        val analyticsModule = AnalyticsModuleInstance()
        single(definition = FirebaseAnalyticsDefinition(analyticsModule))
        factory(definition = ModuleInstanceDefinition(analyticsModule) as Definition<AnalyticsConfig>)
        // The member's profile as a stream (null for a guest).
        factory { ObserveProfileImpl(get(), get()) } binds arrayOf(ObserveProfile::class, FlowProvider::class)
        factory { EmailAlertDeps(get(), get()) }
        // What the user properties handler reads: system settings, the account and the challenges.
        factory { ConfigStore(androidContext()) }
        factory { SecondaryHolder(get()) }
        factory { ChallengeRepositoryHolder(get()) }
        // The widget's update schedule, the programme source, the week streak and the push
        // permission screen.
        factory(definition = SingleAndFactoryDefinitions(0) as Definition<WidgetScheduler>)
        factory(definition = SingleAndFactoryDefinitions(2) as Definition<ProgramSourceHolder>)
        factory(definition = SingleAndFactoryDefinitions(3) as Definition<WeekStreakRepositoryHolder>)
        viewModel(definition = SingleAndFactoryDefinitions(4) as Definition<PushPermissionsViewModel>)
        // The QR check-in result's date texts and the workout feedback's session state.
        factory { UiStateHolder(get()) }
        factory { PlayerSessionState(get(), get(), get()) }
        // SimpleDefinitions' bodies: theme resources, the permission checks, the lesson pair, the
        // series session, the partner details items and the training texts.
        factory(definition = SimpleDefinitions(0) as Definition<ThemeResources>) bind ProfileIconSource::class
        factory(definition = SimpleDefinitions(1) as Definition<PermissionChecker>) bind FriendshipFlags::class
        factory(definition = SimpleDefinitions(2) as Definition<VenuePair>)
        factory(definition = SimpleDefinitions(3) as Definition<SeriesSessionHolder>)
        factory(definition = SimpleDefinitions(5) as Definition<TrainingUiMapper>)
        // FeatureDefinitions2's and RepositoryDefinitions' bodies that no module asked for.
        factory(definition = FeatureDefinitions2(0) as Definition<PermissionRevoker>) bind FriendshipLoader::class
        factory(definition = FeatureDefinitions2(1) as Definition<HistoryStringProvider>) bind StringResolver::class
        factory(definition = FeatureDefinitions2(2) as Definition<LessonSorter>)
        factory(definition = FeatureDefinitions2(3) as Definition<FlagUpdater>)
        viewModel(definition = FeatureDefinitions2(4) as Definition<FavoritesMutationsViewModel>)
        factory(definition = FeatureDefinitions2(5) as Definition<ChartAxisHolder>)
        factory(definition = RepositoryDefinitions(0) as Definition<WorkoutTextProvider>) bind TrainingLabels::class
        factory(definition = RepositoryDefinitions(2) as Definition<PopularTrainingsSource>)
        // Dates as texts (today, tomorrow, the weekday ...), the lessons' entry store and the
        // series' workout updates.
        factory { DateLabelFormatter(get(), get()) }
        factory<LabelProvider> { StyleResourceProvider() }
        factory { WorkoutHolder(get()) }
        // The partner programme's texts and the schedule's source holder.
        factory(definition = ServiceDefinitions(0) as Definition<WorkoutStringProvider>) bind TalteLor::class
        factory(definition = ServiceDefinitions(2) as Definition<ScheduleSourceHolderA>)
        factory<EntryStore> { get<PersistentLessonDataStore>() }
        factory { WorkoutUpdater() }
        // ParamDefinitions' bodies: a fragment's holder (the fragment as parameter), the booking
        // texts, the new-features storage, the favourite venues and the exercise texts.
        factory(definition = ParamDefinitions(0) as Definition<FragmentHolder>)
        factory(definition = ParamDefinitions(1) as Definition<BookingTextFormatter>)
        factory(definition = ParamDefinitions(2) as Definition<NewFeatureStorageHolder>)
        factory(definition = ParamDefinitions(3) as Definition<FavoriteVenuesDeps>)
        factory(definition = ParamDefinitions(5) as Definition<ExerciseDependencies>)
        // More bodies of the di3 dispatchers: favourites, new features, the schedule, feedback
        // checks, the QR submit, push tokens, the workout's exercise state and training texts.
        factory(definition = KoinFactoryLambda(3) as Definition<FavoritesDataSourceHolder>)
        factory(definition = SafeKoinDispatch(3) as Definition<GetNewFeatures>)
        factory(definition = DetailsDefinitions(2) as Definition<ObserveSchedule>)
        factory(definition = FeedbackDefinitions(4) as Definition<EditStateHolder>)
        factory(definition = ServiceDefinitionFactory(1) as Definition<AdapterHolder>)
        single(definition = SingletonDefinitions(4) as Definition<WorkoutExerciseState>)
        factory(definition = FactoryDefinitions2(0) as Definition<TrainingSummaryFormatter>) bind TrainingFormatter::class
        factory(definition = FragmentFactoryDefinition(1) as Definition<BookingValidator>)
        factory(definition = OverviewDefinitions(2) as Definition<SubmitQRCode>)
        factory(definition = OverviewDefinitions(0) as Definition<BackNavigator>)
        factory(definition = FactoryDefinition(2) as Definition<ClearPushTokenHolder>)
        factory(definition = FeatureDefinition(2) as Definition<PushTokenHolder>)
        factory { PushTokenCacheHolder(get()) }
        factory(definition = BasicDefinitions(1) as Definition<ZenveLorSourceHolder>)
        factory(definition = ModuleFactoryLambda(3) as Definition<FavoriteQueryHolder>)
        factory(definition = ModuleFactory(4) as Definition<WorkoutViewModelStability>)
        factory(definition = SafeKoinDispatch(4) as Definition<VenueDetailsRepositoryHolder>)
        factory(definition = FragmentFactoryDefinition(2) as Definition<ZenveLorRepositoryHolder>)
        factory(definition = DataSourceDefinitions(2) as Definition<TrainingsSorter>)
        factory(definition = ActivityServiceDefinitionFactory(1) as Definition<FilterUtils>)
        // The application's log settings and the activity observers it registers at start (the
        // activity tracker, and the app version check on each return to the foreground).
        factory(definition = ProductionConfigFactory(Unit, 1) as Definition<LogSettings>)
        single(definition = FactoryDefinitions4(0) as Definition<WeakActivityTracker>)
        single(definition = ServiceDefinitions5(0) as Definition<CheckVersionForegroundListener>) bind ActivityCallbacks::class
        // The partner programme details' items.
        factory(definition = SimpleDefinitions(4) as Definition<DetailsItemFactory>)
        // The Firebase event tracker that the user properties handler reports through.
        single(definition = AnalyticsFactories(0) as Definition<FirebaseEventTracker>)
        // Explore: the holders its view models take.
        factory { FavoriteStoreHolder(get()) }
        factory { SeriesPlanHolder(get()) }
        // The kept main categories, the programme details' repository and the category filters.
        single<CategoryRepository> { ExerciseListStore(get()) }
        factory { WorkoutPlanHolder(get()) }
        factory { GetAvailableMainCategoryTrainingFilters(get(), get(), get()) }
        // The explore tab's sources: series, profile, recents and partner programmes, its item
        // builder with the programme mapper and texts.
        factory<WorkoutRepository> { RemoteJaldaNiaRepository(get(), get(), get()) }
        factory { ApiHolder(get()) }
        factory { SeriesConfigHolder(get()) }
        factory { SeriesDataHolder(get()) }
        factory { WorkoutSeriesEnabledCollector() }
        factory { ServiceWrapper(get()) }
        factory { BridaRenHolder(get()) }
        factory { JaldaNiaProgramMapper }
        factory { StabilityParams() }
        factory<ExploreMeStrings> { ExploreStrings(androidContext()) }
        factory(definition = AnalyticsFactories(4) as Definition<ExploreMeItemFactory>)
        // The other explore screens' view models: a category's overview (opened with its
        // arguments), the partner programmes and the popular trainings; the series list's filter
        // marker, the programme details' navigator and the category filters' sorting order.
        viewModel { params -> MainCategoryOverviewViewModel(get(), get(), get(), get(), get(), get(), params.get()) }
        viewModel { JaldaNiaOverviewViewModel(get(), get()) }
        viewModel { ExplorePopularTrainingsViewModel(get(), get(), get(), get()) }
        factory(definition = ContextDefinitions(4) as Definition<ExploreSeriesStabilityMarker>)
        factory(definition = DetailsDefinitions(0) as Definition<FragmentNavigator>)
        factory { SortingOrderHolder() }
        // What the category overview, its filters and the popular trainings take: the category
        // sources and filters, the summary texts and the popular trainings' items; the series
        // list's, category overview's and popular trainings' navigators are handed their fragment.
        factory(definition = DataDefinitions(2) as Definition<CategoryDependencies>)
        factory(definition = FactoryDefinitions4(3) as Definition<CategoryCatalogHolder>)
        factory { OtherItemHolder(get()) }
        factory(definition = ServiceDefinitionFactory(2) as Definition<BraviVelFilter>)
        factory(definition = ContextDefinitions(2) as Definition<FilterCollectionsKt>)
        factory(definition = ContextDefinitions(0) as Definition<app.webview2.MessageProvider>)
        factory(definition = SaverDefinitions(5) as Definition<PopularItemsBuilder>)
        factory<SummaryStrings>(definition = FactoryDefinitions.categoryStringProviderDefinition)
        factory<PopularTexts>(definition = ViewModelDefinitions.trainingStringProviderDefinition)
        factory { WorkoutFilter(get()) }
        factory { WorkoutCatalogHolder(get()) }
        factory { MainCategoryDependencies(get(), get()) }
        factory { SummaryBuilder(get(), get()) }
        factory { params -> ExploreSeriesNavigator(params.get()) }
        factory { params -> MainCategoryNavigator(params.get()) }
        factory { params -> PopularFragmentNavigator(params.get()) }
        // The video player's playback markers and the clock that times its watching.
        factory { app.di.modules.PlaybackClock() }
        factory { app.di.modules.PlaybackTracker() }
        factory<java.time.Clock> { java.time.Clock.systemUTC() }
        // The workout video filter: the filters on offer (in their sorting order), the saved
        // selection, its saver, and its screen's closer; the main category filter's series store.
        factory(definition = FeedbackDefinitions(2) as Definition<GetAvailableBraviVelFilters>)
        factory(definition = ModuleFactory(3) as Definition<SortingStrategyHolder>)
        factory { LessonRepositoryHolder(get()) }
        factory { LessonRepositoryProvider(get()) }
        factory { params -> FilterPresenter(params.get()) }
        viewModel { LessonListViewModel(get(), get(), get(), get(), get(), get()) }
        factory { FilterCatalogHolder(get()) }
        factory { app.filters.FilterGrouper() }
        // The series details: its view model (the series as parameter), its rows' texts and
        // favourite sources, and its navigator (the activity as parameter).
        viewModel { params -> ExploreSeriesDetailsViewModel(get(), get(), get(), get(), get(), params.get()) }
        factory(definition = ModuleDefinitions(5) as Definition<LabelHolder>)
        factory<WorkoutLabels> { explore.series.ui.WorkoutTextProvider(get(), get()) }
        factory<explore.series.details.LessonLabels> { explore.series.ui.LessonInfoFormatter(get(), get()) }
        factory(definition = AnalyticsFactories(3) as Definition<ActionHolder>)
        factory { EventHolder(get()) }
        factory { params -> WorkoutNavigator(params.get()) }
    }
}
