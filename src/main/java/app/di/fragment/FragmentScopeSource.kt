/*
 * Registered as a Koin scope callback holding the fragment as its lifecycle owner; on scope close
 * it only casts that owner to AndroidScopeComponent.
 */
package app.di.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback

class FragmentScopeSource(fragment: Fragment) : ScopeCallback {
    val lifecycleOwner: LifecycleOwner = fragment

    override fun onScopeClose(scope: Scope) {
        // Only requires the owner to be an AndroidScopeComponent.
        lifecycleOwner as AndroidScopeComponent
    }
}
