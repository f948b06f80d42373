/*
 * Builds the schedule screen state from the class repository's result, the day-pass flag and the
 * checked-in flag, and writes it to the view model's filterState. Each emission maps every lesson
 * to a ClassUIModel with a formatted title, subtitle, availability or check-in message, times
 * shown in SCHEDULE_TIME_ZONE, and a booking status. A loading result turns into UiLoading. The
 * time provider, analytics origin and banner are read again on each emission, so the list and its
 * messages change only when one of the three sources emits.
 */
package app.schedule3

import app.datetime.isSameDay
import app.datetime.toZoned
import app.domain.Banner
import app.ui.model2.BookingStatus
import app.schedule.model.ClassUIModel
import app.schedule.model.ScheduleUIModel
import app.schedule.model.WidgetBannerState
import app.schedule.state.Result
import uistate.UiState
import app.zone2.AmsterdamTimeZone.amsterdamZone as SCHEDULE_TIME_ZONE
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import nl.syrirel.domain.lesson.model.LessonStatus
import nl.syrirel.domain.lesson.model.LessonType

/**
 * Keeps no state of its own: it reads the repositories, sources, timeProvider and analytics from
 * the view model and writes only filterState.
 */
internal class ScheduleObserver(
    private val viewModel: ScheduleViewModel,
) {
    /**
     * Suspends while it collects and returns only when the combined flow completes, so the caller
     * needs its own coroutine for it.
     */
    suspend fun run() {
        // Set before collection starts, so the screen shows loading until all three sources have
        // emitted at least once.
        viewModel.filterState.value = UiState.UiLoading

        // combine emits only after each source has emitted once. The when is used as a value, so
        // it must cover every Result subtype.
        combine(
            viewModel.classRepository(),
            viewModel.membershipSource.observeIsDayPassUser(),
            viewModel.userSession.observeIsCheckedIn(),
        ) { scheduleState, isDayPassUser, checkInEnabled ->
            when (scheduleState) {
                is Result.Loading -> UiState.UiLoading
                is Result.Data -> {
                    // Every lesson in the list shares this emission's labels, formatter and clock.
                    val data = scheduleState.value
                    val mapper = viewModel.timeProvider
                    val labels = mapper.labels
                    val dateFormat = mapper.dateLabelFormatter
                    // Check-in rules compare against clock.now() at mapping time. A window that
                    // opens or closes later updates the message only on the next emission.
                    val clock = mapper.clock

                    UiState.ListStateImpl(
                        ScheduleUIModel(
                            lessons = data.lessons.map { model ->
                                val activityTitle = labels.formatTitle(model)
                                val subtitle = labels.formatSubtitle(model)
                                // Sólo las clases reservadas muestran el texto de check-in
                                val availableSpotsMessage = when {
                                    // Free fitness and cancelled lessons get no message, even when
                                    // they are booked.
                                    model.type == LessonType.FreeFitness -> null
                                    model.status == LessonStatus.Cancelled -> null
                                    // Unbooked lessons show the repository's availabilityText
                                    // unchanged.
                                    !model.isBooked -> model.availabilityText
                                    else -> {
                                        // Either check-in time may be null, and each branch below
                                        // checks for that first.
                                        val start = model.checkInTimeStart
                                        val end = model.checkInTimeEnd

                                        when {
                                            // Order matters: an open check-in window today gives
                                            // emptyLabel even though its end is also today. A
                                            // window that ended earlier today gives errorLabel.
                                            checkInEnabled && start != null && start.isSameDay(clock) && end != null && end > clock.now() -> labels.emptyLabel()
                                            // Reached whether or not the user is checked in. A
                                            // window open today while checkInEnabled is false
                                            // falls through and shows both times.
                                            end != null && end.isSameDay(clock) && end <= clock.now() -> labels.errorLabel()
                                            // Otherwise both times are shown. For example, a
                                            // 09:45 start and a 10:00 end reach joinLabels as two
                                            // short-time strings. If either time is missing, there
                                            // is no message.
                                            start != null && end != null -> {
                                                // Each time is converted to SCHEDULE_TIME_ZONE
                                                // before formatting, so the label shows that zone's
                                                // clock time and not the device's.
                                                val startLabel = dateFormat.formatShortTime(start.toZoned(SCHEDULE_TIME_ZONE).time).text
                                                val endLabel = dateFormat.formatShortTime(end.toZoned(SCHEDULE_TIME_ZONE).time).text
                                                labels.joinLabels(startLabel, endLabel)
                                            }
                                            else -> null
                                        }
                                    }
                                }

                                // Class start and end are not nullable here, unlike the check-in
                                // times.
                                val classStart = model.startTime.toZoned(SCHEDULE_TIME_ZONE)
                                val startTime = dateFormat.formatShortTime(classStart.time).text

                                val classEnd = model.endTime.toZoned(SCHEDULE_TIME_ZONE)
                                val endTime = dateFormat.formatShortTime(classEnd.time).text

                                // A missing check-in time gives a null label and does not fail.
                                val checkInStartTime = model.checkInTimeStart?.toZoned(SCHEDULE_TIME_ZONE)?.let { dateFormat.formatShortTime(it.time).text }

                                val checkInEndTime = model.checkInTimeEnd?.toZoned(SCHEDULE_TIME_ZONE)?.let { dateFormat.formatShortTime(it.time).text }

                                // Cancellation wins over booking. Cancelled keeps isBooked, so a
                                // cancelled booked lesson stays distinct from a cancelled unbooked
                                // one.
                                val status = when {
                                    model.status == LessonStatus.Cancelled -> BookingStatus.Cancelled(model.isBooked)
                                    // Any lesson that is neither cancelled nor booked is Planned.
                                    model.isBooked -> BookingStatus.Booked
                                    else -> BookingStatus.Planned
                                }
                                // A booked lesson never reports no available spots, even at zero.
                                // Extra info needs both the booked flag and a day pass. Free
                                // fitness lessons show no available spots.
                                ClassUIModel(
                                    model,
                                    model.id,
                                    title = activityTitle,
                                    subTitle = subtitle,
                                    availability = availableSpotsMessage,
                                    shouldHighlightAvailability = model.availableSpots == 0 && !model.isBooked,
                                    typeIconUrl = model.typeIconUrl,
                                    typeBiggerIconUrl = model.typeBiggerIconUrl,
                                    startTime = startTime,
                                    endTime = endTime,
                                    checkInStartTime = checkInStartTime,
                                    checkInEndTime = checkInEndTime,
                                    status = status,
                                    showExtraInfo = isDayPassUser && model.isBooked,
                                    showAvailableSpots = model.type != LessonType.FreeFitness
                                )
                            }.toImmutableList(),
                            noResultsMessage = data.noResultsMessage,
                            // Only the schedule tab is a root screen; opened from elsewhere it
                            // shows a back button.
                            showBack = viewModel.analytics.origin != ScheduleOrigin.Tab,
                            banner = when (val widget = data.banner) {
                                // A schedule without a banner shows none.
                                null -> null
                                is Banner.WidgetBanner -> WidgetBannerState.WidgetBannerUIModel(widget.feature)
                                // Banner.Empty is matched by equality, not by type. It gives an
                                // explicit empty banner state, which is different from the null
                                // used when the schedule has no banner.
                                Banner.Empty -> WidgetBannerState.WidgetBannerEmpty
                            }
                        )
                    )
                }
            }
        }.collectLatest {
            // Each result replaces the previous state. A later Loading result puts the screen back
            // to UiLoading and drops the list.
            viewModel.filterState.value = it
        }
    }
}
