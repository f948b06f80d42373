package app.di3

import invite.InviteFriendViewModel
import app.analytics.DarkModeActivityListener
import app.dialog3.DialogManager
import app.error.ErrorHandler
import app.holder4.TertiaryHolder
import app.logging.AppLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import version.ApiSource
import app.error.ErrorView
import app.message.InAppMessageDisplay
import app.presentation.qrcode.QRCodeResultViewModel
import app.recommendation.GetRecommendedSeries
import app.updates.LocaleProvider
import app.widget.WidgetController
import app.widget.WidgetLifecycle
import app.widget3.WidgetUpdater
import daltadex.ProfileSource
import domain.qrcode.ServiceHolder
import feature.feedback.FeatureFeedbackViewModel
import jaldania.details.JaldaNiaDetailsViewModel
import org.koin.dsl.binds
import presentation.home.specialists.HomeSpecialistsViewModel
import presentation.qrcode.QRScannerViewModel
import app.api.TrainingFavoritesApi
import app.api.TrainingFavoritesService
import app.classes.details.LessonLabelMapper
import app.swap.WorkoutExerciseErrorMapper
import app.training.usecase.RecommendTrainingUseCase
import app.training.usecase.WorkoutCompletionUseCase
import format.FormatterUtils
import app.performance.resources.ContextStringProvider
import app.schedule.ui.LessonLabelProvider
import app.schedule3.LessonLabels
import lesson.details.RatingItemsFactory
import lesson.details.VenueDetailsMapper
import app.ordering.ScheduleDayHolder
import awards2.LanvoVikViewModel
import app.home.previous.HomePreviousViewModel
import app.lesson.previous.PreviousLessonDataSource
import app.lesson.previous.PreviousLessonStore
import feedback.source.FeedbackSourceHolder
import feedback.source.FeedbackSourceHolderC
import Fj.MembershipItemMapper
import androidx.core.app.NotificationManagerCompat
import app.membership.ButtonTextFactory
import app.membership.ui.MembershipEventFactory
import org.koin.android.ext.koin.androidContext
import userpush.NotificationChecker
import validation.EmailValidator
import validation.NamePattern
import app.timer.DurationFormatter as TimerDurationFormatter
import app.content.holder.ErrorHolder
import app.domain.observe.CurrentContractObserver
import app.domain.observe.CheckedInObserver
import app.domain.observe.DayPassObserver
import app.schedule.mapper.ScheduleDependencies
import app.favorite.AddFavoriteUseCase
import app.home.previous.LessonLabelResolver
import app.lesson4.LessonCountFactory
import app.newfeatures2.UnseenFeatureStore
import app.source.holder.ExerciseSourceHolder
import app.specialist.mapper.SpecialistDetailsMapper
import app.venue2.VenueDetailsHolder
import app.workout.usecase.CategoryUseCase
import booking.validation.ValidatedSource
import lesson.BookLesson
import action.Action
import action.MembershipOverviewAction
import alternatives.LessonUiMapper
import app.api.DashboardApi
import app.api.DashboardService
import app.data.source.SessionSourceHolder
import app.domain.observe.BookBannerDependencies
import app.domain.observe.DateContractChecker
import app.domain.observe.ProfileFlagHolder
import app.domain.observe.UserVenueDependencies
import app.domain.series.SeriesPlanHolder
import app.favorite.FavoriteStoreHolder
import app.feedback.wrap.FeedbackWrapper
import app.feedback.wrap.FeedbackWrapperAlt
import app.newfeatures.api.FeatureSource
import app.newfeatures2.GetUnseenNewFeatures
import app.ordering.ScheduleEntryHolder
import app.specialist.data.SpecialistRepository
import app.training.favorite.ReactiveFavoriteRepository
import app.training.popular.PopularTrainingsService
import app.venue2.UserVenueDeps
import app.viewmodel3.ClassListMapper
import app.workout.repository.WorkoutPlanHolder
import app.workout.usecase.FilterUseCase
import booking.LessonBookingHandler
import booking.validation.SourceHolder
import callback.LessonLabelFormatter
import daytime.ListingPresenter
import explore.series.presentation.LabelResolver
import filter.GetAvailableMainCategoryTrainingFilters
import nl.syrirel.app.explore.series.ExploreSeriesSubtitleProvider
import org.koin.core.qualifier.named
import app.evribex.add.AddFriendViewModel
import awards.AwardMapper
import app.remote.categories.CategoryMapper
import debug.DebugStrings
import debug.DebugViewModel
import emailalert.FullscreenEmailAlertViewModel
import emaillogin.EmailLoginViewModel
import app.explore.ui.ExploreStrings
import feedback2.FeedbackViewModel
import app.performance.history.HistoryViewModel
import app.home.HomeViewModel
import homebanner.HomeBannerViewModel
import app.slots.ui.SlotUiMapper
import lesson.LessonCoordinator
import app.home.booking.HomeBookingsViewModel
import app.home.popular.HomePopularLessonsViewModel
import myclub.MyClubViewModel
import app.banner.BannerIconIds
import app.banner.BannerTextResources
import app.holder2.ModuleHolder
import feedback.source.FlagWriter
import push.domain.DeletePushToken
import feedback.source.FeedbackSourceHolderD
import feedback.source.FeedbackSourceHolderE
import fitness.performance.access.PerformanceRefresher
import app.home.TimeOfDayImages
import app.home.actions.ThemeResourceProvider
import app.theme.AppThemeProvider
import app.venue.selection.StabilityMarker
import app.venue.selection.VenueLabels
import app.venue.selection.VenueSelectionViewModel
import app.venue2.HeightCallback
import app.venue2.VenueRepositoryHolder
import app.venue2.VenuesObserver
import app.viewmodel3.LessonsViewModel
import app.widget.LessonStateMapper
import app.performance.history.LessonTypeMapper
import main.MainViewModel
import Fj.MembershipViewModel
import app.feature.callbacks.UserSettingsNavigator
import guest.GuestProfileViewModel
import newfeatures.NewFeaturesViewModel
import app.onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.new
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.definition.Definition
import org.koin.androidx.workmanager.dsl.worker
import app.performance.PerformanceViewModel
import app.awards3.AwardsStringProvider
import awards.AwardSummary
import awards.AwardsDependencies
import awards.AwardsViewModel
import app.performance.ChartDefaults
import app.performance.OverviewStateHolder
import app.performance.StringProvider
import app.performance.StringsHolder
import app.performance.ViewStateDefaults
import app.performance.ViewStateFactory
import app.performance.goal.GoalDependencies
import app.performance.goal.GoalModule
import app.performance.goal.GoalScreenFactory
import app.performance.goal.GoalStateFactory
import app.performance.goal.GoalStrings
import app.performance.goal.ItemStrings
import app.performance.goal.PerformanceGoalViewModel
import app.performance.goal.ToolbarStrings
import app.performance.resources.GoalStringProvider
import app.performance.resources.PerformanceStringProvider
import app.performance2.LessonRepository
import app.ordering.TimestampDescendingComparator
import app.ordering.ScheduleSlotHolder
import app.presentation.qrcode.UiStateHolder
import app.awards.AwardMapper as LanvoVikAwardMapper
import app.awards.CheckLanvoVikViewModel
import app.performance.statistics.ChartAxisHolder
import app.performance.statistics.ChartRenderState
import app.performance.statistics.PerformanceStatisticsViewModel
import app.awards2.Award
import app.schedule3.ScheduleViewModel
import app.schedule.model.ScheduleArgs
import app.schedule.repo.ScheduleSourceHolderA
import app.schedule.repo.ScheduleSourceHolderB
import app.schedule.repo.ScheduleSourceHolderC
import app.schedule.repo.ScheduleSourceHolderD
import app.schedule.repo.ScheduleSourceHolderE
import app.schedule.repo.ScheduleSourceHolderF
import app.schedule.repo.ScheduleSourceHolderG
import app.schedule.repo.ObserveScheduleBanner
import app.settings.AppSessionState
import app.settings.BookingContextHolder
import app.settings.CalendarSyncRepository
import app.feedback7.FeedbackFormBridge
import lesson.CancelLesson
import lesson.UpdateLesson
import explore.series.presentation.SeriesMapper
import app.specialist.details.SpecialistDetailsViewModel
import splash.SplashViewModel
import app.performance.statistics.ChartAxisFactory
import app.performance.goal.ChartEntryMapper
import app.performance.DurationFormatter
import app.performance.WeekLabelFormatter
import home.upcoming.UpcomingViewModel
import video.BraviVelMapper
import app.di.modules.VideoPlayerViewModel
import app.workout.WorkoutMapper
import app.workout.session.WorkoutViewModel
import app.training.completed.WorkoutCompletedViewModel
import app.workout.overview.WorkoutOverviewMapper
import app.workout.overview.WorkoutOverviewViewModel
import app.performance.history.StringResolver
import app.title.TitleProvider
import history2.HistoryStringProvider

// Koin module: shared singletons first, then per-screen helpers, then the screens' view models.
val appModule3 = module {


    // The application's own start: one dialog manager (the application registers it for activity
    // callbacks, and screens show their dialogs through it), the in-app messaging display (set as
    // the display and registered for activity callbacks), the logger and the dark-mode observer.
    single { DialogManager() } bind ErrorView::class
    // Screens hand their failures to the handler, which shows them through the dialog manager.
    factory { ErrorHandler(get()) }
    single { InAppMessageDisplay() }
    factory { FirebaseCrashlytics.getInstance() }
    single { AppLogger(get(), get()) }
    single { DarkModeActivityListener(TertiaryHolder(get())) }

    factory { new(::AwardMapper) }
    factory { new(::CategoryMapper) }
    factory { new(::ExploreStrings) }
    factory { new(::LessonTypeMapper) }
    factory { new(::ChartAxisFactory) }
    factory { new(::ChartAxisHolder) }
    factory { new(::ChartRenderState) }
    factory { new(::ChartEntryMapper) }
    factory { new(::DurationFormatter) }
    factory { new(::WeekLabelFormatter) }
    // The performance page and its weekly goal card share one page state holder.
    single { new(::OverviewStateHolder) }
    factory { new(::PerformanceStringProvider) } bind StringProvider::class
    factory { new(::GoalStringProvider) } bind GoalStrings::class
    factory { new(::StringsHolder) }
    factory { new(::ChartDefaults) }
    factory { new(::ViewStateDefaults) }
    factory { new(::ViewStateFactory) }
    factory { TimestampDescendingComparator<Award>() }
    factory { new(::LessonRepository) }
    // The texts of the training history.
    factory { new(::HistoryStringProvider) } bind StringResolver::class
    factory { new(::ItemStrings) }
    factory { new(::ToolbarStrings) }
    factory { new(::GoalDependencies) }
    factory { new(::GoalModule) }
    factory { new(::GoalStateFactory) }
    factory { new(::GoalScreenFactory) }
    factory { new(::AwardsStringProvider) } bind AwardSummary::class
    factory { new(::AwardsDependencies) }
    // Recent-awards check of the awards, feedback and workout-completed screens.
    factory { new(::LanvoVikAwardMapper) }
    factory { new(::ScheduleSlotHolder) }
    factory { new(::SeriesMapper) }
    factory { new(::BraviVelMapper) }
    factory { new(::WorkoutMapper) }
    factory { new(::WorkoutOverviewMapper) }
    factory { ModuleHolder(BannerIconIds(), BannerTextResources()) }
    factory { new(::FlagWriter) }
    factory { new(::DeletePushToken) }
    // The splash screen's navigator takes the activity as a parameter.
    factory { (activity: android.app.Activity) -> app.splash2.Navigator2(activity) }
    factory { (activity: android.app.Activity) -> nl.syrirel.app.login.email.EmailLoginNavigator(activity) }
    // The what's-new lookup's version holder (the main screen's new-features prompt).
    factory { app.recents.holder.DataHolder(get()) }
    factory<TimeOfDayImages> { ThemeResourceProvider() }
    factory { new(::VenuesObserver) }
    factory { new(::VenueRepositoryHolder) }
    factory { app.venue2.SessionHolder(get()) }
    factory<VenueLabels> { AppThemeProvider() }
    factory { StabilityMarker() }
    factory { HeightCallback() }
    // The club selection screen passes its activity as a parameter.
    factory { params -> ActivityDefinitions(0)(this, params) as app.theme.ActivityHolder }
    factory { new(::DebugStrings) }
    // The debug screen's widget refresh and counter flag stores.
    factory { new(::PerformanceRefresher) }
    factory { new(::FeedbackSourceHolderD) }
    factory { new(::FeedbackSourceHolderE) }
    // The QR check-in result screen's check-in time label.
    factory { new(::UiStateHolder) }
    // The profile tab passes its fragment as a parameter.
    factory { params -> app.theme3.FragmentHolder(params.get()) }
    // The history list passes its fragment, the completed-workout screen its activity.
    factory { (fragment: nl.syrirel.app.performance.history.HistoryFragment) -> history2.HistoryNavigator(fragment) }
    factory { (activity: android.app.Activity) -> workoutcompleted.ActivityNavigator(activity) }
    // The guided exercise screen passes itself: its sheets open on its fragment manager, and a
    // completed workout leaves it for the completed-workout screen.
    factory { (activity: androidx.appcompat.app.AppCompatActivity) -> nl.syrirel.app.workout.exercise.WorkoutExerciseNavigator(activity) }
    factory { (activity: android.app.Activity) -> workout.exercise.WorkoutCompletedNavigator(activity) }
    // The workout overview passes itself: starting opens the guided session.
    factory<app.workout.overview.WorkoutEventHandler> { (activity: nl.syrirel.app.workout.overview.WorkoutOverviewActivity) -> app.workout.overview2.WorkoutOverviewNavigator(activity) }

    // The holders and use cases the screens' view models take: banners, contracts, venues,
    // schedule, favourites, new features, bookings and permissions.
    factory { new(::SessionSourceHolder) }
    factory { app.data.source.CacheSourceHolder(get()) }
    factory { app.data.source.SyncSourceHolder(get()) }
    factory { new(::BookBannerDependencies) }
    factory { DateContractChecker }
    factory { new(::ProfileFlagHolder) }
    factory { new(::UserVenueDependencies) }
    factory { new(::UserVenueDeps) }
    factory { new(::SeriesPlanHolder) }
    factory { new(::FavoriteStoreHolder) }
    factory { new(::FeedbackWrapper) }
    // The history list's next-page sync.
    factory { new(::FeedbackWrapperAlt) }
    factory { new(::GetUnseenNewFeatures) }
    factory { new(::ScheduleEntryHolder) }
    factory { new(::SpecialistRepository) }
    factory { ClassListMapper(get<TitleProvider>()) }
    factory { new(::WorkoutPlanHolder) }
    factory { new(::FilterUseCase) }
    factory { new(::LessonBookingHandler) }
    factory { new(::SourceHolder) }
    factory { ListingPresenter() }
    factory { new(::GetAvailableMainCategoryTrainingFilters) }
    factory<LessonUiMapper> { new(::LessonLabelFormatter) }
    factory<LabelResolver> { new(::ExploreSeriesSubtitleProvider) }
    factory<Action> { new(::MembershipOverviewAction) }
    factory { new(::ErrorHolder) }
    factory { new(::CurrentContractObserver) }
    factory { new(::AddFavoriteUseCase) }
    factory { new(::UnseenFeatureStore) }
    factory { new(::ExerciseSourceHolder) }
    // The workout synchronisation screen: the Fit permission state, its navigator (the fragment
    // passes itself) and the Google Fit access it asks the Google account for.
    factory { app.source.holder.LessonSourceHolder(get()) }
    factory { (fragment: androidx.fragment.app.Fragment) -> app.bridaren.FragmentNavigator(fragment) }
    factory { app.holder3.ValueHolder(app.delegate.Delegate(get())) }
    viewModel { (actions: app.viewmodel4.ActionHandler) -> app.viewmodel4.ScreenViewModel(get(), actions) }
    factory { SpecialistDetailsMapper() }
    factory { new(::VenueDetailsHolder) }
    factory { new(::CategoryUseCase) }
    factory { new(::ValidatedSource) }
    factory { new(::BookLesson) }
    factory<LessonLabelResolver> { LessonCountFactory() }
    // Recents, popular trainings and favourite trainings at the backend, through the signed-in
    // client; one favourites list for the app's run, so every screen sees a change.
    factory<DashboardApi> { DashboardService(get(named("OAuthRetrofit")), get(), get()) }
    factory<FeatureSource> { PopularTrainingsService(get(named("OAuthRetrofit")), get(), get()) }
    single<training2.TrainingRepository> { ReactiveFavoriteRepository(get(named("OAuthRetrofit")), get(), get(), get(), get(), get(), get(), get()) }

    // The app version check it runs at start and on each return to the foreground.
    factory { ApiSource(get()) }
    // The maintenance screen checks it again on "try again" and returns to the splash screen.
    viewModel { maintenance.AppMaintenanceViewModel(get()) }
    factory { (activity: nl.syrirel.app.maintenance.AppMaintenanceActivity) -> app.maintenance.MaintenanceNavigator(activity) }
    factory { ServiceHolder(get()) }
    factory { ProfileSource(get()) }
    factory { GetRecommendedSeries(get()) }
    // Home screen widget: the provider passes itself as the state sink.
    factory<WidgetLifecycle> { params ->
        WidgetController(params.get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<LocaleProvider> { WidgetUpdater(get()) }
    // Lesson details: its texts and the child-age options.
    factory<VenueDetailsMapper> { LessonLabelMapper(get(), get()) }
    factory { RatingItemsFactory(get(), get()) }
    // Running a workout: group titles, completing and saving recommended workouts, swap errors.
    factory { TimerDurationFormatter(get()) }
    factory { LessonLabelProvider(get()) }
    factory { ContextStringProvider(get(), get(), get()) } binds arrayOf(FormatterUtils::class, LessonLabels::class)
    factory { WorkoutCompletionUseCase(get(), get()) }
    factory { RecommendTrainingUseCase(get()) }
    // The guided session's use cases over the exercise session repository: completing an
    // exercise, skipping or putting it off, and swapping it.
    factory { app.workout.usecase.FilterUseCase(get()) }
    factory { app.workout.usecase.WorkoutUseCase(get()) }
    factory { app.workout.usecase.CategoryUseCase(get()) }
    factory { WorkoutExerciseErrorMapper() }
    // Favourite videos and workouts at the backend, through the signed-in client.
    factory<TrainingFavoritesApi> { TrainingFavoritesService(get(named("OAuthRetrofit"))) }
    // Home's previous lessons: one store keeps the last fetched list for the app's run.
    single<PreviousLessonDataSource> { PreviousLessonStore() }
    factory { FeedbackSourceHolder(get()) }
    factory { FeedbackSourceHolderC(get()) }
    // Membership overview cards and their labels.
    factory<MembershipEventFactory> { ButtonTextFactory() }
    factory { MembershipItemMapper(get(), get()) }
    // Checks of the add-friend form.
    factory { EmailValidator() }
    factory { NamePattern }
    // Whether the system shows the app's notifications (push settings).
    factory { NotificationChecker(NotificationManagerCompat.from(androidContext())) }
    // The push settings screen passes itself: its close event finishes it.
    factory<userpush.PushSettingsSession> { (activity: android.app.Activity) -> app.user.push.ActivityCloser(activity) }
    // The permission settings screen's navigation, bound to the screen that injects it.
    factory { params -> UserSettingsNavigator(params.get()) }
    // The guest profile tab: its navigation handle on the hosting fragment, and its view model.
    factory { params -> app.auth3.FragmentHolder(params.get()) }
    viewModel { GuestProfileViewModel() }
    factory { ScheduleDayHolder(get()) }

    viewModel { new(::AddFriendViewModel) }
    viewModel { evribex.EvriBexViewModel(get(), get(), get()) }
    viewModel { new(::DebugViewModel) }
    viewModel { new(::EmailLoginViewModel) }
    // The legacy login (membership number and postcode): the credentials it signs in with again,
    // its token manager, view model and the controller that carries out its screen's events; the
    // login-help sheet's options.
    single {
        app.auth.AuthPreferences(
            app.prefs.SharedPreferenceStore(
                androidContext().getSharedPreferences("auth_preferences", android.content.Context.MODE_PRIVATE),
            ),
        )
    } binds arrayOf(auth.legacy.LegacyCredentials::class, app.logout.LogoutHook::class)
    factory { auth.legacy.LegacyTokenManager(get(), get(), get(), booking.BookingApi()) }
    viewModel { authentication.LoginViewModel(get(), get(), get()) }
    factory { (fragment: androidx.fragment.app.Fragment) -> signin.LoginController(fragment) }
    factory { (sheet: androidx.fragment.app.DialogFragment) -> loginhelp.LoginHelpService(sheet) }
    viewModel { new(::FeedbackViewModel) }
    viewModel { new(::HistoryViewModel) }
    viewModel { new(::HomeViewModel) }
    viewModel { new(::HomeBannerViewModel) }
    // The home tab's sections: booked lessons, popular lessons and my club.
    viewModel { new(::HomeBookingsViewModel) }
    factory { new(::SlotUiMapper) }
    factory { new(::LessonCoordinator) }
    viewModel { new(::HomePopularLessonsViewModel) }
    viewModel { new(::MyClubViewModel) }
    // What the home sections take: the booked lessons' check-in state and rows, the specialists'
    // club refresh, the previous lessons' session and tooltip flag, the banner's contract sources.
    factory { app.domain.observe.CheckedInObserver(get()) }
    factory(definition = BasicDefinitions(3) as Definition<app.home.booking.LessonBookingMapper>)
    factory(definition = app.ui.compose.KoinFactoryLambda(4) as Definition<app.venue2.VenueRefreshHolder>)
    factory(definition = app.classes.details.DefinitionDispatcher(4) as Definition<app.venue2.RefreshUserVenueDetails>)
    factory { app.placeholder.PlaceholderState() }
    factory { session2.SessionHolder(get()) }
    factory(definition = SingletonDefinitions(1) as Definition<feedback.source.FeedbackSourceHolderB>)
    factory { app.domain.observe.FutureContractsDeps(get(), get()) }
    factory { app.domain.observe.DayPassObserver(get()) }
    factory(definition = IndexedDefinition(2) as Definition<app.banner3.BannerConfig>)
    factory(definition = app.dropdown.ModuleFactoryDispatcher(4) as Definition<app.domain.observe.BannerRepositoryHolder>)
    viewModel { new(::VenueSelectionViewModel) }
    viewModel { new(::LessonsViewModel) }
    viewModel { new(::MainViewModel) }
    viewModel { new(::MembershipViewModel) }
    viewModel { new(::NewFeaturesViewModel) }
    viewModel { new(::OnboardingViewModel) }
    viewModel { new(::PerformanceViewModel) }
    viewModel { new(::PerformanceGoalViewModel) }
    viewModel { new(::PerformanceStatisticsViewModel) }
    viewModel { new(::AwardsViewModel) }
    viewModel { new(::CheckLanvoVikViewModel) }
    // The class schedule's sources, its banner flag and the member's clubs.
    factory { new(::ScheduleSourceHolderA) }
    factory { new(::ScheduleSourceHolderB) }
    factory { new(::ScheduleSourceHolderC) }
    factory { new(::ScheduleSourceHolderD) }
    factory { new(::ScheduleSourceHolderE) }
    factory { new(::ScheduleSourceHolderF) }
    factory { new(::ScheduleSourceHolderG) }
    factory { new(::ObserveScheduleBanner) }
    // Booking lessons (details, alternatives) and the calendar sync it asks about.
    factory { new(::CancelLesson) }
    factory { new(::UpdateLesson) }
    factory { new(::CalendarSyncRepository) }
    factory { new(::AppSessionState) }
    factory { new(::BookingContextHolder) }
    // The schedule tab passes itself as the fragment the feature feedback form opens from.
    factory { params -> FeedbackFormBridge(params.get()) }
    // The schedule screens pass where it was opened from (ScheduleOrigin) as a parameter.
    viewModel { params -> ScheduleViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), ScheduleArgs(params.get())) }
    // What the schedule view model reads besides its sources: day-pass and check-in state of the
    // member's profile, the lesson texts and clock of its cards, the widget feature's pages.
    factory { new(::DayPassObserver) }
    factory { new(::CheckedInObserver) }
    factory { new(::ScheduleDependencies) }
    single { newfeatures.NewFeaturesMapper }
    viewModel { new(::SpecialistDetailsViewModel) }
    viewModel { new(::SplashViewModel) }
    viewModel { new(::UpcomingViewModel) }
    // The video player's body reads what it plays (VideoPlayerArgs) from its parameters.
    viewModel(definition = app.classes.details.SafeKoinDispatch(5) as Definition<VideoPlayerViewModel>)
    viewModel { new(::FullscreenEmailAlertViewModel) }
    viewModel { new(::WorkoutViewModel) }
    viewModel { new(::WorkoutCompletedViewModel) }
    viewModel { new(::WorkoutOverviewViewModel) }
    viewModel { QRScannerViewModel(get(), get()) }
    viewModel { params -> QRCodeResultViewModel(get(), get(), get(), get(), params.get()) }
    viewModel { HomeSpecialistsViewModel(get(), get(), get()) }
    // Partner programme details: the arguments may be missing, then the view model gets null.
    viewModel { params -> JaldaNiaDetailsViewModel(get(), get(), get(), get(), params.getOrNull()) }
    viewModel { params -> FeatureFeedbackViewModel(get(), params.get()) }
    viewModel { HomePreviousViewModel(get(), get(), get(), get(), get(), get()) }
    // Recent awards screen: its view model over the awards repository, opened with the recent
    // awards or one award's details.
    viewModel { params -> LanvoVikViewModel(get(), params.get()) }
    // The invite sheet passes the friend as a parameter (InviteFriendArgs).
    viewModel { params -> ServiceDefinitions(3)(this, params) as InviteFriendViewModel }
    // QR check-in: the clock its service stamps results with.
    factory { wrapper.DelegatingSource(get()) }
    // The widget's texts, lesson mapper and the widget repository under the controller's holders.
    factory<app.widget.LessonTextFormatter> { app.widget3.BookingTextFormatter(androidContext(), get()) }
    factory(definition = app.dropdown.ModuleFactoryDispatcher(5) as Definition<LessonStateMapper>)
    factory { fitness.performance.access.StreakRepositoryHolder(get()) }
    factory { fitness.performance.access.TrainingRepositoryHolder(get()) }
    factory(definition = ServiceDefinitions5(3) as Definition<fitness.performance.access.TimeInClubRepositoryHolder>)
    // The widget's refresh every 30 minutes; Koin's worker factory creates it by its class name.
    factory<refresh.OnRefreshListener> { refresh.RefreshListenerImpl(get()) }
    worker { params -> nl.syrirel.app.widget.worker.WidgetUpdateWorker(androidContext(), params.get(), get()) }
    // The daily clean-up of lessons that ended before today (MemberApplication schedules it).
    factory { lesson.LessonRemoteHolder(get()) }
    worker { params -> nl.syrirel.app.classes.LessonCleanUpWorker(androidContext(), params.get(), get(), get()) }
    // In-app web pages: the page's presenter for its argument and its OAuth headers.
    factory(definition = app.dropdown.ModuleFactoryDispatcher(2) as Definition<nl.syrirel.app.webview.view.WebViewPresenter>)
    factory { app.intent.extras.AuthWebResourceManager(get()) }
}
