/*
 * Holds the three preview lambdas. Each is wrapped once as an untracked composable lambda instance
 * under its own distinct fixed key.
 */
package app.booking

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming")
object SchedulePreviews {
    val daySchedulePreviewLambda =
        composableLambdaInstance(
            key = 1963662736,
            tracked = false,
            block = DaySchedulePreview,
        )
    val weekSchedulePreviewLambda =
        composableLambdaInstance(
            key = 327335833,
            tracked = false,
            block = WeekSchedulePreview,
        )
    val lessonTextLambda =
        composableLambdaInstance(
            key = 2095073305,
            tracked = false,
            block = LessonTextPreview,
        )
}
