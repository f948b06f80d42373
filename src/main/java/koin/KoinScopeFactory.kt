package koin

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Hands the screen that injects to its definition, as Koin's injection parameters. */
class KoinScopeFactory(private val owner: Any) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(owner)
}
