/*
 * Provides Koin-style factory functions that take a scope and parameters, with kind selecting
 * which object to build. Kind 0 ignores both arguments and returns the slowest-duration tween.
 * Kinds 3 and 4 create objects with no dependencies. The other kinds resolve each constructor
 * dependency from the scope passed as the first argument. The second argument is never read by any
 * kind.
 */
package app.ui.schedule

import android.content.Context
import org.koin.core.scope.Scope as Scope2
import app.theme2.MotionTokens
import app.video.player.VideoMediaItemMapper
import app.video.player.VideoPlayerDependencies
import training.source.TrainingRepository
import app.content.holder.EventHolder
import bravivel.filter.SortingStrategyHolder
import app.workout.session.WorkoutViewModelStability
import app.login.navigation.LoginSuccessHandler
import feedback.source.FlagReader
import app.auth.api.AuthConfig
import app.logout.LogoutExecutor
import auth.guest.GuestTokenManager
import auth.CookieClearer
import auth.MultiAuthRepository
import oauth.OAuthTokenManager
import oauth.Describable

class ModuleFactory(
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // This kind is also used as a plain two-argument function, as the size-animation
                // spec in ContentTransitionLambda, rather than only as a scope factory.
                val duration = MotionTokens.slowestDuration
                val tween = MotionTokens.createTween<Any?>(duration)
                return tween
            }
            1 -> {
                // scope.get fails when its type has no definition in the Koin graph, so each type
                // resolved in this class must be declared in a loaded module.
                val scope = p1 as Scope2
                val context = scope.get<Context>()
                val mapper = scope.get<VideoMediaItemMapper>()
                return VideoPlayerDependencies(context, mapper)
            }
            2 -> {
                val scope = p1 as Scope2
                val repository = scope.get<TrainingRepository>()
                return EventHolder(repository)
            }
            3 -> {
                return SortingStrategyHolder()
            }
            4 -> {
                return WorkoutViewModelStability()
            }
            5 -> {
                val scope = p1 as Scope2
                val flagReader = scope.get<FlagReader>()
                return LoginSuccessHandler(flagReader)
            }
            else -> {
                val scope = p1 as Scope2
                // All six dependencies are resolved before construction. A missing definition for
                // any one of them fails the whole factory before MultiAuthRepository is created.
                val guestTokenManager = scope.get<GuestTokenManager>()
                val tokenManager = scope.get<OAuthTokenManager>()
                val authConfig = scope.get<AuthConfig>()
                val logoutExecutor = scope.get<LogoutExecutor>()
                val logoutConfig = scope.get<Describable>()
                val cookieClearer = scope.get<CookieClearer>()
                return MultiAuthRepository(guestTokenManager, tokenManager, authConfig, logoutExecutor, logoutConfig, cookieClearer)
            }
        }
    }
}
