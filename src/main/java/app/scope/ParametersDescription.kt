/*
 * Builds, when invoked, a log text that shows the held Koin parameters.
 */
package app.scope

import org.koin.core.parameter.ParametersHolder

internal class ParametersDescription(
    private val parameters: ParametersHolder
) : () -> String {

    override operator fun invoke(): String {
        return "| >> parameters $parameters "
    }

}
