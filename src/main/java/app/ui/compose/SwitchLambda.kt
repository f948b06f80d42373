/*
 * Runs one of four callbacks chosen by caseIndex, each working only on its input. Branch 0 builds
 * an animated content transition, branch 1 adds three service definitions to the module passed in,
 * and any index other than 0, 1 or 2 closes the friend event sink.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import app.friends.FriendUIModel
import app.legacy.LegacyAuthFactory
import app.legacy.SessionFactory
import app.legacy.SettingsFactory
import app.session.SessionService
import app.settings.SettingsProvider
import app.theme2.MotionTokens
import app.ui.modifier.fadeSizeTransform
import auth.legacy.LegacyAuthService
import evribex.FriendEventSink

class SwitchLambda(val caseIndex: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when (caseIndex) {
            0 -> {
                // The transition uses a tween from MotionTokens; this is the only branch that
                // returns a value.
                return (input as AnimatedContentTransitionScope<String>).fadeSizeTransform(MotionTokens.createTween(), KoinFactoryLambda(0)::invoke)
            }
            1 -> {
                val legacyCoreModule = input as Rm.a_2
                val rootScope = Um.b_2.e
                val kind = Om.c_2.Singleton
                // LegacyAuthService, SessionService and SettingsProvider are each declared with
                // the same root scope, no qualifier and singleton kind, and differ only in class
                // and factory.
                val authFactory = LegacyAuthFactory(0)
                val authInstance = androidx.camera.core.processing.o_2.a(
                    Om.a_2(rootScope, LegacyAuthService::class, null, authFactory, kind),
                    legacyCoreModule,
                )
                // Singletons created at start are registered as eager instances
                val createdAtStart = legacyCoreModule.a
                // The flag is read once and applied to all three definitions, so either all of
                // them are added to the eager list or none is.
                if (createdAtStart) {
                    legacyCoreModule.c.add(authInstance)
                }
                val sessionFactory = SessionFactory(0)
                val sessionInstance = androidx.camera.core.processing.o_2.a(
                    Om.a_2(rootScope, SessionService::class, null, sessionFactory, kind),
                    legacyCoreModule,
                )
                if (createdAtStart) {
                    legacyCoreModule.c.add(sessionInstance)
                }
                val settingsFactory = SettingsFactory(0)
                val settingsInstance = androidx.camera.core.processing.o_2.a(
                    Om.a_2(rootScope, SettingsProvider::class, null, settingsFactory, kind),
                    legacyCoreModule,
                )
                if (createdAtStart) {
                    legacyCoreModule.c.add(settingsInstance)
                }
            }
            2 -> {
                // This branch only casts the input and returns Unit.
                input as FriendUIModel
            }
            else -> {
                (input as FriendEventSink).close()
            }
        }
        return Unit
    }
}
