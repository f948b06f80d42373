package dialog

import kotlinx.coroutines.flow.Flow

/** An alert dialog's content; it shows while [isOpen] emits true. */
data class AlertState(
    val title: String,
    val message: String,
    val buttonOne: ButtonState,
    val isOpen: Flow<Boolean>,
    val onDismissRequest: () -> Unit,
)
