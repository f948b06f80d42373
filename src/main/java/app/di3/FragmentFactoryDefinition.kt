/*
 * Builds Koin instances, choosing the body by the kind number given at construction. Kinds 0 to 4
 * are matched exactly, and every other value builds a GuestTokenManager. Kinds 0 and 4 read a
 * Fragment or LoginWelcomeArgs from the call's parameters and throw DefinitionParameterException
 * when it is absent. The other kinds resolve all their inputs from the scope.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.domain.profile.SuspendAction
import app.feedback7.FeedbackFormBridge
import app.flow.FlowHolder
import app.lesson.api.LessonRefresher
import ui.LoginWelcomeArgs
import app.loginwelcome2.LoginWelcomeViewModel
import app.di6.ExploreEventHandler
import auth.guest.GuestTokenManager
import auth.guest.GuestTokenStorage
import booking.validation.BookingValidator
import feature.repository.AuthRemoteSource
import fitness.performance.access.PerformanceRefresher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import training.TrainingRepository
import zenvelor.ZenveLorRepositoryHolder

/** Koin definition bodies, the one to run picked by [kind]. */
class FragmentFactoryDefinition(val kind: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): Any = when (kind) {
        0 -> {
            val fragment = parametersHolder.getOrNull<Fragment>(Fragment::class)
                ?: throw org.koin.core.error.DefinitionParameterException(
                    appendClassName(Fragment::class.java, StringBuilder("No value found for type '"), '\''),
                )
            FeedbackFormBridge(fragment)
        }
        1 -> BookingValidator()
        2 -> {
            val repository = scope.get<TrainingRepository>()
            ZenveLorRepositoryHolder(repository)
        }
        3 -> {
            val flowHolder = scope.get<FlowHolder>()
            ExploreEventHandler(flowHolder)
        }
        4 -> {
            val suspendAction = scope.get<SuspendAction>()
            val performanceRefresher = scope.get<PerformanceRefresher>()
            // Both scope lookups run before the arguments are read. A missing SuspendAction or
            // PerformanceRefresher therefore surfaces as a Koin lookup error before a missing
            // parameter does.
            val loginWelcomeArgs = parametersHolder.getOrNull<LoginWelcomeArgs>(LoginWelcomeArgs::class)
                ?: throw org.koin.core.error.DefinitionParameterException(
                    appendClassName(LoginWelcomeArgs::class.java, StringBuilder("No value found for type '"), '\''),
                )
            // The resolved SuspendAction is what fills the authRepository slot.
            LoginWelcomeViewModel(
                authRepository = suspendAction,
                performanceRefresher = performanceRefresher,
                args = loginWelcomeArgs,
            )
        }
        else -> {
            // Kind 5, or any unmatched value such as 9, reaches this branch.
            val authRemoteSource = scope.get<AuthRemoteSource>()
            val guestTokenStorage = scope.get<GuestTokenStorage>()
            val lessonRefresher = scope.get<LessonRefresher>()
            // The LessonRefresher fills the logoutAction slot and the AuthRemoteSource fills the
            // api slot.
            GuestTokenManager(
                api = authRemoteSource,
                storage = guestTokenStorage,
                logoutAction = lessonRefresher,
            )
        }
    }
}
