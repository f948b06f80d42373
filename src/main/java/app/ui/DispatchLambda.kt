package app.ui

import app.analytics.AnalyticsScreen
import app.tracking.AnalyticsTracker
import performance.ui.ElroRenUIModel

/** Single-argument action; [type] selects which captured action runs. */
class DispatchLambda(val target: Any?, val type: Int) : (Any?) -> Any? {

    /**
     * With no arguments, target is null and type is 2, so every call returns null.
     */
    constructor() : this(null, 2)

    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> {
                val muscles = arg as ElroRenUIModel
                // A null handler makes the click do nothing. A target of any other type makes the
                // cast throw.
                val handler = target as BodyClickHandler?
                handler?.onBodyClicked(muscles)
                Unit
            }
            1 -> {
                val analytics = target as AnalyticsTracker
                analytics.trackScreen(AnalyticsScreen.LoginEmail, emptyMap())
                Unit
            }
            // Hands back the captured serializer whatever the argument list is.
            else -> target
        }
    }
}
