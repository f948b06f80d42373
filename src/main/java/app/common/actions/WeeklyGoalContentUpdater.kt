/*
 * Composable wrapper that forwards its ten captured values unchanged to optionsDropdown. This lets
 * the weekly goal dropdown be passed around as a plain composable function object. The wrapper
 * adds no state of its own.
 */
package app.common.actions

import M7.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.livedata.UiState
import performance.cell.ExpandState
import performance.model.PerformanceItem

class WeeklyGoalContentUpdater(
    private val uiState: PerformanceItem,
    private val options: b_2<*>,
    private val actions: ExpandState,
    private val pageUiState: UiState,
    private val modifier: Modifier,
    private val iconRotation: State<Float>,
    private val onOpen: Function0<Unit>,
    private val onChange: Function1<Any?, Unit>,
    private val onDismiss: Function0<Unit>,
    private val onSubmit: Function0<Unit>,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The arguments are positional, so their order here must match the parameter order of
        // optionsDropdown.
        optionsDropdown(
            uiState,
            options,
            actions,
            pageUiState,
            modifier,
            iconRotation,
            onOpen,
            onChange,
            onDismiss,
            onSubmit
        )
    }
}
