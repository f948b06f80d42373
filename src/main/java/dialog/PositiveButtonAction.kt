package dialog

class PositiveButtonAction(
    private val positiveButtonClick: () -> Unit,
    private val dialog: AppDialog,
) : () -> Unit {
    override fun invoke() { // run positive action and close dialog
        // The callback runs before dismiss, so it runs while the dialog still shows.
        positiveButtonClick()
        dialog.dismiss()
    }
}
