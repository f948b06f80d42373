/*
 * Runs one of three single-argument callbacks, picked by kind. They add three placeholder items to
 * a LazyListScope, reload a lesson list, or emit one route name, and every branch returns Unit.
 */
package app.invoice.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.lessons.LessonListEvents

/** Single-argument lambdas; [kind] selects the one this instance runs. */
class SeriesListBuilder(val kind: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                // The placeholders are added in the order header, details, FAQ, the same item
                // order LazyListBuilder kind 0 uses for loaded invoice data.
                scope.item(content = InvoiceDetailsSingletons.headerPlaceholder)
                scope.item(content = InvoiceDetailsSingletons.detailsPlaceholder)
                scope.item(content = InvoiceDetailsSingletons.faqPlaceholder)
            }
            1 -> (arg as LessonListEvents).reload()
            else -> {
                val emit = arg as (String) -> Any?
                emit("activity_machine")
            }
        }
        return Unit
    }
}
