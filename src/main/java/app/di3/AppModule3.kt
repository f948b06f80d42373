package app.di3

import account.AccountViewModel
import addfriend.AddFriendMapper
import app.evribex.add.AddFriendViewModel
import alternatives.AlternativesMapper
import appupdate.AppUpdateViewModel
import awards.AwardMapper
import awards.AwardStrings
import banner.BannerViewModel
import bookingdetails.BookingDetailsMapper
import bookings.BookingsViewModel
import calendar.CalendarMapper
import calendar.CalendarViewModel
import category.CategoryMapper
import category.CategoryStrings
import category.CategoryViewModel
import checkin.CheckInViewModel
import classdetails.ClassDetailsMapper
import classdetails.ClassDetailsStrings
import classdetails.ClassDetailsViewModel
import clubs.ClubsViewModel
import dayselector.DaySelectorViewModel
import debug.DebugMapper
import debug.DebugViewModel
import emailalert.FullscreenEmailAlertViewModel
import emaillogin.EmailLoginMapper
import emaillogin.EmailLoginViewModel
import exercises.ExerciseListMapper
import exercises.ExerciseListViewModel
import explore.ExploreMapper
import explore.ExploreStrings
import explore.ExploreViewModel
import favorites.FavoritesMapper
import favorites.FavoritesViewModel
import feedback2.FeedbackViewModel
import filter.FilterMapper
import filter.FilterStrings
import filter.FilterViewModel
import friends.FriendsViewModel
import goal.GoalViewModel
import app.performance.history.HistoryViewModel
import home.HomeMapper
import home.HomeStrings
import app.home.HomeViewModel
import homebanner.HomeBannerMapper
import homebanner.HomeBannerViewModel
import app.banner.BannerIconIds
import app.banner.BannerTextResources
import app.holder2.ModuleHolder
import feedback.source.FlagWriter
import homebookings.HomeBookingsMapper
import instructors.InstructorsViewModel
import invite.InviteViewModel
import invoices.InvoicesMapper
import invoices.InvoicesViewModel
import lessoncard.LessonCardMapper
import app.viewmodel3.LessonsViewModel
import lessonstate.DefaultLessonStateMapper
import app.widget.LessonStateMapper
import lessonstate.LessonStateStrings
import app.performance.history.LessonTypeMapper
import login.LoginMapper
import login.LoginViewModel
import main.MainViewModel
import maintenance.MaintenanceViewModel
import markers.MarkerMapper
import Fj.MembershipViewModel
import newfeatures.NewFeaturesViewModel
import notifications.NotificationMapper
import offers.OfferMapper
import app.onboarding.OnboardingViewModel
import onboardingsteps.OnboardingStepMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.new
import org.koin.dsl.bind
import org.koin.dsl.module
import overview.OverviewViewModel
import payment.PaymentViewModel
import app.performance.PerformanceViewModel
import popular.PopularMapper
import popular.PopularViewModel
import profile.ProfileViewModel
import push.PushMapper
import push.PushStrings
import push.PushViewModel
import qrcode.QrCodeMapper
import qrcode.QrCodeViewModel
import rating.RatingMapper
import rating.RatingViewModel
import recents.RecentsViewModel
import reminders.RemindersViewModel
import rewards.RewardsViewModel
import schedule.ScheduleCache
import schedule.ScheduleDateFormatter
import schedule.ScheduleFilterMapper
import schedule.ScheduleItemFactory
import schedule.ScheduleMapper
import schedule.ScheduleStateFactory
import schedule.ScheduleStrings
import app.schedule3.ScheduleViewModel
import search.SearchViewModel
import series.EpisodeMapper
import series.SeriesItemFactory
import explore.series.presentation.SeriesMapper
import series.SeriesStrings
import series.SeriesViewModel
import seriesdetails.SeriesDetailsMapper
import settings.SettingsViewModel
import app.specialist.details.SpecialistDetailsViewModel
import specialists.SpecialistMapper
import specialists.SpecialistsViewModel
import splash.SplashMapper
import splash.SplashViewModel
import sponsor.SponsorMapper
import app.performance.statistics.ChartAxisFactory
import app.performance.goal.ChartEntryMapper
import app.performance.DurationFormatter
import statistics.StatisticsMapper
import statistics.StatisticsStateFactory
import statistics.StatisticsStrings
import statistics.StatisticsViewModel
import app.performance.WeekLabelFormatter
import streaks.StreakMapper
import streaks.StreakViewModel
import subscription.SubscriptionViewModel
import support.SupportViewModel
import timeformat.DefaultTimeFormatter
import timeformat.TimeFormatter
import timer.TimerFormatter
import training.TrainingViewModel
import upcoming.UpcomingCache
import upcoming.UpcomingMapper
import home.upcoming.UpcomingViewModel
import venue.VenueViewModel
import app.explore.video.BraviVelMapper
import video.VideoListViewModel
import app.di.modules.VideoPlayerViewModel
import video.VideoProgressCache
import video.VideoStrings
import waitlist.WaitlistMapper
import waitlist.WaitlistViewModel
import webview.WebViewMapper
import webview.WebViewViewModel
import welcome.WelcomeViewModel
import widget.WidgetViewModel
import workout.WorkoutMapper
import workout.WorkoutSessionViewModel
import app.workout.session.WorkoutViewModel
import workoutcompleted.WorkoutCompletedMapper
import app.training.completed.WorkoutCompletedViewModel
import workoutoverview.ExerciseDetailsViewModel
import workoutoverview.ExerciseMapper
import app.workout.overview.WorkoutOverviewMapper
import workoutoverview.WorkoutOverviewStrings
import app.workout.overview.WorkoutOverviewViewModel

// Koin module: shared singletons first, then per-screen helpers, then the screens' view models.
val appModule3 = module {

    single { new(::ScheduleCache) }
    single { new(::UpcomingCache) }
    single { new(::VideoProgressCache) }

    factory { new(::AddFriendMapper) }
    factory { new(::AlternativesMapper) }
    factory { new(::AwardMapper) }
    factory { new(::AwardStrings) }
    factory { new(::BookingDetailsMapper) }
    factory { new(::CalendarMapper) }
    factory { new(::CategoryMapper) }
    factory { new(::CategoryStrings) }
    factory { new(::ClassDetailsMapper) }
    factory { new(::ClassDetailsStrings) }
    factory { new(::DebugMapper) }
    factory { new(::EmailLoginMapper) }
    factory { new(::ExploreMapper) }
    factory { new(::ExploreStrings) }
    factory { new(::FavoritesMapper) }
    factory { new(::FilterMapper) }
    factory { new(::FilterStrings) }
    factory { new(::HomeBannerMapper) }
    factory { ModuleHolder(BannerIconIds(), BannerTextResources()) }
    factory { new(::FlagWriter) }
    factory { new(::HomeBookingsMapper) }
    factory { new(::HomeMapper) }
    factory { new(::HomeStrings) }
    factory { new(::LessonCardMapper) }
    factory { new(::InvoicesMapper) }
    factory { new(::LessonTypeMapper) }
    factory { new(::LoginMapper) }
    factory { new(::MarkerMapper) }
    factory { new(::NotificationMapper) }
    factory { new(::OfferMapper) }
    factory { new(::OnboardingStepMapper) }
    factory { new(::PopularMapper) }
    factory { new(::PushMapper) }
    factory { new(::PushStrings) }
    factory { new(::QrCodeMapper) }
    factory { new(::ScheduleMapper) }
    factory { new(::ScheduleStrings) }
    factory { new(::ScheduleDateFormatter) }
    factory { new(::ScheduleFilterMapper) }
    factory { new(::ScheduleItemFactory) }
    factory { new(::ScheduleStateFactory) }
    factory { new(::StatisticsMapper) }
    factory { new(::StatisticsStrings) }
    factory { new(::ChartAxisFactory) }
    factory { new(::ChartEntryMapper) }
    factory { new(::DurationFormatter) }
    factory { new(::WeekLabelFormatter) }
    factory { new(::StatisticsStateFactory) }
    factory { new(::RatingMapper) }
    factory { new(::SeriesMapper) }
    factory { new(::SeriesStrings) }
    factory { new(::EpisodeMapper) }
    factory { new(::SeriesItemFactory) }
    factory { new(::SeriesDetailsMapper) }
    factory { new(::SpecialistMapper) }
    factory { new(::SponsorMapper) }
    factory { new(::SplashMapper) }
    factory { new(::TimerFormatter) }
    factory { new(::UpcomingMapper) }
    factory { new(::BraviVelMapper) }
    factory { new(::VideoStrings) }
    factory { new(::WaitlistMapper) }
    factory { new(::WebViewMapper) }
    factory { new(::WorkoutMapper) }
    factory { new(::WorkoutCompletedMapper) }
    factory { new(::WorkoutOverviewMapper) }
    factory { new(::ExerciseMapper) }
    factory { new(::WorkoutOverviewStrings) }
    factory { new(::ExerciseListMapper) }
    factory { new(::StreakMapper) }
    factory { new(::DefaultLessonStateMapper) } bind LessonStateMapper::class
    factory { new(::LessonStateStrings) }
    factory { new(::DefaultTimeFormatter) } bind TimeFormatter::class

    viewModel { new(::AccountViewModel) }
    viewModel { new(::AddFriendViewModel) }
    viewModel { new(::AppUpdateViewModel) }
    viewModel { new(::BannerViewModel) }
    viewModel { new(::BookingsViewModel) }
    viewModel { new(::CalendarViewModel) }
    viewModel { new(::CategoryViewModel) }
    viewModel { new(::CheckInViewModel) }
    viewModel { new(::ClassDetailsViewModel) }
    viewModel { new(::ClubsViewModel) }
    viewModel { new(::DebugViewModel) }
    viewModel { new(::EmailLoginViewModel) }
    viewModel { new(::ExploreViewModel) }
    viewModel { new(::FavoritesViewModel) }
    viewModel { new(::FeedbackViewModel) }
    viewModel { new(::FilterViewModel) }
    viewModel { new(::FriendsViewModel) }
    viewModel { new(::GoalViewModel) }
    viewModel { new(::HistoryViewModel) }
    viewModel { new(::HomeViewModel) }
    viewModel { new(::HomeBannerViewModel) }
    viewModel { new(::InstructorsViewModel) }
    viewModel { new(::InviteViewModel) }
    viewModel { new(::InvoicesViewModel) }
    viewModel { new(::LessonsViewModel) }
    viewModel { new(::LoginViewModel) }
    viewModel { new(::MainViewModel) }
    viewModel { new(::MaintenanceViewModel) }
    viewModel { new(::MembershipViewModel) }
    viewModel { new(::NewFeaturesViewModel) }
    viewModel { new(::OnboardingViewModel) }
    viewModel { new(::OverviewViewModel) }
    viewModel { new(::PaymentViewModel) }
    viewModel { new(::PerformanceViewModel) }
    viewModel { new(::PopularViewModel) }
    viewModel { new(::ProfileViewModel) }
    viewModel { new(::PushViewModel) }
    viewModel { new(::QrCodeViewModel) }
    viewModel { new(::ScheduleViewModel) }
    viewModel { new(::StatisticsViewModel) }
    viewModel { new(::RatingViewModel) }
    viewModel { new(::SeriesViewModel) }
    viewModel { new(::RecentsViewModel) }
    viewModel { new(::RemindersViewModel) }
    viewModel { new(::SearchViewModel) }
    viewModel { new(::SettingsViewModel) }
    viewModel { new(::SpecialistsViewModel) }
    viewModel { new(::SpecialistDetailsViewModel) }
    viewModel { new(::SplashViewModel) }
    viewModel { new(::SubscriptionViewModel) }
    viewModel { new(::TrainingViewModel) }
    viewModel { new(::UpcomingViewModel) }
    viewModel { new(::VenueViewModel) }
    viewModel { new(::VideoListViewModel) }
    viewModel { new(::VideoPlayerViewModel) }
    viewModel { new(::WaitlistViewModel) }
    viewModel { new(::FullscreenEmailAlertViewModel) }
    viewModel { new(::WebViewViewModel) }
    viewModel { new(::WelcomeViewModel) }
    viewModel { new(::WidgetViewModel) }
    viewModel { new(::DaySelectorViewModel) }
    viewModel { new(::WorkoutViewModel) }
    viewModel { new(::WorkoutSessionViewModel) }
    viewModel { new(::WorkoutCompletedViewModel) }
    viewModel { new(::WorkoutOverviewViewModel) }
    viewModel { new(::ExerciseDetailsViewModel) }
    viewModel { new(::ExerciseListViewModel) }
    viewModel { new(::RewardsViewModel) }
    viewModel { new(::StreakViewModel) }
    viewModel { new(::SupportViewModel) }
}
