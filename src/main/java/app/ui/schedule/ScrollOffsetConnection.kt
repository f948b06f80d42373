package app.ui.schedule

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

@Stable
class ScrollOffsetConnection : NestedScrollConnection {
  val offsetChannel = U7.m_2.a<Float>(0, 7, null)
  /**
   * Offset.Zero means the vertical delta is only reported before children scroll; none of it is
   * consumed.
   */
  override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
    offsetChannel.n(available.y)
    return Offset.Zero
  }
}
