/*
 * Builds an attach-logs label, appending ": title" only when the title is non-null, then the
 * selected count.
 */
package app.logs.format

object AttachLogsLabel : (String?, Int) -> String {
    override fun invoke(title: String?, count: Int): String {
        val effectiveTitle = if (title != null) "Attach logs: $title" else "Attach logs"
        return labelText("$effectiveTitle ($count selected)")
    }
}
