package app.weeklygoal.body

import androidx.compose.runtime.MutableState
import app.performance.goal2.PerformanceCellGoalBodyTransition
import app.ui.animation.animateToStart

/**
 * 折叠第一步：执行起始动画块
 *
 * @receiver 目标单元格身体过渡状态
 */
internal suspend fun MutableState<PerformanceCellGoalBodyTransition>.CollapseFirstStep() =
    CollapseFirstBlock().animateToStart()
