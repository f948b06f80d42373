package app.flow2

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.Duration
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample

// Emits the items collected from the source since the last sample, at most once per period.
@OptIn(FlowPreview::class)
class TimedChunkFlow<out T : Any>(source: Flow<T>, period: Duration) {
    /**
     * Guards buffer, which sample lets the source side and onEach touch concurrently.
     */
    private val lock = ReentrantLock()
    val flow: Flow<List<T>>

    private var buffer: MutableList<T> =
        java.util.ArrayList()

    init {
        flow = flow<List<T>> {
            source.collect { item ->
                val collectItems: List<T>
                lock.withLock {
                    buffer.add(item)
                    collectItems = buffer
                }
                // Each item re-emits the whole chunk so far; sample keeps only the latest, so
                // items a, b and c in one period arrive as [a, b, c].
                emit(collectItems)
            }
        }.sample(period)
            .onEach {
                // Start a fresh chunk once the current one has been sampled.
                lock.withLock {
                    buffer = java.util.ArrayList()
                }
            }
    }

}
