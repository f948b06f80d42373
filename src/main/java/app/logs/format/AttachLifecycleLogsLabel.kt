/*
 * Builds the lifecycle-log attach label with the selected count, passed through labelText.
 */
package app.logs.format

object AttachLifecycleLogsLabel : (Int) -> String {
    override fun invoke(count: Int): String = labelText("Attach lifecycle logs ($count selected)")
}
