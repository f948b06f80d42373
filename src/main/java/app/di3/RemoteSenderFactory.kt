package app.di3

import app.tracking.RemoteSenderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the RemoteSender over the scope's AccountDataSource. */
class RemoteSenderFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = RemoteSenderImpl(scope.get())
}
