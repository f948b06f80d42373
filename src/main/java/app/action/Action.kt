package app.action

/**
 * A link the user can follow: the button [text] and the [url] it opens.
 */
data class Action(
    val text: String,
    val url: String,
)
