/*
 * Turns a workout session's subcategory, or failing that its category, into an activity name
 * string through two fixed lookup tables.
 */
package app.workout2

import app.workout3.WorkoutSession

/**
 * The fallback table, consulted only when the subcategory has no entry; keys are lowercase.
 */
val categoryMap = hashMapOf(
    "strength" to "strength_training",
    "body_and_mind" to "yoga",
    "shape" to "strength_training",
    "cardio" to "interval_training.high_intensity"
)

/**
 * Keys are lowercase, and several share one value, e.g. "core" and "abs" both give
 * "strength_training".
 */
val subCategoryMap = hashMapOf(
    "bodyweight" to "strength_training",
    "kettlebell" to "kettlebell_training",
    "core" to  "strength_training",
    "total_body" to  "strength_training",
    "upper_body" to  "strength_training",
    "lower_body" to  "strength_training",
    "functional" to  "strength_training",
    "yoga" to  "yoga",
    "stretch" to  "other",
    "pilates" to  "pilates",
    "mobility" to  "other",
    "booty" to  "strength_training",
    "bbb" to  "strength_training",
    "body_shape" to "aerobics",
    "abs" to "strength_training",
    "barre" to "gymnastics",
    "full_body" to "aerobics",
    "hiit" to "interval_training.high_intensity",
    "dance" to "dancing",
    "fight" to "boxing",
    "cardio" to "interval_training.high_intensity",
    "cycling" to "biking",
    "running" to "running",
    "steps" to "interval_training",
    "bootcamp" to "strength_training",
    "squash" to "squash"
)

fun WorkoutSession.toActivityType(): String? {
    // Both inputs are lowercased, so "HIIT" matches "hiit"; when neither table has the key, e.g.
    // subcategory "swim" and category "water", the result is null, and buildSessionRequest then
    // uses "unknown".
    return subCategoryMap.get(subCategoryType.lowercase())
        ?: categoryMap.get(categoryType.lowercase())
}
