package app.di3

import app.flows.ValueFlows
import app.modules.RemoteModule
import app.producers.ProducerBlock
import app.sources.ValueSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory definition tied to [moduleInstance]; wraps the resolved [ValueSource] in a value flow.
 */
class ModuleInstanceDefinition(@JvmField val moduleInstance: RemoteModule) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // This runs on each resolution: the ValueSource is resolved again and a new flow is
        // returned around it.
        val source = scope.get<ValueSource>()
        return ValueFlows.create(ProducerBlock(source, 1))
    }
}
