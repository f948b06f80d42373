/*
 * Wraps the workouts HTTP API as RxJava Single and Completable values. Each method builds a
 * request with buildRequest, sends it through the Ktor httpClient inside rxSingle or
 * rxCompletable, and maps the decoded body through the mapper. Methods that return a workout first
 * read a stored setting keyed by the workout or template id, convert it with toCalendarEventRange,
 * and hand it to the mapper as progress. No request is sent until the returned Rx value is
 * subscribed. Completion is handed off to CompleteWorkoutContinuation, which receives this
 * service.
 */
package app.workout

import app.activity.ActivityCategory
import app.activity.ActivityDetails
import app.activity.SubCategory
import app.api.HttpClientFactory
import app.api.buildRequest
import app.data.store2.SettingsStore
import app.exercise.WorkoutExercises
import app.exercise.session.ExerciseStatusStore
import app.workout.response.TrainingItemResponse
import app.workout.response.WorkoutResponse
import workout.ScoreSet
import workout.CompletedWorkoutStatistics
import workout.WorkoutFeedback
import workout.request.SwapExerciseRequest
import workout.request.UpdateWorkoutRequest
import workout.request.WorkoutFeedbackRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.datetime.Clock
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial
import java.util.Locale

public class WorkoutServiceImpl(
    val httpClient: HttpClient,
    val mapper: WorkoutMapper,
    private val cache: UserStore,
    val dataStore: ExerciseStatusStore,
    private val settings: SettingsStore,
) : HttpClientFactory {

    /**
     * PUTs the given components, then rebuilds WorkoutExercises from the server's reply rather
     * than from the input. A reply whose exerciseGroups is null makes the Single fail with a
     * NullPointerException.
     */
    fun buildUrl(workoutId: String, components: WorkoutExercises): Single<WorkoutExercises> {
        return rxSingle {
            val request = buildRequest("/v1/workouts/$workoutId")
            request.setBody(components)
            val response = httpClient.put(request).body<WorkoutResponse>()

            // When there is no setting for this id, or its value is null, progress is null and the
            // mapper receives null.
            val progress = settings.getSetting(workoutId).value?.toCalendarEventRange()
            val mappedWorkout = mapper.toWorkout(response, progress)
            // The groups are mapped with the mapped workout's status, so the groups and the
            // workout carry the same status.
            WorkoutExercises(WorkoutSerial(mappedWorkout), mapper.mapExerciseGroups(response.exerciseGroups!!, mappedWorkout.status))
        }
    }

    override fun getWorkouts(): Single<List<Workout>> {
        return rxSingle {
            val request = buildRequest("/v1/workouts")
            // Each item is mapped with null progress, so listing workouts does no settings lookup.
            httpClient.get(request).body<List<WorkoutResponse>>().map { mapper.toWorkout(it, null) }
        }
    }

    override fun getWorkoutTemplateAndExercises(templateId: String, seriesId: String?): Single<WorkoutExercises> {
        return rxSingle {
            val request = buildRequest("/v1/workout_templates/$templateId")
            // The query parameter is added only when a series id is given, for example
            // "?workout_series_id=s1".
            if (seriesId != null) {
                request.parameter("workout_series_id", seriesId)
            }
            val response = httpClient.get(request).body<WorkoutResponse>()

            // Here the setting is keyed by templateId, not by a workout id.
            val progress = settings.getSetting(templateId).value?.toCalendarEventRange()
            val mappedWorkout = mapper.toWorkout(response, progress)
            val serial = WorkoutSerial(mappedWorkout)
            WorkoutExercises(serial, mapper.mapExerciseGroups(response.exerciseGroups!!, mappedWorkout.status))
        }
    }

    override fun completeWorkout(workoutId: String, workout: WorkoutExercises): Single<CompletedWorkoutStatistics> {
        // The continuation receives this service so it can use its client, mapper and stores.
        return rxSingle { CompleteWorkoutContinuation(this@WorkoutServiceImpl, workoutId, workout).run() }
    }

    override fun swapExercise(workoutId: String, id: String): Single<WorkoutExercises> {
        return rxSingle {
            val request = buildRequest("/v1/workouts/$workoutId/exercises")
            request.setBody(SwapExerciseRequest(id))
            val response = httpClient.post(request).body<TrainingItemResponse>()

            val progress = settings.getSetting(workoutId).value?.toCalendarEventRange()
            val status = WorkoutMapper.parseStatus(response.status)
            val itemId = response.id
            // When the response has no activity, the item id is reused as the activity id.
            val activityId = response.activity?.id ?: itemId
            val description = response.description ?: ""

            // Unknown or missing categories fall back to Other
            val categoryName = response.category
            // Matching is case-insensitive and keeps the original spelling. "cardio" becomes
            // Cardio("cardio"). "yoga" gives null and so Other("yoga"). A null category gives
            // Other(""). Locale.ROOT keeps the uppercasing independent of the device locale.
            val category = categoryName?.let { name ->
                when (name.uppercase(Locale.ROOT)) {
                    "STRENGTH" -> ActivityCategory.Strength(name)
                    "SHAPE" -> ActivityCategory.Shape(name)
                    "BODY_AND_MIND" -> ActivityCategory.BodyAndMind(name)
                    "CARDIO" -> ActivityCategory.Cardio(name)
                    else -> null
                }
            } ?: ActivityCategory.Other(categoryName ?: "")

            val subCategoryName = response.subCategory
            // Only "HIIT", in any letter case, maps to Hiit. Anything else, including null,
            // becomes OtherSubCategory, with "" standing in for null.
            val subCategory = if (subCategoryName != null && subCategoryName.uppercase(Locale.ROOT) == "HIIT") {
                SubCategory.Hiit(subCategoryName)
            } else {
                SubCategory.OtherSubCategory(subCategoryName ?: "")
            }

            val details = ActivityDetails(activityId, response.title, description, response.image, category, subCategory)
            val isFavorite = response.isFavorite ?: false
            // The start time is the client's current clock in epoch milliseconds, not a value sent
            // by the server.
            val startedAt: Long = Clock.System.now().toEpochMilliseconds()
            val serial = WorkoutSerial(
                itemId, itemId, response.title, response.image, details, response.isCustom, response.duration, false,
                startedAt, null, null, null, isFavorite, status, progress,
                emptyList(), null,
            )
            // For a swapped item the groups come from activityGroups, mapped with the status
            // parsed above.
            WorkoutExercises(serial, mapper.mapExerciseGroups(response.activityGroups, status))
        }
    }

    override fun updateFeedback(workoutId: String, feedback: WorkoutFeedback): Completable {
        return rxCompletable {
            val request = buildRequest("/v1/workouts/$workoutId/feedback")
            // The when is used as an expression, so it must cover every ScoreSet constant. Adding
            // a constant will not compile until it is mapped here.
            val difficulty = when (feedback.difficulty) {
                ScoreSet.TOO_EASY -> "too_easy"
                ScoreSet.JUST_RIGHT -> "just_right"
                ScoreSet.TOO_HARD -> "too_hard"
            }
            val body = WorkoutFeedbackRequest(
                feedback.didLike,
                difficulty,
                feedback.confidence / 100.0f,
                feedback.comment,
                feedback.completedAt,
            )
            request.setBody(body)
            // The response body is ignored, and the Completable completes once the PUT returns.
            httpClient.put(request)
        }
    }

    override fun updateWorkout(workoutId: String): Completable {
        // The same fixed status is sent on every call, whatever state the workout is in.
        val status = "in_progress"
        return rxCompletable {
            val request = buildRequest("/v1/workouts/$workoutId/feedback")
            request.setBody(UpdateWorkoutRequest(status))
            httpClient.put(request)
        }
    }
}
