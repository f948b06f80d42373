package feedback.form

import toggle.ToggleListener

/**
 * Kind 0 closes a Dismissable and kind 1 switches a ToggleListener on.
 */
internal class EventActions(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> (p1 as Dismissable).close()

            1 -> {
                val listener = p1 as ToggleListener
                listener.onToggle(true)
            }

            else -> p1 as o8.a_2
        }
    }
}
