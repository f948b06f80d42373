package app.weeklygoal.body

import androidx.compose.runtime.MutableState
import app.performance.goal2.PerformanceCellGoalBodyTransition
import app.ui.animation.animateToStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * 折叠过渡效果动画
 *
 * 执行从展开状态到折叠状态的完整动画序列
 * 先执行起始动画块，然后并行执行4个步骤
 *
 * @param skipTransition 是否跳过过渡动画
 * @param goalState 目标单元格身体过渡状态
 */
internal suspend fun CoroutineScope.CollapseTransitionEffect(
    skipTransition: Boolean,
    goalState: MutableState<PerformanceCellGoalBodyTransition>
) {
    //如果跳过过渡，直接返回
    if (skipTransition) return

    //执行起始动画块
    goalState.CollapseStartBlock().animateToStart()

    //并行执行4个步骤
    listOf(
        launch { goalState.CollapseFirstStep() },
        launch { goalState.CollapseSecondStep() },
        launch { goalState.CollapseThirdStep() },
        launch { goalState.CollapseFourthStep() }
    ).joinAll()
}
