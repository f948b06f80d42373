package app.scope

import app.di2.ParametersHolder

internal class ParametersDescription(
    private val parameters: ParametersHolder
) : () -> String {

    /**
     * Builds the text only when invoked, so unused log messages cost nothing.
     */
    override operator fun invoke(): String {
        return "| >> parameters $parameters "
    }

}
