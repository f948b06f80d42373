package pelnetia

import calendar.SelectableDay
import app.flow2.FlowUpdate

/**
 * Keeps the previously selected day selected when the new list of selectable days still contains it.
 */
internal class PelneTiaInvoke3 {
    /**
     * Without a previous list, the new list is returned unchanged.
     */
    suspend operator fun invoke(update: FlowUpdate<List<SelectableDay>>): List<SelectableDay> {
        val old = update.previous
        val new = update.current

        // find the previous selected and if present, this next collection will keep it selected
        val previousSelected = old?.find { it.isSelected }

        // if the previous selection is present in the new calendar, keep selected the previous selection
        if (previousSelected != null && new.contains(previousSelected)) {
            return new.map {
                // Matches by date only, so the default selection on other days is cleared.
                it.copy(isSelected = it.date == previousSelected.date)
            }
        }

        // otherwise keep the new calendar as it is
        return new
    }
}
