/*
 * Builds each of the two state factories only on first read, then returns that same instance.
 */
package app.feedback.ui2

import app.schedule.ui.StateFactory
import util.lazyUnsafe

class StateHolder {
    val firstState by lazyUnsafe {
        StateFactory()
    }
    val secondState by lazyUnsafe {
        app.state.StateFactory2()
    }
}
