package events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Runs each command of this channel on [receiver] for as long as the caller stays composed; the
 * collection stops when it leaves the composition.
 */
@Composable
fun <T : Any> EventChannel2<T>.consumeAsDisposableEffect(receiver: T) {
    LaunchedEffect(this, receiver) {
        asFlow().collect { event -> event(receiver) }
    }
}
