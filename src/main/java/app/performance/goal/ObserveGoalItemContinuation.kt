package app.performance.goal

import app.feedback.source.Flag
import fitness.performance.Performance
import membership.user.WeeklyGoal
import performance.model.PerformanceGoal
import performance.model.PerformanceGoalOption
import performance.model.PerformanceGoalOverviewUIModel as PerformanceGoalOverview
import performance.model.PerformanceGoalSampleUIModel as PerformanceGoalSample
import performance.model.PerformanceItem
import performance.ui.PerformanceTimeSlotUIModel
import app.time.toLocalDate
import app.time.toStartOfDayInstant
import app.zone2.AmsterdamTimeZone
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.first

class ObserveGoalItemContinuation(
    val viewModel: PerformanceGoalViewModel,
) : suspend (Pair<List<Performance>, WeeklyGoal?>) -> PerformanceGoal {

    override suspend fun invoke(pair: Pair<List<Performance>, WeeklyGoal?>): PerformanceGoal {
        val (userPerformances, weeklyGoal) = pair
        val goalMapper = viewModel.goalMapper

        // Number of completed trainings per day, keyed by the start of that day
        val completedTrainingsRecord = userPerformances
            .flatMap { it.trainings }
            .filter { it.completedDate != null }
            .groupBy { it.completedDate?.toLocalDate(AmsterdamTimeZone.zone) }
            .mapValues { it.value.size }
            .mapKeys { it.key?.toStartOfDayInstant(AmsterdamTimeZone.zone) }

        val weeklyGoalAmount: Int? = weeklyGoal?.amount

        // Reads only the current flag value; later changes to it do not re-run this mapping.
        val feedbackProvided =
            viewModel.booleanProvider.observe(Flag.ProvidedWeeklyGoalFeedback).first()

        // Benchmark samples come from the first performance only; an empty list yields no own or
        // average samples.
        val latest = userPerformances.firstOrNull()
        // Negative amounts clamp to 0, which takes the Unset branch like a missing goal, e.g.
        // amount -3 gives goal 0.
        val goal = weeklyGoalAmount?.coerceAtLeast(0)

        val itemMapper = goalMapper.itemMapper
        val weeks = userPerformances.map { it.week }
        // Empty when no week is active, which includes an empty performance list.
        val item: PerformanceItem =
            if (weeks.any { it.isActive }) {
                val timeSlotMapper = itemMapper.timeSlotMapper
                if (goal != null && goal != 0) {
                    // The header counts only the first week's days with trainings; days known only
                    // from completedTrainingsRecord are left out, unlike the per-slot count below.
                    val completedDays = weeks.firstOrNull()?.days?.count { it.trainingCount != 0 } ?: 0
                    val header = itemMapper.createHeader(itemMapper.textProvider.progressText(completedDays, goal))
                    val benchmark = latest?.benchmark
                    val timeSlots = weeks.map { week ->
                        val slotMapper = timeSlotMapper.slotMapper
                        // A day counts when it has trainings or recorded completed trainings
                        var completed = 0
                        for (day in week.days) {
                            val recorded = completedTrainingsRecord[day.date] ?: 0
                            // Each day adds at most 1, so completed never exceeds the week's day
                            // count.
                            completed += if (day.trainingCount <= 0 && recorded <= 0) 0 else 1
                        }
                        val metrics = slotMapper.metricsMapper.map(week, completedTrainingsRecord)
                        // goal is nonzero here, so there is no division by zero; progress can
                        // exceed 1, e.g. 5 completed days against goal 3 gives about 1.67.
                        val progress = completed.toFloat() / goal
                        val progressText = slotMapper.textProvider.progressText(completed, goal)
                        val comparisonMapper = slotMapper.comparisonMapper
                        val own = benchmark?.let {
                            val strings = comparisonMapper.strings
                            PerformanceGoalSample(strings.ownLabel(), strings.formatCount(it.own), it.own)
                        }
                        val average = benchmark?.let {
                            val strings = comparisonMapper.strings
                            PerformanceGoalSample(strings.averageLabel(), strings.formatCount(it.average), it.average)
                        }
                        PerformanceTimeSlotUIModel(
                            week.startDate,
                            PerformanceGoalOverview(metrics, progress, progressText, week.label, own, average),
                        )
                    }.toImmutableList()
                    PerformanceItem.GoalSet(header, timeSlots, feedbackProvided, goal)
                } else {
                    val header = itemMapper.createHeader(null)
                    val benchmark = latest?.benchmark
                    val timeSlots = weeks.map { week ->
                        val slotMapper = timeSlotMapper.slotMapper
                        val metrics = slotMapper.metricsMapper.map(week, completedTrainingsRecord)
                        val comparisonMapper = slotMapper.comparisonMapper
                        val own = benchmark?.let {
                            val strings = comparisonMapper.strings
                            PerformanceGoalSample(strings.ownLabel(), strings.formatCount(it.own), it.own)
                        }
                        val average = benchmark?.let {
                            val strings = comparisonMapper.strings
                            PerformanceGoalSample(strings.averageLabel(), strings.formatCount(it.average), it.average)
                        }
                        // Without a goal, progress is 0 and the progress text is empty.
                        PerformanceTimeSlotUIModel(
                            week.startDate,
                            PerformanceGoalOverview(metrics, 0.0F, "", week.label, own, average),
                        )
                    }.toImmutableList()
                    PerformanceItem.Unset(header, timeSlots)
                }
            } else {
                PerformanceItem.Empty
            }

        val optionMapper = goalMapper.optionMapper
        // Index matches the option's goal value; a missing goal selects option 0 while a week is
        // active, and amounts above 7 select no option.
        val selectedIndex: Int? =
            if (userPerformances.map { it.week }.any { it.isActive }) {
                (weeklyGoalAmount ?: 0).coerceAtLeast(0)
            } else {
                null
            }

        // Options cover goal values 0 through 7.
        val options = List(8) { goalValue ->
            PerformanceGoalOption(
                isSelected = selectedIndex != null && goalValue == selectedIndex,
                description = optionMapper.stringProvider.goalDescription(goalValue),
                goalValue = goalValue,
            )
        }.toImmutableList()

        // selectedGoal keeps the raw unclamped amount, while item and options use the clamped
        // value.
        return PerformanceGoal(
            item = item,
            options = options,
            selectedGoal = weeklyGoalAmount,
        )
    }
}
