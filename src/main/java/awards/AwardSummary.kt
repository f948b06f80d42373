/*
 * Gives the guest-mode message (title) and button label (subtitle) that the awards list shows.
 */
package awards

interface AwardSummary {
    fun getTitle(): String
    fun getSubtitle(): String
}
