/*
 * Runs one of five one-argument callbacks, chosen by a variant fixed at construction. The argument
 * and the captured value are cast to the types that branch expects. Two branches bind the captured
 * query's fields into the statement passed in, one copies a float state into a graphics layer's
 * alpha, one forwards a grouped training's item to an action handler, and one reselects a schedule
 * day exactly as CallbackHandler's first variant does. Every branch returns Unit, and any variant
 * above 3 falls into the lesson-query binding.
 */
package app.ui.schedule

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.schedule.model.ScheduleDayUIModel
import app.lesson.data.LessonQueries
import trainingactions.TrainingActionHandler
import traininglist.TrainingUIModel
import venue.VenueQueries

// Groups several one-argument callbacks; variant picks the callback and the type of the captured value.
internal class MultiHandler(
    private val captured: Any?,
    private val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                // Marks only the chosen day as selected
                val selected = argument as ScheduleDayUIModel
                @Suppress("UNCHECKED_CAST")
                val days = captured as MutableState<M7.b_2<ScheduleDayUIModel>>
                days.value = M7.a_2.c(days.value.map { day -> ScheduleDayUIModel.withSelection(day, day == selected) })
                return Unit
            }
            1 -> {
                // Binds the query arguments
                val statement = argument as p.e_2
                val query = captured as VenueQueries.SelectVenueDetailQuery
                // The venue id fills the first placeholder, at index 0.
                statement.bindString(0, query.id)
                return Unit
            }
            2 -> {
                val scope = argument as GraphicsLayerScope
                @Suppress("UNCHECKED_CAST")
                val alpha = captured as State<Float>
                // The state's current value is copied into the layer every time this runs, so the
                // layer alpha follows the state.
                scope.alpha = alpha.value
                return Unit
            }
            3 -> {
                val handler = argument as TrainingActionHandler
                val trainingUIModel = captured as TrainingUIModel
                // The captured model is declared as the general TrainingUIModel but must be the
                // Grouped case; any other case throws a ClassCastException here.
                handler.onItemSelected((trainingUIModel as TrainingUIModel.Grouped).item)
                return Unit
            }
            else -> {
                // Binds the query arguments
                val statement = argument as p.e_2
                val query = captured as LessonQueries.SelectLessonQuery
                // The binding indices 0, 1 and 2 take key, category and value in that order, and
                // this order must match the placeholders in the lesson query.
                statement.bindString(0, query.key)
                statement.bindString(1, query.category)
                statement.a(2, query.value)
                return Unit
            }
        }
    }
}
