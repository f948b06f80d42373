/*
 * Closes the given Koin scope when the observed lifecycle owner is destroyed, so the scope lives
 * exactly as long as that lifecycle.
 */
package app.di.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.scope.Scope

internal class ScopeCloseObserver(private val scope: Scope) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        scope.close()
    }
}
