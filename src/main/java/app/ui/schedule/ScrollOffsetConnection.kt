/*
 * Forwards each pre-scroll vertical delta to offsetChannel without consuming any of it.
 */
package app.ui.schedule

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.channels.Channel

@Stable
class ScrollOffsetConnection : NestedScrollConnection {
  val offsetChannel = Channel<Float>()
  override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
    // The channel is rendezvous, so trySend delivers only when a receiver is already waiting.
    // Otherwise the delta is dropped without suspending.
    offsetChannel.trySend(available.y)
    return Offset.Zero
  }
}
