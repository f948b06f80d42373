package feedback.form

import app.flow.asReadOnly

/**
 * Dispatches on kind, and target must have the type that kind casts to.
 */
internal class DelegatingAction(private val target: Any?, val kind: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val outSnackbar = this.target as FeedbackFormViewModel
                outSnackbar.updateCanSubmit()
                // canSubmit is recomputed before the flow is handed out, so its first value
                // matches the current form.
                return outSnackbar.canSubmit.asReadOnly()
            }

            // Kinds 1 to 3 of this merged lambda (a web view handler post, a category retry, a
            // specialist details load) are built by their own screens; nothing constructs them here.

            else -> {
                // A null target is allowed and makes this call a no-op returning Unit.
                val action = this.target as (() -> Any?)?
                if (action != null) {
                    action.invoke()
                }
                return Unit
            }
        }
    }
}
