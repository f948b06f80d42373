package app.schedule3

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.effects.BookingActionResult
import app.navigation2.BookingEffect
import app.domain.observe.CheckedInObserver
import app.domain.observe.DayPassObserver
import app.domain.profile.BoolSource
import app.coroutines2.SerialJob
import app.schedule.mapper.ScheduleDependencies
import app.schedule.model.ClassUIModel
import app.schedule.model.ScheduleAction
import app.schedule.model.ScheduleArgs
import app.schedule.model.ScheduleDayUIModel
import app.schedule.model.ScheduleFilterUIModel
import app.schedule.model.WidgetBannerState
import app.schedule.repo.ObserveSchedule
import app.schedule.repo.ScheduleSourceHolderA
import app.schedule.repo.ScheduleSourceHolderB
import app.schedule.repo.ScheduleSourceHolderC
import app.schedule.repo.ScheduleSourceHolderD
import app.schedule.repo.ScheduleSourceHolderE
import app.schedule.repo.ScheduleSourceHolderF
import app.schedule.repo.ScheduleSourceHolderG
import app.ui.util.launchCatching
import app.ui.util.launchWithJob
import app.error.ErrorCause
import app.schedule.model.ScheduleUIModel
import app.venue2.FavoriteVenuesDeps
import feedback.source.FlagWriter
import newfeatures.NewFeaturesMapper
import flags.Flag
import events.EventChannel
import events.EventFlow
import uistate.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import app.ui.util.Logger2
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import nl.syrirel.app.R

/**
 * Основна вьюмодель розкладу: хранить состояние и обрабатывает взаимодействие пользователя.
 */
@StabilityInferred(parameters = 0)
class ScheduleViewModel(
    val classRepository: ObserveSchedule,
    val bookingRepository: ScheduleSourceHolderC,
    val filterRepository: ScheduleSourceHolderE,
    val bannerRepository: ScheduleSourceHolderA,
    val lessonRepository: ScheduleSourceHolderF,
    val scheduleMapper: FavoriteVenuesDeps,
    val searchRepository: ScheduleSourceHolderG,
    val attendanceRepository: ScheduleSourceHolderB,
    val dayRepository: ScheduleSourceHolderD,
    val membershipSource: DayPassObserver,
    val userSession: CheckedInObserver,
    val widgetSettings: FlagWriter,
    val isOffline: BoolSource,
    val newFeaturesMapper: NewFeaturesMapper,
    val timeProvider: ScheduleDependencies,
    val analytics: ScheduleArgs
) : ViewModel() {

    /**
     * Each lazy below starts its observer under its own SerialJob on first read and hands out the
     * state that observer writes, read-only.
     */
    val filterState = MutableStateFlow<UiState<ScheduleUIModel, ErrorCause>>(UiState.UiLoading)
    val filterOptions = lazy(LazyThreadSafetyMode.NONE) {
        launchWithJob(searchQueryJob, Logger2::e) { ScheduleObserver(this@ScheduleViewModel).run() }
        filterState.asStateFlow()
    }
    val selectedFilter = MutableStateFlow<List<ScheduleFilterUIModel>>(emptyList())
    val dayOptions = lazy(LazyThreadSafetyMode.NONE) {
        launchWithJob(filterJob, Logger2::e) { FiltersObserver(this@ScheduleViewModel).run() }
        selectedFilter.asStateFlow()
    }
    val onlyAvailableState = MutableStateFlow(false)
    val availableOnlyOptions = lazy(LazyThreadSafetyMode.NONE) {
        launchWithJob(lessonJob, Logger2::e) { StartObservingAvailableOnly(this@ScheduleViewModel).run() }
        onlyAvailableState.asStateFlow()
    }
    /**
     * The number of favourite clubs the schedule shows classes of.
     */
    val bannerState = MutableStateFlow(0)
    /**
     * The first read of the value starts dayJob.
     */
    val bannerOptions = lazy(LazyThreadSafetyMode.NONE) {
        launchWithJob(dayJob, Logger2::e) { FavoriteVenuesObserver(this@ScheduleViewModel).run() }
        bannerState.asStateFlow()
    }
    val dayState = MutableStateFlow<List<ScheduleDayUIModel>>(emptyList())
    val dayOptionsFlow = lazy(LazyThreadSafetyMode.NONE) {
        launchWithJob(dismissJob, Logger2::e) { observeScheduleDays() }
        dayState.asStateFlow()
    }
    val lessonEvents = EventChannel<ScheduleAction>()
    val lessonEventsFlow = EventFlow(lessonEvents)
    val detailEvents = EventChannel<BookingEffect>()
    val detailEventsFlow = EventFlow(detailEvents)
    /**
     * Each kind of background work has its own SerialJob, started by the lazy that hands out its state.
     */
    val searchQueryJob = SerialJob(null)
    val filterJob = SerialJob(null)
    val lessonJob = SerialJob(null)
    val dayJob = SerialJob(null)
    val dismissJob = SerialJob(null)

/**
 * Открывает детали урока либо показывает предложение для гостя или для дня вне контракта.
 */
    fun onLesson(lesson: ClassUIModel) {
        viewModelScope.launchCatching(Logger2::e) {
            // The offline check comes first, so offline users always get the guest offer whatever
            // day is chosen.
            if (isOffline.invoke()) {
                lessonEvents.send(ScheduleAction.OpenGuestUserCtaAction)
            } else {
                // With no selected day this is null, so lesson details open as normal.
                val currentDay = dayState.value.firstOrNull { it.isSelected }
                // The out-of-contract offer appears only for a selected day that is outside the
                // contract.
                if (currentDay != null && !currentDay.isInContract) {
                    lessonEvents.send(ScheduleAction.OpenOutOfContractCtaAction)
                } else {
                    val origin = analytics.origin
                    lessonEvents.send(ScheduleAction.OpenLessonDetailsAction(lesson.id, origin))
                }
            }
        }
    }

/**
 * Обробляє закриття деталей уроку: показує пропозицію денного абонемента або SnackBar з результатом.
 */
    fun onLessonDetailsDismissed(result: BookingActionResult?) {
        viewModelScope.launchCatching(Logger2::e) {
            // The day-pass offer needs both a successful booking (Booked or BookedWithCalendar)
            // and the current day-pass value. first() reads that value once rather than
            // collecting. Any other result, including null, goes to the snackbar.
            if ((result == BookingActionResult.Booked || result == BookingActionResult.BookedWithCalendar) &&
                membershipSource.observeIsDayPassUser().first()) {
                lessonEvents.send(ScheduleAction.OpenDayPassPostBookingAction)
            } else {
                detailEvents.send(BookingEffect.ShowBookingResultSnackbar(result))
            }
        }
    }

/**
 * Сохраняет выбранный фильтр.
 */
fun onFilter(filter: ScheduleFilterUIModel?) {
        viewModelScope.launchCatching(Logger2::e) {
            // let runs even for a null filter, so a null id is passed on to setFilter.
            filter?.id.let { filterRepository.source.setFilter(it) }
            }
            }

    /**
     * Обрабатывает нажатие на баннер.
     */
    fun onBanner(model: WidgetBannerState) {
        when (model) {
            WidgetBannerState.WidgetBannerEmpty -> {
                lessonEvents.send(ScheduleAction.OpenAccountUpgradeAction)
            }
            is WidgetBannerState.WidgetBannerUIModel -> {
                // The banner is disabled before the explanation opens, so opening a feature banner
                // also stops it showing again.
                onCloseBanner()
                val uiModel = newFeaturesMapper.toUiModel(listOf(model.feature))
                lessonEvents.send(ScheduleAction.OpenWidgetExplanationAction(uiModel))
            }
        }
    }

    /**
     * Отключает баннер виджета.
     */
    fun onCloseBanner() {
        viewModelScope.launchCatching(Logger2::e) {
            // Flag.WidgetBannerEnabled is stored under the "banner disabled" key, so true hides it.
            widgetSettings.setFlag(Flag.WidgetBannerEnabled, true)
        }
    }

    /**
     * Сохраняет выбранный день.
     */
    fun onScheduleDay(day: ScheduleDayUIModel) {
        viewModelScope.launchCatching(Logger2::e) {
            dayRepository.source.setSelectedDate(day.date)
        }
    }

    /**
     * Переключает фильтр «только доступные».
     */
    fun onAvailableOnly() {
        viewModelScope.launchCatching(Logger2::e) {
            // Flips the current value of availableOnlyOptions.
            val newValue = !availableOnlyOptions.value.value
            lessonRepository.source.setAvailableOnly(newValue)
        }
    }

    /**
     * The clubs button's label: all clubs while the member has chosen no favourite club, else the
     * selected clubs. Reading it starts the favourite-club count (bannerOptions).
     */
    val titleResIdState: StateFlow<Int?> by lazy(LazyThreadSafetyMode.NONE) {
        bannerOptions.value.map { count -> if (count == 0) R.string.VENUE_ALL else R.string.VENUE_SELECTED }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /** Saves the search query; a blank query shows the whole schedule. */
    fun onSearchQuery(query: String) {
        viewModelScope.launchCatching(Logger2::e) { searchQueryCoroutine(query) }
    }

    fun onClose() = lessonEvents.send(ScheduleAction.CloseAction)

    fun onClubs() = lessonEvents.send(ScheduleAction.OpenVenueSelectionAction)

    fun onHomeWorkout() = lessonEvents.send(ScheduleAction.OpenHomeWorkoutsAction)

    /** Observes the schedule again after an error; the running observation is replaced. */
    fun onRetry() {
        launchWithJob(searchQueryJob, Logger2::e) { ScheduleObserver(this@ScheduleViewModel).run() }
    }
}
