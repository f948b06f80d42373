package app.di3

import app.firebase.di.FirebaseModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirebaseDefinition(val moduleInstance: FirebaseModule) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): h4.f_2 {
        val remoteConfig: h4.f_2 = O2.e_2.c().b(h4.l::class.java).c("firebase")
        val builder = h4.g.a_2()
        builder.a(0L)
        // Settings are built from the builder, so the 0L value has to be set before this line.
        val settings = h4.g(builder)
        val task = h4.e_2(remoteConfig, settings)

        o2.j.c(remoteConfig.b, task)

        return remoteConfig
    }
}
