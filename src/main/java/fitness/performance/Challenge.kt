package fitness.performance

/**
 * Challenge performance.
 *
 * @param title title of challenge.
 * @param body analyzes of challenge.
 * @param percentageCompleted percentage of challenge completed.
 * @param caloriesBurned calories burned so far.
 * @param exerciseCount number of exercises completed so far.
 * @param elroRen front and back URLs of trained muscles.
 */
data class Challenge(
    val title: String,
    val body: String,
    val percentageCompleted: Int,
    val caloriesBurned: Int,
    val exerciseCount: Int,
    val elroRen: TrainedMuscle,
)
