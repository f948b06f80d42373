/*
 * Builds the network-log attach label with the selected count, passed through labelText.
 */
package app.logs.format

object AttachNetworkLogsLabel : (Int) -> String {
    override fun invoke(count: Int): String = labelText("Attach network logs ($count selected)")
}
