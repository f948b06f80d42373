package app.schedule3

import app.datetime.isSameDay
import app.datetime.toZoned
import app.domain.WidgetUIModel
import app.schedule.model.BookingStatus
import app.schedule.model.ClassUIModel
import app.schedule.model.ScheduleUIModel
import app.schedule.model.WidgetBannerState
import app.schedule.state.Result
import uistate.UiState
import app.ui.state.reset
import app.zone.SCHEDULE_TIME_ZONE
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import nl.syrirel.domain.lesson.model.LessonStatus
import nl.syrirel.domain.lesson.model.LessonType

/**
 * Builds the schedule UI state from four flows and writes it to filterState. run suspends until
 * the combined flow completes.
 */
internal class ScheduleObserver(
    private val viewModel: ScheduleViewModel,
) {
    suspend fun run() {
        // The reset runs before combine starts, so every later value in filterState comes from the
        // combined flows below.
        viewModel.filterState.reset()

        // combine emits only after each source has emitted once. The last source emits a single
        // value, so the offline flag read at the start is kept for the whole collection. The when
        // is used as a value, so it must cover every Result subtype.
        combine(
            viewModel.observeScheduleUseCase(),
            viewModel.membershipSource.membershipStatusFlow,
            viewModel.userSession.userFlow,
            // El valor se lee al recolectar el flujo, no al crearlo
            flow { emit(viewModel.isOffline()) }
        ) { scheduleState, onlyAvailable, checkInEnabled, isOffline ->
            when (scheduleState) {
                is Result.Loading -> UiState.Loading
                is Result.Success -> {
                    val data = scheduleState.value
                    val mapper = viewModel.scheduleMapper
                    val labels = mapper.labels
                    val dateFormat = mapper.dateFormatter
                    val clock = mapper.clock

                    UiState.Success(
                        ScheduleUIModel(
                            lessons = data.lessons.map { model ->
                                val activityTitle = labels.formatTitle(model)
                                val subtitle = labels.formatSubtitle(model)
                                // Sólo las clases reservadas muestran el texto de check-in
                                val availableSpotsMessage = when {
                                    // Free fitness and cancelled lessons get no message, even when
                                    // booked, because these checks come first.
                                    model.type == LessonType.FreeFitness -> null
                                    model.status == LessonStatus.Cancelled -> null
                                    !model.isBooked -> model.availableSpotsMessage
                                    else -> {
                                        val start = model.checkInStart
                                        val end = model.checkInEnd

                                        when {
                                            // Order matters: an open check-in window today gives
                                            // emptyLabel even though its end is also today. Any
                                            // other same-day end gives errorLabel.
                                            checkInEnabled && start != null && start.isSameDay(clock) && end != null && end > clock.now() -> labels.emptyLabel()
                                            end != null && end.isSameDay(clock) -> labels.errorLabel()
                                            // On other days both times are shown. For example, a
                                            // 09:45 start and a 10:00 end reach joinLabels as two
                                            // short-time strings. If either time is missing, there
                                            // is no message.
                                            start != null && end != null -> {
                                                val startLabel = dateFormat.formatShortTime(start.toZoned(SCHEDULE_TIME_ZONE)).value
                                                val endLabel = dateFormat.formatShortTime(end.toZoned(SCHEDULE_TIME_ZONE)).value
                                                labels.joinLabels(startLabel, endLabel)
                                            }
                                            else -> null
                                        }
                                    }
                                }

                                // Times are converted to SCHEDULE_TIME_ZONE before formatting, so
                                // labels follow that zone and not the device's.
                                val classStart = model.startTime.toZoned(SCHEDULE_TIME_ZONE)
                                val startTime = dateFormat.formatShortTime(classStart).value

                                val classEnd = model.endTime.toZoned(SCHEDULE_TIME_ZONE)
                                val endTime = dateFormat.formatShortTime(classEnd).value

                                // A missing check-in time gives a null waiting-list field.
                                val checkInStartTime = model.checkInStart?.toZoned(SCHEDULE_TIME_ZONE)?.let { dateFormat.formatShortTime(it).value }

                                val checkInEndTime = model.checkInEnd?.toZoned(SCHEDULE_TIME_ZONE)?.let { dateFormat.formatShortTime(it).value }

                                // A cancelled status takes precedence over booked.
                                val status = when {
                                    model.status == LessonStatus.Cancelled -> BookingStatus.Cancelled
                                    model.isBooked -> BookingStatus.Booked
                                    else -> BookingStatus.Planned
                                }
                                // A booked lesson never reports no available spots, even at zero.
                                // isFavorite needs both the booked flag and the second combined
                                // value. Free fitness lessons cannot be selected for booking.
                                ClassUIModel(
                                    model,
                                    model.id,
                                    name = activityTitle,
                                    description = subtitle,
                                    availableSpotsMessage = availableSpotsMessage,
                                    hasNoAvailableSpots = model.numberOfAvailableSpots == 0 && !model.isBooked,
                                    typeIconUrl = model.typeIconUrl,
                                    typeBiggerIconUrl = model.typeBiggerIconUrl,
                                    startTime = startTime,
                                    endTime = endTime,
                                    waitingListEntryStart = checkInStartTime,
                                    waitingListEntryEnd = checkInEndTime,
                                    bookingStatus = status,
                                    isFavorite = onlyAvailable && model.isBooked,
                                    canSelectForBooking = model.type != LessonType.FreeFitness
                                )
                            }.toImmutableList(),
                            noResultsMessage = data.noResultsMessage,
                            filterButtonVisible = !isOffline,
                            widget = when (val widget = data.widget) {
                                // A schedule without a widget shows no banner.
                                null -> null
                                is WidgetUIModel.NextReservation -> WidgetBannerState.WidgetBannerFeature(widget.banner)
                                is WidgetUIModel.Empty -> WidgetBannerState.WidgetBannerEmpty
                            }
                        )
                    )
                }
            }
        }.collectLatest {
            viewModel.filterState.value = it
        }
    }
}
