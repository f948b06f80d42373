/*
 * Bundles three callbacks chosen by kind. Kind 0 stores an incoming Boolean in a state. Kind 1 is
 * a predicate on a system-bar observer. Any other kind ignores its color argument and sends an
 * email-login action through the view model.
 */
package app.ui.collapsible

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import app.loginwelcome2.LoginWelcomeViewModel
import app.statusbar.SystemBarColorObserver
import ui.LoginWelcomeAction
import ui.models.ColorQuad

class ExpandableHandlers(
    val captured: Any?,
    val kind: Int
) :
    Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> run {
                val isExpanded = captured as MutableState<Boolean?>
                // p1 is cast to a non-null Boolean, so a null argument throws even though the
                // state's type allows null.
                isExpanded.value = p1 as Boolean
                Unit
            }

            1 -> run {
                val observer = p1 as SystemBarColorObserver
                val activity = captured as AppCompatActivity
                val activityRef = observer.activityRef
                // Returns a Boolean instead of Unit: true when the observer's activity reference
                // points at the captured activity or holds nothing.
                activityRef.get() == activity || activityRef.get() == null
            }

            else -> run {
                p1 as ColorQuad
                val model = captured as LoginWelcomeViewModel
                // send does not suspend; the latest event waits for the next collector.
                model.loginEvents.send(LoginWelcomeAction.OpenEmailLogin)
                Unit
            }
        }
    }
}
