package app.di3

import app.domain.profile.ProfileFlagSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the profile flag source over the scope's Transport. */
class ProfileFlagSourceFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ProfileFlagSource(scope.get())
}
