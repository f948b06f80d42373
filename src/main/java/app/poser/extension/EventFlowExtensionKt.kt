/*
 * Delivers EventFlow values to a composable's collector only while the lifecycle is at least
 * started. An atomic consumed flag makes sure a value seen by several collectors is handled by
 * just one.
 */
package app.poser.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import events.EventFlow
import kotlinx.coroutines.launch

@Composable
fun <T> EventFlow<T>.retrieveAsEffect(
    vararg keys: Any?,
    collector: suspend (value: T) -> Unit
) {
    // Starts as null, so nothing fires until the flow emits.
    val lifecycleAwareFlow = collectAsStateWithLifecycle(initialValue = null)
    // The running coroutine always calls the latest collector, and a new lambda does not restart
    // the effect.
    val updatedCollector by rememberUpdatedState(collector)
    val coroutineScope = rememberCoroutineScope()
    lifecycleAwareFlow.value?.let { unconsumedEventValue ->
        LaunchedEffect(*keys, unconsumedEventValue) {
            // Marks the value as consumed; only the first consumer gets the event
            val unconsumedEvent = if (!unconsumedEventValue.isConsumed.getAndSet(true)) {
                unconsumedEventValue.value
            } else {
                null
            }
            // The collector runs in the composition's scope, not the effect's scope, so a key
            // change that cancels the effect does not stop it.
            unconsumedEvent?.let { event ->
                coroutineScope.launch {
                    updatedCollector(event)
                }
            }
        }
    }
}
