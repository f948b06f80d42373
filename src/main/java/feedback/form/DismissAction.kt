package feedback.form

import app.dispatch.DispatchTarget

/**
 * A command for a screen's navigator: kind 1 reports success (the permissions were granted) and
 * closes the screen; any other kind closes it without a result.
 */
class DismissAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        (target as DispatchTarget).setLoading(kind == 1)
    }
}
