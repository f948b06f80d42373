package app.scope

fun interface ScopeCallback {
        /**
         * Runs while the scope closes; the list is cleared afterwards.
         */
        fun close(scope: Scope)
}
