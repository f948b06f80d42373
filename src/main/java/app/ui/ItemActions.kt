package app.ui

import performance.model.PerformanceGoalOptionUIModel
import performance.ui.ElroRenUIModel

/**
 * Actions a list item forwards for a ElroRenUIModel.
 */
interface ItemActions {

    fun bind(item: ElroRenUIModel?)

    fun attach(item: ElroRenUIModel?)

    fun select(position: Int)

    fun setState(params: PerformanceGoalOptionUIModel)

    fun refresh()

    fun reset()

    fun dismiss()

    fun release()

}
