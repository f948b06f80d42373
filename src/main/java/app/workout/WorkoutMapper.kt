/*
 * Converts server workout responses into domain models: exercise groups, with per-exercise status,
 * duration, sign, type and instructions, and workouts, with activity details and a filter list.
 * Exercise status comes from the injected status store unless the whole workout is completed.
 * Groups are re-sorted into warm-up, main and cool-down order whatever order the response uses.
 * Unknown group types, exercise types, workout statuses and proficiencies throw and abort the
 * mapping. Unknown sign colours, categories, subcategories and locations fall back or are dropped.
 * The companion parsers serve toWorkout and can also be called without an instance.
 */
package app.workout

import app.activity.ActivityCategory
import app.activity.ActivityDetails
import app.activity.SubCategory
import app.calendar2.CalendarEventRange
import app.exercise.Exercise
import app.exercise.ExerciseDuration
import app.exercise.ExerciseGroup
import app.exercise.ExerciseGroupType
import app.exercise.ExerciseInstructions
import app.exercise.ExerciseSign
import app.exercise.ExerciseStatus
import app.exercise.ExerciseType
import app.exercise.LessChallenging
import app.exercise.MoreChallenging
import app.exercise.SetupInstructions
import app.exercise.TechniqueInstructions
import app.exercise.TrainerTips
import app.exercise.session.ExerciseStatusStore
import app.filter2.ActivityLevel
import app.filter2.Filter
import app.filter2.ExerciseCategory
import app.training.EquipmentType
import app.training.TrainingLocation
import app.schedule2.TimeSlots
import app.workout.response.ExerciseGroupResponse
import app.workout.response.WorkoutResponse
import workout.WorkoutStatus
import nl.syrirel.domain.training.model.Workout
import java.util.ArrayList

/**
 * statusMapper is read only for workouts that are not completed, once per exercise id.
 */
class WorkoutMapper(
    private val statusMapper: ExerciseStatusStore
) {
    /**
     * Builds the groups and returns them sorted by GroupOrderComparator. An unknown group or
     * exercise type raises IllegalStateException through error, and no groups are returned.
     */
    fun mapExerciseGroups(groups: List<ExerciseGroupResponse>, status: WorkoutStatus): List<ExerciseGroup> {
        return groups.map { group ->
            ExerciseGroup(
                id = group.id,
                type = when (group.type) {
                    "WARMUP" -> ExerciseGroupType.WARM_UP
                    "MAIN" -> ExerciseGroupType.MAIN
                    "COOLDOWN" -> ExerciseGroupType.COOL_DOWN
                    else -> error("Invalid exercise group type: ${group.type}")
                },
                exercises = group.exercises.map { ex ->
                    Exercise(
                        id = ex.id,
                        name = ex.name,
                        status = if (status == WorkoutStatus.COMPLETED) {
                            // A completed workout marks every exercise COMPLETED, whatever the
                            // status store holds.
                            ExerciseStatus.COMPLETED
                        } else {
                            statusMapper.getStatus(ex.id)
                        },
                        isLateral = ex.isLateral,
                        duration = if ((ex.duration ?: 0) > 0) ExerciseDuration.TimeBased(
                            durationInSeconds = ex.duration ?: 0
                        ) else {
                            // A positive duration makes the exercise time-based, so 45 gives
                            // TimeBased(45). A null or 0 duration falls back to repeat-based, with
                            // a missing repeat or amount each becoming 0.
                            ExerciseDuration.RepeatBased(
                                repeat = ex.repeat ?: 0,
                                sets = ex.amount ?: 0
                            )
                        },
                        thumbnailUrl = ex.imageUrl,
                        sign = ex.where?.let {
                            // An unrecognised colour makes the whole sign null through return@let
                            // rather than producing a sign without a colour. A null where also
                            // gives a null sign.
                            ExerciseSign(
                                text = ex.where.text,
                                color = when (ex.where.sign) {
                                    "purple" -> ExerciseSign.Color.PURPLE
                                    "yellow" -> ExerciseSign.Color.YELLOW
                                    "red" -> ExerciseSign.Color.RED
                                    "blue" -> ExerciseSign.Color.BLUE
                                    "green" -> ExerciseSign.Color.GREEN
                                    "dark_red" -> ExerciseSign.Color.DARK_RED
                                    else -> null
                                } ?: return@let null
                            )
                        },
                        type = when (ex.type.uppercase()) {
                            "REST" -> ExerciseType.REST
                            "FREE_WEIGHT" -> ExerciseType.FREE_WEIGHT
                            "MACHINE" -> ExerciseType.MACHINE
                            "CARDIO" -> ExerciseType.CARDIO
                            "BODY_WEIGHT" -> ExerciseType.BODY_WEIGHT
                            else -> error("Invalid exercise type: ${ex.type}")
                        },
                        gifUrl = ex.gifUrl,
                        instructions = ExerciseInstructions(
                            setupInstructions = ex.setupInstructions?.let { SetupInstructions(it) },
                            techniqueInstructions = ex.steps?.takeIf { it.isNotEmpty() }?.let { TechniqueInstructions(it) },
                            trainerTips = ex.trainerTips?.let { TrainerTips(it) },
                            moreChallenging = ex.modMoreChallenging?.let { MoreChallenging(it) },
                            lessChallenging = ex.modLessChallenging?.let { LessChallenging(it) }
                        ),
                        // Bundled asset named after the image file
                        assetPlaceholder = ex.imageUrl.substring(ex.imageUrl.indexOf('/') + 1, ex.imageUrl.indexOf('.')).let { filename -> "file:///android_asset/$filename.jpg"}
                    )
                },
                durationSeconds = group.durationSeconds ?: 0
            )
        }.sortedWith(GroupOrderComparator())
    }

    /**
     * Every workout is mapped with a null calendar range.
     */
    fun mapWorkouts(workoutResponses: List<WorkoutResponse>): ArrayList<Workout> {
        return workoutResponses.map { toWorkout(it, null) } as ArrayList<Workout>
    }

    /**
     * calendarRange is stored unchanged as calendarEvent, and completedWorkoutStatistics always
     * starts null.
     */
    fun toWorkout(workoutResponse: WorkoutResponse, calendarRange: CalendarEventRange?): Workout {
        val status = parseStatus(workoutResponse.status)
        val name = workoutResponse.name
        // The details prefer templateId for their id, while the Workout itself prefers the
        // instance id. Each falls back to the other and then to an empty string. proficiency goes
        // through ActivityLevel.valueOf, which throws IllegalArgumentException when the uppercased
        // value names no ActivityLevel constant.
        val details = ActivityDetails(
            id = workoutResponse.templateId ?: workoutResponse.id ?: "",
            name = name,
            description = workoutResponse.description ?: "",
            imageUrl = workoutResponse.imageUrl,
            category = parseCategory(workoutResponse.category),
            subCategory = parseFormat(workoutResponse.subCategory),
            proficiency = workoutResponse.proficiency.let { ActivityLevel.valueOf(it.uppercase()) },
            machines = workoutResponse.machines,
            equipment = workoutResponse.equipments
        )

        // Category, level and locations are matched case-insensitively. An unknown value adds no
        // filter instead of failing.
        val categoryFilter = when (workoutResponse.category.uppercase()) {
            "STRENGTH" -> ExerciseCategory.STRENGTH
            "SHAPE" -> ExerciseCategory.SHAPE
            "BODY_AND_MIND" -> ExerciseCategory.BODY_MIND
            "CARDIO" -> ExerciseCategory.CARDIO
            else -> null
        }
        val levelFilter = when (workoutResponse.proficiency.uppercase()) {
            "BEGINNER" -> ActivityLevel.BEGINNER
            "INTERMEDIATE" -> ActivityLevel.INTERMEDIATE
            "ADVANCED" -> ActivityLevel.ADVANCED
            else -> null
        }
        val locationFilters = workoutResponse.locations.mapNotNull { location ->
            when (location.uppercase()) {
                "HOME" -> TrainingLocation.HOME
                "CLUB" -> TrainingLocation.CLUB
                "OUTDOOR" -> TrainingLocation.OUTDOOR
                else -> null
            }?.let { Filter.LocationFilter(it) }
        }
        // Equipment alone counts as EQUIPMENTS; any machine makes it MACHINES
        val equipmentType = when {
            workoutResponse.equipments.isNotEmpty() && workoutResponse.machines.isEmpty() -> EquipmentType.EQUIPMENTS
            workoutResponse.machines.isNotEmpty() -> EquipmentType.MACHINES
            else -> EquipmentType.NONE
        }
        // Filters come in a fixed order: category, proficiency, whatever TimeSlots.slotsForMinute
        // returns for durationSeconds, locations, and finally exactly one EquipmentFilter. The
        // EquipmentFilter is always present, even when every other part is empty.
        val filters = (sequenceOf<Filter>() +
            (categoryFilter?.let { listOf(Filter.CategoryFilter(it)) } ?: emptyList()) +
            (levelFilter?.let { listOf(Filter.ProficiencyFilter(it)) } ?: emptyList()) +
            TimeSlots.slotsForMinute(workoutResponse.durationSeconds) +
            locationFilters +
            Filter.EquipmentFilter(equipmentType)).toList()

        // Because the instance id comes first, a workout without one is identified by its template
        // id, and workoutInstanceId stays null.
        return Workout(
            id = workoutResponse.id ?: workoutResponse.templateId ?: "",
            workoutInstanceId = workoutResponse.id,
            name = name,
            imageUrl = workoutResponse.imageUrl,
            activityDetails = details,
            isLocked = workoutResponse.isLocked,
            duration = workoutResponse.durationSeconds,
            isFavorite = workoutResponse.isFavorite,
            favoriteDate = workoutResponse.favoriteDate,
            completedAt = workoutResponse.completedAt,
            completedCount = workoutResponse.completedCount,
            lastPerformedAt = workoutResponse.lastPerformedAt,
            isHomeWorkout = workoutResponse.isHomeWorkout,
            status = status,
            calendarEvent = calendarRange,
            filterOptions = filters,
            completedWorkoutStatistics = null
        )
    }

    /**
     * Ranks groups as warm-up 1, main 2 and cool-down 3. The when is exhaustive over
     * ExerciseGroupType, so a new type needs a rank here before the code compiles. Groups of the
     * same type compare equal, and sortedWith is stable, so they keep their response order.
     */
    private class GroupOrderComparator : Comparator<ExerciseGroup> {
        override fun compare(o1: ExerciseGroup, o2: ExerciseGroup): Int {
            val order = { group: ExerciseGroup ->
                when (group.type) {
                    ExerciseGroupType.WARM_UP -> 1
                    ExerciseGroupType.MAIN -> 2
                    ExerciseGroupType.COOL_DOWN -> 3
                }
            }
            return order(o1).compareTo(order(o2))
        }
    }

    companion object {
        /**
         * Matches case-insensitively but passes the original string to the chosen category. Null
         * or an unknown value becomes Other, with null turned into an empty string.
         */
        fun parseCategory(category: String?): ActivityCategory {
            return when (category?.uppercase()) {
                "SHAPE" -> ActivityCategory.Shape(category)
                "STRENGTH" -> ActivityCategory.Strength(category)
                "BODY_AND_MIND" -> ActivityCategory.BodyAndMind(category)
                "CARDIO" -> ActivityCategory.Cardio(category)
                else -> ActivityCategory.Other(category ?: "")
            }
        }

        /**
         * Only HIIT, in any letter case, is recognised. Anything else becomes OtherSubCategory
         * carrying the original text, and null becomes an empty string.
         */
        fun parseFormat(format: String?): SubCategory {
            return when (format?.uppercase()) {
                "HIIT" -> SubCategory.Hiit(format)
                else -> SubCategory.OtherSubCategory(format ?: "")
            }
        }

        /**
         * Unlike the other parsers, this match is exact and lowercase, so COMPLETED throws
         * IllegalStateException instead of mapping.
         */
        fun parseStatus(status: String): WorkoutStatus {
            return when (status) {
                "completed" -> WorkoutStatus.COMPLETED
                "in_progress" -> WorkoutStatus.IN_PROGRESS
                "recommended" -> WorkoutStatus.RECOMMENDED
                else -> error("Invalid workout status: $status")
            }
        }
    }
}
