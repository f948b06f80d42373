package app.weeklygoal.body

import androidx.compose.runtime.MutableState
import app.performance.goal2.PerformanceCellGoalBodyTransition
import app.ui.animation.animateToEnd

/**
 * 折叠第四步：动画到结束状态
 *
 * @receiver 目标单元格身体过渡状态
 */
internal suspend fun MutableState<PerformanceCellGoalBodyTransition>.CollapseFourthStep() =
    ButtonBorderTokens().animateToEnd()
