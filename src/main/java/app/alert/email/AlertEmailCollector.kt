/*
 * On collect, reads FullscreenAlertState.alertStateFlow's current value once and hands it to
 * emailState.show.
 */
package app.alert.email

import snackbar.ModalDialogState
import ui.models.ColorQuad

public class AlertEmailCollector(private val emailState: ModalDialogState<ColorQuad>) {
    public suspend fun collect() {
        val value = FullscreenAlertState.alertStateFlow.value
        emailState.show(value)
    }
}
