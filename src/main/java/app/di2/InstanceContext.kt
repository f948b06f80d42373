package app.di2

/**
 * Resolution context handed to instance factories.
 */
class InstanceContext(
   val logger: Qm.c_2,
   val scope: Vm.c_2,
   val parent: Sm.a_2?,
)
