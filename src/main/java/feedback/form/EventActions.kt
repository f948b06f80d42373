package feedback.form

/**
 * Kind 0 closes a Dismissable.
 */
internal class EventActions(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> (p1 as Dismissable).close()

            // Kinds 1 and 2 of this merged lambda (a toggle switched on, a serial descriptor
            // build step) are built by their own owners; nothing constructs them here.
        }
    }
}
