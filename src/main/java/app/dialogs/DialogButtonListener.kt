package app.dialogs

import reviewdialog.ReviewDialog

/** [ReviewDialog.Listener] which handles the click-events on the dialogs for positive and negative feedback */
class DialogButtonListener(
    private val firstCallback: () -> Unit,
    private val secondCallback: () -> Unit,
) : ReviewDialog.Listener {
    /**
     * The buttons are swapped: the first click runs secondCallback and the second click runs
     * firstCallback.
     */
    override fun onFirstClick() = this.secondCallback.invoke()

    override fun onSecondClick() = this.firstCallback.invoke()
}
