/*
 * Closes a scope when invoked: logs its id, notifies and drops its callbacks, clears its instance,
 * marks it closed, and removes its id from the scopes map.
 */
package app.scope

import app.di2.ScopedFactory

internal class ScopeCloseAction(
    private val scope: Scope
) : () -> Unit {

    override fun invoke() {
        scope.apply {
            context.logger.debug("|- (-) Scope - id:'$id'")
            // Each callback gets this scope before the list is cleared, and the clear stops them
            // from running again.
            callbacks.forEach { it.close(scope) }
            callbacks.clear()
            instance = null
            closed = true

            // unbind from registry
            val registry = context.qualifiers.registry.store
            val instances = registry.instances
            instances
                .values
                .filterIsInstance<ScopedFactory<*>>()
                .forEach {
                    // a scoped factory still registered makes closing fail
                    it.definition.scope.qualifier
                    throw NullPointerException()
                }

            // This removal comes last, after the callbacks and the state reset.
            context.qualifiers.scopes.remove(id)
        }
    }
}
