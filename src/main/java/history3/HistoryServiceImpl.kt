/*
 * Fetches one history page from /v1/history and turns its workouts, workout videos, scheduled
 * classes and check-ins into domain objects. Workout videos go through braviVelMapper and each
 * class's activity through extraMapper from ResponseMappers. Workouts and check-ins are built
 * inline here. All four lists end up in one HistoryMonth dated by the page, returned with the
 * page's total and nextDate.
 */
package history3

import app.activity.ActivityDetails
import app.api.BookingApi
import app.workout.WorkoutMapper
import app.filter2.ActivityLevel
import app.format.apiDateFormat
import history.History
import history.HistoryCheckIn
import history.HistoryLesson
import history.HistoryMonth
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import lesson.type.lessonTypeOf
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.remote.training.history.response.HistoryResponse
import workout.CompletedWorkoutStatistics

class HistoryServiceImpl(
    private val apiClient: HttpClient,
    private val mappers: ResponseMappers
) : BookingApi {

    override suspend fun loadBookings(date: LocalDate?): History {
        val historyPage: HistoryResponse = apiClient.get("/v1/history") {
            date?.let {
                // With a null date no date parameter is sent; otherwise the date goes out as a
                // query parameter formatted with apiDateFormat.
                parameter("date", it.format(apiDateFormat))
            }
        }.body()

        // A missing total is reported as 0, while nextDate passes through as the response gives
        // it.
        val total = historyPage.total ?: 0
        val nextDate = historyPage.nextDate

        val workouts = historyPage.workouts.map { response ->
            val status = WorkoutMapper.parseStatus(response.status)
            // A missing templateId becomes an empty string, both as the workout's first argument
            // and as the ActivityDetails id. Proficiency is uppercased and looked up by name, so
            // "beginner" gives BEGINNER, and a missing one also gives BEGINNER. A name matching no
            // ActivityLevel makes valueOf throw, which fails the whole page. Duration in minutes
            // is truncated, so 150 seconds gives 2. A "front" or "back" image URL absent from the
            // map becomes an empty string.
            Workout(
                response.templateId ?: "",
                response.id,
                response.name,
                response.imageUrl,
                ActivityDetails(
                    id = response.templateId ?: "",
                    name = response.name,
                    description = response.description ?: "",
                    imageUrl = response.imageUrl,
                    category = WorkoutMapper.parseCategory(response.category),
                    subCategory = WorkoutMapper.parseFormat(response.subCategory),
                    proficiency = response.proficiency?.let { ActivityLevel.valueOf(it.uppercase()) }
                        ?: ActivityLevel.BEGINNER,
                    machines = response.machines,
                    equipment = response.equipments
                ),
                response.isLocked,
                response.durationSeconds,
                response.isFavorite,
                response.favoriteDate,
                response.completedAt,
                isHomeWorkout = response.isHomeWorkout,
                status = status,
                completedWorkoutStatistics = CompletedWorkoutStatistics(
                    caloriesBurned = response.caloriesBurned,
                    exerciseCount = response.exerciseCount,
                    durationInMinutes = response.durationSeconds.seconds.inWholeMinutes.toInt(),
                    targetedMuscles = response.targetedMuscles,
                    elroRenFrontUrl = response.targetedMusclesImage["front"] ?: "",
                    elroRenBackUrl = response.targetedMusclesImage["back"] ?: ""
                )
            )
        }
        val zenveLor = historyPage.workoutVideos.map { response ->
            mappers.braviVelMapper.toBraviVel(response)
        }

        // Class start times are read as whole epoch seconds with zero nanoseconds.
        val lessons = historyPage.scheduledClasses.map { response ->
            HistoryLesson(
                id = response.id,
                startTime = Instant.fromEpochSeconds(response.startTimestamp, 0L),
                duration = response.durationSeconds,
                instructor = response.instructor ?: "",
                activityDetails = with(mappers.extraMapper) { response.activity.toActivityDetails() },
                type = lessonTypeOf(response.classType)
            )
        }

        // Check-in duration arrives as seconds and is kept as a Duration.
        val checkIns = historyPage.checkins.map { response ->
            HistoryCheckIn(
                id = response.id,
                checkIn = response.checkInAt,
                checkOut = response.checkOutAt,
                duration = response.durationSeconds.seconds,
                venueName = response.venue.name,
                venueImageUrl = response.venue.headerImageUrl
            )
        }

        // Every list goes into one month, so each call returns a single-entry month list.
        val month = listOf(
            HistoryMonth(
                date = historyPage.date,
                workouts = workouts,
                zenveLor = zenveLor,
                classes = lessons,
                checkIns = checkIns
            )
        )

        return History(total, nextDate, month)
    }
}
