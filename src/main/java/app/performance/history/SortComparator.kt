package app.performance.history

import schedule.list.ListBody

/**
 * Sorts in descending order: training bodies by date for sort key 0, otherwise pairs by their second value.
 */
internal class SortComparator(val sortKey: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (sortKey) {
            0 -> {
                val b2 = (b as ListBody.TrainingBody).content.date
                val a2 = (a as ListBody.TrainingBody).content.date

                // b before a gives descending order; items of any other type throw
                // ClassCastException.
                compareValues(b2, a2)
            }
            else -> {
                // compareValues treats null as smallest, so reversing the arguments puts null
                // values last.
                val b2 = (b as Pair<*, *>).second as Float?
                val a2 = (a as Pair<*, *>).second as Float?

                compareValues(b2, a2)
            }
        }
    }
}
