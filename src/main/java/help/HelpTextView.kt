package help

/**
 * A screen with a "need help?" link that it shows once the member could use it.
 */
interface HelpTextView {
    fun showHelpText(show: Boolean)
}
