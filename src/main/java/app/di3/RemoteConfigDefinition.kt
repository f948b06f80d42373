/*
 * Koin definition that returns the default FirebaseInstallations instance, reading nothing from
 * the scope or the parameters.
 */
package app.di3

import app.firebase.di.FirebaseModule
import com.google.firebase.installations.FirebaseInstallations
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemoteConfigDefinition(val moduleInstance: FirebaseModule) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): FirebaseInstallations {
        return FirebaseInstallations.getInstance()
    }
}
