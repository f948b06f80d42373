package lifecycleflow

import androidx.lifecycle.LifecycleOwner
import app.ui.util.collectWhen
import kotlinx.coroutines.flow.Flow

/** Hands each value of the flow to [block] while [owner] is at least started. */
fun <T> Flow<T>.observeIn(owner: LifecycleOwner, block: (T) -> Unit) {
    collectWhen(owner) { block(it) }
}
