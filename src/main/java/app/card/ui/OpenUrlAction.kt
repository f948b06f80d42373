/*
 * Binds a fixed url to the become-a-member callback so it works as a plain click handler.
 */
package app.card.ui

class OpenUrlAction(
    val onBecomeAMemberClick: (String) -> Unit,
    val url: String,
) : () -> Unit {
    override operator fun invoke() = onBecomeAMemberClick(url)
}
