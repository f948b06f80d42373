package app.ui.modifier

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlin.time.Duration.Companion.milliseconds

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheetState.OnNextHidden(
    onHidden: () -> Unit,
) {
    // The effect is keyed only on the sheet state, so a new lambda does not restart collection.
    // The latest callback is still the one invoked.
    val currentOnHidden by rememberUpdatedState(onHidden)
    LaunchedEffect(this) {
        // snapshotFlow emits the current value on start; that first value is skipped, so a sheet
        // that starts hidden fires only once it is hidden again after being shown.
        snapshotFlow { this@OnNextHidden.currentValue }
            .drop(1)
            .filter { it == ModalBottomSheetValue.Hidden }
            .collectLatest {
                if (it == ModalBottomSheetValue.Hidden) {
                    currentOnHidden()
                }
            }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheetState.ShowAfterScreenTransition() {
    // If this leaves composition within the 300 ms, the coroutine is cancelled and show() never
    // runs.
    LaunchedEffect(this) {
        // Wait for the screen transition to finish before showing the sheet
        delay(300.milliseconds)
        show()
    }
}
