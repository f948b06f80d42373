/*
 * Runs the repository's remote config fetch, then emits exactly one Unit after it returns.
 */
package app.newsbanner

import kotlinx.coroutines.flow.FlowCollector

class FeatureConfigFlowOf(private val repository: FirebaseFeatureConfigRepository) {
    suspend fun collect(value: FlowCollector<Unit>) {
        repository.fetchRemoteConfig().also { value.emit(Unit) }
    }
}
