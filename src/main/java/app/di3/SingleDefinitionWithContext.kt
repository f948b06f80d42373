/*
 * Builds a client through KtorCreator, passing the scope's TokenAuthController and a SetupHandler
 * made from the resolved Context and 0. The result is typed as Any.
 */
package app.di3

import android.content.Context
import app.client.KtorCreator
import app.client.TokenAuthController
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder
import setup.SetupHandler

object SingleDefinitionWithContext {

    val clientDefinition: Scope2.(ParametersHolder) -> Any =
        {
            val ktorCreator = get<KtorCreator>()
            val context = get<Context>()
            ktorCreator.createClient(get<TokenAuthController>(), SetupHandler(context, 0))
        }
}
