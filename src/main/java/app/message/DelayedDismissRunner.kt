/*
 * Runnable that, when run, calls showNextQueued on the display it holds.
 */
package app.message

class DelayedDismissRunner(private val owner: InAppMessageDisplay) : Runnable {
    override fun run() {
        owner.showNextQueued()
    }
}
