/*
 * Exposes one shared instance as a static field for Java callers.
 */
package coroutine.dispatch

import base.ContextBase

class DefaultContext : ContextBase() {
    companion object {
        @JvmField
        val instance: DefaultContext = DefaultContext()
    }
}
