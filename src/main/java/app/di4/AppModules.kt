package app.di4

import app.analytics.DarkModeActivityListener
import app.config.LogSettings
import app.di3.FactoryDefinitions4
import app.di3.ServiceDefinitions5
import app.di3.SimpleDefinitions
import booking.validation.ValidatedSource
import refresh.RefreshListenerImpl
import app.dropdown.ModuleFactoryDispatcher
import app.intent.extras.AuthWebResourceManager
import app.venue2.VenueDetailsHolder
import app.widget.LessonStateMapper
import app.widget.LessonTextFormatter
import app.widget3.BookingTextFormatter
import fitness.performance.access.StreakRepositoryHolder
import fitness.performance.access.TimeInClubRepositoryHolder
import fitness.performance.access.TrainingRepositoryHolder
import nl.syrirel.app.webview.view.WebViewPresenter
import nl.syrirel.app.widget.worker.WidgetUpdateWorker
import org.koin.androidx.workmanager.dsl.worker
import refresh.OnRefreshListener
import app.dialog3.DialogManager
import app.error.ErrorHandler
import app.holder4.TertiaryHolder
import app.lifecycle.ActivityCallbacks
import app.logging.AppLogger
import app.page.ProductionConfigFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.definition.Definition
import startup.CheckVersionForegroundListener
import startup.WeakActivityTracker
import version.ApiSource
import app.error.ErrorView
import app.message.InAppMessageDisplay
import app.presentation.qrcode.QRCodeResultViewModel
import app.recommendation.GetRecommendedSeries
import app.updates.LocaleProvider
import app.widget.WidgetController
import app.widget.WidgetLifecycle
import app.widget3.WidgetUpdater
import auth.CookieClearer
import auth.WebCookieClearer
import daltadex.ProfileSource
import domain.qrcode.ServiceHolder
import feature.feedback.FeatureFeedbackViewModel
import jaldania.details.DetailsItemFactory
import jaldania.details.JaldaNiaDetailsViewModel
import oauth.DefaultDescribable
import oauth.Describable
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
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
import app.timer.DurationFormatter
import lesson.details.RatingItemsFactory
import lesson.details.VenueDetailsMapper
import org.koin.core.qualifier.named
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

@Suppress("UNCHECKED_CAST")
val appModule = module {
    // factory, not single, so each injection gets a new instance.
    factory<Describable> { DefaultDescribable() }
    factory<CookieClearer> { WebCookieClearer() }
    // One instance: the application registers it for activity callbacks, and screens show their
    // dialogs through the same one.
    single { DialogManager() } bind ErrorView::class
    // Screens hand their failures to the handler, which shows them through the dialog manager.
    factory { ErrorHandler(get()) }
    // The application sets it as the in-app messaging display and registers it for activity
    // callbacks, so both uses share one instance.
    single { InAppMessageDisplay() }
    // The application's own start: its logger and the activity observers it registers.
    factory(definition = ProductionConfigFactory(Unit, 1) as Definition<LogSettings>)
    factory { FirebaseCrashlytics.getInstance() }
    single { AppLogger(get(), get()) }
    single(definition = FactoryDefinitions4(0) as Definition<WeakActivityTracker>)
    single { DarkModeActivityListener(TertiaryHolder(get())) }
    single(definition = ServiceDefinitions5(0) as Definition<CheckVersionForegroundListener>) bind ActivityCallbacks::class
    // The app version check it runs at start and on each return to the foreground.
    factory { ApiSource(get()) }
    factory { ServiceHolder(get()) }
    // QR check-in: the clock its service stamps results with.
    factory { wrapper.DelegatingSource(get()) }
    factory { ProfileSource(get()) }
    viewModel { QRScannerViewModel(get(), get()) }
    viewModel { params -> QRCodeResultViewModel(get(), get(), get(), get(), params.get()) }
    factory { GetRecommendedSeries(get()) }
    viewModel { HomeSpecialistsViewModel(get(), get(), get()) }
    // Home screen widget: the provider passes itself as the state sink.
    factory<WidgetLifecycle> { params ->
        WidgetController(params.get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<LocaleProvider> { WidgetUpdater(get()) }
    // The widget's texts, lesson mapper and the widget repository under the controller's holders.
    factory<LessonTextFormatter> { BookingTextFormatter(androidContext(), get()) }
    factory(definition = ModuleFactoryDispatcher(5) as Definition<LessonStateMapper>)
    factory { StreakRepositoryHolder(get()) }
    factory { TrainingRepositoryHolder(get()) }
    factory(definition = ServiceDefinitions5(3) as Definition<TimeInClubRepositoryHolder>)
    // The widget's refresh every 30 minutes; Koin's worker factory creates it by its class name.
    factory<OnRefreshListener> { RefreshListenerImpl(get()) }
    worker { params -> WidgetUpdateWorker(androidContext(), params.get(), get()) }
    // In-app web pages: the page's presenter for its argument, its OAuth headers, the member's club.
    factory(definition = ModuleFactoryDispatcher(2) as Definition<WebViewPresenter>)
    factory { AuthWebResourceManager(get()) }
    factory { VenueDetailsHolder(get()) }
    // Partner programme details: the arguments may be missing, then the view model gets null.
    factory(definition = SimpleDefinitions(4) as Definition<DetailsItemFactory>)
    viewModel { params -> JaldaNiaDetailsViewModel(get(), get(), get(), get(), params.getOrNull()) }
    viewModel { params -> FeatureFeedbackViewModel(get(), params.get()) }
    // Feature feedback: the form source with the answer check of its form.
    factory { ValidatedSource(get(), get()) }
    // Lesson details: its texts and the child-age options.
    factory<VenueDetailsMapper> { LessonLabelMapper(get(), get()) }
    factory { RatingItemsFactory(get(), get()) }
    // Running a workout: group titles, completing and saving recommended workouts, swap errors.
    factory { DurationFormatter(get()) }
    factory { LessonLabelProvider(get()) }
    factory { ContextStringProvider(get(), get(), get()) } binds arrayOf(FormatterUtils::class, LessonLabels::class)
    factory { WorkoutCompletionUseCase(get(), get()) }
    factory { RecommendTrainingUseCase(get()) }
    factory { WorkoutExerciseErrorMapper() }
    // Favourite videos and workouts at the backend, through the signed-in client.
    factory<TrainingFavoritesApi> { TrainingFavoritesService(get(named("OAuthRetrofit"))) }
    // Home's previous lessons: one store keeps the last fetched list for the app's run.
    single<PreviousLessonDataSource> { PreviousLessonStore() }
    factory { FeedbackSourceHolder(get()) }
    factory { FeedbackSourceHolderC(get()) }
    viewModel { HomePreviousViewModel(get(), get(), get(), get(), get(), get()) }
    // Membership overview cards and their labels.
    factory<MembershipEventFactory> { ButtonTextFactory() }
    factory { MembershipItemMapper(get(), get()) }
    // Checks of the add-friend form.
    factory { EmailValidator() }
    factory { NamePattern }
    // Whether the system shows the app's notifications (push settings).
    factory { NotificationChecker(NotificationManagerCompat.from(androidContext())) }
    // Recent awards screen: its view model over the awards repository, opened with the recent
    // awards or one award's details.
    factory { ScheduleDayHolder(get()) }
    viewModel { params -> LanvoVikViewModel(get(), params.get()) }
}
