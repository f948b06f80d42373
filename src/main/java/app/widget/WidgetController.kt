/*
 * Turns widget lifecycle callbacks into coroutine work on a scope whose dispatcher is
 * Dispatchers.Main. onStart checks login, then fetches a ScreenAction and maps it to a message,
 * cancelled booking or booked lesson before publishing it through stateSink. onAdded and
 * onLastRemoved only call repositories, and onLastRemoved ends by cancelling the scope's jobs.
 * Failures in onAdded and onStart are logged and published as FailedState, while failures in
 * onLastRemoved are only logged.
 */
package app.widget

import app.booking2.BookingState
import app.coroutines2.SerialJob
import app.datetime.atZone
import app.ui.util.Logger2
import widget.ScreenAction
import app.session.LoggedInCheck
import app.time.toLocalTime
import app.ui.util.asyncOn
import app.ui.util.cancelAllJobs
import app.zone2.AmsterdamTimeZone
import flags.Flag
import feedback.source.FlagWriter
import fitness.performance.access.StreakRepositoryHolder
import fitness.performance.access.TimeInClubRepositoryHolder
import fitness.performance.access.TrainingRepositoryHolder
import fitness.performance.access.WeekStreakRepositoryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import nl.syrirel.domain.lesson.model.LessonStatus
import nl.syrirel.domain.lesson.model.LessonType
import kotlinx.coroutines.SupervisorJob

internal class WidgetController(
    private val stateSink: WidgetStateSink,
    private val stateMapper: LessonStateMapper,
    private val stateRepository: StreakRepositoryHolder,
    private val bannerRepository: TimeInClubRepositoryHolder,
    private val syncRepository: TrainingRepositoryHolder,
    private val featureToggles: FlagWriter,
    private val loginCheck: LoggedInCheck,
    private val stringProvider: LessonTextFormatter,
    private val syncUseCase: WeekStreakRepositoryHolder
) : WidgetLifecycle {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so later callbacks
     * can still launch work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Shared by every onStart call; both the LoadingState and the result state of a fetch are
     * published inside its runExclusive block.
     */
    private val singleFlight = SerialJob(null)

    override fun onLastRemoved() {
        // Errors here are only logged; no FailedState is published, unlike the other two
        // callbacks.
        asyncOn(scope, Logger2::e) {
            syncRepository.repository.observeTimeInClub()
            syncUseCase.repository.refreshWidgetInstallStatus()
            // Runs after both repository calls have returned, so it does not cut them short.
            scope.cancelAllJobs()
        }
    }

    override fun onAdded() {
        asyncOn(scope, {
            Logger2.e(it)
            stateSink.publishState(BookingState.FailedState)
        }) {
            // The banner flag is reset to false on every add, before the repositories are called.
            featureToggles.setFlag(Flag.WidgetBannerEnabled, false)
            bannerRepository.repository.observeWeekStreak()
            syncUseCase.repository.refreshWidgetInstallStatus()
        }
    }

    override fun onStart() {
        asyncOn(scope, {
            Logger2.e(it)
            stateSink.publishState(BookingState.FailedState)
        }) {
            // When not logged in, only the error MessageState is published: no LoadingState and no
            // fetch.
            if (!loginCheck()) {
                stateSink.publishState(BookingState.MessageState(stringProvider.getErrorMessage()))
                return@asyncOn
            }
            singleFlight.runExclusive {
                stateSink.publishState(BookingState.LoadingState)
                // WidgetText maps straight to a MessageState; NextLesson is formatted into an
                // ActiveBooking.
                val state = when (val action = stateRepository.repository.fetchWidgetState()) {
                    is ScreenAction.WidgetText -> BookingState.MessageState(action.text)
                    is ScreenAction.NextLesson -> {
                        val lesson = action.lesson
                        val title = stateMapper.formatter.formatTitle(lesson)
                        // One zone is used for the date label and for both check-in times, so they
                        // agree with each other.
                        val zone = AmsterdamTimeZone.amsterdamZone
                        val date = lesson.startTime.atZone(zone)
                        val dateLabel = stateMapper.imageLoader.formatRelativeDate(date)

                        // Cancelled lessons always use formatSubtitle, even when virtual, and
                        // carry no online flag or time range.
                        if (lesson.status == LessonStatus.Cancelled) {
                            BookingState.ActiveBooking.Cancelled(
                                title,
                                stateMapper.formatter.formatSubtitle(lesson),
                                dateLabel
                            )
                        } else {
                            val isOnline = lesson.type == LessonType.VirtualGroupLesson
                            // Virtual group lessons show typeLabel, or an empty string when it is
                            // null, instead of the formatted subtitle.
                            val subtitle = if (isOnline) (lesson.typeLabel ?: "") else stateMapper.formatter.formatSubtitle(lesson)
                            val checkInStart = lesson.checkInTimeStart
                            val checkInEnd = lesson.checkInTimeEnd
                            // A range is built only when both ends exist; with a start but a null
                            // end, timeRange is null.
                            val timeRange = if (checkInStart != null && checkInEnd != null) {
                                val start = stateMapper.imageLoader.formatShortTime(checkInStart.toLocalTime(zone))
                                val end = stateMapper.imageLoader.formatShortTime(checkInEnd.toLocalTime(zone))
                                stateMapper.formatter.formatTimeRange(start.text, end.text)
                            } else null
                            BookingState.ActiveBooking.Booked(title, subtitle, dateLabel, isOnline, timeRange)
                        }
                    }
                }
                // Replaces the LoadingState published at the start of this block.
                stateSink.publishState(state)
            }
        }
    }
}
