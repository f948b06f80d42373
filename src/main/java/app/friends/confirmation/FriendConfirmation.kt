/*
 * Defines three friend confirmation dialogs, each a data class that fixes its title, message,
 * confirm and cancel string resources and carries the friend the dialog is about.
 */
package app.friends.confirmation

import app.friends.FriendUIModel
import app.ui.text.UiText
import nl.syrirel.app.R
import ui.models.ColorQuad

/**
 * Each text is handed to ColorQuad (cancel third, confirm fourth, as the dialogs read them) and
 * also exposed through the overrides below, so both paths carry the same value.
 */
sealed class FriendConfirmation(
    titleRes: UiText.ResourceText,
    messageRes: UiText.ResourceText,
    confirmRes: UiText.ResourceText,
    cancelRes: UiText.ResourceText,
) : ColorQuad(
    titleRes,
    messageRes,
    cancelRes,
    confirmRes,
) {

    val title: UiText = titleRes

    val message: UiText = messageRes

    val confirm: UiText = confirmRes

    val cancel: UiText = cancelRes

    /**
     * Only friend takes part in each subclass's equals, hashCode and copy, because the texts are
     * constructor arguments of the sealed parent rather than data-class properties.
     */
    abstract val friend: FriendUIModel

    data class FailedFriendInvite(override val friend: FriendUIModel) : FriendConfirmation(
        titleRes = UiText.ResourceText(R.string.title_cannot_add_friend),
        messageRes = UiText.ResourceText(R.string.message_cannot_add_friend),
        confirmRes = UiText.ResourceText(R.string.label_try_again),
        cancelRes = UiText.ResourceText(R.string.action_cancel),
    )

    /**
     * The deletion prompt uses a yes label for confirm, unlike the two failure variants.
     */
    data class ConfirmFriendDeletion(override val friend: FriendUIModel) : FriendConfirmation(
        titleRes = UiText.ResourceText(R.string.title_remove_friends),
        messageRes = UiText.ResourceText(R.string.description_remove_friends),
        confirmRes = UiText.ResourceText(R.string.action_yes),
        cancelRes = UiText.ResourceText(R.string.action_cancel),
    )

    /**
     * Both failure variants label confirm with the try-again string and differ only in title and
     * message.
     */
    data class FailedFriendDeletion(override val friend: FriendUIModel) : FriendConfirmation(
        titleRes = UiText.ResourceText(R.string.title_cannot_remove_friend),
        messageRes = UiText.ResourceText(R.string.message_cannot_remove_friend),
        confirmRes = UiText.ResourceText(R.string.label_try_again),
        cancelRes = UiText.ResourceText(R.string.action_cancel),
    )
}
