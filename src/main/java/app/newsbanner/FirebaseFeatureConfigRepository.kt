package app.newsbanner

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

/**
 * The app's feature switches from Remote Config: fetches and activates the values, keeps each
 * fetched value under its key (RemoteConfigFetchListener), and hands a key's value to its
 * observers once the fetch has come back.
 */
class FirebaseFeatureConfigRepository(val remoteConfig: FirebaseRemoteConfig) {

    val valueCache = ConfigValueCache()

    /** Returns when the fetch has ended, fetched or not; a failed fetch keeps the earlier values. */
    suspend fun fetchRemoteConfig(): Unit = suspendCoroutine { continuation ->
        remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(this, continuation))
    }

    /** The value of [key], after a fetch; nothing while the key has no value. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observe(key: String): Flow<FirebaseRemoteConfigValue> =
        flow { FeatureConfigFlowOf(this@FirebaseFeatureConfigRepository).collect(this) }
            .flatMapLatest { flow { FeatureConfigFlatMapLatest(this@FirebaseFeatureConfigRepository, key).collect(this, it) } }
}

/** The fetched Remote Config values by key. */
class ConfigValueCache {
    private val values = MutableStateFlow<Map<String, FirebaseRemoteConfigValue>>(emptyMap())

    fun put(key: String, value: FirebaseRemoteConfigValue) = values.update { it + (key to value) }

    fun observe(key: String): Flow<FirebaseRemoteConfigValue> = values.mapNotNull { it[key] }.distinctUntilChanged()
}
