package app.ui.dialog

import app.ui.text.UiText
import ui.models.ColorQuad

/**
 * The texts of a confirm dialog: title, body and the two button labels, in the form
 * ConfirmDenyDialog shows them.
 */
open class DialogState(
    title: UiText,
    content: UiText,
    positive: UiText.Resource,
    negative: UiText.Resource,
) : ColorQuad(title, content, UiText.ResourceText(negative.resId, negative.args), UiText.ResourceText(positive.resId, positive.args))
