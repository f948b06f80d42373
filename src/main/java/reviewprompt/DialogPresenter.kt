package reviewprompt

/** Shows the review prompt: the opinion question first, the request for feedback second. */
interface DialogPresenter {
    fun showPrimaryDialog()

    fun showSecondaryDialog()

    fun dismiss()
}
