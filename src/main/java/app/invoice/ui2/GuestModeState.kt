/*
 * Guest-mode list items: a message with a button label, or a row of one to three awards.
 */
package app.invoice.ui2

sealed class GuestModeState : UiItem.GuestModeItem {
    data class GuestMode(
        val messageBody: String,
        val buttonLabel: String,
    ) : GuestModeState()

    data class Row(
        val awardUIModel1: AwardUIModel,
        val awardUIModel2: AwardUIModel?,
        val awardUIModel3: AwardUIModel?,
    ) : GuestModeState()

}
