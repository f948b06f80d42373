package app.weeklygoal.body

import androidx.compose.runtime.MutableState
import app.performance.goal2.PerformanceCellGoalBodyTransition
import app.ui.animation.animateToEnd
import app.ui.animation.animateToStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * 展开过渡效果动画
 *
 * 执行从折叠状态到展开状态的完整动画序列
 * 先执行起始操作，然后并行执行3个步骤，最后执行最终操作
 *
 * @param skipTransition 是否跳过过渡动画
 * @param goalState 目标单元格身体过渡状态
 */
internal suspend fun CoroutineScope.ExpandTransitionEffect(
    skipTransition: Boolean,
    goalState: MutableState<PerformanceCellGoalBodyTransition>
) {
    //如果跳过过渡，直接返回
    if (skipTransition) return

    //执行起始操作
    goalState.BarSelectAction().animateToStart()

    //并行执行3个步骤
    listOf(
        launch { goalState.ExpandFirstStep() },
        launch { goalState.ExpandSecondStep() },
        launch { goalState.ExpandThirdStep() }
    ).joinAll()

    //执行最终操作
    goalState.ColorScheme().animateToEnd()
}
