/*
 * Builds one of six dependencies for Koin, chosen by the index fixed at construction; invoke
 * ignores its ParametersHolder and pulls every constructor argument from the given Scope by type.
 * Each call of invoke runs a constructor again, so whether callers share an instance depends on
 * how the definition is registered. Any index outside 0 to 4, negative ones included, builds
 * AccountLookupImpl.
 */
package app.di3

import android.content.Context
import awards.AwardMapper
import awards.AwardSummary
import awards.AwardsDependencies
import evribex.FriendsOverviewMapper
import app.intent.extras.AuthWebDependencies
import app.player.PlayerStatePair
import app.session.AccountLookupImpl
import app.training.repository2.TrainingRepository
import app.training.repository2.WorkoutRepository
import app.transport.Transport
import feedback.source.FlagReader
import feedback.source.FlagSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.client.SessionStore

/** Koin definition bodies; [index] selects which dependency is built. */
class FactoryDefinitions3(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(factory: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> AuthWebDependencies(factory.get<Context>(), factory.get<SessionStore>())
            1 -> FlagReader(factory.get<FlagSource>())
            2 -> PlayerStatePair(factory.get<TrainingRepository>(), factory.get<WorkoutRepository>())
            // FriendsOverviewMapper takes no arguments, so this branch needs no binding from the
            // scope.
            3 -> FriendsOverviewMapper()
            4 -> AwardsDependencies(factory.get<AwardMapper>(), factory.get<AwardSummary>())
            else -> AccountLookupImpl(factory.get<Transport>())
        }
    }
}
