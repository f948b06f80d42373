/*
 * Sealed set of alert display states; only Alert carries a LinkState.
 */
package app.alert

import app.link.LinkState

sealed class AlertState {
  data class Alert(val uiModel: LinkState) : AlertState()
  data object StatusBar : AlertState()
  data object Hidden : AlertState()
}
