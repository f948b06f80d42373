package app.performance.goal

import flags.Flag
import fitness.performance.Performance
import membership.user.WeeklyGoal
import performance.model.PerformanceGoalUIModel as PerformanceGoal
import performance.model.PerformanceGoalOptionUIModel as PerformanceGoalOption
import performance.model.PerformanceGoalOverviewUIModel as PerformanceGoalOverview
import performance.model.PerformanceGoalStreakUIModel as PerformanceGoalStreak
import performance.model.PerformanceItem
import performance.ui.PerformanceTimeSlotUIModel
import app.time.toLocalDate
import app.zone2.AmsterdamTimeZone
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.first
import kotlinx.datetime.atStartOfDayIn

class ObserveGoalItemContinuation(
    val viewModel: PerformanceGoalViewModel,
) : suspend (Pair<List<Performance>, WeeklyGoal?>) -> PerformanceGoal {

    override suspend fun invoke(pair: Pair<List<Performance>, WeeklyGoal?>): PerformanceGoal {
        val (userPerformances, weeklyGoal) = pair
        val goalMapper = viewModel.goalSource.dependencies
        val zone = AmsterdamTimeZone.amsterdamZone

        // Number of completed trainings per day, keyed by the start of that day
        val completedTrainingsRecord = userPerformances
            .flatMap { it.trainings }
            .mapNotNull { it.completedDate?.toLocalDate(zone) }
            .groupBy { it }
            .mapValues { it.value.size }
            .mapKeys { it.key.atStartOfDayIn(zone) }

        val weeklyGoalAmount: Int? = weeklyGoal?.amount

        // Reads only the current flag value; later changes to it do not re-run this mapping.
        val feedbackProvided =
            viewModel.connectivity.observeFlag(Flag.UserGoalFeedbackGiven).first() ?: false

        // Negative amounts clamp to 0, which takes the CreateItem branch like a missing goal,
        // e.g. amount -3 gives goal 0.
        val goal = weeklyGoalAmount?.coerceAtLeast(0)
        val strings = goalMapper.stringProvider

        // Empty when there is no performance week at all.
        val item: PerformanceItem =
            if (userPerformances.isNotEmpty()) {
                val timeSlots = userPerformances.map { performance ->
                    val week = performance.selectedWeeklyTimeInClub
                    // A day counts when it has time in club or recorded completed trainings
                    val samples = goalMapper.chartMapper.toChartEntries(week, completedTrainingsRecord)
                    val completed = samples.count { it.value > 0f }
                    val streak = performance.performanceOverallStreak
                    val current = streak?.let { PerformanceGoalStreak(it.title, it.body, it.weeklyStreakCount) }
                    val longest = streak?.let { PerformanceGoalStreak(it.title, it.body, it.longestStreakCount) }
                    // Without a goal, progress is 0 and the progress text is empty; with one,
                    // progress can exceed 1, e.g. 5 completed days against goal 3 gives about 1.67.
                    val overview = if (goal != null && goal != 0) {
                        PerformanceGoalOverview(samples, completed.toFloat() / goal, strings.rangeLabel(completed, goal), week.weekDate, current, longest)
                    } else {
                        PerformanceGoalOverview(samples, 0.0F, "", week.weekDate, current, longest)
                    }
                    PerformanceTimeSlotUIModel(week.weekTimeStamp, overview)
                }.toImmutableList()
                if (goal != null && goal != 0) {
                    // The header counts only the first week's days with trainings.
                    val completedDays = timeSlots.firstOrNull()?.overview?.samples?.count { it.value > 0f } ?: 0
                    val header = viewModel.stateFactory.createHeader(strings.rangeLabel(completedDays, goal))
                    PerformanceItem.ViewItem(header, timeSlots, feedbackProvided, goal)
                } else {
                    PerformanceItem.CreateItem(viewModel.stateFactory.createHeader(null), timeSlots)
                }
            } else {
                PerformanceItem.EmptyItem
            }

        // Index matches the option's goal value; a missing goal selects option 0 while there is
        // a week, and amounts above 7 select no option.
        val selectedIndex: Int? =
            if (userPerformances.isNotEmpty()) {
                (weeklyGoalAmount ?: 0).coerceAtLeast(0)
            } else {
                null
            }

        // Options cover goal values 0 through 7.
        val options = List(8) { goalValue ->
            PerformanceGoalOption(
                isSelected = selectedIndex != null && goalValue == selectedIndex,
                description = strings.weekLabel(goalValue),
                goalValue = goalValue,
            )
        }.toImmutableList()

        // weeklyGoal keeps the raw unclamped amount, while item and options use the clamped
        // value.
        return PerformanceGoal(
            item = item,
            options = options,
            weeklyGoal = weeklyGoalAmount,
        )
    }
}
