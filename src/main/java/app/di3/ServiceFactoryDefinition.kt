/*
 * Resolves KtorCreator and asks it for a client, passing null and a ProfileActions built from null
 * and 1. The result is returned typed as Any.
 */
package app.di3

import app.client.KtorCreator
import app.profile2.ProfileActions
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder

object ServiceFactoryDefinition {
    val clientDefinition: Scope2.(ParametersHolder) -> Any =
        { get<KtorCreator>().createClient(null, ProfileActions(null, 1)) }
}
