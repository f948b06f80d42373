/*
 * Builds the crash-log attach label with the selected count, passed through labelText.
 */
package app.logs.format

object AttachCrashLogsLabel : (Int) -> String {
    override fun invoke(count: Int): String = labelText("Attach crash logs ($count selected)")
}
