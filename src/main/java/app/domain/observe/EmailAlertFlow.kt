/*
 * Emits a single value read from the boolean source to the collector, then returns.
 */
package app.domain.observe

import kotlinx.coroutines.flow.FlowCollector

internal class EmailAlertFlow(private val deps: EmailAlertDeps) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(deps.preferences.invoke())
    }
}
