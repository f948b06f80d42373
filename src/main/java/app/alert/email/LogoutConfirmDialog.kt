package app.alert.email

import app.ui.text.UiText
import nl.syrirel.app.R
import ui.models.ColorQuad

/** Asks before logging out from the e-mail alert: title, body, deny, confirm. */
internal val logoutConfirmDialog = ColorQuad(
    UiText.Resource(R.string.email_alert_logout_title),
    UiText.Resource(R.string.email_alert_logout_body),
    UiText.ResourceText(R.string.email_alert_logout_cancel),
    UiText.ResourceText(R.string.email_alert_logout_confirm),
)
