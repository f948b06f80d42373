package history3

import app.activity.ActivityDetails
import app.api.BookingApi
import app.schedule.state2.ScheduleStateCache
import app.filter2.ActivityLevel
import app.text.toEnumName
import app.util.ListBuilder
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
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.remote.training.history.response.HistoryResponse
import workout.CompletedWorkoutStatistics

class HistoryServiceImpl(
    private val apiClient: HttpClient,
    private val mappers: ResponseMappers
) : BookingApi {

    override suspend fun getHistory(date: LocalDate?): History {
        val historyPage: HistoryResponse = apiClient.get("/v1/history") {
            // With no date, no query parameter is sent at all.
            date?.let {
                parameter("date", it.format(ScheduleStateCache.dateFormat))
            }
        }.body()

        // A missing total is reported as 0.
        val total = historyPage.total ?: 0
        val nextDate = historyPage.nextDate

        // A missing templateId becomes "". A missing proficiency defaults to BEGINNER, but an
        // unknown proficiency name makes valueOf throw IllegalArgumentException and fails the
        // whole call. durationInMinutes truncates, so 150 seconds gives 2 minutes. Missing "front"
        // or "back" muscle images become "".
        val workouts = historyPage.workouts.map { response ->
            val status = mappers.workoutMapper.parseStatus(response.status)
            Workout(
                response.templateId ?: "",
                response.id,
                response.name,
                response.imageUrl,
                ActivityDetails(
                    templateId = response.templateId ?: "",
                    name = response.name,
                    description = response.description ?: "",
                    activityImage = response.imageUrl,
                    category = mappers.workoutMapper.parseCategory(response.category),
                    format = mappers.workoutMapper.parseFormat(response.subCategory),
                    level = response.proficiency?.let { ActivityLevel.valueOf(it.toEnumName()) }
                        ?: ActivityLevel.BEGINNER,
                    durationInSeconds = response.machines,
                    availableOnMachine = response.equipments
                ),
                response.isLocked,
                response.durationSeconds,
                response.isFavorite,
                response.favoriteDate,
                response.completedAt,
                isProduct = response.isHomeWorkout,
                status = status,
                program = null,
                exercises = emptyList(),
                statistics = CompletedWorkoutStatistics(
                    caloriesBurned = response.caloriesBurned,
                    exerciseCount = response.exerciseCount,
                    durationInMinutes = response.durationSeconds.seconds.inWholeMinutes.toInt(),
                    musclesTargeted = response.targetedMuscles,
                    frontMuscleTargetedImageUrl = response.targetedMusclesImage["front"] ?: "",
                    backMuscleTargetedImageUrl = response.targetedMusclesImage["back"] ?: ""
                )
            )
        }
        val zenveLor = historyPage.workoutVideos.map { response ->
            mappers.braviVelMapper.toBraviVel(response)
        }

        // startTimestamp is read as whole epoch seconds with no nanoseconds, so 1700000000 maps to
        // that exact second.
        val lessons = historyPage.scheduledClasses.map { response ->
            HistoryLesson(
                id = response.id,
                checkInTime = Instant.fromEpochSeconds(response.startTimestamp, 0L),
                durationInSeconds = response.durationSeconds,
                instructor = response.instructor ?: "",
                activityDetails = response.activity.toActivityDetails(),
                lessonType = ListBuilder.lessonTypeOf(response.classType)
            )
        }

        val checkIns = historyPage.checkins.map { response ->
            HistoryCheckIn(
                checkInAt = response.checkInId,
                checkInTime = response.checkInAt,
                checkOutTime = response.checkOutAt,
                duration = response.durationSeconds.seconds,
                locationName = response.venue.name,
                locationImageUrl = response.venue.headerImageUrl
            )
        }

        // The whole response becomes one month, so the returned History always holds exactly one
        // HistoryMonth dated historyPage.date.
        val month = ListBuilder.singletonListOf(
            HistoryMonth(
                date = historyPage.date,
                workouts = workouts,
                zenveLor = zenveLor,
                lessons = lessons,
                checkIns = checkIns
            )
        )

        return History(total, nextDate, month)
    }
}
