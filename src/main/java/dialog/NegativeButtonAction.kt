package dialog

class NegativeButtonAction(
    private val negativeButtonClick: () -> Unit,
    private val dialog: AppDialog,
) : () -> Unit {
    override fun invoke() { // run negative action and close dialog
        // The callback runs first; dismiss follows even when it does nothing.
        negativeButtonClick()
        dialog.dismiss()
    }
}
