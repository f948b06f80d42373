/*
 * Holds a fixed set of arguments so a later call can render PageScreen with them. Every stored
 * value is passed through unchanged, in constructor order.
 */
package app.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ItemActions
import app.livedata.UiState
import performance.model.PerformanceItem
import performance.ui.UserPerformanceUIModel
import performance.ui2.PerformanceStatisticsUIModel

class GridComposable(
    val scope: UserPerformanceUIModel,
    val analytics: PerformanceStatisticsUIModel,
    val gridActions: PerformanceItem,
    val options: M7.b_2<*>,
    val expanded: Boolean,
    val pageUiState: UiState,
    val statisticsCellUiState: UiState,
    val modifier: Modifier,
    val onCellClick: ItemActions?,
    val onCellLongClick: ItemActions?,
){
    /**
     * The class implements no function type, so this must be called explicitly as invoke() from
     * inside a composable context.
     */
    @Composable
    fun invoke(){
        PageScreen(
            scope,
            analytics,
            gridActions,
            options,
            expanded,
            pageUiState,
            statisticsCellUiState,
            modifier,
            onCellClick,
            onCellLongClick,
        )
    }

}
