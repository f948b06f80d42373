/*
 * Headline list items: a title, or a total count held as text.
 */
package app.invoice.ui2

sealed class HeadlineState : UiItem.HeadlineItem {
    data class Headline(
        val title: String
    ) : HeadlineState()

    data class TotalCount(
             val totalCount: String
    ) : HeadlineState()
}
