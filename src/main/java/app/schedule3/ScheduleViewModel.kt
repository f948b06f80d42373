package app.schedule3

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.FlagBuilder
import app.effects.BookingActionResult
import app.navigation2.BookingEffect
import app.domain.observe.CheckedInObserver
import app.domain.observe.DayPassObserver
import app.domain.profile.BoolSource
import app.invoice.viewmodel.PerformanceDeeplinkProvider
import app.performance.ActionLambda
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
import app.ui.schedule.HeaderAction
import app.ui.util.asyncOn
import app.venue2.FavoriteVenuesDeps
import feedback.source.FlagWriter
import newfeatures.NewFeaturesMapper
import flags.Flag
import events.EventChannel
import events.EventFlow
import uistate.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import util.trace.TraceLogUtils
import monitoring.Logger2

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

    val filterState = MutableStateFlow(UiState.UiLoading)
    val filterOptions = TraceLogUtils.createUnsafeLazy(FlagBuilder(this, 3))
    val selectedFilter = MutableStateFlow<List<ScheduleFilterUIModel>>(emptyList())
    val dayOptions = TraceLogUtils.createUnsafeLazy(HeaderAction(this, 1))
    val onlyAvailableState = MutableStateFlow(false)
    val availableOnlyOptions = TraceLogUtils.createUnsafeLazy(PerformanceDeeplinkProvider(this, 1))
    val bannerState = MutableStateFlow<WidgetBannerState?>(null)
    /**
     * Built from kind 0, so the first read of the value starts dayJob.
     */
    val bannerOptions = TraceLogUtils.createUnsafeLazy(DeferredAction(this, 0))
    val dayState = MutableStateFlow<List<ScheduleDayUIModel>>(emptyList())
    val dayOptionsFlow = TraceLogUtils.createUnsafeLazy(ActionLambda(this, 2))
    val lessonEvents = EventChannel<ScheduleAction>()
    val lessonEventsFlow = EventFlow(lessonEvents)
    val detailEvents = EventChannel<BookingEffect>()
    val detailEventsFlow = EventFlow(detailEvents)
    /**
     * Each kind of background work has its own SerialJob; dayJob is driven from DeferredAction.
     */
    val searchQueryJob = SerialJob<Unit>(null)
    val filterJob = SerialJob<Unit>(null)
    val lessonJob = SerialJob<Unit>(null)
    val dayJob = SerialJob<Unit>(null)
    val dismissJob = SerialJob<Unit>(null)

/**
 * Открывает детали урока либо показывает предложение для гостя или для дня вне контракта.
 */
    fun onLesson(lesson: ClassUIModel) {
        viewModelScope.asyncOn({ Logger2.e(it) }) {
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
        viewModelScope.asyncOn({ Logger2.e(it) }) {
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
        viewModelScope.asyncOn({ Logger2.e(it) }) {
            // let runs even for a null filter, so a null id is passed on to setFilter.
            filter?.id.let { filterRepository.source.setFilter(it) }
            }
            }

    /**
     * Обрабатывает нажатие на баннер.
     */
    fun onBanner(model: WidgetBannerState) {
        when (model) {
            is WidgetBannerState.WidgetBannerEmpty -> {
                lessonEvents.send(ScheduleAction.OpenAccountUpgradeAction)
            }
            is WidgetBannerState.WidgetBannerFeature -> {
                // The banner is disabled before the explanation opens, so opening a feature banner
                // also stops it showing again.
                onCloseBanner()
                val uiModel = newFeaturesMapper.toUiModel(listOf(model.feature))
                lessonEvents.send(ScheduleAction.OpenWidgetExplanationAction(uiModel))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Отключает баннер виджета.
     */
    fun onCloseBanner() {
        viewModelScope.asyncOn({ Logger2.e(it) }) {
            // The flag is stored through widgetSettings rather than kept in bannerState.
            widgetSettings.setFlag(Flag.WidgetBannerDisabled, true)
        }
    }

    /**
     * Сохраняет выбранный день.
     */
    fun onScheduleDay(day: ScheduleDayUIModel) {
        viewModelScope.asyncOn({ Logger2.e(it) }) {
            dayRepository.source.setSelectedDate(day.date)
        }
    }

    /**
     * Переключает фильтр «только доступные».
     */
    fun onAvailableOnly() {
        viewModelScope.asyncOn({ Logger2.e(it) }) {
            // Flips the current value of availableOnlyOptions. That lazy must hold a
            // StateFlow<Boolean>, or the cast throws inside the coroutine.
            val newValue = !(availableOnlyOptions.value as StateFlow<Boolean>).value
            lessonRepository.source.setAvailableOnly(newValue)
        }
    }
}
