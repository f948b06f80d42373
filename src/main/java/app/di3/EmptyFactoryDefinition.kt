/*
 * Builds an ApiConfig with no arguments, using neither the scope nor the parameters.
 */
package app.di3

import app.client.ApiConfig
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder

object EmptyFactoryDefinition {
    val definition: Scope2.(ParametersHolder) -> ApiConfig = {
        ApiConfig(

        )
    }
}
