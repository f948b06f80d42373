/*
 * Adapts FirebaseAnalytics.getInstance into a Koin definition body, taking the Context from the
 * resolving Scope.
 */
package app.di3

import app.analytics.AnalyticsModuleInstance
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirebaseAnalyticsDefinition(val moduleInstance: AnalyticsModuleInstance) :
    (Scope, ParametersHolder) -> FirebaseAnalytics {
    override fun invoke(
        s: Scope,
        p: ParametersHolder
    ): FirebaseAnalytics {
        // Neither the module instance given to the constructor nor the parameters are read here.
        return FirebaseAnalytics.getInstance(
            s.get<Context>()
        )
    }
}
