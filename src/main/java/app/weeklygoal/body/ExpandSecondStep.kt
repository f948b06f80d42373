package app.weeklygoal.body

import androidx.compose.runtime.MutableState
import app.performance.goal2.PerformanceCellGoalBodyTransition
import app.ui.animation.animateDpDefault

/**
 * 展开第二步：从无间距动画到小间距
 *
 * @receiver 目标单元格身体过渡状态
 */
internal suspend fun MutableState<PerformanceCellGoalBodyTransition>.ExpandSecondStep() =
    animateDpDefault(
        SpacingDefaults.noSpacing,
        SpacingDefaults.smallSpacing,
        ChartMeasurePolicy()
    )
