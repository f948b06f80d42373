package profileflow

import app.domain.profile.ProfilesProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the profiles provider over the scope's ProfileRepository. */
class ProfilesProviderFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ProfilesProviderImpl(scope.get())
}
