/*
 * Koin definition that returns the shared FirebaseRemoteConfig instance after setting its minimum
 * fetch interval to zero.
 */
package app.di3

import app.firebase.di.FirebaseModule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirebaseDefinition(val moduleInstance: FirebaseModule) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): FirebaseRemoteConfig {
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val builder = FirebaseRemoteConfigSettings.Builder()
        // With a zero interval, fetches are not throttled by the cache.
        builder.setMinimumFetchIntervalInSeconds(0L)
        val settings = builder.build()
        // The returned task is not awaited, so the settings may apply after the instance is
        // returned.
        remoteConfig.setConfigSettingsAsync(settings)

        return remoteConfig
    }
}
