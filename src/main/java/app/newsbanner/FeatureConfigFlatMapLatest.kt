/*
 * Forwards the value cache's flow for one fixed key into the given collector and ignores the Unit
 * argument; collect stays suspended until that cache flow completes or is cancelled, because
 * emitAll collects it to the end.
 */
package app.newsbanner

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FeatureConfigFlatMapLatest(
    private val repository: FirebaseFeatureConfigRepository,
    private val key: String,
) {
    suspend fun collect(collector: FlowCollector<FirebaseRemoteConfigValue>, value: Unit) {
        // Switches to the cached value flow for the key
        collector.emitAll(repository.valueCache.observe(key))
    }
}
