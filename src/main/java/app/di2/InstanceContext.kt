package app.di2

/**
 * Resolution context handed to instance factories.
 */
class InstanceContext(
   val logger: Qm.c_2,
   val scope: org.koin.core.scope.Scope,
   val parent: org.koin.core.parameter.ParametersHolder?,
)
