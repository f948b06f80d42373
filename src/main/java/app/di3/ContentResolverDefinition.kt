/*
 * Provides the Android ContentResolver by resolving a Context from the Koin scope and reading its
 * contentResolver.
 */
package app.di3

import android.content.ContentResolver
import android.content.Context
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder

object ContentResolverDefinition {
    val contentResolverDefinition: Scope2.(ParametersHolder) -> ContentResolver =
        { get<Context>().contentResolver }
}
