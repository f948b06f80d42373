/*
 * Returns a fragment's Koin scope, reusing one found under its scope id or else creating it with a
 * close callback and a destroy observer. When linkToActivity is set, it links the scope to the
 * host activity's scope on every call, and logs at debug level if that scope is missing.
 */
package app.di.fragment

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class ScopeCreator(
    private val fragment: Fragment,
    private val linkToActivity: Boolean
) : () -> Scope {
    override fun invoke(): Scope {
        // Fragments that are not scope components fail with IllegalStateException before any
        // lookup.
        if (fragment !is AndroidScopeComponent) {
            throw IllegalStateException("Fragment should implement AndroidScopeComponent")
        }

        var scope = fragment.getKoin().getScopeOrNull(fragment.getScopeId())
        if (scope == null) {
            scope = fragment.getKoin().createScope(fragment.getScopeId(), TypeQualifier(fragment::class), fragment)
            scope.registerCallback(FragmentScopeSource(fragment))
            // Only a newly created scope gets an observer, so repeated calls add none.
            fragment.lifecycle.addObserver(ScopeCloseObserver(scope))
        }

        if (linkToActivity) {
            val activity = fragment.requireActivity()
            val linkedScope = activity.getKoin().getScopeOrNull(activity.getScopeId())
            if (linkedScope != null) {
                scope.linkTo(linkedScope)
            } else {
                scope.logger.debug("Fragment '$fragment' can't be linked to parent activity scope")
            }
        }

        return scope
    }
}
