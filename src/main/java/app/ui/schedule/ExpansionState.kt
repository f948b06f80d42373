/*
 * Holds two observable flags: setShown, read through isOpen, starts true, and loadingState starts
 * false.
 */
package app.ui.schedule

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
class ExpansionState {
  val setShown = mutableStateOf(true)
  fun isOpen() = setShown.value
  val loadingState = mutableStateOf(false)
}
