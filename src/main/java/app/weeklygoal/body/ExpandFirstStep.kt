package app.weeklygoal.body

import androidx.compose.runtime.MutableState
import app.performance.goal2.PerformanceCellGoalBodyTransition
import app.ui.animation.animateToEnd

/**
 * 展开第一步：执行高度回调
 *
 * @receiver 目标单元格身体过渡状态
 */
internal suspend fun MutableState<PerformanceCellGoalBodyTransition>.ExpandFirstStep() =
    HeightCallback().animateToEnd()
