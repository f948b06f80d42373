/*
 * Body rows of the schedule list, holding either a feed card or a total-count label.
 */
package schedule.list

sealed class ListBody : ListEntry.BodyEntry {
    data class TrainingBody(val content: FeedItem) : ListBody()

    data class TotalCountBody(val totalCountLabel: String) : ListBody()
}
