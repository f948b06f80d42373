/*
 * Emits a single Boolean read from isFullUserSource and then returns; it does not follow later
 * changes.
 */
package app.domain.observe

import kotlinx.coroutines.flow.FlowCollector

class BookBannerIsFullUserFlow(
    private val dependencies: BookBannerDependencies
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(dependencies.isFullUserSource())
    }
}
