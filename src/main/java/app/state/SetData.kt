package app.state

import app.flow4.MutableFlow
import app.livedata.UiState

/** Publishes [data] as the screen's content. */
fun MutableFlow<UiState>.setData(data: Any?) {
    value = UiState.SuccessState(data)
}
