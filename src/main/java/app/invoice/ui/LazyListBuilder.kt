/*
 * Runs one of seven single-argument callbacks, picked by kind. Each one casts the argument and the
 * captured target to the types its branch needs. Kind 0 fills a LazyListScope with an invoice's
 * header, details and FAQ items. The other kinds handle a pending home action, bind a query id to
 * a SQL statement, forward actions, toggle a series favorite or start a search. Every branch
 * returns Unit.
 */
package app.invoice.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import debug.ActionSink
import main.MainActions
import app.lesson.data.ActivityEquipmentQueries
import explore.series.presentation.SeriesViewEvents
import app.cash.sqldelight.db.SqlPreparedStatement as SqlStatement
import app.invoice.model.InvoiceDetailUiModel
import app.search.SearchActions
import app.venue.specialist.SpecialistLocationQueries
import nl.syrirel.app.home.HomeFragment
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

/** Single-argument lambdas over a captured [target]; [kind] selects the one this instance runs. */
class LazyListBuilder(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                val uiModel = target as InvoiceDetailUiModel
                // Three items are added in the order header, details, FAQ. Each content is built
                // over the same uiModel and wrapped by composableLambdaInstance with its own key
                // and tracking enabled.
                scope.item(
                    content = composableLambdaInstance(-1223914622, true, InvoiceDetailsScreenKt.HeaderItem(uiModel))
                )
                scope.item(
                    content = composableLambdaInstance(-1686714311, true, InvoiceDetailsScreenKt.DetailsListItem(uiModel))
                )
                scope.item(
                    content = composableLambdaInstance(-1038486854, true, InvoiceDetailsScreenKt.FaqItem(uiModel))
                )
            }
            1 -> {
                val fragment = target as HomeFragment
                val viewModel = fragment.viewModel
                // The stored action is handled if present and then cleared, so a second call does
                // not handle that same stored action again.
                val action = viewModel.pendingAction.get()
                if (action != null) {
                    viewModel.handle(action)
                }
                viewModel.pendingAction.set(null)
            }
            2 -> {
                val statement = arg as SqlStatement
                val query = target as SpecialistLocationQueries.SelectBySpecialistQuery
                // Binds the query's id to parameter index 0 of the prepared statement.
                statement.bindString(0, query.id)
            }
            3 -> (arg as ActionSink).accept(target as MainActions)
            4 -> {
                val events = arg as SeriesViewEvents
                val series = target as ExploreSeriesUIModel
                // Uses the captured model's isFavorite value: a favorite series is removed from
                // favorites, any other series is added.
                if (series.isFavorite) {
                    events.removeFromFavorites()
                } else {
                    events.addToFavorites()
                }
            }
            // Here target is the search text.
            5 -> (arg as SearchActions).search(target as String)
            else -> {
                // Every kind outside 0 to 5 lands here and binds the equipment query id the same
                // way kind 2 binds the specialist query id.
                val statement = arg as SqlStatement
                val query = target as ActivityEquipmentQueries.SelectQuery
                statement.bindString(0, query.id)
            }
        }
        return Unit
    }
}
