package app.notifications.sheet

import explore.maincategory.ScreenListener

// Kind 0 ignores the switched value; any other kind closes the receiving listener.
internal class BooleanOrCloseAction(private val kind: Int) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                // The cast still throws when a non-Boolean arrives, although the value is unused.
                it as Boolean
            }
            else -> (it as ScreenListener).close()
        }
    }
}
