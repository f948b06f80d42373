package app.weeklygoal.body

import androidx.compose.runtime.MutableState
import app.performance.goal2.PerformanceCellGoalBodyTransition
import app.ui.animation.animateDpDefault

/**
 * 折叠第二步：从小间距动画到无间距
 *
 * @receiver 目标单元格身体过渡状态
 */
internal suspend fun MutableState<PerformanceCellGoalBodyTransition>.CollapseSecondStep() =
    animateDpDefault(
        SpacingDefaults.smallSpacing,
        SpacingDefaults.noSpacing,
        ClickHandler()
    )
