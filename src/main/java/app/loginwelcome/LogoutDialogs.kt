package app.loginwelcome

import app.ui.text.UiText
import nl.syrirel.app.R
import ui.models.ColorQuad
import ui.models.ColorTriple

/*
 * The explanations the welcome screen shows after a forced logout. Alerts: body, button, title;
 * the verification question: title, body, deny, confirm (log in with e-mail).
 */
internal val legacyLogoutDialog = ColorTriple(
    UiText.Resource(R.string.logout_legacy_body),
    UiText.Resource(R.string.logout_dialog_ok),
    UiText.Resource(R.string.logout_legacy_title),
)

internal val emailChangedLogoutDialog = ColorTriple(
    UiText.Resource(R.string.logout_email_changed_body),
    UiText.Resource(R.string.logout_dialog_ok),
    UiText.Resource(R.string.logout_email_changed_title),
)

internal val newLoginLogoutDialog = ColorTriple(
    UiText.Resource(R.string.logout_new_login_body),
    UiText.Resource(R.string.logout_dialog_ok),
    UiText.Resource(R.string.logout_new_login_title),
)

internal val verificationLogoutDialog = ColorQuad(
    UiText.Resource(R.string.logout_verification_title),
    UiText.Resource(R.string.logout_verification_body),
    UiText.ResourceText(R.string.logout_dialog_later),
    UiText.ResourceText(R.string.login_with_email),
)
