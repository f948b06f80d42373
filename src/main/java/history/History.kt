package history

import kotlinx.datetime.Instant as i

/**
 * Represents the user history
 */
data class History(
        /**
         * Total number of entries [months] represents.
         */
        val total: Int,

        /**
         * Timestamp of the next (undownloaded entry). Is `null` if there are no more entries available.
         */
        val nextDate: i?,

        /**
         * History grouped by months
         */
        val months: List<HistoryMonth>
)
