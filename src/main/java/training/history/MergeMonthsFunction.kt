package training.history

import history.History

internal class MergeMonthsFunction(
    private val repository: ReactiveHistoryRepository,
    private val response: History,
    private val currentHistory: History
) :
    (History?) -> History? {

    override fun invoke(history: History?): History? {
        var result = currentHistory
        val oldMonths = result.months
        // The months of the given history come first, followed by those of currentHistory. A null
        // history yields currentHistory unchanged.
        result = history?.copy(nextDate = response.nextDate, months = history.months.plus(oldMonths)) ?: result
        return result
    }
}
