package app.di3

import app.evribex.add.AddFriendViewModel
import awards.AwardMapper
import app.remote.categories.CategoryMapper
import debug.DebugViewModel
import emailalert.FullscreenEmailAlertViewModel
import emaillogin.EmailLoginViewModel
import app.explore.ui.ExploreStrings
import feedback2.FeedbackViewModel
import app.performance.history.HistoryViewModel
import app.home.HomeViewModel
import homebanner.HomeBannerViewModel
import app.banner.BannerIconIds
import app.banner.BannerTextResources
import app.holder2.ModuleHolder
import feedback.source.FlagWriter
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
import newfeatures.NewFeaturesViewModel
import app.onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.new
import org.koin.dsl.bind
import org.koin.dsl.module
import app.performance.PerformanceViewModel
import app.schedule3.ScheduleViewModel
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

// Koin module: shared singletons first, then per-screen helpers, then the screens' view models.
val appModule3 = module {


    factory { new(::AwardMapper) }
    factory { new(::CategoryMapper) }
    factory { new(::ExploreStrings) }
    factory { new(::LessonTypeMapper) }
    factory { new(::ChartAxisFactory) }
    factory { new(::ChartEntryMapper) }
    factory { new(::DurationFormatter) }
    factory { new(::WeekLabelFormatter) }
    factory { new(::SeriesMapper) }
    factory { new(::BraviVelMapper) }
    factory { new(::WorkoutMapper) }
    factory { new(::WorkoutOverviewMapper) }
    factory { ModuleHolder(BannerIconIds(), BannerTextResources()) }
    factory { new(::FlagWriter) }
    factory { new(::VenuesObserver) }
    factory { new(::VenueRepositoryHolder) }
    factory { app.venue2.SessionHolder(get()) }
    factory<VenueLabels> { AppThemeProvider() }
    factory { StabilityMarker() }
    factory { HeightCallback() }

    viewModel { new(::AddFriendViewModel) }
    viewModel { new(::DebugViewModel) }
    viewModel { new(::EmailLoginViewModel) }
    viewModel { new(::FeedbackViewModel) }
    viewModel { new(::HistoryViewModel) }
    viewModel { new(::HomeViewModel) }
    viewModel { new(::HomeBannerViewModel) }
    viewModel { new(::VenueSelectionViewModel) }
    viewModel { new(::LessonsViewModel) }
    viewModel { new(::MainViewModel) }
    viewModel { new(::MembershipViewModel) }
    viewModel { new(::NewFeaturesViewModel) }
    viewModel { new(::OnboardingViewModel) }
    viewModel { new(::PerformanceViewModel) }
    viewModel { new(::ScheduleViewModel) }
    viewModel { new(::SpecialistDetailsViewModel) }
    viewModel { new(::SplashViewModel) }
    viewModel { new(::UpcomingViewModel) }
    viewModel { new(::VideoPlayerViewModel) }
    viewModel { new(::FullscreenEmailAlertViewModel) }
    viewModel { new(::WorkoutViewModel) }
    viewModel { new(::WorkoutCompletedViewModel) }
    viewModel { new(::WorkoutOverviewViewModel) }
}
