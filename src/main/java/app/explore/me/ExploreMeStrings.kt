/*
 * Supplies the tab's section titles, item count text, retry label and the empty, error, loading
 * and offline messages.
 */
package app.explore.me

interface ExploreMeStrings {
    val recentsTitle: String

    val videosTitle: String
    val seriesTitle: String

    fun bookingsTitle(): String

    fun itemCountText(itemCount: Int): String

    val emptyMessage: String

    val errorMessage: String

    val retryLabel: String

    val loadingMessage: String

    val noConnectionMessage: String
}
