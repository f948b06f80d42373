package app.di3

import app.firebase.di.FirebaseModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemoteConfigDefinition(val moduleInstance: FirebaseModule) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): K3.g {
        K3.g.m

        // The cast throws at runtime if the returned object is not a K3.g.
        return O2.e_2.c().b(K3.h::class.java) as K3.g
    }
}
